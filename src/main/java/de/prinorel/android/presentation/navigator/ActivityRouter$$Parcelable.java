/*
 * Turns an ActivityRouter into an Android Parcel and back so it can travel in intents and bundles.
 * writeToParcel and the static write emit an identity number, followed by the router's intent the
 * first time that router is seen; the static read consumes the same sequence in the same order.
 * One IdentityCollection is shared across a whole write or read, so a router met twice is written
 * once and read back as the same object.
 */
package de.prinorel.android.presentation.navigator;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityRouter$$Parcelable
        implements Parcelable, ParcelWrapper<ActivityRouter>
{

    private ActivityRouter activityRouter$$0;

    /**
     * Android looks up this public static field by name to unparcel the wrapper; each unparcel
     * starts a fresh IdentityCollection.
     */
    public static final Parcelable.Creator<ActivityRouter$$Parcelable> CREATOR = new Parcelable.Creator<ActivityRouter$$Parcelable>() {


        @Override
        public ActivityRouter$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ActivityRouter$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }



        @Override
        public ActivityRouter$$Parcelable[] newArray(int size) {
            return new ActivityRouter$$Parcelable[size] ;
        }

    }
    ;

    public ActivityRouter$$Parcelable(ActivityRouter activityRouter$$2) {
        activityRouter$$0 = activityRouter$$2;
    }



    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(activityRouter$$0, parcel$$1, flags, new IdentityCollection());
    }



    /**
     * getKey yields -1 for a router not yet recorded; put then assigns its number, which is
     * written before the intent so the reader meets the number first.
     */
    public static void write(ActivityRouter activityRouter$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$1 = identityMap$$0 .getKey(activityRouter$$1);
        if (identity$$1 != -1) {
            parcel$$2 .writeInt(identity$$1);
        } else {
            parcel$$2 .writeInt((identityMap$$0 .put(activityRouter$$1)));
            parcel$$2 .writeParcelable(activityRouter$$1 .getIntent(), flags$$0);
        }
    }



    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public ActivityRouter getParcel() {
        return activityRouter$$0;
    }


    public static ActivityRouter read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$4 .readInt();
        if (identityMap$$2 .containsKey(identity$$2)) {
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ActivityRouter) identityMap$$2 .get(identity$$2));
        } else {
            int key$$1 = identityMap$$2 .reserve();
            Intent intent$$1 = ((Intent) parcel$$4 .readParcelable(ActivityRouter$$Parcelable.class.getClassLoader()));
            ActivityRouter activityRouter$$3 = new ActivityRouter(intent$$1);
            // The new router is stored under both the reserved key and the number read from the
            // parcel, so a later occurrence of that number returns this same instance.
            identityMap$$2 .put(key$$1, activityRouter$$3);
            ActivityRouter result$$3 = activityRouter$$3;
            identityMap$$2 .put(identity$$2, result$$3);
            return result$$3;
        }
    }


}
