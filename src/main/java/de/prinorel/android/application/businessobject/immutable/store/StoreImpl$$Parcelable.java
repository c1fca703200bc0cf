/*
 * Flattens a StoreImpl into an Android Parcel and rebuilds it, tracking instances with the
 * Parceler library's IdentityCollection. The store's LocationImpl is written and read inline
 * through LocationImpl$$Parcelable using that same collection. A location object reached twice in
 * one pass is therefore sent once and then referenced by key. write and read visit the fields in
 * the same fixed order, with the location between openingTimesHtml and id, so both sides have to
 * change together. The enum travels by its constant name, and the list travels as a length prefix
 * with -1 for null.
 */
package de.prinorel.android.application.businessobject.immutable.store;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.LocationImpl;
import de.prinorel.android.application.businessobject.immutable.LocationImpl$$Parcelable;
import de.prinorel.android.application.businessobject.type.StoreType;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreImpl$$Parcelable implements Parcelable, ParcelWrapper<StoreImpl> {

    /**
     * The wrapped store that writeToParcel serializes and getParcel returns.
     */
    private StoreImpl storeImpl$$0;

    public StoreImpl$$Parcelable(StoreImpl storeImpl$$2) {
        storeImpl$$0 = storeImpl$$2;
    }

    public StoreImpl getParcel() {
        return storeImpl$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(storeImpl$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(StoreImpl storeImpl$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // An already-recorded store is written only as its key. Otherwise put assigns a new key,
        // and that key goes out ahead of the fields.
        int identity$$0 = identityCollection$$0.getKey(storeImpl$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityCollection$$0.put(storeImpl$$1));
            StoreType storeType$$1;
            storeType$$1 = storeImpl$$1.storeType;
            // The enum is stored by name, with null kept as null. Renaming a StoreType constant
            // therefore changes how this field is written.
            parcel$$1.writeString(storeType$$1 == null ? null : storeType$$1.name());
            parcel$$1.writeString(storeImpl$$1.emailAddress);
            parcel$$1.writeString(storeImpl$$1.phoneNumber);
            // A null imageURLs list becomes -1, while an empty list becomes 0; read restores null
            // and an empty list respectively.
            if (storeImpl$$1.imageURLs == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(storeImpl$$1.imageURLs.size());
                for (String string$$0 : storeImpl$$1.imageURLs) {
                    parcel$$1.writeString(string$$0);
                }
            }
            parcel$$1.writeString(storeImpl$$1.name);
            parcel$$1.writeString(storeImpl$$1.openingTimesHtml);
            // Passes the same flags and IdentityCollection down, so the location's bytes and keys
            // sit inside this store's stream rather than in a separate scope.
            LocationImpl$$Parcelable.write(storeImpl$$1.location, parcel$$1, flags$$0, identityCollection$$0);
            parcel$$1.writeString(storeImpl$$1.id);
            parcel$$1.writeString(storeImpl$$1.storeInfo);
            parcel$$1.writeString(storeImpl$$1.storeDetailsPath);
            // shippingService is written as 1 or 0, and read accepts only 1 as true.
            parcel$$1.writeInt(storeImpl$$1.shippingService ? 1 : 0);
            parcel$$1.writeString(storeImpl$$1.openingTimes);
        }
    }

    public int describeContents() {
        return 0;
    }

    public static StoreImpl read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        // The leading int is the identity key written before the fields.
        int identity$$1 = parcel$$2.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A reserved key whose instance is not yet complete marks a reference to an object
            // still being built, so reading fails.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StoreImpl) identityCollection$$1.get(identity$$1);
        } else {
            // The empty store is registered first, so nested reads such as the location's can
            // resolve a back-reference to it.
            int key$$1 = identityCollection$$1.reserve();
            StoreImpl storeImpl$$2 = new StoreImpl();
            identityCollection$$1.put(key$$1, (StoreImpl) storeImpl$$2);
            String string$$3;
            string$$3 = parcel$$2.readString();
            // Enum.valueOf throws IllegalArgumentException for a name that has no matching
            // StoreType constant. A null name gives a null type.
            storeImpl$$2.storeType = (StoreType) (string$$3 == null ? null : (StoreType) Enum.valueOf(StoreType.class, string$$3));
            String string$$4;
            string$$4 = parcel$$2.readString();
            storeImpl$$2.emailAddress = (String) string$$4;
            String string$$5;
            string$$5 = parcel$$2.readString();
            storeImpl$$2.phoneNumber = (String) string$$5;
            int length$$2 = parcel$$2.readInt();
            ArrayList<String> arrayList$$3;
            // A negative length restores a null list; otherwise an ArrayList of exactly that many
            // strings is read.
            if (length$$2 < 0) {
                arrayList$$3 = null;
            } else {
                arrayList$$3 = new ArrayList<String>(length$$2);
                int i$$2 = 0;
                while (i$$2 < length$$2) {
                    String string$$11;
                    string$$11 = parcel$$2.readString();
                    arrayList$$3.add(string$$11);
                    i$$2 = i$$2 + 1;
                }
            }
            storeImpl$$2.imageURLs = arrayList$$3;
            String string$$12;
            string$$12 = parcel$$2.readString();
            storeImpl$$2.name = (String) string$$12;
            String string$$13;
            string$$13 = parcel$$2.readString();
            storeImpl$$2.openingTimesHtml = (String) string$$13;
            LocationImpl locationImpl$$0;
            // Reads the location at the same position write placed it, sharing the collection so
            // repeated locations come back as one instance.
            locationImpl$$0 = LocationImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
            storeImpl$$2.location = (LocationImpl) locationImpl$$0;
            String string$$14;
            string$$14 = parcel$$2.readString();
            storeImpl$$2.id = (String) string$$14;
            String string$$15;
            string$$15 = parcel$$2.readString();
            storeImpl$$2.storeInfo = (String) string$$15;
            String string$$16;
            string$$16 = parcel$$2.readString();
            storeImpl$$2.storeDetailsPath = (String) string$$16;
            boolean boolean$$0;
            boolean$$0 = parcel$$2.readInt() == 1;
            storeImpl$$2.shippingService = (boolean) boolean$$0;
            String string$$17;
            string$$17 = parcel$$2.readString();
            storeImpl$$2.openingTimes = (String) string$$17;
            // Also registered under the stream's key, so later references to this store return the
            // same object.
            identityCollection$$1.put(identity$$1, (StoreImpl) storeImpl$$2);
            return storeImpl$$2;
        }
    }

    /**
     * Android locates this static CREATOR to rebuild the wrapper. Each rebuild uses a fresh
     * IdentityCollection.
     */
    public static final Parcelable.Creator<StoreImpl$$Parcelable> CREATOR = new Creator<StoreImpl$$Parcelable>() {


        public StoreImpl$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new StoreImpl$$Parcelable(StoreImpl$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public StoreImpl$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new StoreImpl$$Parcelable[size];
        }

    }

;

}
