/*
 * Positions an image can take around its text; toString returns a lowercase snake-case key, so
 * IMAGE_LEFT gives image_left, not the constant name.
 */
package de.prinorel.android.data.type;

/**
 * @enum Style type for text images.
 */
public enum TextImageStyle {
  IMAGE_TOP("image_top"),
  IMAGE_RIGHT("image_right"),
  IMAGE_BOTTOM("image_bottom"),
  IMAGE_LEFT("image_left");

  private final String style;

  private TextImageStyle(final String style) {
    this.style = style;
  }

  @Override
  public String toString() {
    return style;
  }

}
