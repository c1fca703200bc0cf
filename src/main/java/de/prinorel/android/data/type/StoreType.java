/*
 * Tells own stores from partner stores; toString returns the stored value, which for PARTNER
 * differs from its constant name.
 */
package de.prinorel.android.data.type;

/**
 * @class StoreType
 *
 * Different store types.
 */
public enum StoreType {
  CONRAD("CONRAD"),
  PARTNER("CONRAD_PARTNER");

  private final String value;

  private StoreType(final String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
