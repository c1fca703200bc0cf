/*
 * Carries an Award through an Android Parcel: writeToParcel passes it to write, and CREATOR
 * rebuilds it with read, each using a new IdentityCollection. The parcel holds the identity key,
 * then image, then id, and read takes them back in that order.
 */
package de.prinorel.android.data.dto.search2.hits;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Award$$Parcelable implements Parcelable, ParcelWrapper<Award> {

    private Award award;
    public static final Creator<Award$$Parcelable> CREATOR = new Creator<Award$$Parcelable>() {
        @Override
        public Award$$Parcelable createFromParcel(Parcel parcel) {
            return new Award$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Award$$Parcelable[] newArray(int size) {
            return new Award$$Parcelable[size];
        }
    };

    public Award$$Parcelable(Award award) {
        this.award = award;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(award, parcel, flags, new IdentityCollection());
    }

    public static void write(Award award, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means the award is new in this pass; otherwise only its key is written, and read
        // resolves that key to the object it already built.
        int key = identityCollection.getKey(award);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        key = identityCollection.put(award);
        parcel.writeInt(key);
        parcel.writeString(award.image);
        parcel.writeString(award.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Award getParcel() {
        return award;
    }

    public static Award read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is reserved but not yet filled means this award is still under
            // construction, so resolving it would loop; reading throws instead.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Award) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        Award award = new Award();
        // Registering the award before reading its fields is what lets the reservation check above
        // catch a self-reference.
        identityCollection.put(reservation, award);
        award.image = parcel.readString();
        award.id = parcel.readString();
        identityCollection.put(identity, award);

        return award;
    }
}
