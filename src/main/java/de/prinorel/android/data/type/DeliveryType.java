package de.prinorel.android.data.type;

/**
 * Valid types for shipping.
 */
public enum DeliveryType {
  /**
   * Mode codes are zero-padded two-digit strings, e.g. EXPRESS gives "02"; as strings the leading
   * zero is kept.
   */
  STANDARD("standard.delivery", "01"),
  EXPRESS("express.delivery", "02"),
  B2B("b2b.delivery", "03");

  private final String deliveryName;
  private final String deliveryMode;

  /**
   * @param deliveryName The @see String name for the delivery type.
   * @param deliveryMode The @see String code for the delivery type.
   */
  private DeliveryType(final String deliveryName, final String deliveryMode) {
    this.deliveryName = deliveryName;
    this.deliveryMode = deliveryMode;
  }

  @Override
  public String toString() {
    // Returns the constant name, e.g. "B2B", not the delivery name or code.
    return name();
  }

  /**
   * @return Getter for delivery name @see String.
   */
  public String getDeliveryName() {
    return deliveryName;
  }

  /**
   * @return Getter for delivery mode @see String.
   */
  public String getCode() {
    return deliveryMode;
  }
}
