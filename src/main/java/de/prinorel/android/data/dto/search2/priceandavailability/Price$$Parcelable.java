/*
 * Packs a Price, including its lists of PriceAndAvailabilityAttribute and
 * PriceAndAvailabilityScale items, into an Android Parcel and rebuilds it. writeToParcel and the
 * CREATOR each open a fresh IdentityCollection. The static write and read pass that same
 * collection down to the list item wrappers, so an object shared between items is written once and
 * later sent as a key. Each list is framed by a leading size int, with -1 standing for null, and
 * read must consume fields, sizes and items in exactly the order write emits them.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Price$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search2.priceandavailability.Price> {

    /**
     * Price held by this wrapper; getParcel returns it and writeToParcel serializes it.
     */
    private de.prinorel.android.data.dto.search2.priceandavailability.Price price$$0;

    public Price$$Parcelable(de.prinorel.android.data.dto.search2.priceandavailability.Price price$$2) {
        price$$0 = price$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(price$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * When the price was already written with this collection, only its key goes out; otherwise
     * its new key, then the scalar fields and both lists in a fixed order.
     */
    public static void write(de.prinorel.android.data.dto.search2.priceandavailability.Price price$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(price$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(price$$1));
            parcel$$1.writeString(price$$1.basePriceContent);
            parcel$$1.writeString(price$$1.articleID);
            parcel$$1.writeDouble(price$$1.netPrice);
            parcel$$1.writeString(price$$1.crossedOutPrice);
            // Writing -1 for a null list keeps null apart from an empty list, which writes 0 and
            // no items.
            if (price$$1.priceAttributes == null) {
                parcel$$1.writeInt(-1);
            }  else {
                parcel$$1.writeInt(price$$1.priceAttributes.size());
                for (de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute priceAndAvailabilityAttribute$$0 : price$$1.priceAttributes) {
                    // Passing the same identity collection lets an attribute that also appears
                    // elsewhere in this parcel be written as a key instead of in full.
                    PriceAndAvailabilityAttribute$$Parcelable.write(priceAndAvailabilityAttribute$$0, parcel$$1, flags$$0, identity$$0);
                }
            }
            parcel$$1.writeString(price$$1.basePriceUnit);
            // Same framing as priceAttributes: -1 for null, otherwise the size followed by each
            // scale.
            if (price$$1.priceScales == null) {
                parcel$$1.writeInt(-1);
            }  else {
                parcel$$1.writeInt(price$$1.priceScales.size());
                for (de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale priceAndAvailabilityScale$$0 : price$$1.priceScales) {
                    PriceAndAvailabilityScale$$Parcelable.write(priceAndAvailabilityScale$$0, parcel$$1, flags$$0, identity$$0);
                }
            }
            parcel$$1.writeInt(price$$1.freeShipping ? 1 : 0);
            parcel$$1.writeDouble(price$$1.price);
            parcel$$1.writeString(price$$1.customerDiscountPercentage);
            parcel$$1.writeString(price$$1.currency);
            // isGrossAmount goes out as 1 or 0, and read turns only 1 back into true.
            parcel$$1.writeInt(price$$1.isGrossAmount ? 1 : 0);
            parcel$$1.writeString(price$$1.savedAmount);
            parcel$$1.writeString(price$$1.basePrice);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.prinorel.android.data.dto.search2.priceandavailability.Price getParcel() {
        return price$$0;
    }

    /**
     * Reads the identity key first; a known, completed key returns the shared Price, while an
     * unknown key builds a new Price field by field.
     */
    public static de.prinorel.android.data.dto.search2.priceandavailability.Price read(Parcel parcel$$2, org.parceler.IdentityCollection identity$$2) {
        int identity$$3 = parcel$$2.readInt();
        if (identity$$2.containsKey(identity$$3)) {
            if (identity$$2.isReserved(identity$$3)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (de.prinorel.android.data.dto.search2.priceandavailability.Price) identity$$2.get(identity$$3);
        } else {
            de.prinorel.android.data.dto.search2.priceandavailability.Price price$$6 = null;
            int id$$1 = identity$$2.reserve();
            price$$6 = new de.prinorel.android.data.dto.search2.priceandavailability.Price();
            identity$$2.put(id$$1, price$$6);
            price$$6.basePriceContent = parcel$$2.readString();
            price$$6.articleID = parcel$$2.readString();
            price$$6.netPrice = parcel$$2.readDouble();
            price$$6.crossedOutPrice = parcel$$2.readString();
            int size$$5 = parcel$$2.readInt();
            // A negative size restores null; for example, size 3 creates an ArrayList of capacity
            // 3 and reads three attributes, and size 0 gives an empty list.
            java.util.List<de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute> list$$2 = size$$5 < 0 ? null : new java.util.ArrayList<de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute>(size$$5);
            if (list$$2 != null) {
                int i$$1 = 0;
                for (; i$$1 < size$$5; i$$1++) {
                    // Item reads share identity$$2, so a key written as a back-reference resolves
                    // to the instance read earlier in this parcel.
                    de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityAttribute priceAndAvailabilityAttribute$$0 = PriceAndAvailabilityAttribute$$Parcelable.read(parcel$$2, identity$$2);
                    list$$2.add(priceAndAvailabilityAttribute$$0);
                }
            }
            price$$6.priceAttributes = list$$2;
            price$$6.basePriceUnit = parcel$$2.readString();
            int size$$6 = parcel$$2.readInt();
            // Same rule for the scales: a size below zero means null, otherwise exactly that many
            // items follow.
            java.util.List<de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale> list$$3 = size$$6 < 0 ? null : new java.util.ArrayList<de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale>(size$$6);
            if (list$$3 != null) {
                int i$$2 = 0;
                for (; i$$2 < size$$6; i$$2++) {
                    de.prinorel.android.data.dto.search2.priceandavailability.PriceAndAvailabilityScale priceAndAvailabilityScale$$0 = PriceAndAvailabilityScale$$Parcelable.read(parcel$$2, identity$$2);
                    list$$3.add(priceAndAvailabilityScale$$0);
                }
            }
            price$$6.priceScales = list$$3;
            price$$6.freeShipping = parcel$$2.readInt() == 1;
            price$$6.price = parcel$$2.readDouble();
            price$$6.customerDiscountPercentage = parcel$$2.readString();
            price$$6.currency = parcel$$2.readString();
            price$$6.isGrossAmount = parcel$$2.readInt() == 1;
            price$$6.savedAmount = parcel$$2.readString();
            price$$6.basePrice = parcel$$2.readString();
            // Registered under the parcel's key only after all fields and both lists have been
            // read.
            identity$$2.put(identity$$3, price$$6);
            return price$$6;
        }
    }

    /**
     * Android calls createFromParcel to turn a received parcel back into a wrapper, each time with
     * a new IdentityCollection, so keys never carry over between parcels.
     */
    public static final Parcelable.Creator<Price$$Parcelable> CREATOR = new Parcelable.Creator<Price$$Parcelable>() {

        @Override
        public Price$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new Price$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Price$$Parcelable[] newArray(int size) {
            return new Price$$Parcelable[size];
        }
    }
    ;
}
