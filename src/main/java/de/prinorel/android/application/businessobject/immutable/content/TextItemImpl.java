package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.interfaces.content.TextItem;

import javax.annotation.Nullable;

public class TextItemImpl implements TextItem {

  /**
   * Null until assigned; the mapper and the parcel wrapper set it directly.
   */
  protected String text;

  @Override
  public @Nullable String getText() {
    return text;
  }

  @Override
  public void setText(@Nullable String text) {
    this.text = text;
  }
}
