/*
 * Copies a PriceAndAvailabilityScale into an Android Parcel and rebuilds it, wrapping the instance
 * as a Parcelable. The static write and read methods share an IdentityCollection that maps each
 * instance to an integer key. A repeated instance is stored once and referenced by key afterwards.
 * writeToParcel and CREATOR each begin with an empty collection, so keys only apply within one
 * parcel.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked","unused","RedundantCast"})
public class PriceAndAvailabilityScale$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale> {

  // The wrapped instance; the constructor keeps the given reference and getParcel returns that
  // reference.
  private de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale priceAndAvailabilityScale$$5;

  public PriceAndAvailabilityScale$$Parcelable(de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale priceAndAvailabilityScale$$5) {
    this.priceAndAvailabilityScale$$5 = priceAndAvailabilityScale$$5;
  }

  @Override
  public void writeToParcel(Parcel parcel$$4, int flags) {
    write(priceAndAvailabilityScale$$5, parcel$$4, flags, new IdentityCollection());
  }

  // Writes the instance's key, then, only for an instance not yet in the collection, its five
  // values in a fixed order. The order is double, int, int, int, double. A double and an int take
  // different space in a parcel, so reading even one of them out of order shifts every later
  // field.
  public static void write(de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale priceAndAvailabilityScale$$2, Parcel parcel$$5, int flags$$2, IdentityCollection identityMap$$2) {
    int identity$$7 = identityMap$$2.getKey(priceAndAvailabilityScale$$2);
    if (identity$$7 != -1) {
      parcel$$5.writeInt(identity$$7);
    } else {
      parcel$$5.writeInt(identityMap$$2.put(priceAndAvailabilityScale$$2));
      parcel$$5.writeDouble(priceAndAvailabilityScale$$2.totalAmount);
      parcel$$5.writeInt(priceAndAvailabilityScale$$2.scaleForm);
      parcel$$5.writeInt(priceAndAvailabilityScale$$2.savedPercentage);
      parcel$$5.writeInt(priceAndAvailabilityScale$$2.saveAmount);
      parcel$$5.writeDouble(priceAndAvailabilityScale$$2.pricePerUnit);
    }
  }

  // Zero signals that no special objects such as file descriptors are inside.
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale getParcel() {
    return priceAndAvailabilityScale$$5;
  }

  // A known key yields the already built instance. A key whose slot is only reserved means
  // construction is still under way, and reading fails with an exception.
  public static de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale read(Parcel parcel$$6, IdentityCollection identityMap$$4) {
    int identity$$8 = parcel$$6.readInt();
    if (identityMap$$4.containsKey(identity$$8)) {
      if (identityMap$$4.isReserved(identity$$8)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale) identityMap$$4.get(identity$$8);
    } else {
      // Reserves a slot and fills it with the new instance before the fields are read. It then
      // records the instance under the parcel's key so later references to that key share it.
      int reservation$$1 = identityMap$$4.reserve();
      de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale priceAndAvailabilityScale$$4 = new de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale();
      identityMap$$4.put(reservation$$1, priceAndAvailabilityScale$$4);
      priceAndAvailabilityScale$$4.totalAmount = parcel$$6.readDouble();
      priceAndAvailabilityScale$$4.scaleForm = parcel$$6.readInt();
      priceAndAvailabilityScale$$4.savedPercentage = parcel$$6.readInt();
      priceAndAvailabilityScale$$4.saveAmount = parcel$$6.readInt();
      priceAndAvailabilityScale$$4.pricePerUnit = parcel$$6.readDouble();
      identityMap$$4.put(identity$$8, priceAndAvailabilityScale$$4);
      return priceAndAvailabilityScale$$4;
    }
  }

  // Static entry point Android uses to rebuild the wrapper; every createFromParcel call starts a
  // new collection.
  public static final Parcelable.Creator<PriceAndAvailabilityScale$$Parcelable> CREATOR = new Parcelable.Creator<PriceAndAvailabilityScale$$Parcelable>() {

    @Override
    public de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale$$Parcelable createFromParcel(Parcel parcel$$7) {
      return new PriceAndAvailabilityScale$$Parcelable(read(parcel$$7, new IdentityCollection()));
    }

    @Override
    public de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale$$Parcelable[] newArray(int size) {
      return new PriceAndAvailabilityScale$$Parcelable[size];
    }

  };

}
