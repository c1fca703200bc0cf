/*
 * Parcel wrapper for MutableOrderItem that passes the item on to the OrderItemImpl wrapper's
 * constructor.
 */
package de.prinorel.android.application.businessobject.mutable.content;

import de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl$$Parcelable;

public class MutableOrderItem$$Parcelable
    extends OrderItemImpl$$Parcelable
{

  public MutableOrderItem$$Parcelable(MutableOrderItem mutableOrderItem$$2)
  {
      super(mutableOrderItem$$2);
  }

}
