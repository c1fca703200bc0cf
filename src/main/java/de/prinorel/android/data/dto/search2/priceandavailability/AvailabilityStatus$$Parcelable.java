/*
 * Carries an AvailabilityStatus through an Android Parcel by writing its fields one by one and
 * rebuilding a new instance from them. writeToParcel and the CREATOR each open a fresh
 * IdentityCollection and pass it to the static write and read. Other wrappers may call those
 * statics with their own shared collection, so a status reached twice is sent once. The parcel
 * layout is an int identity key followed by twelve strings, one long and one boolean int, and read
 * must consume them in the same order that write emits them.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AvailabilityStatus$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search2.priceandavailability.AvailabilityStatus> {

    /**
     * Instance given to the constructor or rebuilt by the CREATOR; getParcel returns it as is.
     */
    private de.prinorel.android.data.dto.search2.priceandavailability.AvailabilityStatus availabilityStatus$$0;

    public AvailabilityStatus$$Parcelable(de.prinorel.android.data.dto.search2.priceandavailability.AvailabilityStatus availabilityStatus$$2) {
        availabilityStatus$$0 = availabilityStatus$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(availabilityStatus$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A known instance costs one int, its earlier key; a new one is registered via put, and the
     * key put returns comes before the field values.
     */
    public static void write(de.prinorel.android.data.dto.search2.priceandavailability.AvailabilityStatus availabilityStatus$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(availabilityStatus$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(availabilityStatus$$1));
            parcel$$1.writeString(availabilityStatus$$1.color);
            parcel$$1.writeString(availabilityStatus$$1.articleID);
            parcel$$1.writeString(availabilityStatus$$1.promisedDeliveryDateCutoff);
            // stockQuantity is a primitive long, so it goes out with writeLong and is never null,
            // unlike the string fields around it.
            parcel$$1.writeLong(availabilityStatus$$1.stockQuantity);
            parcel$$1.writeString(availabilityStatus$$1.availabilityDate);
            parcel$$1.writeString(availabilityStatus$$1.deliveryTimeUnit);
            parcel$$1.writeString(availabilityStatus$$1.availabilityColor);
            parcel$$1.writeString(availabilityStatus$$1.deliveryTimeUpperBound);
            parcel$$1.writeString(availabilityStatus$$1.lowerPromisedDeliveryDate);
            parcel$$1.writeString(availabilityStatus$$1.availabilityType);
            parcel$$1.writeString(availabilityStatus$$1.shopArticleStatusCode);
            parcel$$1.writeString(availabilityStatus$$1.upperPromisedDeliveryDate);
            parcel$$1.writeString(availabilityStatus$$1.deliveryTimeLowerBound);
            // inStockArticle is written as 1 for true and 0 for false; read treats only 1 as true.
            parcel$$1.writeInt(availabilityStatus$$1.inStockArticle ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.prinorel.android.data.dto.search2.priceandavailability.AvailabilityStatus getParcel() {
        return availabilityStatus$$0;
    }

    public static de.prinorel.android.data.dto.search2.priceandavailability.AvailabilityStatus read(Parcel parcel$$2, org.parceler.IdentityCollection identity$$2) {
        // The first int is the identity key from write; a key already in the collection means the
        // instance was rebuilt earlier in this read and is reused.
        int identity$$3 = parcel$$2.readInt();
        if (identity$$2.containsKey(identity$$3)) {
            if (identity$$2.isReserved(identity$$3)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (de.prinorel.android.data.dto.search2.priceandavailability.AvailabilityStatus) identity$$2.get(identity$$3);
        } else {
            de.prinorel.android.data.dto.search2.priceandavailability.AvailabilityStatus availabilityStatus$$6 = null;
            // The new object is registered under a freshly reserved id before its fields are read.
            // At the end it is stored again under the key from the parcel, so later
            // back-references to that key resolve to it.
            int id$$1 = identity$$2.reserve();
            availabilityStatus$$6 = new de.prinorel.android.data.dto.search2.priceandavailability.AvailabilityStatus();
            identity$$2.put(id$$1, availabilityStatus$$6);
            availabilityStatus$$6.color = parcel$$2.readString();
            availabilityStatus$$6.articleID = parcel$$2.readString();
            availabilityStatus$$6.promisedDeliveryDateCutoff = parcel$$2.readString();
            // Must stay fourth, between promisedDeliveryDateCutoff and availabilityDate, because
            // the parcel carries no field names and any reordering shifts every later read.
            availabilityStatus$$6.stockQuantity = parcel$$2.readLong();
            availabilityStatus$$6.availabilityDate = parcel$$2.readString();
            availabilityStatus$$6.deliveryTimeUnit = parcel$$2.readString();
            availabilityStatus$$6.availabilityColor = parcel$$2.readString();
            availabilityStatus$$6.deliveryTimeUpperBound = parcel$$2.readString();
            availabilityStatus$$6.lowerPromisedDeliveryDate = parcel$$2.readString();
            availabilityStatus$$6.availabilityType = parcel$$2.readString();
            availabilityStatus$$6.shopArticleStatusCode = parcel$$2.readString();
            availabilityStatus$$6.upperPromisedDeliveryDate = parcel$$2.readString();
            availabilityStatus$$6.deliveryTimeLowerBound = parcel$$2.readString();
            availabilityStatus$$6.inStockArticle = parcel$$2.readInt() == 1;
            identity$$2.put(identity$$3, availabilityStatus$$6);
            return availabilityStatus$$6;
        }
    }

    public static final Parcelable.Creator<AvailabilityStatus$$Parcelable> CREATOR = new Parcelable.Creator<AvailabilityStatus$$Parcelable>() {

        @Override
        public AvailabilityStatus$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new AvailabilityStatus$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public AvailabilityStatus$$Parcelable[] newArray(int size) {
            return new AvailabilityStatus$$Parcelable[size];
        }
    }
    ;
}
