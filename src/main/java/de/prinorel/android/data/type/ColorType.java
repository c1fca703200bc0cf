/*
 * Three color names whose toString gives the constant name in lowercase, so RED prints red.
 */
package de.prinorel.android.data.type;

import java.util.Locale;

/**
 * @class ColorType
 *
 * Different color types.
 */
public enum ColorType {
  RED,
  YELLOW,
  GREEN;

  @Override
  public String toString() {
    return super.toString().toLowerCase(Locale.getDefault());
  }
}
