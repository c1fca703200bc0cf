/*
 * Parcel wrapper for MutableHtmlItem that passes the item on to the HtmlItemImpl wrapper's
 * constructor.
 */
package de.prinorel.android.application.businessobject.mutable.content;

import de.prinorel.android.application.businessobject.immutable.content.HtmlItemImpl$$Parcelable;

public class MutableHtmlItem$$Parcelable
    extends HtmlItemImpl$$Parcelable
{

  public MutableHtmlItem$$Parcelable(MutableHtmlItem mutableHtmlItem$$2)
  {
      super(mutableHtmlItem$$2);
  }

}
