/*
 * Plain holder of three nullable strings behind the TitleItem getters and setters. Each setter
 * replaces its field with no checks, so null is accepted and returned as is.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.interfaces.content.TitleItem;

import javax.annotation.Nullable;

public class TitleItemImpl implements TitleItem {

  /**
   * All three are null until assigned; the mapper and the parcel wrapper set them directly.
   */
  protected String title;

  protected String style;

  protected String type;

  @Override
  public @Nullable String getTitle() {
    return title;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
  }

  @Override
  public @Nullable String getStyle() {
    return style;
  }

  @Override
  public void setStyle(@Nullable String style) {
    this.style = style;
  }

  @Override
  public @Nullable String getType() {
    return type;
  }

  @Override
  public void setType(@Nullable String type) {
    this.type = type;
  }
}
