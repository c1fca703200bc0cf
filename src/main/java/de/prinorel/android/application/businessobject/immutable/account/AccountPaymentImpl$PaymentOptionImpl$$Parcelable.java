/*
 * Moves an AccountPaymentImpl.PaymentOptionImpl to and from an Android Parcel. It is used on its
 * own through writeToParcel and CREATOR, or nested inside the AccountPaymentImpl wrapper through
 * the static write and read. Seven strings go out first, followed by the payment type through the
 * PaymentTypeImpl wrapper. The same IdentityCollection is threaded through every level, so a
 * payment option or payment type referenced more than once is written in full only once.
 */
package de.prinorel.android.application.businessobject.immutable.account;

public class AccountPaymentImpl$PaymentOptionImpl$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl>
{

    /**
     * Holds the option between construction and getParcel; CREATOR fills it with the result of
     * read.
     */
    private de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl paymentOption$$14;

    public AccountPaymentImpl$PaymentOptionImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl paymentOption$$12) {
        paymentOption$$14 = paymentOption$$12;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$10, int flags) {
        // Starts a fresh identity table, so back-references only work within the single write that
        // begins here.
        write(paymentOption$$14, parcel$$10, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes the option's key followed by its strings and its payment type, or, when the option is
     * already in identityMap, just its earlier key.
     */
    public static void write(de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl paymentOptionImpl$$1, android.os.Parcel parcel$$3, int flags$$1, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(paymentOptionImpl$$1);
        // -1 from getKey means the option has not been written yet in this parcel; any other key
        // is a repeat, and the reader will return the instance it built the first time.
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            // The key returned by put is written ahead of the fields, matching the readInt that
            // read performs first.
            parcel$$3.writeInt(identityMap$$1 .put(paymentOptionImpl$$1));
            parcel$$3.writeString(paymentOptionImpl$$1.infoPageLabel);
            parcel$$3.writeString(paymentOptionImpl$$1.infoPagePath);
            parcel$$3.writeString(paymentOptionImpl$$1.imageUrl);
            parcel$$3.writeString(paymentOptionImpl$$1.infoPageUrl);
            parcel$$3.writeString(paymentOptionImpl$$1.description);
            parcel$$3.writeString(paymentOptionImpl$$1.label);
            parcel$$3.writeString(paymentOptionImpl$$1.value);
            // The payment type goes last and shares identityMap, so read must take it after the
            // seven strings and in that position.
            de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$PaymentTypeImpl$$Parcelable.write(paymentOptionImpl$$1.paymentType, parcel$$3, flags$$1, identityMap$$1);
        }
    }

    @Override
    public int describeContents() {
        // Nothing here writes file descriptors, so the flags stay 0.
        return 0;
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl getParcel() {
        return paymentOption$$14;
    }

    /**
     * Rebuilds a PaymentOptionImpl from the current parcel position, reading the strings in the
     * same order write used them: infoPageLabel, infoPagePath, imageUrl, infoPageUrl, description,
     * label, value, then the payment type.
     */
    public static de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl read(android.os.Parcel parcel$$11, org.parceler.IdentityCollection identityMap$$3) {
        int id$$3 = parcel$$11.readInt();
        // An id that is already present points to an option read earlier; if that id is only
        // reserved there is no completed instance, so ParcelerRuntimeException is thrown instead.
        if (identityMap$$3 .containsKey(id$$3)) {
            if (identityMap$$3 .isReserved(id$$3)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl) identityMap$$3 .get(id$$3);
        }
        // Registering the new instance under a reserved key before its fields are read lets nested
        // reads that come back to it resolve to the same object.
        int key$$3 = identityMap$$3 .reserve();
        de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl paymentOptionImpl$$2 = new de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl();
        identityMap$$3 .put(key$$3, paymentOptionImpl$$2);
        paymentOptionImpl$$2.infoPageLabel = parcel$$11.readString();
        paymentOptionImpl$$2.infoPagePath = parcel$$11.readString();
        paymentOptionImpl$$2.imageUrl = parcel$$11.readString();
        paymentOptionImpl$$2.infoPageUrl = parcel$$11.readString();
        paymentOptionImpl$$2.description = parcel$$11.readString();
        paymentOptionImpl$$2.label = parcel$$11.readString();
        paymentOptionImpl$$2.value = parcel$$11.readString();
        // The nested read consumes the payment type's id and fields, so the parcel position after
        // it is right for whatever the caller reads next.
        de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl.PaymentTypeImpl paymentTypeImpl$$ = de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$PaymentTypeImpl$$Parcelable.read(parcel$$11, identityMap$$3);
        paymentOptionImpl$$2.paymentType = paymentTypeImpl$$;
        de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl paymentOptionImpl$$1 = paymentOptionImpl$$2;
        // Recording the option under the id from the parcel lets a later back-reference with that
        // id return this object.
        identityMap$$3 .put(id$$3, paymentOptionImpl$$1);
        return paymentOptionImpl$$1;
    }

    /**
     * Android finds this field by name to recreate the wrapper; createFromParcel reads with a new
     * identity table, and newArray returns an array of nulls of the given size.
     */
    public final static android.os.Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$$Parcelable> CREATOR = new android.os.Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$$Parcelable>() {


        @Override
        public de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$12) {
            return new de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$$Parcelable(read(parcel$$12, new org.parceler.IdentityCollection()));
        }

        @Override
        public de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$$Parcelable[] newArray(int size) {
            return new de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$$Parcelable[size] ;
        }
    } ;

}
