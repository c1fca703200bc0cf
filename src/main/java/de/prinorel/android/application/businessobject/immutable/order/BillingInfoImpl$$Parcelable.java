/*
 * Moves a BillingInfoImpl through Android Parcels with the same id-then-fields scheme as the
 * addressee wrapper. The first occurrence writes a new id, five strings and the birth date, and a
 * repeat writes only its id. read mirrors write field for field, reuses the instance already built
 * for a known id and fails on an id that is still only reserved.
 */
package de.prinorel.android.application.businessobject.immutable.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("PMD")
public class BillingInfoImpl$$Parcelable implements Parcelable, ParcelWrapper<BillingInfoImpl>
{

  /**
   * Each parcel read starts with an empty identity collection.
   */
  public static final Parcelable.Creator<BillingInfoImpl$$Parcelable> CREATOR = new Parcelable.Creator<BillingInfoImpl$$Parcelable>() {
        public BillingInfoImpl$$Parcelable createFromParcel(Parcel parcel) {
            return new BillingInfoImpl$$Parcelable(BillingInfoImpl$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BillingInfoImpl$$Parcelable[] newArray(int size) {
            return new BillingInfoImpl$$Parcelable[size];
        }
    };
  private BillingInfoImpl billingInfo$$0;

  public BillingInfoImpl$$Parcelable(BillingInfoImpl billingInfo$$2) {
    billingInfo$$0 = billingInfo$$2;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    BillingInfoImpl$$Parcelable.write(billingInfo$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * identityMap comes from the caller, so a billing info nested in a larger object graph is
   * deduplicated against that graph.
   */
  public static void write(BillingInfoImpl billingInfo$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(billingInfo$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(billingInfo$$1));
      parcel.writeString(billingInfo$$1.tradeRegisterNumber);
      parcel.writeString(billingInfo$$1.vatId);
      parcel.writeString(billingInfo$$1.faxNumber);
      parcel.writeString(billingInfo$$1.id);
      // The Calendar goes through Java serialization rather than a string, so read casts the
      // readSerializable result back to Calendar.
      parcel.writeSerializable(billingInfo$$1.birthDate);
      parcel.writeString(billingInfo$$1.academicTitle);
    }
  }

  public int describeContents() {
    return 0;
  }

  public BillingInfoImpl getParcel() {
    return billingInfo$$0;
  }

  /**
   * Reserves and fills a key before reading fields, then records the instance under the parcel id
   * so later occurrences of that id return the same object.
   */
  public static BillingInfoImpl read(Parcel parcel, IdentityCollection identityMap) {
    BillingInfoImpl billingInfo$$0;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      billingInfo$$0 = (BillingInfoImpl) identityMap.get(identity);
    } else {
      int key$$0$$8 = identityMap.reserve();
      BillingInfoImpl billingInfo$$1 = new BillingInfoImpl();
      identityMap.put(key$$0$$8, billingInfo$$1);
      billingInfo$$1.tradeRegisterNumber = parcel.readString();
      billingInfo$$1.vatId = parcel.readString();
      billingInfo$$1.faxNumber = parcel.readString();
      billingInfo$$1.id = parcel.readString();
      // Must stay between id and academicTitle to match the write sequence.
      billingInfo$$1.birthDate = (Calendar) parcel.readSerializable();
      billingInfo$$1.academicTitle = parcel.readString();
      billingInfo$$0 = billingInfo$$1;
      identityMap.put(identity, billingInfo$$0);
    }
    return billingInfo$$0;
  }
}
