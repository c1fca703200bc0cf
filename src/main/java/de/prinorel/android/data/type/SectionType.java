package de.prinorel.android.data.type;

/**
 * @class SectionType
 *
 * Main sections for Conrad
 */
public enum SectionType {
  /**
   * Start page.
   */
  START("start"),
  /**
   * Store page.
   */
  STORES("stores"),
  /**
   * Catalogs page.
   */
  CATALOGS("catalogs"),
  /**
   * Contact page.
   */
  CONTACT("contact"),
  /**
   * Bonus card page.
   */
  BONUS_CARD("bonusCard"),
  /**
   * Cart page.
   */
  CART("cart"),
  /**
   * Scan page.
   */
  SCAN("scan"),
  /**
   * Contains account setup information.
   */
  ACCOUNT("account");

  private final String value;

  private SectionType(final String type) {
    value = type;
  }

  @Override
  public String toString() {
    // Returns the stored value, e.g. BONUS_CARD gives "bonusCard", not the constant name;
    // valueOf() still needs "BONUS_CARD".
    return value;
  }
}
