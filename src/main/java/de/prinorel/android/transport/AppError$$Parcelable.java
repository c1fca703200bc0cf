/*
 * Wraps an AppError so it can be parcelled, writing its code and message with Parceler identity
 * tracking: an instance met again in the same write is stored only as its key. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and call write or read. read must consume the
 * values in the same order and of the same types that write emitted them.
 */
package de.prinorel.android.transport;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppError$$Parcelable
    implements Parcelable, ParcelWrapper<AppError>
{

    private AppError appError$$0;

    public AppError$$Parcelable(AppError appError$$2) {
        appError$$0 = appError$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(appError$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(AppError appError$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey yields -1 for an instance not yet written; otherwise only the key is written, and
        // read resolves that key back to the instance it already built.
        int identity$$0 = identityMap$$0 .getKey(appError$$1);
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The new key goes first, then code, then message; read expects exactly this order.
            parcel$$1 .writeInt(identityMap$$0 .put(appError$$1));
            parcel$$1 .writeInt(appError$$1 .code);
            parcel$$1 .writeString(appError$$1 .message);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public AppError getParcel() {
        return appError$$0;
    }

    public static final Parcelable.Creator<AppError$$Parcelable> CREATOR = new Parcelable.Creator<AppError$$Parcelable>() {


        @Override
        public AppError$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new AppError$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public AppError$$Parcelable[] newArray(int size) {
            return new AppError$$Parcelable[size] ;
        }

    }
    ;

    public static AppError read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4 .readInt();
        AppError appError;

        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            appError = ((AppError) identityMap$$1 .get(identity$$1));
        } else {
            // The instance is registered under a reserved key before its fields are read, and read
            // throws when the parcel refers to a key that is still only reserved.
            int key$$3 = identityMap$$1 .reserve();
            AppError appError$$3 = new AppError();
            identityMap$$1 .put(key$$3, appError$$3);
            appError$$3 .code = parcel$$4 .readInt();
            appError$$3 .message = parcel$$4 .readString();
            appError = appError$$3;
            // Stored under the key taken from the parcel, so any later occurrence of that key
            // returns this same instance.
            identityMap$$1 .put(identity$$1, appError);
        }
        return appError;
    }

}
