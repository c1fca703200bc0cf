/*
 * Lets an ApplicationError travel through an Android Parcel by wrapping it and writing its code
 * and message fields. write and read share an IdentityCollection so that an instance already seen
 * in the same pass is written once in full and afterwards only as its key. read rebuilds the
 * object and fills the fields in the exact order write emitted them. writeToParcel and CREATOR
 * each start a fresh collection, so this sharing applies only when write or read is called with a
 * collection passed in.
 */
package de.prinorel.android.application.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApplicationError$$Parcelable
    implements Parcelable, ParcelWrapper<ApplicationError>
{

    private ApplicationError applicationError$$0;

    public ApplicationError$$Parcelable(ApplicationError applicationError$$2) {
        applicationError$$0 = applicationError$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(applicationError$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ApplicationError applicationError$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // A key of -1 means this instance has not yet been written with this collection. The first
        // write puts it and emits the new key, code and message; a later write of the same
        // instance emits only that key.
        int identity$$0 = identityMap$$0 .getKey(applicationError$$1);
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(applicationError$$1));
            parcel$$1 .writeInt(applicationError$$1 .code);
            parcel$$1 .writeString(applicationError$$1 .message);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public ApplicationError getParcel() {
        return applicationError$$0;
    }

    /**
     * Android looks up this public static field to rebuild the wrapper on the receiving side.
     */
    public static final Parcelable.Creator<ApplicationError$$Parcelable> CREATOR = new Parcelable.Creator<ApplicationError$$Parcelable>() {


        @Override
        public ApplicationError$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new ApplicationError$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public ApplicationError$$Parcelable[] newArray(int size) {
            return new ApplicationError$$Parcelable[size] ;
        }

    }
    ;

    public static ApplicationError read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4 .readInt();
        ApplicationError applicationError;

        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            applicationError = ((ApplicationError) identityMap$$1 .get(identity$$1));
        } else {
            int key$$3 = identityMap$$1 .reserve();
            ApplicationError applicationError$$3 = new ApplicationError();
            identityMap$$1 .put(key$$3, applicationError$$3);
            applicationError$$3 .code = parcel$$4 .readInt();
            applicationError$$3 .message = parcel$$4 .readString();
            applicationError = applicationError$$3;
            identityMap$$1 .put(identity$$1, applicationError);
        }
        return applicationError;
    }

}
