/*
 * Writes a PriceImpl into a Parcel and reads it back. The record holds an identity int, the
 * amount, the price type as its enum constant name, the currency, and then the nested
 * PriceAttributesImp written through that class's static write with the same IdentityCollection.
 * Sharing the collection means an attributes object referenced by two prices in one graph is
 * written once and read back as a single instance. read consumes values in write's order, so the
 * two must change together.
 */
package de.prinorel.android.application.businessobject.immutable;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.type.PriceType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PriceImpl$$Parcelable implements Parcelable, ParcelWrapper<PriceImpl> {

/**
 * The wrapped instance that writeToParcel serializes and getParcel returns.
 */
private PriceImpl priceImpl;

public PriceImpl$$Parcelable(PriceImpl priceImpl) {
      this.priceImpl = priceImpl;
    }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    PriceImpl$$Parcelable.write(priceImpl, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PriceImpl object$$0, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(object$$0);
    if (identity$$0 != -1) {
      // Already written: only the reference is stored
      parcel$$0.writeInt(identity$$0);
    } else {
      // Registering the price before its fields means a later occurrence of the same instance with
      // this collection is written as just this key.
      parcel$$0.writeInt(identityMap$$0.put(object$$0));
      parcel$$0.writeDouble(object$$0.amount);
      // The type is stored by constant name, not ordinal, so reordering PriceType constants does
      // not change what is read. A null type is written as a null string.
      de.prinorel.android.application.businessobject.type.PriceType priceType = object$$0.priceType;
      parcel$$0.writeString((priceType == null ? null : priceType.name()));
      parcel$$0.writeString(object$$0.currency);
      // The attributes record follows directly after the currency string inside this price's
      // record, and the shared identityMap lets a repeated attributes instance collapse to its
      // key.
      PriceAttributesImp$$Parcelable.write(object$$0.attributes, parcel$$0, flags$$0, identityMap$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PriceImpl getParcel() {
    return priceImpl;
  }

  public static PriceImpl read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
    int identity$$1 = parcel$$0.readInt();
    // A known identity returns the already built price, or throws if that price is still under
    // construction higher up.
    if (identityMap$$0.containsKey(identity$$1)) {
      if (identityMap$$0.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PriceImpl) identityMap$$0.get(identity$$1);
    }
    // The empty price is stored under a reserved key before its fields and nested attributes are
    // read.
    int key$$0 = identityMap$$0.reserve();
    PriceImpl priceImpl = new PriceImpl();
    identityMap$$0.put(key$$0, priceImpl);
    priceImpl.amount = parcel$$0.readDouble();
    String string$$0 = parcel$$0.readString();
    // A null string gives a null type. A name with no matching PriceType constant makes
    // Enum.valueOf throw IllegalArgumentException.
    PriceType priceType = (string$$0 == null ? null : Enum.valueOf(PriceType.class, string$$0));
    priceImpl.priceType = priceType;
    priceImpl.currency = parcel$$0.readString();
    // Reads from the current position, so it must come after the currency, matching the write
    // order.
    PriceAttributesImp priceAttributesImp = PriceAttributesImp$$Parcelable.read(parcel$$0, identityMap$$0);
    priceImpl.attributes = priceAttributesImp;
    PriceImpl priceImpl1 = priceImpl;
    // Stores the complete price under the parcel's identity so later back-references in this read
    // resolve to it.
    identityMap$$0.put(identity$$1, priceImpl1);
    return priceImpl1;
  }

  public static final Parcelable.Creator<PriceImpl$$Parcelable> CREATOR = new Parcelable.Creator<PriceImpl$$Parcelable>() {
      @Override
      public PriceImpl$$Parcelable createFromParcel(Parcel parcel$$1) {
        return new PriceImpl$$Parcelable(PriceImpl$$Parcelable.read(parcel$$1, new IdentityCollection()));
      }

      @Override
      public PriceImpl$$Parcelable[] newArray(int size) {
        return new PriceImpl$$Parcelable[size];
      }
    };
}
