/*
 * Writes a PriceAttributesImp into an Android Parcel and reads it back, wrapping it so it can go
 * wherever a Parcelable is accepted. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection. The static write and read take a collection as an argument, so an enclosing
 * object, such as a price holding these attributes, can share one collection across its whole
 * object graph. An object is written as an identity int followed by its seven fields, or as the
 * int alone if that instance was already written with the same collection.
 */
package de.prinorel.android.application.businessobject.immutable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PriceAttributesImp$$Parcelable implements Parcelable, ParcelWrapper<PriceAttributesImp> {

/**
 * The wrapped instance that writeToParcel serializes and getParcel returns.
 */
private PriceAttributesImp priceAttributesImp;

public PriceAttributesImp$$Parcelable(PriceAttributesImp priceAttributesImp) {
      this.priceAttributesImp = priceAttributesImp;
    }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    PriceAttributesImp$$Parcelable.write(priceAttributesImp, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The field order is string unit, double total, int minimum quantity, int content, double saved
   * percentage, double saved amount, double base price. read consumes values in exactly this
   * order, so adding, removing or reordering a field here must be mirrored there.
   */
  public static void write(PriceAttributesImp object$$0, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(object$$0);
    if (identity$$0 != -1) {
      // Already written: only the reference is stored
      parcel$$0.writeInt(identity$$0);
    } else {
      // put registers the instance and returns its new key, which goes first. A later write of the
      // same instance with this collection then takes the branch above and emits only that key.
      parcel$$0.writeInt(identityMap$$0.put(object$$0));
      parcel$$0.writeString(object$$0.basePriceUnit);
      parcel$$0.writeDouble(object$$0.totalAmount);
      parcel$$0.writeInt(object$$0.minQuantity);
      parcel$$0.writeInt(object$$0.basePriceContent);
      parcel$$0.writeDouble(object$$0.savedPercentage);
      parcel$$0.writeDouble(object$$0.savedAmount);
      parcel$$0.writeDouble(object$$0.basePrice);
    }
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel holds no file descriptors or other special objects.
    return 0;
  }

  @Override
  public PriceAttributesImp getParcel() {
    return priceAttributesImp;
  }

  /**
   * The leading int is either a back-reference to an instance already rebuilt in this read, which
   * is returned as is so shared attributes come back as one object, or the key of a new record
   * whose fields follow.
   */
  public static PriceAttributesImp read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
    int identity$$1 = parcel$$0.readInt();
    if (identityMap$$0.containsKey(identity$$1)) {
      // A reserved identity belongs to an object still being built further up the call chain.
      // Reading stops with an exception rather than hand out a half-built instance.
      if (identityMap$$0.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PriceAttributesImp) identityMap$$0.get(identity$$1);
    }
    // The empty object gets a reserved slot and is stored there before any field is read.
    int key$$0 = identityMap$$0.reserve();
    PriceAttributesImp priceAttributesImp = new PriceAttributesImp();
    identityMap$$0.put(key$$0, priceAttributesImp);
    priceAttributesImp.basePriceUnit = parcel$$0.readString();
    priceAttributesImp.totalAmount = parcel$$0.readDouble();
    priceAttributesImp.minQuantity = parcel$$0.readInt();
    priceAttributesImp.basePriceContent = parcel$$0.readInt();
    priceAttributesImp.savedPercentage = parcel$$0.readDouble();
    priceAttributesImp.savedAmount = parcel$$0.readDouble();
    priceAttributesImp.basePrice = parcel$$0.readDouble();
    PriceAttributesImp priceAttributesImp1 = priceAttributesImp;
    // Stores the finished object under the identity read at the start, so later back-references to
    // that number in the same read resolve to it.
    identityMap$$0.put(identity$$1, priceAttributesImp1);
    return priceAttributesImp1;
  }

  public static final Parcelable.Creator<PriceAttributesImp$$Parcelable> CREATOR = new Parcelable.Creator<PriceAttributesImp$$Parcelable>() {
      @Override
      public PriceAttributesImp$$Parcelable createFromParcel(Parcel parcel$$1) {
        // Each call starts its own collection, so back-references resolve only within one parcel
        // read.
        return new PriceAttributesImp$$Parcelable(PriceAttributesImp$$Parcelable.read(parcel$$1, new IdentityCollection()));
      }

      @Override
      public PriceAttributesImp$$Parcelable[] newArray(int size) {
        return new PriceAttributesImp$$Parcelable[size];
      }
    };
}
