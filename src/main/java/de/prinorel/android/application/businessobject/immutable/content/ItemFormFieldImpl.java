/*
 * Exposes a single label, possibly null, through ItemFormFieldItem; the Parcel wrapper in this
 * package assigns the value directly.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.interfaces.content.ItemFormFieldItem;

import javax.annotation.Nullable;

public class ItemFormFieldImpl implements ItemFormFieldItem {

  protected String label;

  @Override
  public @Nullable String getLabel() {
    return label;
  }
}
