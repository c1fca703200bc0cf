/*
 * Copies a RecommendationItemImpl into an Android Parcel and rebuilds it in a fixed field order
 * shared by write and read. Each item is keyed in an IdentityCollection passed down from the
 * caller, so an item met twice is written once and then only by key. Nullable Double fields are
 * preceded by a marker int, and lists by a count, so null survives the round trip. Availability
 * and each price are handed to their own parcel helpers with the same map. A wrapper instance
 * holds one item, and writeToParcel and CREATOR start a fresh map for a standalone parcel.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable;
import de.prinorel.android.application.businessobject.immutable.product.AvailabilityImpl;
import de.prinorel.android.application.businessobject.immutable.product.AvailabilityImpl$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecommendationImpl$RecommendationItemImpl$$Parcelable implements Parcelable, ParcelWrapper<RecommendationImpl.RecommendationItemImpl> {

    /**
     * Item that writeToParcel sends out and getParcel returns; CREATOR sets it from read.
     */
    private RecommendationImpl.RecommendationItemImpl recommendationItem$$0;

    public RecommendationImpl$RecommendationItemImpl$$Parcelable(RecommendationImpl.RecommendationItemImpl recommendationItem$$0) {
        this.recommendationItem$$0 = recommendationItem$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new map here means keys are numbered only within this one parcel.
        write(recommendationItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(RecommendationImpl.RecommendationItemImpl recommendationItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 from getKey means this instance has not been written yet in this parcel.
        int identity$$0 = identityMap$$0.getKey(recommendationItem$$1);
        if (identity$$0 != -1) {
            // Later occurrences carry only the key; read maps it back to the instance built the
            // first time.
            parcel$$1.writeInt(identity$$0);
        } else {
            // The assigned key is written before the fields, matching read, which takes the key
            // first.
            parcel$$1.writeInt(identityMap$$0.put(recommendationItem$$1));
            // Nullable Double encoding: null is just the int -1, otherwise the int 1 followed by
            // the value. For example, 9.99 becomes 1 then 9.99, and read takes the double only
            // when the marker is not negative.
            if (recommendationItem$$1.crossPrice == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(recommendationItem$$1.crossPrice);
            }
            // rating is a primitive double, so it is written directly with no marker.
            parcel$$1.writeDouble(recommendationItem$$1.rating);
            parcel$$1.writeString(recommendationItem$$1.productNumber);
            // Availability goes through its own writer with the shared map, so an availability
            // object reused by several items is written once.
            AvailabilityImpl$$Parcelable.write(recommendationItem$$1.availability, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeString(recommendationItem$$1.title);
            parcel$$1.writeString(recommendationItem$$1.localizedBaseUnit);
            // price uses the same -1 or 1 marker scheme as crossPrice.
            if (recommendationItem$$1.price == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(recommendationItem$$1.price);
            }
            parcel$$1.writeString(recommendationItem$$1.imageUrl);
            parcel$$1.writeInt(recommendationItem$$1.numberOfRatings);
            // Stored as 1 or 0; read treats only 1 as selected.
            parcel$$1.writeInt(recommendationItem$$1.isSelected ? 1 : 0);
            parcel$$1.writeString(recommendationItem$$1.style);
            parcel$$1.writeString(recommendationItem$$1.currency);
            // A count of -1 marks a null list, and 0 marks an empty one.
            if (recommendationItem$$1.prices == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(recommendationItem$$1.prices.size());
                Iterator<PriceImpl> iterator$$1 = recommendationItem$$1.prices.iterator();
                while (iterator$$1.hasNext()) {
                    PriceImpl$$Parcelable.write(iterator$$1.next(), parcel$$1, flags$$0, identityMap$$0);
                }
            }
            // productUrl is last, so any new field must be added at the same spot in both write
            // and read.
            parcel$$1.writeString(recommendationItem$$1.productUrl);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RecommendationImpl.RecommendationItemImpl getParcel() {
        return recommendationItem$$0;
    }

    public static final Creator<RecommendationImpl$RecommendationItemImpl$$Parcelable> CREATOR = new Creator<RecommendationImpl$RecommendationItemImpl$$Parcelable>() {
        @Override
        public RecommendationImpl$RecommendationItemImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Top-level read with its own map, matching the fresh map used by writeToParcel.
            return new RecommendationImpl$RecommendationItemImpl$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public RecommendationImpl$RecommendationItemImpl$$Parcelable[] newArray(int size) {
            return new RecommendationImpl$RecommendationItemImpl$$Parcelable[size];
        }
    };

    public static RecommendationImpl.RecommendationItemImpl read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        // The key is read before any field, so a repeated item consumes just this one int.
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A key that is known but only reserved belongs to an item still being set up, so
            // there is nothing complete to return and reading stops.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RecommendationImpl.RecommendationItemImpl) identityMap$$1.get(identity$$1);
        } else {
            int key$$1 = identityMap$$1.reserve();
            // The blank item is registered before its fields are read, so nested reads that refer
            // back to it resolve to this instance.
            RecommendationImpl.RecommendationItemImpl recommendationItem$$2 = new RecommendationImpl.RecommendationItemImpl();
            identityMap$$1.put(key$$1, recommendationItem$$2);
            int int$$0$$0;
            int$$0$$0 = parcel$$3.readInt();
            Double double$$0$$0;
            // Negative marker means crossPrice was null; no double follows in the parcel.
            if (int$$0$$0 < 0) {
                double$$0$$0 = null;
            } else {
                double$$0$$0 = parcel$$3.readDouble();
            }
            recommendationItem$$2.crossPrice = double$$0$$0;
            // The read order must mirror write exactly, because the parcel carries no field names.
            recommendationItem$$2.rating = parcel$$3.readDouble();
            recommendationItem$$2.productNumber = parcel$$3.readString();
            // Shares the map, so an availability already read elsewhere in this parcel comes back
            // as the same object.
            AvailabilityImpl availabilityImpl$$1 = AvailabilityImpl$$Parcelable.read(parcel$$3, identityMap$$1);
            recommendationItem$$2.availability = availabilityImpl$$1;
            recommendationItem$$2.title = parcel$$3.readString();
            recommendationItem$$2.localizedBaseUnit = parcel$$3.readString();
            int int$$0$$1$$0 = parcel$$3.readInt();
            Double double$$0$$1;
            // Same null marker check as crossPrice, here for price.
            if (int$$0$$1$$0 < 0) {
                double$$0$$1 = null;
            } else {
                double$$0$$1 = parcel$$3.readDouble();
            }
            recommendationItem$$2.price = double$$0$$1;
            recommendationItem$$2.imageUrl = parcel$$3.readString();
            recommendationItem$$2.numberOfRatings = parcel$$3.readInt();
            recommendationItem$$2.isSelected = parcel$$3.readInt() == 1;
            recommendationItem$$2.style = parcel$$3.readString();
            recommendationItem$$2.currency = parcel$$3.readString();
            int int$$1 = parcel$$3.readInt();
            ArrayList<PriceImpl> arrayList$$1;
            // A negative count restores a null prices list, while 0 gives an empty ArrayList.
            if (int$$1 < 0) {
                arrayList$$1 = null;
            } else {
                arrayList$$1 = new ArrayList<PriceImpl>(int$$1);
                for (int i$$0 = 0; i$$0 < int$$1; i$$0++) {
                    PriceImpl priceImpl$$1 = PriceImpl$$Parcelable.read(parcel$$3, identityMap$$1);
                    arrayList$$1.add(priceImpl$$1);
                }
            }
            recommendationItem$$2.prices = arrayList$$1;
            recommendationItem$$2.productUrl = parcel$$3.readString();
            RecommendationImpl.RecommendationItemImpl recommendationItem$$1 = recommendationItem$$2;
            // The completed item is stored under the key from the parcel, which later
            // back-references will use.
            identityMap$$1.put(identity$$1, recommendationItem$$1);
            return recommendationItem$$1;
        }
    }

}
