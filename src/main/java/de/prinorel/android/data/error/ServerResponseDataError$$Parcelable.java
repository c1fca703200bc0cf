/*
 * Moves a ServerResponseDataError through an Android Parcel. CREATOR decodes via read, and
 * writeToParcel encodes via write, each with its own IdentityCollection. Only the inherited code
 * and message are stored, after an int key. The concrete type comes back because read always
 * constructs a ServerResponseDataError, so this wrapper rather than the DataError one must be used
 * to keep the subclass.
 */
package de.prinorel.android.data.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ServerResponseDataError$$Parcelable
    implements Parcelable, ParcelWrapper<ServerResponseDataError>
{

    private ServerResponseDataError serverResponseDataError$$0;

    public static final Parcelable.Creator<ServerResponseDataError$$Parcelable> CREATOR = new Parcelable.Creator<ServerResponseDataError$$Parcelable>() {


        public ServerResponseDataError$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new ServerResponseDataError$$Parcelable(read(parcel$$3, (org.parceler.IdentityCollection) new org.parceler.IdentityCollection()));
        }

        public ServerResponseDataError$$Parcelable[] newArray(int size) {
            return new ServerResponseDataError$$Parcelable[size] ;
        }

    }
    ;

    public ServerResponseDataError$$Parcelable(ServerResponseDataError serverResponseDataError$$2) {
        serverResponseDataError$$0 = serverResponseDataError$$2;
    }


    public ServerResponseDataError getParcel() {
        return serverResponseDataError$$0;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(serverResponseDataError$$0, parcel$$0, flags, (org.parceler.IdentityCollection) new org.parceler.IdentityCollection());
    }


    public static ServerResponseDataError read(Parcel parcel$$1, org.parceler.IdentityCollection identityMap$$1) {
        int key = parcel$$1 .readInt();
        // A key already in the collection returns that same decoded instance. If the key is still
        // reserved, the object is mid-construction and decoding would loop, so it throws.
        if (identityMap$$1 .containsKey(key)) {
            if (identityMap$$1 .isReserved(key)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ServerResponseDataError) identityMap$$1 .get(key));
        }
        // The empty instance is reserved and stored before its fields are read, so any lookup
        // during this pass finds an object. Afterwards it is filed again under the key read from
        // the parcel, so later repeats of that key resolve to it.
        int key$$2 = identityMap$$1 .reserve();
        ServerResponseDataError serverResponseDataError$$1 = new ServerResponseDataError();
        identityMap$$1 .put(key$$2, serverResponseDataError$$1);
        serverResponseDataError$$1 .code = parcel$$1 .readInt();
        serverResponseDataError$$1 .message = parcel$$1 .readString();
        identityMap$$1 .put(key, serverResponseDataError$$1);
        return serverResponseDataError$$1;
    }

    public static void write(ServerResponseDataError serverResponseDataError$$3, Parcel parcel$$2, int flags, org.parceler.IdentityCollection identityMap$$0) {
        int key = identityMap$$0 .getKey(serverResponseDataError$$3);
        // A key other than -1 means this instance was already written in this pass, so only its
        // key goes out. Otherwise put assigns a key, which is written before code and message.
        if (key != -1) {
            parcel$$2 .writeInt(key);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(serverResponseDataError$$3));
            parcel$$2 .writeInt(serverResponseDataError$$3 .code);
            parcel$$2 .writeString(serverResponseDataError$$3 .message);
        }
    }
}
