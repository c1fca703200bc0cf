package de.prinorel.android.data.type;

/**
 *
 * Different account management operations.
 *
 * \brief Type of account management operation.
 */
public enum AccountManageType {
  /**
   * Constants carry no data; reordering them changes ordinal() and compareTo() results.
   */
  UPDATE_BILLING_ADDRESS,
  DELETE_BILLING_ADDRESS,
  UPDATE_EMAIL,
  DELETE_EMAIL,
  UPDATE_SHIPPING_ADDRESS,
  DELETE_SHIPPING_ADDRESS,
  UPDATE_PAYMENT,
  DELETE_PAYMENT,
  SHIPPING_ADDRESS,
  CREATE_SHIPPING_ADDRESS;
}
