/*
 * Copies a RecommendationImpl into an Android Parcel and rebuilds it, field by field, in one fixed
 * order that write and read must both follow. A single IdentityCollection is passed through every
 * nested write and read. An object already seen in the same parcel is then written only as its
 * integer key, so shared references come back as one instance. Content items and recommendation
 * items are handed to their own static write/read methods with that same map. The wrapper instance
 * holds one recommendation, and writeToParcel and CREATOR each start a fresh map for one top-level
 * parcel.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.interfaces.content.ContentItem$$Parcelable;

import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecommendationImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.content.RecommendationImpl> {

    /**
     * Object that writeToParcel sends out and getParcel returns; CREATOR fills it with the result
     * of read.
     */
    private de.prinorel.android.application.businessobject.immutable.content.RecommendationImpl recommendation$$0;

    public RecommendationImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.RecommendationImpl recommendation$$0) {
        this.recommendation$$0 = recommendation$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh map per top-level write makes keys start over for each parcel, matching the
        // fresh map CREATOR gives read.
        write(recommendation$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(de.prinorel.android.application.businessobject.immutable.content.RecommendationImpl recommendation$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 when this instance has not been written yet in this parcel; any other
        // value is the key it was given earlier.
        int identity$$0 = identityMap$$0.getKey(recommendation$$1);
        if (identity$$0 != -1) {
            // Repeat occurrence: only the key goes out, and read returns the instance it already
            // built for that key.
            parcel$$1.writeInt(identity$$0);
        } else {
            // First occurrence: put assigns the key, which is written ahead of the fields because
            // read consumes the key before anything else.
            parcel$$1.writeInt(identityMap$$0.put(recommendation$$1));
            // Booleans travel as ints, and read treats only 1 as true.
            parcel$$1.writeInt(recommendation$$1.isBundle ? 1 : 0);
            if (recommendation$$1.includedComponents == null) {
                // A count of -1 marks a null list, unlike an empty list, which is written as 0;
                // read turns any negative count back into null.
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(recommendation$$1.includedComponents.size());
                Iterator<de.prinorel.android.application.businessobject.interfaces.content.ContentItem> iterator$$1 = recommendation$$1.includedComponents.iterator();
                while (iterator$$1.hasNext()) {
                    // Each content item shares this identity map, so an item also referenced
                    // elsewhere in the parcel is written once.
                    ContentItem$$Parcelable.write(iterator$$1.next(), parcel$$1, flags$$0, identityMap$$0);
                }
            }
            // Strings follow the lists in the same order read uses: isBundle, includedComponents,
            // boxIdentifier, title, items, addingToCartEnabled.
            parcel$$1.writeString(recommendation$$1.boxIdentifier);
            parcel$$1.writeString(recommendation$$1.title);
            if (recommendation$$1.items == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(recommendation$$1.items.size());
                Iterator<RecommendationImpl.RecommendationItemImpl> iterator$$3 = recommendation$$1.items.iterator();
                while (iterator$$3.hasNext()) {
                    RecommendationImpl$RecommendationItemImpl$$Parcelable.write(iterator$$3.next(), parcel$$1, flags$$0, identityMap$$0);
                }
            }
            parcel$$1.writeInt(recommendation$$1.addingToCartEnabled ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.content.RecommendationImpl getParcel() {
        return recommendation$$0;
    }

    /**
     * Android looks up this static field to rebuild a parcelled recommendation, and newArray backs
     * typed array creation.
     */
    public static final Parcelable.Creator<RecommendationImpl$$Parcelable> CREATOR = new Parcelable.Creator<RecommendationImpl$$Parcelable>() {
        @Override
        public RecommendationImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new RecommendationImpl$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public RecommendationImpl$$Parcelable[] newArray(int size) {
            return new RecommendationImpl$$Parcelable[size];
        }
    };

    public static de.prinorel.android.application.businessobject.immutable.content.RecommendationImpl read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        // The key comes first, so it shows whether this object was already rebuilt earlier in the
        // same parcel.
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A key that is known but only reserved belongs to an object whose setup has not
            // finished, so there is no instance to hand back and reading stops.
            if (identityMap$$1.isReserved(identity$$1)) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.prinorel.android.application.businessobject.immutable.content.RecommendationImpl) identityMap$$1.get(identity$$1);
        } else {
            int key$$1 = identityMap$$1.reserve();
            // The empty object is registered before its fields are read, so nested reads that
            // point back to it get this instance instead of reaching the loop check.
            de.prinorel.android.application.businessobject.immutable.content.RecommendationImpl recommendation$$2 = new de.prinorel.android.application.businessobject.immutable.content.RecommendationImpl();
            identityMap$$1.put(key$$1, recommendation$$2);
            recommendation$$2.isBundle = parcel$$3.readInt() == 1;
            int int$$0$$1 = parcel$$3.readInt();
            java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.content.ContentItem> list$$0;
            // A negative count is the null marker written by write, so the field becomes null
            // rather than an empty list.
            if (int$$0$$1 < 0) {
                list$$0 = null;
            } else {
                // The list is presized to the count read, then filled in parcel order, so element
                // order survives the round trip.
                list$$0 = new java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.content.ContentItem>(int$$0$$1);
                for (int i$$0 = 0; i$$0 < int$$0$$1; i$$0++) {
                    de.prinorel.android.application.businessobject.interfaces.content.ContentItem contentItem$$1 = ContentItem$$Parcelable.read(parcel$$3, identityMap$$1);
                    list$$0.add(contentItem$$1);
                }
            }
            recommendation$$2.includedComponents = list$$0;
            recommendation$$2.boxIdentifier = parcel$$3.readString();
            recommendation$$2.title = parcel$$3.readString();
            int int$$1 = parcel$$3.readInt();
            java.util.ArrayList<RecommendationImpl.RecommendationItemImpl> list$$1;
            if (int$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<RecommendationImpl.RecommendationItemImpl>(int$$1);
                for (int i$$1 = 0; i$$1 < int$$1; i$$1++) {
                    RecommendationImpl.RecommendationItemImpl recommendationItemImpl$$1 = RecommendationImpl$RecommendationItemImpl$$Parcelable.read(parcel$$3, identityMap$$1);
                    list$$1.add(recommendationItemImpl$$1);
                }
            }
            recommendation$$2.items = list$$1;
            recommendation$$2.addingToCartEnabled = parcel$$3.readInt() == 1;
            de.prinorel.android.application.businessobject.immutable.content.RecommendationImpl recommendation$$1 = recommendation$$2;
            // The finished object is stored under the key taken from the parcel, which later
            // back-references in the stream will carry.
            identityMap$$1.put(identity$$1, recommendation$$1);
            return recommendation$$1;
        }
    }

}
