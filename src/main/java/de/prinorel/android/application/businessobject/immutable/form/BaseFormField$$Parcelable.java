/*
 * Carries a BaseFormField through an Android Parcel by writing and reading its fields in one fixed
 * order. Nested DataAttributesImpl, ValidatorImpl, ResourceOptions and Option values are handed to
 * their own wrappers' static write and read methods. One IdentityCollection is shared through each
 * write or read call tree, so an instance that is reached twice is written once and is referred to
 * after that by its integer key, and the reader returns that same instance. write and read must
 * list the fields in the same order, or every value after a mismatch is read from the wrong place.
 */
package de.prinorel.android.application.businessobject.immutable.form;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.interfaces.form.option.Option;
import de.prinorel.android.application.businessobject.interfaces.form.option.Option$$Parcelable;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a single BaseFormField; getParcel returns it unchanged.
 */
public class BaseFormField$$Parcelable
implements Parcelable, ParcelWrapper<BaseFormField> {
    private BaseFormField baseFormField;
    /**
     * createFromParcel begins each top-level read with a new IdentityCollection, so
     * shared-instance tracking covers one parcel read and no more.
     */
    public static final Parcelable.Creator<BaseFormField$$Parcelable> CREATOR = new Parcelable.Creator<BaseFormField$$Parcelable>(){

        @Override
        public BaseFormField$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseFormField$$Parcelable(BaseFormField$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseFormField$$Parcelable[] newArray(int size) {
            return new BaseFormField$$Parcelable[size];
        }
    };

    public BaseFormField$$Parcelable(BaseFormField baseFormField) {
        this.baseFormField = baseFormField;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every top-level write starts a new IdentityCollection, matching the new one that CREATOR
        // uses on the read side.
        BaseFormField$$Parcelable.write(this.baseFormField, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public BaseFormField getParcel() {
        return this.baseFormField;
    }

    public static void write(BaseFormField baseFormField, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this instance was already written in this call tree, for
        // example as a nested value, so only the key is written and read resolves it to the
        // earlier instance.
        int identity = identityCollection.getKey(baseFormField);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The newly assigned key comes before the fields so that read can register the instance
        // under it.
        parcel.writeInt(identityCollection.put(baseFormField));
        // From here to the end, the order must match read exactly: maskedIBAN, captionAttributes,
        // hidden, validators, errorMessage, and so on.
        parcel.writeString(baseFormField.maskedIBAN);
        // May write only a key if the same DataAttributesImpl instance also appears as
        // dataAttributes further down.
        BaseFormField$DataAttributesImpl$$Parcelable.write(baseFormField.captionAttributes, parcel, flags, identityCollection);
        // Booleans are written as 1 or 0; read treats only 1 as true.
        parcel.writeInt(baseFormField.hidden ? 1 : 0);
        // A null list is written as size -1 and an empty list as size 0, so read restores null and
        // empty as different values.
        if (baseFormField.validators == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(baseFormField.validators.size());
            for (BaseFormField.ValidatorImpl validator : baseFormField.validators) {
                // When the same ValidatorImpl instance also sits in enabledOn, its fields are
                // written only here and the second occurrence becomes a bare key.
                BaseFormField$ValidatorImpl$$Parcelable.write(validator, parcel, flags, identityCollection);
            }
        }
        parcel.writeString(baseFormField.errorMessage);
        parcel.writeString(baseFormField.caption);
        parcel.writeInt(baseFormField.readOnly ? 1 : 0);
        parcel.writeString(baseFormField.label);
        parcel.writeInt(baseFormField.autoFocus ? 1 : 0);
        parcel.writeInt(baseFormField.required ? 1 : 0);
        BaseFormField$DataAttributesImpl$$Parcelable.write(baseFormField.dataAttributes, parcel, flags, identityCollection);
        parcel.writeString(baseFormField.name);
        parcel.writeInt(baseFormField.checkbox ? 1 : 0);
        if (baseFormField.options == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(baseFormField.options.size());
            for (ResourceOptions resourceOptions : baseFormField.options) {
                ResourceOptions$$Parcelable.write(resourceOptions, parcel, flags, identityCollection);
            }
        }
        if (baseFormField.enabledOn == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(baseFormField.enabledOn.size());
            for (BaseFormField.ValidatorImpl validator : baseFormField.enabledOn) {
                BaseFormField$ValidatorImpl$$Parcelable.write(validator, parcel, flags, identityCollection);
            }
        }
        parcel.writeInt(baseFormField.disabled ? 1 : 0);
        parcel.writeString(baseFormField.placeholder);
        parcel.writeString(baseFormField.value);
        // Written as a raw int, so 0 and negative values come back unchanged.
        parcel.writeInt(baseFormField.maxLength);
        // option is the last field, so the null case can return at once with nothing left to
        // write.
        if (baseFormField.option == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(baseFormField.option.size());
        for (Option opt : baseFormField.option) {
            Option$$Parcelable.write(opt, parcel, flags, identityCollection);
        }
    }

    public static BaseFormField read(Parcel parcel, IdentityCollection identityCollection) {
        // The first int is either a key seen earlier in this read or the key of a new instance
        // whose fields follow.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key belongs to an instance that is still being built, which means the
            // object graph loops back to itself; otherwise the already built instance is shared.
            if (identityCollection.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (BaseFormField)identityCollection.get(identity);
        }
        // The empty instance is put under a reserved slot before any field is read, and then
        // stored again under the key from the stream at the end.
        int reservation = identityCollection.reserve();
        BaseFormField baseFormField = new BaseFormField();
        identityCollection.put(reservation, baseFormField);
        baseFormField.maskedIBAN = parcel.readString();
        baseFormField.captionAttributes = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel, identityCollection);
        boolean flag = parcel.readInt() == 1;
        baseFormField.hidden = flag;
        // -1 means null, so validators stays null; 0 gives an empty list.
        int size = parcel.readInt();

        ArrayList<BaseFormField.ValidatorImpl> validators = null;
        if (size >= 0) {
            // Uses the size as the initial capacity; for example, a size of 3 reads exactly three
            // validators.
            validators = new ArrayList<BaseFormField.ValidatorImpl>(size);
            for (int i = 0; i < size; i++) {
                BaseFormField.ValidatorImpl validator = BaseFormField$ValidatorImpl$$Parcelable.read(parcel, identityCollection);
                validators.add(validator);
            }
        }

        baseFormField.validators = validators;
        baseFormField.errorMessage = parcel.readString();
        baseFormField.caption = parcel.readString();
        flag = parcel.readInt() == 1;
        baseFormField.readOnly = flag;
        baseFormField.label = parcel.readString();
        flag = parcel.readInt() == 1;
        baseFormField.autoFocus = flag;
        flag = parcel.readInt() == 1;
        baseFormField.required = flag;
        baseFormField.dataAttributes = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel, identityCollection);
        baseFormField.name = parcel.readString();
        flag = parcel.readInt() == 1;
        baseFormField.checkbox = flag;
        // Reuses size for the options count; the same -1 means null rule applies.
        size = parcel.readInt();

        ArrayList<ResourceOptions> options = null;
        if (size >= 0) {
            options = new ArrayList<ResourceOptions>(size);
            for (int i = 0; i < size; i++) {
                ResourceOptions option = ResourceOptions$$Parcelable.read(parcel, identityCollection);
                options.add(option);
            }
        }
        baseFormField.options = options;
        // enabledOn shares ValidatorImpl instances with validators through the identity keys.
        size = parcel.readInt();

        ArrayList<BaseFormField.ValidatorImpl> enabledOn = null;
        if (size >= 0) {
            enabledOn = new ArrayList<BaseFormField.ValidatorImpl>(size);
            for (int i = 0; i < size; i++) {
                BaseFormField.ValidatorImpl validator = BaseFormField$ValidatorImpl$$Parcelable.read(parcel, identityCollection);
                enabledOn.add(validator);
            }
        }
        baseFormField.enabledOn = enabledOn;
        flag = parcel.readInt() == 1;
        baseFormField.disabled = flag;
        baseFormField.placeholder = parcel.readString();
        baseFormField.value = parcel.readString();
        // Read back as written, with no range check.
        baseFormField.maxLength = parcel.readInt();
        size = parcel.readInt();

        ArrayList<Option> option = null;
        if (size >= 0) {
            option = new ArrayList<Option>(size);
            for (int i = 0; i < size; i++) {
                Option opt = Option$$Parcelable.read(parcel, identityCollection);
                option.add(opt);
            }
        }
        baseFormField.option = option;
        // Stores the instance under the key from the stream so that later references to it in this
        // read return this object.
        identityCollection.put(identity, baseFormField);
        return baseFormField;
    }

}
