/*
 * Carries a BaseFormField.DataAttributesImpl through an Android Parcel as its identity key
 * followed by its single itemType string. write and read follow the same IdentityCollection rules
 * as the BaseFormField wrapper. When BaseFormField$$Parcelable calls them, they share its
 * collection, so one instance used as both captionAttributes and dataAttributes is written once
 * and read back as one shared object. The CREATOR and writeToParcel instead start a new collection
 * for a standalone parcel.
 */
package de.prinorel.android.application.businessobject.immutable.form;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseFormField$DataAttributesImpl$$Parcelable
implements Parcelable, ParcelWrapper<BaseFormField.DataAttributesImpl> {
    private BaseFormField.DataAttributesImpl dataAttributes;
    /**
     * Starts a new IdentityCollection, so keys are only meaningful within this single read.
     */
    public static final Parcelable.Creator<BaseFormField$DataAttributesImpl$$Parcelable> CREATOR = new Parcelable.Creator<BaseFormField$DataAttributesImpl$$Parcelable>(){

        @Override
        public BaseFormField$DataAttributesImpl$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseFormField$DataAttributesImpl$$Parcelable(BaseFormField$DataAttributesImpl$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseFormField$DataAttributesImpl$$Parcelable[] newArray(int size) {
            return new BaseFormField$DataAttributesImpl$$Parcelable[size];
        }
    };

    public BaseFormField$DataAttributesImpl$$Parcelable(BaseFormField.DataAttributesImpl dataAttributesImpl) {
        this.dataAttributes = dataAttributesImpl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        BaseFormField$DataAttributesImpl$$Parcelable.write(this.dataAttributes, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BaseFormField.DataAttributesImpl getParcel() {
        return this.dataAttributes;
    }

    public static void write(BaseFormField.DataAttributesImpl dataAttributesImpl, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // Any result other than -1 means the instance was already written in this call tree; only
        // its key is written.
        int identity = identityCollection.getKey(dataAttributesImpl);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The new key comes first, then the fields, the order read expects.
        parcel.writeInt(identityCollection.put(dataAttributesImpl));
        // A null itemType is written as a null string and read back as null.
        parcel.writeString(dataAttributesImpl.itemType);
    }

    public static BaseFormField.DataAttributesImpl read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key here means the instance is still under construction, so the graph
            // contains a loop.
            if (identityCollection.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (BaseFormField.DataAttributesImpl)identityCollection.get(identity);
        }
        // The new instance is registered before its field is read.
        int reservation = identityCollection.reserve();
        BaseFormField.DataAttributesImpl dataAttributesImpl = new BaseFormField.DataAttributesImpl();
        identityCollection.put(reservation, dataAttributesImpl);
        dataAttributesImpl.itemType = parcel.readString();
        // Stores the instance under the key from the stream so later references to it in this read
        // resolve to it.
        identityCollection.put(identity, dataAttributesImpl);
        return dataAttributesImpl;
    }

}
