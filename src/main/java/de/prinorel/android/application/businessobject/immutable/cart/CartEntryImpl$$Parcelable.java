/*
 * Writes a CartEntryImpl into an Android Parcel and rebuilds it field by field, in one fixed order
 * that read repeats exactly. Availability and each price go through their own Parcelable
 * companions, sharing the same IdentityCollection, so an object seen twice in one pass is written
 * once and read back as one instance. Lists use a count prefix, with -1 for null. Enums become
 * strings and booleans become ints. Adding, removing or reordering a field means changing write
 * and read together; otherwise every later field is read from the wrong position.
 */
package de.prinorel.android.application.businessobject.immutable.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CartEntryImpl$$Parcelable implements Parcelable,
    ParcelWrapper<de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl>
{

  /**
   * Starts each top-level unparcel with an empty identity map.
   */
  public static final Parcelable.Creator<CartEntryImpl$$Parcelable> CREATOR = new Creator<CartEntryImpl$$Parcelable>() {


    @Override
    public CartEntryImpl$$Parcelable createFromParcel(Parcel parcel) {
      return new CartEntryImpl$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CartEntryImpl$$Parcelable[] newArray(int size) {
      return new CartEntryImpl$$Parcelable[ size];
    }

  }

  ;
  private de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl cartEntry$$2;

  public CartEntryImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl cartEntry$$2) {
    this.cartEntry$$2 = cartEntry$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Because each writeToParcel call gets a fresh map, shared instances are detected only within
    // this one entry's tree.
    write(cartEntry$$2, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl cartEntry$$1,
                           Parcel parcel$$1,
                           int flags,
                           IdentityCollection identityMap$$0)
  {
    // A key other than -1 means this entry was already written in this pass, so only that key goes
    // out and no fields follow.
    int key$$0 = identityMap$$0 .getKey(cartEntry$$1);
    if (key$$0 != -1) {
      parcel$$1 .writeInt(key$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(cartEntry$$1));
      parcel$$1 .writeInt(cartEntry$$1 .quantity);
      // Booleans become 1 or 0, and read treats only 1 as true.
      parcel$$1 .writeInt(((((boolean) cartEntry$$1 .extendedWarrantyAllowed))? (1): (0)));
      parcel$$1 .writeString(cartEntry$$1 .articleGroup);
      parcel$$1 .writeInt(cartEntry$$1 .rating);
      parcel$$1 .writeString(cartEntry$$1 .insertCode);
      parcel$$1 .writeString(cartEntry$$1 .productNumber);
      // Availability is written inline here, between productNumber and shortProductNumber, and
      // read must pick it up at the same point.
      de.prinorel.android.application.businessobject.immutable.product.AvailabilityImpl$$Parcelable.write(cartEntry$$1 .availability,
          parcel$$1, flags, identityMap$$0);
      parcel$$1 .writeString(cartEntry$$1 .shortProductNumber);
      parcel$$1 .writeString(cartEntry$$1 .productName);
      parcel$$1 .writeString(cartEntry$$1 .entryId);
      parcel$$1 .writeString(cartEntry$$1 .localizedBaseUnit);
      parcel$$1 .writeString(cartEntry$$1 .imageUrl);
      parcel$$1 .writeInt(cartEntry$$1 .numberOfRatings);
      parcel$$1 .writeInt(((((boolean) cartEntry$$1 .extendedWarrantyChosen))? (1): (0)));
      parcel$$1 .writeString(cartEntry$$1 .productUrl);
      // Null prices are marked -1 and come back as null. A list of two prices writes 2 followed by
      // two price records.
      if (cartEntry$$1 .prices == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(cartEntry$$1 .prices .size());
        for (Iterator<de.prinorel.android.application.businessobject.immutable.PriceImpl> iterator$$4 =
            cartEntry$$1 .prices .iterator(); iterator$$4 .hasNext();) {
          de.prinorel.android.application.businessobject.immutable.PriceImpl price = iterator$$4 .next();
          de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable.write(price, parcel$$1, flags, identityMap$$0);
        }
      }
      if (cartEntry$$1 .accessoryTypes == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(cartEntry$$1 .accessoryTypes .size());
        for (Iterator<de.prinorel.android.application.businessobject.type.AccessoriesType> iterator$$5 =
            cartEntry$$1 .accessoryTypes .iterator(); iterator$$5 .hasNext();) {
          de.prinorel.android.application.businessobject.type.AccessoriesType accessoryType =
              iterator$$5 .next();
          // Each accessory type is stored by its enum name, and a null element becomes a null
          // string, so the count still matches the number of strings that follow.
          parcel$$1 .writeString(((accessoryType == null)?(null):(accessoryType .name())));
        }
      }
      parcel$$1 .writeString(cartEntry$$1 .thumbnailUrl);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl getParcel() {
    return cartEntry$$2;
  }

  /**
   * Reads the identity key, then either returns an instance already built in this read or builds a
   * new one from the fields that follow.
   */
  public static de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl read(Parcel parcel$$2,
                                                                                               IdentityCollection identityMap$$1)
  {
    int id$$2 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(id$$2)) {
      // A reserved key means this entry is still being assembled further up the call chain, so the
      // loop ends in an exception.
      if (identityMap$$1 .isReserved(id$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  "
        + "This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl) identityMap$$1 .get(id$$2);
      }
    } else {
      // The new empty entry is stored in a reserved slot before any field or nested object is
      // read.
      int id$$1 = identityMap$$1 .reserve();
      de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl cartEntry$$0 =
          new de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl();
      identityMap$$1 .put(id$$1, cartEntry$$0);
      cartEntry$$0 .quantity = parcel$$2 .readInt();
      cartEntry$$0 .extendedWarrantyAllowed = (parcel$$2 .readInt() == 1);
      cartEntry$$0 .articleGroup = parcel$$2 .readString();
      cartEntry$$0 .rating = parcel$$2 .readInt();
      cartEntry$$0 .insertCode = parcel$$2 .readString();
      cartEntry$$0 .productNumber = parcel$$2 .readString();
      de.prinorel.android.application.businessobject.immutable.product.AvailabilityImpl availability =
          de.prinorel.android.application.businessobject.immutable.product.AvailabilityImpl$$Parcelable.read(parcel$$2, identityMap$$1);
      cartEntry$$0 .availability = availability;
      cartEntry$$0 .shortProductNumber = parcel$$2 .readString();
      cartEntry$$0 .productName = parcel$$2 .readString();
      cartEntry$$0 .entryId = parcel$$2 .readString();
      cartEntry$$0 .localizedBaseUnit = parcel$$2 .readString();
      cartEntry$$0 .imageUrl = parcel$$2 .readString();
      cartEntry$$0 .numberOfRatings = parcel$$2 .readInt();
      cartEntry$$0 .extendedWarrantyChosen = (parcel$$2 .readInt() == 1);
      cartEntry$$0 .productUrl = parcel$$2 .readString();
      // A negative count restores a null prices list, and zero gives an empty list.
      int size$$4 = parcel$$2 .readInt();
      List<de.prinorel.android.application.businessobject.immutable.PriceImpl> list$$3;
      if (size$$4 < 0) {
        list$$3 = null;
      } else {
        list$$3 = new ArrayList<de.prinorel.android.application.businessobject.immutable.PriceImpl>(size$$4);
        for (int i$$6 = 0;i$$6 < size$$4; i$$6 ++) {
          de.prinorel.android.application.businessobject.immutable.PriceImpl price =
              de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable.read(parcel$$2, identityMap$$1);
          list$$3 .add(price);
        }
      }
      cartEntry$$0 .prices = list$$3;
      int size$$5 = parcel$$2 .readInt();
      List<de.prinorel.android.application.businessobject.type.AccessoriesType> list$$4;
      if (size$$5 < 0) {
        list$$4 = null;
      } else {
        list$$4 = new ArrayList<de.prinorel.android.application.businessobject.type.AccessoriesType>(size$$5);
        for (int i$$7 = 0;i$$7 < size$$5; i$$7 ++) {
          String accessoryTypeName = parcel$$2 .readString();
          // Enum.valueOf throws IllegalArgumentException for a name that no AccessoriesType
          // constant has, so a parcel reads back only while the constant names are unchanged.
          list$$4 .add(((accessoryTypeName == null)?(null):(Enum.valueOf(de.prinorel.android.application.businessobject.type.AccessoriesType.class, accessoryTypeName))));
        }
      }
      cartEntry$$0 .accessoryTypes = list$$4;
      cartEntry$$0 .thumbnailUrl = parcel$$2 .readString();
      // Mapping the key read from the parcel to the complete entry lets later references with that
      // key return this same object.
      identityMap$$1 .put(id$$2, cartEntry$$0);
      return cartEntry$$0;
    }
  }

}
