/*
 * Lets an OptionImpl travel in an Android Parcel. The wire format is an int identity id followed
 * by the label and value strings. The static write and read share an IdentityCollection, so an
 * instance that appears more than once in one parcel is sent in full once. Later occurrences are
 * sent as its id alone and read back as the same object.
 */
package de.prinorel.android.application.businessobject.immutable.form.option;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OptionImpl$$Parcelable
    implements Parcelable, ParcelWrapper<OptionImpl>
{

    private OptionImpl optionImpl$$2;

    public static final Parcelable.Creator<OptionImpl$$Parcelable> CREATOR = new Parcelable.Creator<OptionImpl$$Parcelable>() {


        @Override
        public OptionImpl$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new OptionImpl$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }


        @Override
        public OptionImpl$$Parcelable[] newArray(int size) {
            return new OptionImpl$$Parcelable[size] ;
        }

    }
    ;

    public OptionImpl$$Parcelable(OptionImpl optionImpl$$1) {
        super();
        this.optionImpl$$2 = optionImpl$$1;
    }


    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        write(optionImpl$$2, parcel$$4, flags, new IdentityCollection());
    }

    /**
     * For example, two writes of the same OptionImpl with one collection produce the id, label and
     * value the first time and just the id the second time.
     */
    public static void write(OptionImpl optionImpl, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
        int mapId$$0 = identityMap$$0 .getKey(optionImpl);
        if ((mapId$$0 != -1)) {
            parcel$$0 .writeInt(mapId$$0);
        } else {
            mapId$$0 = identityMap$$0 .put(optionImpl);
            parcel$$0 .writeInt(mapId$$0);
            parcel$$0 .writeString(optionImpl .label);
            parcel$$0 .writeString(optionImpl .value);
        }
    }


    @Override
    public int describeContents() {
        return  0;
    }


    @Override
    public OptionImpl getParcel() {
        return optionImpl$$2;
    }

    /**
     * Must mirror write exactly: the id, then label, then value. A known id returns the stored
     * instance without reading any strings.
     */
    public static OptionImpl read(Parcel parcel$$5, IdentityCollection identityMap$$2) {
        OptionImpl optionImpl$$0;
        int mapId$$2 = parcel$$5 .readInt();
        if (identityMap$$2 .containsKey(mapId$$2)) {
            if (identityMap$$2 .isReserved(mapId$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            optionImpl$$0 = ((OptionImpl) identityMap$$2 .get(mapId$$2));
        } else {
            int reservedId$$0 = identityMap$$2 .reserve();
            OptionImpl optionImpl$$1 = new OptionImpl();
            // Registering under the reserved slot before reading the fields keeps the read-side
            // numbering in step with the ids the writer assigned.
            identityMap$$2 .put(reservedId$$0, optionImpl$$1);
            optionImpl$$1 .label = parcel$$5 .readString();
            optionImpl$$1 .value = parcel$$5 .readString();
            optionImpl$$0 = optionImpl$$1;
            identityMap$$2 .put(mapId$$2, optionImpl$$1);
        }
        return optionImpl$$0;
    }

}
