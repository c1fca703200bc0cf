/*
 * Moves an AccountPaymentImpl.PaymentOptionImpl.PaymentTypeImpl to and from an Android Parcel:
 * three strings followed by a counted list of PriceImpl entries. It is the innermost wrapper that
 * PaymentOptionImpl$$Parcelable calls with its own IdentityCollection. It can also be parcelled
 * directly through writeToParcel and CREATOR, each of which starts a new collection. write and
 * read must agree field by field on order and on the -1 marker for a null price list.
 */
package de.prinorel.android.application.businessobject.immutable.account;

public class AccountPaymentImpl$PaymentOptionImpl$PaymentTypeImpl$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl.PaymentTypeImpl>
{

    /**
     * The payment type held between construction and getParcel; CREATOR sets it from read.
     */
    private de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl.PaymentTypeImpl paymentType$$14;

    public AccountPaymentImpl$PaymentOptionImpl$PaymentTypeImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl.PaymentTypeImpl paymentType$$12) {
        paymentType$$14 = paymentType$$12;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$10, int flags) {
        // A fresh IdentityCollection here means repeated references are only collapsed within this
        // one write.
        write(paymentType$$14, parcel$$10, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes the type's key followed by bankAccount, code, name and the prices, or only an earlier
     * key if this instance is already in identityMap.
     */
    public static void write(de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl.PaymentTypeImpl paymentTypeImpl$$1, android.os.Parcel parcel$$3, int flags$$1, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(paymentTypeImpl$$1);
        // getKey returns -1 for an instance not yet seen; otherwise the type was written before in
        // this parcel and only its key is needed.
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            // put assigns the key that read will take back with its first readInt, before any
            // field.
            parcel$$3.writeInt(identityMap$$1 .put(paymentTypeImpl$$1));
            parcel$$3.writeString(paymentTypeImpl$$1.bankAccount);
            parcel$$3.writeString(paymentTypeImpl$$1.code);
            parcel$$3.writeString(paymentTypeImpl$$1.name);
            // A null price list is written as -1 and a non-null one as its size followed by each
            // price, so three prices write 3 then three PriceImpl records; an empty list writes 0
            // and reads back as an empty list.
            if (paymentTypeImpl$$1.prices == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(paymentTypeImpl$$1.prices.size());
                for (de.prinorel.android.application.businessobject.immutable.PriceImpl priceImpl$$1 : paymentTypeImpl$$1.prices) {
                    de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable.write(priceImpl$$1, parcel$$3, flags$$1, identityMap$$1);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl.PaymentTypeImpl getParcel() {
        // Returns the wrapped payment type, which is the value read produced when the wrapper came
        // from CREATOR.
        return paymentType$$14;
    }

    /**
     * Rebuilds a PaymentTypeImpl from the current parcel position using the same identity table as
     * the enclosing reads.
     */
    public static de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl.PaymentTypeImpl read(android.os.Parcel parcel$$11, org.parceler.IdentityCollection identityMap$$3) {
        int id$$3 = parcel$$11.readInt();
        // A repeated id returns the instance already built; an id that is only reserved has no
        // finished instance, so ParcelerRuntimeException stops the read.
        if (identityMap$$3 .containsKey(id$$3)) {
            if (identityMap$$3 .isReserved(id$$3)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl.PaymentTypeImpl) identityMap$$3 .get(id$$3);
        }
        // The new instance is placed under a reserved key before its fields are read, so nested
        // PriceImpl reads that lead back to it get this object.
        int key$$3 = identityMap$$3 .reserve();
        de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl.PaymentTypeImpl paymentTypeImpl$$2 = new de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl.PaymentTypeImpl();
        identityMap$$3 .put(key$$3, paymentTypeImpl$$2);
        paymentTypeImpl$$2.bankAccount = parcel$$11.readString();
        paymentTypeImpl$$2.code = parcel$$11.readString();
        paymentTypeImpl$$2.name = parcel$$11.readString();
        // The count decides the list: negative leaves prices null, and zero or more reads exactly
        // that many PriceImpl records.
        int int$$37 = parcel$$11.readInt();
        java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.PriceImpl> list$$6;
        if (int$$37 < 0) {
            list$$6 = null;
        } else {
            // The ArrayList is sized from the count, so a count of 3 allocates room for three
            // prices before the loop fills them in order.
            list$$6 = new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.PriceImpl>(int$$37);
            int int$$reserved$$6 = 0;
            for (; int$$reserved$$6 < int$$37; int$$reserved$$6++) {
                de.prinorel.android.application.businessobject.immutable.PriceImpl entryItem$$6;
                entryItem$$6 = de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable.read(parcel$$11, identityMap$$3);
                list$$6 .add(entryItem$$6);
            }
        }
        paymentTypeImpl$$2.prices = list$$6;
        de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl.PaymentTypeImpl paymentTypeImpl$$1 = paymentTypeImpl$$2;
        // Stored under the parcel's own id so that later back-references in the same read resolve
        // to this instance.
        identityMap$$3 .put(id$$3, paymentTypeImpl$$1);
        return paymentTypeImpl$$1;
    }

    /**
     * Android looks this field up by name; createFromParcel reads with a new identity table and
     * wraps the result, and newArray gives an array of nulls of the requested length.
     */
    public final static android.os.Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$PaymentTypeImpl$$Parcelable> CREATOR = new android.os.Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$PaymentTypeImpl$$Parcelable>() {


        @Override
        public de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$PaymentTypeImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$12) {
            return new de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$PaymentTypeImpl$$Parcelable(read(parcel$$12, new org.parceler.IdentityCollection()));
        }

        @Override
        public de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$PaymentTypeImpl$$Parcelable[] newArray(int size) {
            return new de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$PaymentTypeImpl$$Parcelable[size] ;
        }
    } ;

}
