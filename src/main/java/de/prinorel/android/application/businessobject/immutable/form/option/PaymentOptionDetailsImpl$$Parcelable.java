/*
 * Sends a PaymentOptionDetailsImpl through an Android Parcel together with the objects it refers
 * to. It reuses the static write and read of BankAccountImpl$$Parcelable and
 * PriceImpl$$Parcelable, passing the same IdentityCollection so that shared instances keep one id
 * across the whole object graph. The wire order is the id, then the bank account record, code,
 * name, and finally a price count followed by each price record. read consumes the same sequence
 * and rebuilds the nested objects in the same order.
 */
package de.prinorel.android.application.businessobject.immutable.form.option;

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

public class PaymentOptionDetailsImpl$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentOptionDetailsImpl>
{

    private PaymentOptionDetailsImpl paymentOptionDetailsImpl$$6;

    public static final Parcelable.Creator<PaymentOptionDetailsImpl$$Parcelable> CREATOR = new Parcelable.Creator<PaymentOptionDetailsImpl$$Parcelable>() {


        @Override
        public PaymentOptionDetailsImpl$$Parcelable createFromParcel(Parcel parcel$$9) {
            return new PaymentOptionDetailsImpl$$Parcelable(read(parcel$$9, new IdentityCollection()));
        }


        @Override
        public PaymentOptionDetailsImpl$$Parcelable[] newArray(int size) {
            return new PaymentOptionDetailsImpl$$Parcelable[size] ;
        }

    }
    ;

    public PaymentOptionDetailsImpl$$Parcelable(PaymentOptionDetailsImpl paymentOptionDetailsImpl$$5) {
        super();
        this.paymentOptionDetailsImpl$$6 = paymentOptionDetailsImpl$$5;
    }


    @Override
    public void writeToParcel(Parcel parcel$$10, int flags) {
        write(paymentOptionDetailsImpl$$6, parcel$$10, flags, new IdentityCollection());
    }

    public static void write(PaymentOptionDetailsImpl paymentOptionDetailsImpl, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
        int mapId$$0 = identityMap$$0 .getKey(paymentOptionDetailsImpl);
        if ((mapId$$0 != -1)) {
            parcel$$0 .writeInt(mapId$$0);
        } else {
            mapId$$0 = identityMap$$0 .put(paymentOptionDetailsImpl);
            parcel$$0 .writeInt(mapId$$0);
            // The bank account goes right after the id. It writes its own id and fields into the
            // same parcel, so read must call the matching BankAccountImpl reader at exactly this
            // point.
            BankAccountImpl$$Parcelable.write(paymentOptionDetailsImpl .bankAccount, parcel$$0, flags$$0, identityMap$$0);
            parcel$$0 .writeString(paymentOptionDetailsImpl .code);
            parcel$$0 .writeString(paymentOptionDetailsImpl .name);
            // A null list is marked with -1 and a non-null one with its size, so null and empty
            // stay distinct on the wire. For example, two prices write 2 and then two PriceImpl
            // records, while an empty list writes 0 and nothing else.
            if ((paymentOptionDetailsImpl .prices == null)) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(paymentOptionDetailsImpl .prices.size());
                {
                    for (PriceImpl priceImpl$$6 : paymentOptionDetailsImpl .prices) {
                        PriceImpl$$Parcelable.write(priceImpl$$6, parcel$$0, flags$$0, identityMap$$0);
                    }
                }
            }
        }
    }


    @Override
    public int describeContents() {
        return  0;
    }


    @Override
    public PaymentOptionDetailsImpl getParcel() {
        return paymentOptionDetailsImpl$$6;
    }

    /**
     * The identity check runs before anything else is consumed. A repeated details object takes up
     * only its id, and no bank account or price data follow it.
     */
    public static PaymentOptionDetailsImpl read(Parcel parcel$$11, IdentityCollection identityMap$$2) {
        PaymentOptionDetailsImpl paymentOptionDetailsImpl$$3;
        int mapId$$2 = parcel$$11 .readInt();
        if (identityMap$$2 .containsKey(mapId$$2)) {
            if (identityMap$$2 .isReserved(mapId$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            paymentOptionDetailsImpl$$3 = ((PaymentOptionDetailsImpl) identityMap$$2 .get(mapId$$2));
        } else {
            int reservedId$$0 = identityMap$$2 .reserve();
            PaymentOptionDetailsImpl paymentOptionDetailsImpl$$4 = new PaymentOptionDetailsImpl();
            identityMap$$2 .put(reservedId$$0, paymentOptionDetailsImpl$$4);
            // Nested reads share identityMap, so a bank account or price already seen elsewhere in
            // this parcel comes back as that same instance.
            BankAccountImpl bankAccountImpl$$1 = BankAccountImpl$$Parcelable.read(parcel$$11, identityMap$$2);
            paymentOptionDetailsImpl$$4 .bankAccount = bankAccountImpl$$1;
            paymentOptionDetailsImpl$$4 .code = parcel$$11 .readString();
            paymentOptionDetailsImpl$$4 .name = parcel$$11 .readString();
            ArrayList<PriceImpl> list$$0;
            int priceImpls$$3 = parcel$$11 .readInt();
            // Any negative count restores null; 0 yields an empty ArrayList. A count of 3 reads
            // three PriceImpl records in their written order.
            if ((priceImpls$$3 < 0)) {
                list$$0 = null;
            } else {
                // The count is used as the initial capacity, so the list is not resized while it
                // is filled.
                list$$0 = new ArrayList<PriceImpl>(priceImpls$$3);
                {
                    int i$$7 = 0;
                    for (; (i$$7 <priceImpls$$3); i$$7 ++) {
                        PriceImpl priceImpl$$8 = PriceImpl$$Parcelable.read(parcel$$11, identityMap$$2);
                        list$$0 .add(priceImpl$$8);
                    }
                }
            }
            paymentOptionDetailsImpl$$4 .prices = list$$0;
            paymentOptionDetailsImpl$$3 = paymentOptionDetailsImpl$$4;
            identityMap$$2 .put(mapId$$2, paymentOptionDetailsImpl$$4);
        }
        return paymentOptionDetailsImpl$$3;
    }

}
