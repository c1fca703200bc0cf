/*
 * Holds five URL strings for a direct PayPal payment and exposes them read-only through the
 * DirectPayPalItem getters.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.interfaces.content.DirectPayPalItem;

public class DirectPayPalItemImpl implements DirectPayPalItem {

  /**
   * There are no setters; the fields are protected so DirectPayPalItemImpl$$Parcelable in the same
   * package can assign them directly when reading from a Parcel.
   */
  protected String preparePaymentUrl;
  protected String authorizePaymentUrl;
  protected String executePaymentUrl;
  protected String cancelPaymentUrl;
  protected String acceptPaymentUrl;

  @Override
  public String getPreparePaymentUrl() {
    return preparePaymentUrl;
  }

  @Override
  public String getAuthorizePaymentUrl() {
    return authorizePaymentUrl;
  }

  @Override
  public String getExecutePaymentUrl() {
    return executePaymentUrl;
  }

  @Override
  public String getCancelPaymentUrl() {
    return cancelPaymentUrl;
  }

  @Override
  public String getAcceptPaymentUrl() {
    return acceptPaymentUrl;
  }
}
