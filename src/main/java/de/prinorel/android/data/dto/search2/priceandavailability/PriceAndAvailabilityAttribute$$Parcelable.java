/*
 * Copies a PriceAndAvailabilityAttribute into an Android Parcel and rebuilds it, wrapping the
 * instance so it can travel as a Parcelable. The static write and read methods do the work and
 * share an IdentityCollection, which gives each instance an integer key. An instance met twice in
 * one pass is written only as its key and read back as the same object. writeToParcel and CREATOR
 * each start a fresh collection, so keys only hold within one parcel.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked","unused","RedundantCast"})
public class PriceAndAvailabilityAttribute$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute> {

  // The wrapped instance; the constructor stores the given reference as is and getParcel hands
  // back that same reference.
  private de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute priceAndAvailabilityAttribute$$13;

  public PriceAndAvailabilityAttribute$$Parcelable(de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute priceAndAvailabilityAttribute$$13) {
    this.priceAndAvailabilityAttribute$$13 = priceAndAvailabilityAttribute$$13;
  }

  @Override
  public void writeToParcel(Parcel parcel$$9, int flags) {
    write(priceAndAvailabilityAttribute$$13, parcel$$9, flags, new IdentityCollection());
  }

  // The key always comes first. A new instance gets its key from put, followed by unitPrice,
  // totalPrice and attribute in that order, which read must mirror exactly. An instance already in
  // the collection writes only its key: the same object written twice costs a key plus three
  // fields, then one bare key.
  public static void write(de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute priceAndAvailabilityAttribute$$10, Parcel parcel$$10, int flags$$6, IdentityCollection identityMap$$8) {
    int identity$$25 = identityMap$$8.getKey(priceAndAvailabilityAttribute$$10);
    if (identity$$25 != -1) {
      parcel$$10.writeInt(identity$$25);
    } else {
      parcel$$10.writeInt(identityMap$$8.put(priceAndAvailabilityAttribute$$10));
      parcel$$10.writeInt(priceAndAvailabilityAttribute$$10.unitPrice);
      parcel$$10.writeInt(priceAndAvailabilityAttribute$$10.totalPrice);
      parcel$$10.writeString(priceAndAvailabilityAttribute$$10.attribute);
    }
  }

  // Zero tells Android the parcel carries no special objects such as file descriptors.
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute getParcel() {
    return priceAndAvailabilityAttribute$$13;
  }

  // A key already in the collection returns the stored instance. If that key's slot is still only
  // reserved, the object is still being built, and reading stops with an exception.
  public static de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute read(Parcel parcel$$11, IdentityCollection identityMap$$9) {
    int identity$$26 = parcel$$11.readInt();
    if (identityMap$$9.containsKey(identity$$26)) {
      if (identityMap$$9.isReserved(identity$$26)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute) identityMap$$9.get(identity$$26);
    } else {
      // The empty instance fills a reserved slot before any field is read. Afterwards it is stored
      // under the key taken from the parcel, so later occurrences of that key resolve to this
      // object.
      int reservation$$5 = identityMap$$9.reserve();
      de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute priceAndAvailabilityAttribute$$12 = new de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute();
      identityMap$$9.put(reservation$$5, priceAndAvailabilityAttribute$$12);
      priceAndAvailabilityAttribute$$12.unitPrice = parcel$$11.readInt();
      priceAndAvailabilityAttribute$$12.totalPrice = parcel$$11.readInt();
      priceAndAvailabilityAttribute$$12.attribute = parcel$$11.readString();
      identityMap$$9.put(identity$$26, priceAndAvailabilityAttribute$$12);
      return priceAndAvailabilityAttribute$$12;
    }
  }

  // Android looks up this static field to rebuild the wrapper; each createFromParcel call reads
  // with a new collection.
  public static final Parcelable.Creator<PriceAndAvailabilityAttribute$$Parcelable> CREATOR = new Parcelable.Creator<PriceAndAvailabilityAttribute$$Parcelable>() {

    @Override
    public de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute$$Parcelable createFromParcel(Parcel parcel$$12) {
      return new PriceAndAvailabilityAttribute$$Parcelable(read(parcel$$12, new IdentityCollection()));
    }

    @Override
    public de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute$$Parcelable[] newArray(int size) {
      return new PriceAndAvailabilityAttribute$$Parcelable[size];
    }

  };

}
