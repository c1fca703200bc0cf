/*
 * Lets a PriceAttributes travel in an Android Parcel through Parceler. write puts an identity int
 * first and then seven fields in a fixed order, and read must take them back in exactly that order
 * because a Parcel carries no field names. The IdentityCollection passed in is shared with
 * Price$$Parcelable when the object is nested, so a repeated reference comes back as one instance.
 */
package de.prinorel.android.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PriceAttributes$$Parcelable
    implements Parcelable, ParcelWrapper<PriceAttributes>
{

  private PriceAttributes priceAttributes$$0;
  public static final Parcelable.Creator<PriceAttributes$$Parcelable> CREATOR = new Parcelable.Creator<PriceAttributes$$Parcelable>() {


    // Each top-level read starts a fresh IdentityCollection, so identities only match within a
    // single parcel.
    public PriceAttributes$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new PriceAttributes$$Parcelable(PriceAttributes$$Parcelable.read(parcel$$2, new IdentityCollection()));
    }


    public PriceAttributes$$Parcelable[] newArray(int size) {
      return new PriceAttributes$$Parcelable[size] ;
    }

  }
  ;

  public PriceAttributes$$Parcelable(PriceAttributes priceAttributes$$2) {
    priceAttributes$$0 = priceAttributes$$2;
  }


  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(priceAttributes$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PriceAttributes priceAttributes$$1, Parcel parcel$$1, int flags$$0,
      IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(priceAttributes$$1);
    // An object already in the map writes only its key; a new one writes the key returned by put,
    // followed by its fields.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(priceAttributes$$1));
      // The order is basePriceUnit, totalAmount, minQuantity, basePriceContent, savedPercentage,
      // savedAmount, basePrice, and the read block must keep this same order.
      parcel$$1.writeString(priceAttributes$$1.basePriceUnit);
      parcel$$1.writeDouble(priceAttributes$$1.totalAmount);
      parcel$$1.writeInt(priceAttributes$$1.minQuantity);
      parcel$$1.writeInt(priceAttributes$$1.basePriceContent);
      parcel$$1.writeDouble(priceAttributes$$1.savedPercentage);
      parcel$$1.writeDouble(priceAttributes$$1.savedAmount);
      parcel$$1.writeDouble(priceAttributes$$1.basePrice);
    }
  }


  public int describeContents() {
    return  0;
  }


  public PriceAttributes getParcel() {
    return priceAttributes$$0;
  }

  public static PriceAttributes read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    PriceAttributes priceAttributes$$3;
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is reserved but not yet filled means this object is still being read, so
      // reaching it again is reported as a loop.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      priceAttributes$$3 = (PriceAttributes) identityMap$$1.get(identity$$1);
    } else {
      // The new instance is stored under a reservation before its fields are read, then stored
      // again under the identity from the parcel so that later references find it.
      int reservation$$0 = identityMap$$1.reserve();
      PriceAttributes priceAttributes$$4 = new PriceAttributes();
      identityMap$$1.put(reservation$$0, priceAttributes$$4);
      priceAttributes$$4.basePriceUnit = parcel$$3.readString();
      priceAttributes$$4.totalAmount = parcel$$3.readDouble();
      priceAttributes$$4.minQuantity = parcel$$3.readInt();
      priceAttributes$$4.basePriceContent = parcel$$3.readInt();
      priceAttributes$$4.savedPercentage = parcel$$3.readDouble();
      priceAttributes$$4.savedAmount = parcel$$3.readDouble();
      priceAttributes$$4.basePrice = parcel$$3.readDouble();
      priceAttributes$$3 = priceAttributes$$4;
      identityMap$$1.put(identity$$1, priceAttributes$$3);
    }
    return priceAttributes$$3;
  }

}
