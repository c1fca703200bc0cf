/*
 * Lets Android pass an Availability inside a Parcel. CREATOR rebuilds the object through read, and
 * writeToParcel flattens it through write; each of these top-level calls starts a fresh
 * IdentityCollection. write and read must handle the same fields in the same order with matching
 * types, because a Parcel carries no field names. Within one pass, the IdentityCollection lets an
 * instance that appears twice be written only as its key and restored as the same object.
 */
package de.prinorel.android.data.dto.search2.hits;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Availability$$Parcelable implements Parcelable, ParcelWrapper<Availability> {

    /**
     * The wrapped instance; getParcel returns this same reference rather than a copy.
     */
    private Availability availability;
    public static final Creator<Availability$$Parcelable> CREATOR = new Creator<Availability$$Parcelable>() {
        @Override
        public Availability$$Parcelable createFromParcel(Parcel parcel) {
            return new Availability$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Availability$$Parcelable[] newArray(int size) {
            return new Availability$$Parcelable[size];
        }
    };

    public Availability$$Parcelable(Availability availability) {
        this.availability = availability;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(availability, parcel, flags, new IdentityCollection());
    }

    public static void write(Availability availability, Parcel parcel, int flags, IdentityCollection identityCollection) {
        String colorName = null;
        // A key other than -1 means this instance was already written in this pass, so only its
        // key goes out, and read maps that key back to the object it already built.
        int key = identityCollection.getKey(availability);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        key = identityCollection.put(availability);
        parcel.writeInt(key);
        // From here on, the field order must match read exactly; swapping two writeString calls
        // would silently move values into the wrong fields.
        parcel.writeString(availability.promisedDeliveryDateLower);
        // Enums travel as their name(), and a missing enum is written as a null string so that
        // read restores null.
        if (availability.availabilityType == null) {
            parcel.writeString(null);
        } else {
            parcel.writeString(availability.availabilityType.name());
        }
        parcel.writeString(availability.promisedDeliveryDateUpper);
        parcel.writeString(availability.deliveryTimeLowerBound);
        parcel.writeString(availability.deliveryTimeUnit);
        // true is written as 1 and false as 0; read treats only 1 as true, so any other int comes
        // back as false.
        parcel.writeInt((availability.inStockArticle ? 1 : 0));
        parcel.writeLong(availability.stockQuantity);
        if (availability.availabilityColor != null) {
            colorName = availability.availabilityColor.name();
        }
        // colorName stays null when there is no color, which matches the null check on the read
        // side.
        parcel.writeString(colorName);
        parcel.writeString(availability.deliveryTimeUpperBound);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Availability getParcel() {
        return availability;
    }

    public static Availability read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity points either to a finished object, which is reused, or to a slot that
        // is reserved but not yet filled; the second case means the object refers to itself while
        // being built, so reading throws.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Availability) identityCollection.get(identity);
        }
        // The new instance is registered under a reserved key before its fields are read, so the
        // isReserved check above can catch a reference back to it.
        int reservation = identityCollection.reserve();
        Availability availability = new Availability();
        identityCollection.put(reservation, availability);
        availability.promisedDeliveryDateLower = parcel.readString();
        String typeName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the string is not the name of a Type
        // constant.
        availability.availabilityType = typeName == null ? null : Enum.valueOf(Availability.Type.class, typeName);
        availability.promisedDeliveryDateUpper = parcel.readString();
        availability.deliveryTimeLowerBound = parcel.readString();
        availability.deliveryTimeUnit = parcel.readString();
        availability.inStockArticle = parcel.readInt() == 1;
        availability.stockQuantity = parcel.readLong();
        String colorName = parcel.readString();
        availability.availabilityColor = colorName == null ? null : Enum.valueOf(Availability.Color.class, colorName);
        availability.deliveryTimeUpperBound = parcel.readString();
        // Storing the object under the identity read from the parcel lets later occurrences of
        // that key resolve to this same object.
        identityCollection.put(identity, availability);

        return availability;
    }
}
