/*
 * Carries one HTML string, possibly null, exposed through HtmlItem; the Parcel wrapper in this
 * package sets the field directly.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.interfaces.content.HtmlItem;

import javax.annotation.Nullable;

public class HtmlItemImpl implements HtmlItem {

  protected String htmlString;

  @Override
  public @Nullable String getHtmlString() {
    return htmlString;
  }
}
