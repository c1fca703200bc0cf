/*
 * Wraps a Price so it can travel in an Android Parcel using Parceler. write lays out an identity
 * int, then the amount, currency, nested PriceAttributes and type name, and read consumes them in
 * the same order. A shared IdentityCollection makes an object that was already written appear
 * again as just its identity int, so repeated references come back as one instance.
 */
package de.prinorel.android.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.data.type.PriceType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Price$$Parcelable
    implements Parcelable, ParcelWrapper<Price>
{

  private Price price$$0;
  public static final Parcelable.Creator<Price$$Parcelable> CREATOR = new Parcelable.Creator<Price$$Parcelable>() {


    public Price$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new Price$$Parcelable(Price$$Parcelable.read(parcel$$2, new IdentityCollection()));
    }


    public Price$$Parcelable[] newArray(int size) {
      return new Price$$Parcelable[size] ;
    }

  }
  ;

  public Price$$Parcelable(Price price$$2) {
    price$$0 = price$$2;
  }


  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(price$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Price price$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet written; otherwise only its key goes out, so a
    // second reference to the same Price writes a single int.
    int identity$$0 = identityMap$$0.getKey(price$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(price$$1));
      parcel$$1.writeDouble(price$$1.amount);
      parcel$$1.writeString(price$$1.currency);
      PriceAttributes$$Parcelable.write(price$$1.attributes, parcel$$1, flags$$0, identityMap$$0);
      PriceType priceType$$0 = price$$1.type;
      // The enum is written by name, or as null, so read can rebuild it with valueOf; renaming a
      // PriceType constant makes earlier parcels unreadable.
      parcel$$1.writeString(priceType$$0 == null ? null : priceType$$0.name());
    }
  }


  public int describeContents() {
    return  0;
  }


  public Price getParcel() {
    return price$$0;
  }

  public static Price read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    Price price$$3;
    // A known identity reuses the stored instance; if that identity is still reserved, the object
    // is still being built and the method throws because of the loop.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      price$$3 = (Price) identityMap$$1.get(identity$$1);
    } else {
      // Reserving a slot and storing the new Price before its fields are read lets nested reads
      // that refer back to it find it.
      int reservation$$0 = identityMap$$1.reserve();
      Price price$$4 = new Price();
      identityMap$$1.put(reservation$$0, price$$4);
      price$$4.amount = parcel$$3.readDouble();
      price$$4.currency = parcel$$3.readString();
      PriceAttributes priceAttributes$$0 = PriceAttributes$$Parcelable.read(parcel$$3, identityMap$$1);
      price$$4.attributes = priceAttributes$$0;
      String priceType$$1 = parcel$$3.readString();
      price$$4.type = priceType$$1 == null ? null : Enum.valueOf(PriceType.class, priceType$$1);
      price$$3 = price$$4;
      identityMap$$1.put(identity$$1, price$$3);
    }
    return price$$3;
  }

}
