/*
 * Wraps a PaymentOptionImpl for Android parcelling. It writes an identity id, three strings, a
 * nested PaymentOptionDetailsImpl record, the description, and the inherited label and value. The
 * nested record is handled by PaymentOptionDetailsImpl$$Parcelable with the same
 * IdentityCollection. That in turn carries the bank account and prices, so one top-level write can
 * emit a whole tree whose shared instances are sent once.
 */
package de.prinorel.android.application.businessobject.immutable.form.option;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentOptionImpl$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentOptionImpl>
{

    private PaymentOptionImpl paymentOptionImpl$$3;

    public static final Parcelable.Creator<PaymentOptionImpl$$Parcelable> CREATOR = new Parcelable.Creator<PaymentOptionImpl$$Parcelable>() {


        @Override
        public PaymentOptionImpl$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new PaymentOptionImpl$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }


        @Override
        public PaymentOptionImpl$$Parcelable[] newArray(int size) {
            return new PaymentOptionImpl$$Parcelable[size] ;
        }

    }
    ;

    public PaymentOptionImpl$$Parcelable(PaymentOptionImpl paymentOptionImpl$$2) {
        super();
        this.paymentOptionImpl$$3 = paymentOptionImpl$$2;
    }


    @Override
    public void writeToParcel(Parcel parcel$$5, int flags) {
        write(paymentOptionImpl$$3, parcel$$5, flags, new IdentityCollection());
    }

    /**
     * For a new instance, put assigns the id before any nested write. A details object reached
     * again later in the same parcel is emitted as its id alone.
     */
    public static void write(PaymentOptionImpl paymentOptionImpl, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
        int mapId$$0 = identityMap$$0 .getKey(paymentOptionImpl);
        if ((mapId$$0 != -1)) {
            parcel$$0 .writeInt(mapId$$0);
        } else {
            mapId$$0 = identityMap$$0 .put(paymentOptionImpl);
            parcel$$0 .writeInt(mapId$$0);
            parcel$$0 .writeString(paymentOptionImpl .infoPagePath);
            parcel$$0 .writeString(paymentOptionImpl .imageUrl);
            parcel$$0 .writeString(paymentOptionImpl .infoPageUrl);
            // The details record sits between infoPageUrl and description. Moving it on one side
            // without the other would make read take string data as an id and field data.
            PaymentOptionDetailsImpl$$Parcelable.write(paymentOptionImpl .paymentOptionDetails, parcel$$0, flags$$0, identityMap$$0);
            parcel$$0 .writeString(paymentOptionImpl .description);
            parcel$$0 .writeString(paymentOptionImpl .label);
            parcel$$0 .writeString(paymentOptionImpl .value);
        }
    }


    @Override
    public int describeContents() {
        return  0;
    }


    @Override
    public PaymentOptionImpl getParcel() {
        return paymentOptionImpl$$3;
    }

    /**
     * Reads the fields in write's order: infoPagePath, imageUrl, infoPageUrl, the details record,
     * description, label, value. A known id returns the stored instance instead.
     */
    public static PaymentOptionImpl read(Parcel parcel$$6, IdentityCollection identityMap$$2) {
        PaymentOptionImpl paymentOptionImpl$$0;
        int mapId$$2 = parcel$$6 .readInt();
        if (identityMap$$2 .containsKey(mapId$$2)) {
            if (identityMap$$2 .isReserved(mapId$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            paymentOptionImpl$$0 = ((PaymentOptionImpl) identityMap$$2 .get(mapId$$2));
        } else {
            int reservedId$$0 = identityMap$$2 .reserve();
            PaymentOptionImpl paymentOptionImpl$$1 = new PaymentOptionImpl();
            identityMap$$2 .put(reservedId$$0, paymentOptionImpl$$1);
            paymentOptionImpl$$1 .infoPagePath = parcel$$6 .readString();
            paymentOptionImpl$$1 .imageUrl = parcel$$6 .readString();
            paymentOptionImpl$$1 .infoPageUrl = parcel$$6 .readString();
            // Passing the same identityMap lets the details, bank account and prices resolve to
            // instances already built in this parcel.
            PaymentOptionDetailsImpl paymentOptionDetailsImpl$$1 = PaymentOptionDetailsImpl$$Parcelable.read(parcel$$6, identityMap$$2);
            paymentOptionImpl$$1 .paymentOptionDetails = paymentOptionDetailsImpl$$1;
            paymentOptionImpl$$1 .description = parcel$$6 .readString();
            paymentOptionImpl$$1 .label = parcel$$6 .readString();
            paymentOptionImpl$$1 .value = parcel$$6 .readString();
            paymentOptionImpl$$0 = paymentOptionImpl$$1;
            identityMap$$2 .put(mapId$$2, paymentOptionImpl$$1);
        }
        return paymentOptionImpl$$0;
    }

}
