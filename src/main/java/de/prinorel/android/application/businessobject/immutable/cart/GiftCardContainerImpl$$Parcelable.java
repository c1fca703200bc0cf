/*
 * Writes a GiftCardContainerImpl into a Parcel and reads it back, either on its own through
 * CREATOR and writeToParcel or nested inside a cart's parcel with the caller's identity map. The
 * shared IdentityCollection lets a container, gift card or price reached twice be written once and
 * restored as the same instance. Each list is stored as a count followed by its elements, with -1
 * marking a null list.
 */
package de.prinorel.android.application.businessobject.immutable.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GiftCardContainerImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl>
{

  /**
   * Each rebuild starts with an empty identity map, so identities from another parcel never apply.
   */
  public static final Parcelable.Creator<GiftCardContainerImpl$$Parcelable> CREATOR = new Parcelable.Creator<GiftCardContainerImpl$$Parcelable>() {
    @Override public GiftCardContainerImpl$$Parcelable createFromParcel(Parcel parcel) {
      return new GiftCardContainerImpl$$Parcelable(GiftCardContainerImpl$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override public GiftCardContainerImpl$$Parcelable[] newArray(int size) {
      return new GiftCardContainerImpl$$Parcelable[size];
    }
  };

  private de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl giftCardContainerImpl$$0;

  public GiftCardContainerImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl giftCardContainerImpl$$2) {
    giftCardContainerImpl$$0 = giftCardContainerImpl$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(giftCardContainerImpl$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Example: a new container with one gift card and no price list writes its new identity, 1, the
   * gift card's data, then -1. A container already in the map writes only its identity and nothing
   * else.
   */
  public static void write(de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl giftCardContainerImpl$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(giftCardContainerImpl$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The identity is recorded before the lists are written, so a gift card or price that leads
      // back to this container writes just that number.
      parcel$$1.writeInt(identityMap$$0.put(giftCardContainerImpl$$1));
      if (giftCardContainerImpl$$1.giftCards == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(giftCardContainerImpl$$1.giftCards.size());
        for (de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl giftCardImpl : giftCardContainerImpl$$1.giftCards) {
          de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl$$Parcelable.write(giftCardImpl, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // Prices come after gift cards, and read must consume them in the same order.
      if (giftCardContainerImpl$$1.prices == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(giftCardContainerImpl$$1.prices.size());
        for (de.prinorel.android.application.businessobject.immutable.PriceImpl priceImpl : giftCardContainerImpl$$1.prices) {
          de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable.write(priceImpl, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl getParcel() {
    return giftCardContainerImpl$$0;
  }

  /**
   * Mirrors write: one identity int, then the gift card list, then the price list. A known
   * identity returns the instance built earlier in this read without consuming more of the parcel.
   */
  public static de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl) identityMap$$1.get(identity$$1);
    } else {
      // The empty container is registered before its lists are read, so nested reads that refer
      // back to it receive this object.
      int reservation$$0 = identityMap$$1.reserve();
      de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl giftCardContainerImpl$$3 = new de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl();
      identityMap$$1.put(reservation$$0, giftCardContainerImpl$$3);
      List<de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl> giftCards;
      int length$$0 = parcel$$3.readInt();
      if (length$$0 < 0) {
        giftCards = null;
      } else {
        giftCards = new ArrayList<de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl>(length$$0);
        // The list's capacity comes from the count in the parcel. Each gift card is read with the
        // same identity map, so shared gift cards resolve to one instance.
        for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
          de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl giftCardImpl$$0 = de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl$$Parcelable.read(parcel$$3, identityMap$$1);
          giftCards.add(giftCardImpl$$0);
        }
      }
      giftCardContainerImpl$$3.giftCards = giftCards;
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
      giftCardContainerImpl$$3.prices = prices;
      de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl giftCardContainerImpl$$2 = giftCardContainerImpl$$3;
      // Keys the finished container by the identity from the parcel, so later references in this
      // read return it.
      identityMap$$1.put(identity$$1, giftCardContainerImpl$$2);
      return giftCardContainerImpl$$2;
    }
  }

}
