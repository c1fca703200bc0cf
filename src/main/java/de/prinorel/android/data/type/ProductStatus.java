package de.prinorel.android.data.type;

import com.google.gson.annotations.SerializedName;

/**
 *
 * Different product status values.
 *
 * \brief Product Status.
 */
public enum ProductStatus {

  /**
   * Gson maps JSON strings to constants via SerializedName; keep each annotation equal to its
   * value field.
   */
  @SerializedName("available")
  AVAILABLE("available"),

  @SerializedName("notAvailable")
  NOT_AVAILABLE("notAvailable"),

  @SerializedName("soon-in-stock")
  SOON_IN_STOCK("soon-in-stock");

  public final String value;

  /**
   * @param value {@link String} with the product status.
   */
  private ProductStatus(final String value) {
    this.value = value;
  }

}
