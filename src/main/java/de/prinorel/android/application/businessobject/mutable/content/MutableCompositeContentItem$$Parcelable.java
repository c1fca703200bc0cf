/*
 * Parcel wrapper for MutableCompositeContentItem, which passes the item to the
 * CompositeContentItemImpl wrapper's constructor so parceling follows that parent wrapper.
 */
package de.prinorel.android.application.businessobject.mutable.content;

import de.prinorel.android.application.businessobject.immutable.content.CompositeContentItemImpl$$Parcelable;

public class MutableCompositeContentItem$$Parcelable
    extends CompositeContentItemImpl$$Parcelable
{

  public MutableCompositeContentItem$$Parcelable(MutableCompositeContentItem mutableCompositeContentItem$$2)
  {
      super(mutableCompositeContentItem$$2);
  }

}
