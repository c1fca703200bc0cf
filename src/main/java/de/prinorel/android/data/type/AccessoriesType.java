package de.prinorel.android.data.type;

/**
 * @class AccessoriesType
 *
 * Accessory groups of a product. The value is the server's name of the group: it is the last part
 * of the accessories request path and the text of a cart entry's accessoryTypes.
 */
public enum AccessoriesType {
  ADDITIONAL("additional"),
  ESSENTIAL("essential"),
  TUNING_PARTS("tuning-parts"),
  SPARE_PARTS("spare-parts");

  public final String value;

  private AccessoriesType(final String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
