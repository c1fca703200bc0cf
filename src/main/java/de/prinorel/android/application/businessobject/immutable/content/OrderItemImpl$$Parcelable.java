/*
 * Converts an OrderItemImpl to and from an Android Parcel with Parceler. OrderItemImpl adds no
 * fields, so write and read handle only state declared in CartImpl. They reach it through
 * CartImpl$$PackageHelper: the $FG$ methods fetch a field value in write, and the $FS$ methods
 * store one in read. Cart entries, the action code, prices and the gift card container go to their
 * own static write and read methods with the shared IdentityCollection. An object already written
 * is encoded as its identity alone.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.cart.CartImpl$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderItemImpl$$Parcelable
  implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl>
{

  private de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl orderItem;

  public OrderItemImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl orderItem$$2) {
    orderItem = orderItem$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(orderItem, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl orderItem$$3, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(orderItem$$3);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityCollection$$0.put(orderItem$$3);
      parcel$$1.writeInt(identity$$0);
      // A null entries list is written as count -1. Otherwise the size comes first, followed by
      // each CartEntryImpl; three entries, for example, write 3 and then three entry records.
      if (CartImpl$$PackageHelper.accessCartImpl$FG$entries(orderItem$$3) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(CartImpl$$PackageHelper.accessCartImpl$FG$entries(orderItem$$3).size());
        // The list is cast to CartEntryImpl elements so each one can be passed to
        // CartEntryImpl$$Parcelable.
        for (de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl cartEntryImpl$$0 : (java.util.List<de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl>) CartImpl$$PackageHelper.accessCartImpl$FG$entries(orderItem$$3)) {
          de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl$$Parcelable.write(cartEntryImpl$$0, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
      // b2b travels as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(CartImpl$$PackageHelper.accessCartImpl$FG$b2b(orderItem$$3) ? 1 : 0);
      parcel$$1.writeString(CartImpl$$PackageHelper.accessCartImpl$FG$cartId(orderItem$$3));
      // The order from here on (action code, store id, prices, gift card container) must match
      // read, because values are read back by position.
      de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl$$Parcelable.write(CartImpl$$PackageHelper.accessCartImpl$FG$actionCode(orderItem$$3), parcel$$1, flags$$0, identityCollection$$0);
      parcel$$1.writeString(CartImpl$$PackageHelper.accessCartImpl$FG$storeId(orderItem$$3));
      if (CartImpl$$PackageHelper.accessCartImpl$FG$prices(orderItem$$3) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(CartImpl$$PackageHelper.accessCartImpl$FG$prices(orderItem$$3).size());
        for (de.prinorel.android.application.businessobject.immutable.PriceImpl priceImpl$$0 : (java.util.List<de.prinorel.android.application.businessobject.immutable.PriceImpl>) CartImpl$$PackageHelper.accessCartImpl$FG$prices(orderItem$$3)) {
          de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable.write(priceImpl$$0, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
      de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl$$Parcelable.write(CartImpl$$PackageHelper.accessCartImpl$FG$giftCardContainer(orderItem$$3), parcel$$1, flags$$0, identityCollection$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl getParcel() {
    return orderItem;
  }

  public static de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2.readInt();
    // A known identity is a back-reference to an object already built from this parcel.
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl) identityCollection$$1.get(identity$$1);
    }
    // The new instance fills the reserved slot before any field is read, so nested reads that
    // point back to it get this same object.
    int reservation = identityCollection$$1.reserve();
    de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl orderItem$$0;
    // Relies on a no-argument constructor. The CartImpl fields are then set through the helper
    // rather than by direct field access.
    orderItem$$0 = new de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl();
    identityCollection$$1.put(reservation, orderItem$$0);
    java.util.List<de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl> list$$0;
    int count$$0 = parcel$$2.readInt();
    // Any negative count, such as the -1 written for a null list, restores null instead of an
    // empty list.
    if (count$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl>(count$$0);
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl nestedItem$$0 = de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
        list$$0.add(nestedItem$$0);
      }
    }
    CartImpl$$PackageHelper.accessCartImpl$FS$entries(orderItem$$0, list$$0);
    boolean boolean$$0 = parcel$$2.readInt() == 1;
    CartImpl$$PackageHelper.accessCartImpl$FS$b2b(orderItem$$0, boolean$$0);
    java.lang.String string$$1 = parcel$$2.readString();
    CartImpl$$PackageHelper.accessCartImpl$FS$cartId(orderItem$$0, string$$1);
    de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl actionCode = de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
    CartImpl$$PackageHelper.accessCartImpl$FS$actionCode(orderItem$$0, actionCode);
    java.lang.String string$$2 = parcel$$2.readString();
    CartImpl$$PackageHelper.accessCartImpl$FS$storeId(orderItem$$0, string$$2);
    java.util.List<de.prinorel.android.application.businessobject.immutable.PriceImpl> list$$1;
    int count$$1 = parcel$$2.readInt();
    if (count$$1 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.PriceImpl>(count$$1);
      for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
        de.prinorel.android.application.businessobject.immutable.PriceImpl nestedItem$$1 = de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
        list$$1.add(nestedItem$$1);
      }
    }
    CartImpl$$PackageHelper.accessCartImpl$FS$prices(orderItem$$0, list$$1);
    de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl giftCardContainer = de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
    CartImpl$$PackageHelper.accessCartImpl$FS$giftCardContainer(orderItem$$0, giftCardContainer);
    de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl orderItem$$1 = orderItem$$0;
    // Registered under the identity read from the parcel so later back-references with that number
    // resolve to this instance.
    identityCollection$$1.put(identity$$1, orderItem$$1);
    return orderItem$$1;
  }

  public static final Parcelable.Creator<OrderItemImpl$$Parcelable> CREATOR = new Parcelable.Creator<OrderItemImpl$$Parcelable>()
  {


    @Override
    public OrderItemImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each top-level read starts a fresh IdentityCollection, matching writeToParcel.
      return new OrderItemImpl$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public OrderItemImpl$$Parcelable[] newArray(int size) {
      return new OrderItemImpl$$Parcelable[size];
    }

  };
}
