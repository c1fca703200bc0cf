/*
 * Flattens a CartImpl into an Android Parcel and rebuilds it, using Parceler's IdentityCollection
 * so that an object reached twice in one graph is written once and afterwards referenced by its
 * integer identity. write and read walk the fields in the same fixed order, and they hand entries,
 * the action code, prices and the gift card container to those types' own write and read methods
 * with the same identity map. A wrapper holds one cart: writeToParcel and CREATOR each start a
 * fresh identity map, and getParcel returns the wrapped cart.
 */
package de.prinorel.android.application.businessobject.immutable.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CartImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.cart.CartImpl>
{

  /**
   * Android looks up this static field to rebuild the wrapper, and each call gets its own map, so
   * identities are resolved only within a single parcel.
   */
  public static final Parcelable.Creator<CartImpl$$Parcelable> CREATOR = new Parcelable.Creator<CartImpl$$Parcelable>() {
    @Override public CartImpl$$Parcelable createFromParcel(Parcel parcel) {
      return new CartImpl$$Parcelable(CartImpl$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override public CartImpl$$Parcelable[] newArray(int size) {
      return new CartImpl$$Parcelable[size];
    }
  };

  private de.prinorel.android.application.businessobject.immutable.cart.CartImpl cart$$0;

  public CartImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.cart.CartImpl cart$$2) {
    cart$$0 = cart$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(cart$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Layout for a cart not yet in the map: its identity, the entry count or -1 for null, each
   * entry, b2b, cartId, the action code, storeId, the price count or -1, each price, then the gift
   * card container. Example: a cart with two entries and null prices writes its identity, 2, the
   * two entries, the flag, cartId, the action code, storeId, -1 and the container. Writing the
   * same cart again with that map writes only its identity.
   */
  public static void write(de.prinorel.android.application.businessobject.immutable.cart.CartImpl cart$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(cart$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns the next identity before any field is written, so a nested object that leads
      // back to this cart writes only that number.
      parcel$$1.writeInt(identityMap$$0.put(cart$$1));
      if (cart$$1.entries == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(cart$$1.entries.size());
        for (de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl cartEntryImpl : cart$$1.entries) {
          de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl$$Parcelable.write(cartEntryImpl, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // Encoded as 1 or 0, and read maps exactly 1 back to true.
      parcel$$1.writeInt(cart$$1.b2b ? 1 : 0);
      parcel$$1.writeString(cart$$1.cartId);
      de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl$$Parcelable.write(cart$$1.actionCode, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(cart$$1.storeId);
      if (cart$$1.prices == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(cart$$1.prices.size());
        for (de.prinorel.android.application.businessobject.immutable.PriceImpl priceImpl : cart$$1.prices) {
          de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable.write(priceImpl, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl$$Parcelable.write(cart$$1.giftCardContainer, parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.cart.CartImpl getParcel() {
    return cart$$0;
  }

  /**
   * Reads the identity first, and a known identity returns the cart already built instead of
   * reading fields, which is how shared references survive a round trip. Reads must follow write's
   * order exactly, or every later value is taken from the wrong position.
   */
  public static de.prinorel.android.application.businessobject.immutable.cart.CartImpl read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // An identity still marked reserved has no finished instance to return, so reading stops
      // with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.cart.CartImpl) identityMap$$1.get(identity$$1);
    } else {
      // The empty cart is registered under a reservation before any field is read, so a nested
      // object that refers back to this cart gets this instance instead of recursing.
      int reservation$$0 = identityMap$$1.reserve();
      de.prinorel.android.application.businessobject.immutable.cart.CartImpl cart$$3 = new de.prinorel.android.application.businessobject.immutable.cart.CartImpl();
      identityMap$$1.put(reservation$$0, cart$$3);
      List<de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl> entries;
      int length$$0 = parcel$$3.readInt();
      // A negative count is the marker write uses for a null list, so a null list comes back as
      // null, not as an empty list.
      if (length$$0 < 0) {
        entries = null;
      } else {
        entries = new ArrayList<de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl>(length$$0);
        for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
          de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl cartEntryImpl$$0 = de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl$$Parcelable.read(parcel$$3, identityMap$$1);
          entries.add(cartEntryImpl$$0);
        }
      }
      cart$$3.entries = entries;
      cart$$3.b2b = (parcel$$3.readInt() == 1);
      cart$$3.cartId = parcel$$3.readString();
      de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl actionCodeImpl$$0 = de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl$$Parcelable.read(parcel$$3, identityMap$$1);
      cart$$3.actionCode = actionCodeImpl$$0;
      cart$$3.storeId = parcel$$3.readString();
      List<de.prinorel.android.application.businessobject.immutable.PriceImpl> prices;
      int length$$1 = parcel$$3.readInt();
      if (length$$1 < 0) {
        prices = null;
      } else {
        prices = new ArrayList<de.prinorel.android.application.businessobject.immutable.PriceImpl>(length$$1);
        for (int i$$1 = 0; i$$1 < length$$1; i$$1++) {
          de.prinorel.android.application.businessobject.immutable.PriceImpl priceImpl$$0 = de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable.read(parcel$$3, identityMap$$1);
          prices.add(priceImpl$$0);
        }
      }
      cart$$3.prices = prices;
      de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl giftCardContainerImpl$$0 = de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl$$Parcelable.read(parcel$$3, identityMap$$1);
      cart$$3.giftCardContainer = giftCardContainerImpl$$0;
      de.prinorel.android.application.businessobject.immutable.cart.CartImpl cart$$2 = cart$$3;
      // Also stores the finished cart under the identity read from the parcel, and later
      // references in the same read look it up there.
      identityMap$$1.put(identity$$1, cart$$2);
      return cart$$2;
    }
  }

}
