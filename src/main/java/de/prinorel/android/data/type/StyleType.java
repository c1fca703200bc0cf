/*
 * Three color styles whose toString gives a lowercase key, so PRIMARY yields primary, not the
 * constant name.
 */
package de.prinorel.android.data.type;

/**
 * @class StyleType
 *
 * Color style.
 *
 */
public enum StyleType {
  ALT("alt"),
  INFO("info"),
  PRIMARY("primary");

  private final String style;

  private StyleType(final String style) {
    this.style = style;
  }


  @Override
  public String toString() {
    return style;
  }

}
