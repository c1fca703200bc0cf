/*
 * Carries a BaseFormField.ValidatorImpl through an Android Parcel as its identity key followed by
 * fieldName, pattern and the name of its ValidatorType. write and read use the same
 * IdentityCollection rules as the BaseFormField wrapper, so a validator that appears in both
 * validators and enabledOn is written once and read back as one shared instance. Because the type
 * travels by enum constant name, reading depends on ValidatorType still having a constant with
 * that name.
 */
package de.prinorel.android.application.businessobject.immutable.form;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.type.ValidatorType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseFormField$ValidatorImpl$$Parcelable
implements Parcelable, ParcelWrapper<BaseFormField.ValidatorImpl> {
    private BaseFormField.ValidatorImpl validator;
    /**
     * Each createFromParcel call begins with a new IdentityCollection.
     */
    public static final Parcelable.Creator<BaseFormField$ValidatorImpl$$Parcelable> CREATOR = new Parcelable.Creator<BaseFormField$ValidatorImpl$$Parcelable>(){

        @Override
        public BaseFormField$ValidatorImpl$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseFormField$ValidatorImpl$$Parcelable(BaseFormField$ValidatorImpl$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseFormField$ValidatorImpl$$Parcelable[] newArray(int size) {
            return new BaseFormField$ValidatorImpl$$Parcelable[size];
        }
    };

    public BaseFormField$ValidatorImpl$$Parcelable(BaseFormField.ValidatorImpl validatorImpl) {
        this.validator = validatorImpl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        BaseFormField$ValidatorImpl$$Parcelable.write(this.validator, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BaseFormField.ValidatorImpl getParcel() {
        return this.validator;
    }

    public static void write(BaseFormField.ValidatorImpl validatorImpl, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this validator was already written here, for example from the
        // other list of the same field, so only its key is written.
        int identity = identityCollection.getKey(validatorImpl);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // Writes the new key, then fieldName, pattern and type in the order read uses.
        parcel.writeInt(identityCollection.put(validatorImpl));
        parcel.writeString(validatorImpl.fieldName);
        parcel.writeString(validatorImpl.pattern);
        // A null type is written as a null string, which read maps back to null; type is the last
        // field, so the method can return at once.
        if (validatorImpl.type == null) {
            parcel.writeString(null);
            return;
        }
        // Writes the constant's name, not its ordinal, so reordering ValidatorType constants keeps
        // old parcels readable but renaming one does not.
        parcel.writeString(validatorImpl.type.name());
    }

    public static BaseFormField.ValidatorImpl read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key means this validator is still being built, so the graph loops back to
            // it.
            if (identityCollection.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (BaseFormField.ValidatorImpl)identityCollection.get(identity);
        }
        // The instance is registered under a reserved slot before its fields are read.
        int reservation = identityCollection.reserve();
        BaseFormField.ValidatorImpl validatorImpl = new BaseFormField.ValidatorImpl();
        identityCollection.put(reservation, validatorImpl);
        validatorImpl.fieldName = parcel.readString();
        validatorImpl.pattern = parcel.readString();
        String typeName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the name matches no ValidatorType
        // constant; a null name gives a null type.
        ValidatorType validatorType = typeName == null ? null : Enum.valueOf(ValidatorType.class, typeName);
        validatorImpl.type = validatorType;
        // Stores the instance under the key from the stream so a second reference to it returns
        // this object.
        identityCollection.put(identity, validatorImpl);
        return validatorImpl;
    }

}
