/*
 * Lets a DataError cross an Android Parcel. CREATOR rebuilds it through the static read, and
 * writeToParcel sends it through the static write; each starts a fresh IdentityCollection for that
 * one pass. The stream holds an int key, followed by code and message only the first time an
 * instance is written in a pass. read must therefore consume fields in exactly the order write
 * emits them.
 */
package de.prinorel.android.data.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DataError$$Parcelable
    implements Parcelable, ParcelWrapper<DataError>
{

    private DataError dataError$$0;

    public static final Parcelable.Creator<DataError$$Parcelable> CREATOR = new Parcelable.Creator<DataError$$Parcelable>() {


        public DataError$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new DataError$$Parcelable(read(parcel$$3, (org.parceler.IdentityCollection) new org.parceler.IdentityCollection()));
        }

        public DataError$$Parcelable[] newArray(int size) {
            return new DataError$$Parcelable[size] ;
        }

    }
    ;

    public DataError$$Parcelable(DataError dataError$$2) {
        dataError$$0 = dataError$$2;
    }


    public DataError getParcel() {
        return dataError$$0;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(dataError$$0, parcel$$0, flags, (org.parceler.IdentityCollection) new org.parceler.IdentityCollection());
    }


    /**
     * Reads the key first. If the key is unseen, code and message follow, and a new instance is
     * built and filed under that key.
     */
    public static DataError read(Parcel parcel$$1, org.parceler.IdentityCollection identityMap$$1) {
        int key = parcel$$1 .readInt();
        // A key seen earlier in this pass returns the same instance, so shared references stay
        // shared. A key that is still only reserved means decoding has circled back into an
        // unfinished object, so it throws.
        if (identityMap$$1 .containsKey(key)) {
            if (identityMap$$1 .isReserved(key)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((DataError) identityMap$$1 .get(key));
        }
        int key$$2 = identityMap$$1 .reserve();
        DataError dataError$$1 = new DataError();
        identityMap$$1 .put(key$$2, dataError$$1);
        dataError$$1 .code = parcel$$1 .readInt();
        dataError$$1 .message = parcel$$1 .readString();
        identityMap$$1 .put(key, dataError$$1);
        return dataError$$1;
    }

    public static void write(DataError dataError$$3, Parcel parcel$$2, int flags, org.parceler.IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written in this pass. put then assigns its key,
        // which goes out before the fields. A repeat of the same instance writes the key alone.
        int key = identityMap$$0 .getKey(dataError$$3);
        if (key != -1) {
            parcel$$2 .writeInt(key);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(dataError$$3));
            parcel$$2 .writeInt(dataError$$3 .code);
            parcel$$2 .writeString(dataError$$3 .message);
        }
    }
}
