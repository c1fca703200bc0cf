/*
 * Moves a PaymentPreferenceImpl through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each open a new IdentityCollection and call the static write and read.
 * Those two share that map, so one instance appears in the parcel once and every later reference
 * is only its identity int. The record holds description, id, the payment type as an enum name
 * string, and title. Read rebuilds a fresh instance by assigning the protected fields directly.
 */
package de.prinorel.android.application.businessobject.immutable.customer;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper that carries a PaymentPreferenceImpl through an Android Parcel for Parceler.
 */
public class PaymentPreferenceImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl>
{

  private de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl paymentPreference$$1;

  public PaymentPreferenceImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl paymentPreference$$2) {
    paymentPreference$$1 = paymentPreference$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new identity map per call means references are shared only within this one parcel write.
    de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl$$Parcelable.write(paymentPreference$$1, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  /**
   * Field order is description, id, payment type, title, and read must follow the same order. An
   * instance already in the identity map is written only as its identity int.
   */
  public static void write(de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl paymentPreference$$2, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
    int identity$$1 = identityMap$$0 .getKey(paymentPreference$$2);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // put records the instance and returns the identity written in front of its fields. A later
      // write of the same instance with this map takes the branch above.
      parcel$$1.writeInt(identityMap$$0 .put(paymentPreference$$2));
      parcel$$1.writeString(paymentPreference$$2.description);
      parcel$$1.writeString(paymentPreference$$2.id);
      de.prinorel.android.application.businessobject.type.PaymentType paymentType$$0 = paymentPreference$$2.paymentType;
      // Stores the enum as its constant name, or as a null string when unset.
      parcel$$1 .writeString(paymentType$$0 == null ? null : paymentType$$0.name());
      parcel$$1.writeString(paymentPreference$$2.title);
    }
  }

  @Override
  public int describeContents() {
    // 0 says the contents hold no file descriptors.
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl getParcel() {
    return paymentPreference$$1;
  }

  /**
   * A known identity returns the existing instance. A reserved one means the object is still being
   * built, and the code throws rather than loop.
   */
  public static de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(identity$$2)) {
      if (identityMap$$1 .isReserved(identity$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl)identityMap$$1 .get(identity$$2);
    } else {
      // The reservation holds a slot for the instance while its fields are read. Only after title
      // is read is the instance stored under the identity from the parcel.
      int reservation$$1 = identityMap$$1 .reserve();
      de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl paymentPreference$$3= new de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl();
      identityMap$$1 .put(reservation$$1, paymentPreference$$3);
      paymentPreference$$3 .description = (parcel$$2 .readString());
      paymentPreference$$3 .id = (parcel$$2 .readString());
      // The enum arrives as a string, and a null string restores a null payment type.
      String string$$0 = parcel$$2.readString();
      // Enum.valueOf throws IllegalArgumentException for a name that is not a PaymentType
      // constant.
      paymentPreference$$3 .paymentType = (string$$0 == null ? null : (java.lang.Enum.valueOf(de.prinorel.android.application.businessobject.type.PaymentType.class, string$$0)));
      // Title is read last, matching its place in write. Moving only the read or only the write
      // shifts every following string.
      paymentPreference$$3 .title = (parcel$$2 .readString());
      de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl paymentPreference$$1 = paymentPreference$$3;
      identityMap$$1 .put(identity$$2, paymentPreference$$1);
      return paymentPreference$$1;
    }
  }

  public static final Parcelable.Creator<PaymentPreferenceImpl$$Parcelable> CREATOR = new Parcelable.Creator<PaymentPreferenceImpl$$Parcelable>() {


    @Override
    public de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each parcel read starts with an empty identity map, so identities refer only to objects
      // within this parcel.
      return new de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl$$Parcelable[] newArray(int size$$1) {
      // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
      // expects.
      return new de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl$$Parcelable[size$$1];
    }

  }
  ;
}
