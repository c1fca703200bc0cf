/*
 * Wraps a PaymentTypeImpl so it can be sent through an Android Parcel, using Parceler's
 * IdentityCollection to keep object identity across the whole object graph. CREATOR rebuilds a
 * wrapper from a parcel and writeToParcel writes the wrapped instance, both through the static
 * read and write methods. Those two must handle fields in exactly the same order: identity int,
 * bank account, code, name, then the price list as a count followed by the entries, with -1
 * meaning null. The bank account and each price go through their own wrappers with the same
 * identity map, so an object met twice is written once and later referred to by its identity
 * number.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable;
import de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl;
import de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentTypeImpl$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentTypeImpl>
{

    /**
     * Android looks up this static field to rebuild wrappers, and each top-level read starts a new
     * IdentityCollection so identities from another parcel never mix in.
     */
    public final static Parcelable.Creator<PaymentTypeImpl$$Parcelable> CREATOR = new Creator<PaymentTypeImpl$$Parcelable>() {


        @Override
        public PaymentTypeImpl$$Parcelable createFromParcel(Parcel parcel) {
            return new PaymentTypeImpl$$Parcelable(PaymentTypeImpl$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PaymentTypeImpl$$Parcelable[] newArray(int size) {
            return new PaymentTypeImpl$$Parcelable[size] ;
        }

    }
    ;
    /**
     * Instance that getParcel returns and writeToParcel writes.
     */
    private PaymentTypeImpl paymentType;

    public PaymentTypeImpl$$Parcelable(PaymentTypeImpl wrapped) {
        paymentType = wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(paymentType, parcel, flags, new IdentityCollection());
    }

    /**
     * The identityMap passed here is also passed to the nested writes, so shared or repeated
     * references become back-references instead of copies.
     */
    public static void write(PaymentTypeImpl value, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this graph.
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            // already written: only the identity is stored
            parcel .writeInt(identity);
        } else {
            // put registers the object and returns its new identity. That number is written before
            // the fields so read can register the rebuilt instance under the same number.
            parcel .writeInt(identityMap.put(value));
            BankAccountImpl$$Parcelable.write(value.bankAccount, parcel, flags, identityMap);
            parcel .writeString(value.code);
            parcel .writeString(value.name);
            // A null list is marked with -1 so read can tell it apart from an empty list, which is
            // written as 0. For example, two prices write 2 followed by two price records.
            if (value.prices == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(value.prices.size());
                for (PriceImpl price : value.prices) {
                    PriceImpl$$Parcelable.write(price, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public PaymentTypeImpl getParcel() {
        return paymentType;
    }

    /**
     * Reads one PaymentTypeImpl in the order write produced it. If the identity was seen before,
     * the instance already built for it is returned.
     */
    public static PaymentTypeImpl read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        PaymentTypeImpl result;
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an object still being built further up the call
            // stack. Reaching it again is reported as a loop that deserialization cannot resolve.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (PaymentTypeImpl) identityMap.get(identity);
        } else {
            // The empty instance is registered under a reservation before any nested read starts,
            // so the map knows about it while its bank account and prices are read.
            int reservation = identityMap.reserve();
            PaymentTypeImpl paymentType = new PaymentTypeImpl();
            identityMap.put(reservation, paymentType);
            BankAccountImpl bankAccount = BankAccountImpl$$Parcelable.read(parcel, identityMap);
            paymentType.bankAccount = bankAccount;
            paymentType.code = parcel .readString();
            paymentType.name = parcel .readString();
            int size = parcel .readInt();
            ArrayList<PriceImpl> prices;
            // Any negative count restores null. Otherwise the list capacity is sized from the
            // count before the prices are read one by one.
            if (size < 0) {
                prices = null;
            } else {
                prices = new ArrayList<>(size);
                for (int i = 0; (i < size); i ++) {
                    PriceImpl price = PriceImpl$$Parcelable.read(parcel, identityMap);
                    prices .add(price);
                }
            }
            paymentType.prices = prices;
            result = paymentType;
            // The result is also stored under the identity read from the parcel, the number that a
            // later back-reference in the stream carries.
            identityMap.put(identity, result);
        }
        return result;
    }

}
