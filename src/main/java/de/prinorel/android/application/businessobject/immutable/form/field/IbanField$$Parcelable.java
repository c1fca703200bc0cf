/*
 * Wraps an IbanField so it can be written to and restored from an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static
 * write and read, which pass that same collection on to the wrappers of nested values such as
 * ValidatorImpl, DataAttributesImpl, ResourceOptions and Option. write emits an identity key and,
 * the first time an instance is seen, its values in a fixed order, and read consumes exactly that
 * order. Each list is preceded by its size, with -1 standing for null, and each boolean is stored
 * as the int 1 or 0.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;
import de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper;
import de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable;
import de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable;
import de.prinorel.android.application.businessobject.interfaces.form.option.Option;
import de.prinorel.android.application.businessobject.interfaces.form.option.Option$$Parcelable;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one IbanField so that a Parcelable can stand in for it, and gives it back through
 * getParcel.
 */
public class IbanField$$Parcelable
    implements Parcelable, ParcelWrapper<IbanField>
{

    /**
     * The wrapped instance, set once by the constructor and read by writeToParcel and getParcel.
     */
    private IbanField ibanField$$0;

    /**
     * Factory that Android uses to turn parcel data back into this wrapper type.
     */
    public final static Creator<IbanField$$Parcelable> CREATOR = new Creator<IbanField$$Parcelable>() {


        public IbanField$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Every top-level read gets its own identity collection, so keys from one parcel never
            // resolve against instances from another.
            return new IbanField$$Parcelable(IbanField$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public IbanField$$Parcelable[] newArray(int size) {
            return new IbanField$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Stores the given instance as it is; a null here reaches write unchanged when the wrapper is
     * parcelled.
     */
    public IbanField$$Parcelable(IbanField ibanField$$2) {
        ibanField$$0 = ibanField$$2;
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh collection means the outermost object always gets a new key and is written in
        // full.
        IbanField$$Parcelable.write(ibanField$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes either a back-reference key or a full record; the identity collection is shared with
     * every nested write, so one instance reached twice is written in full only once.
     */
    public static void write(IbanField ibanField$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        // The check below treats -1 as not yet seen; any other value is the key given to this
        // exact instance earlier in the same write.
        int identity = identityMap$$0 .getKey(ibanField$$1);
        if (identity != (-1)) {
            // Repeat instance: only its key is written, and read returns the instance already
            // stored under that key.
            parcel$$2 .writeInt(identity);
        } else {
            // First sight: the instance is registered and its new key written before its values,
            // so nested values that point back to it can be written as a key alone.
            parcel$$2 .writeInt(identityMap$$0 .put(ibanField$$1));
            // The values from here on must keep this exact order, because read assigns them
            // positionally with no names or tags in the parcel.
            parcel$$2 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$maskedIBAN(ibanField$$1));
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField.DataAttributesImpl captionAttributes$$1 = BaseFormField$$PackageHelper.accessBaseFormField$FG$captionAttributes(ibanField$$1);
            // Nested records share the identity collection, so a DataAttributesImpl instance
            // already written earlier appears here as just its key.
            BaseFormField$DataAttributesImpl$$Parcelable.write(captionAttributes$$1, parcel$$2, flags$$0, identityMap$$0);
            // Booleans become 1 or 0, and read restores them by comparing with 1.
            parcel$$2 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$hidden(ibanField$$1)?1 : 0);
            // A null list and an empty list are kept apart: null writes -1, an empty list writes 0
            // and comes back as an empty ArrayList.
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(ibanField$$1) == null) {
                parcel$$2 .writeInt(-1);
            } else {
                // Example: two validators write the int 2 followed by two ValidatorImpl records,
                // and read then loops twice.
                parcel$$2 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(ibanField$$1).size());
                for (de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl$$0 : (List<BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(ibanField$$1)) {
                    BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$0, parcel$$2, flags$$0, identityMap$$0);
                }
            }
            parcel$$2 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$errorMessage(ibanField$$1));
            parcel$$2 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$caption(ibanField$$1));
            parcel$$2 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$readOnly(ibanField$$1)?1 : 0);
            parcel$$2 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$label(ibanField$$1));
            parcel$$2 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$autoFocus(ibanField$$1)?1 : 0);
            parcel$$2 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$required(ibanField$$1)?1 : 0);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField.DataAttributesImpl dataAttributes$$1 = BaseFormField$$PackageHelper.accessBaseFormField$FG$dataAttributes(ibanField$$1);
            BaseFormField$DataAttributesImpl$$Parcelable.write(dataAttributes$$1, parcel$$2, flags$$0, identityMap$$0);
            parcel$$2 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$name(ibanField$$1));
            parcel$$2 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$checkbox(ibanField$$1)?1 : 0);
            // Same size-prefixed layout as the validators, this time with ResourceOptions
            // elements.
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$options(ibanField$$1) == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$options(ibanField$$1).size());
                for (de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions resourceOptions$$0 : (List<ResourceOptions>) BaseFormField$$PackageHelper.accessBaseFormField$FG$options(ibanField$$1)) {
                    ResourceOptions$$Parcelable.write(resourceOptions$$0, parcel$$2, flags$$0, identityMap$$0);
                }
            }
            // enabledOn uses the ValidatorImpl element type and the same -1 marker for null.
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(ibanField$$1) == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(ibanField$$1).size());
                for (de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl$$1 : (List<BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(ibanField$$1)) {
                    BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$1, parcel$$2, flags$$0, identityMap$$0);
                }
            }
            parcel$$2 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$disabled(ibanField$$1)?1 : 0);
            parcel$$2 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$placeholder(ibanField$$1));
            parcel$$2 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$value(ibanField$$1));
            // maxLength is written as a raw int with no null marker.
            parcel$$2 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$maxLength(ibanField$$1));
            // The last value of the record; read sets option last as well.
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$option(ibanField$$1) == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$option(ibanField$$1).size());
                for (Option option$$0 : (List<Option>) BaseFormField$$PackageHelper.accessBaseFormField$FG$option(ibanField$$1)) {
                    Option$$Parcelable.write(option$$0, parcel$$2, flags$$0, identityMap$$0);
                }
            }
        }
    }

    /**
     * Returns the instance held by the wrapper, which after createFromParcel is the one rebuilt by
     * read.
     */
    public IbanField getParcel() {
        return ibanField$$0;
    }

    /**
     * Rebuilds an IbanField from the parcel's current position, consuming values in the exact
     * order write produced them, and shares the identity collection with nested reads.
     */
    public static IbanField read(Parcel parcel$$6, IdentityCollection identityMap$$4) {
        IbanField ibanField$$9;
        int identity$$1 = parcel$$6 .readInt();
        // A known key means this instance was already rebuilt in this read, so the stored object
        // is returned instead of reading values that write never emitted for it.
        if (identityMap$$4 .containsKey(identity$$1)) {
            // A key that is present but still reserved belongs to an instance whose construction
            // has not finished, so returning it would hand out an incomplete object; reading stops
            // with an exception.
            if (identityMap$$4 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            ibanField$$9 = ((IbanField) identityMap$$4 .get(identity$$1));
        } else {
            // The reserved key and the empty instance are added to the collection before any value
            // is read, so the instance is present while nested records are being read.
            int identity$$2 = identityMap$$4 .reserve();
            ibanField$$9 = new IbanField();
            identityMap$$4 .put(identity$$2, ibanField$$9);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$maskedIBAN(ibanField$$9, parcel$$6 .readString());
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField.DataAttributesImpl baseformfieldDataattributesimpl$$1 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$6, identityMap$$4);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$captionAttributes(ibanField$$9, baseformfieldDataattributesimpl$$1);
            // Any int other than 1 reads as false.
            BaseFormField$$PackageHelper.accessBaseFormField$FS$hidden(ibanField$$9, (parcel$$6 .readInt()== 1));
            ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl> baseformfieldValidatorimplList$$0;
            int n$$183 = parcel$$6 .readInt();
            // A negative count is read as null, matching the -1 that write emits for a null list.
            if (n$$183 <0) {
                baseformfieldValidatorimplList$$0 = null;
            } else {
                // The count becomes the initial capacity, and the loop then reads exactly that
                // many records.
                baseformfieldValidatorimplList$$0 = new ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl>(n$$183);
                for (int i$$89 = 0; (i$$89 <n$$183); i$$89 ++) {
                    de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl$$2 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$6, identityMap$$4);
                    baseformfieldValidatorimplList$$0 .add(validatorImpl$$2);
                }
            }
            BaseFormField$$PackageHelper.accessBaseFormField$FS$validators(ibanField$$9, baseformfieldValidatorimplList$$0);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$errorMessage(ibanField$$9, parcel$$6 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$caption(ibanField$$9, parcel$$6 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$readOnly(ibanField$$9, (parcel$$6 .readInt()== 1));
            BaseFormField$$PackageHelper.accessBaseFormField$FS$label(ibanField$$9, parcel$$6 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$autoFocus(ibanField$$9, (parcel$$6 .readInt()== 1));
            BaseFormField$$PackageHelper.accessBaseFormField$FS$required(ibanField$$9, (parcel$$6 .readInt()== 1));
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField.DataAttributesImpl baseformfieldDataattributesimpl$$2 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$6, identityMap$$4);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$dataAttributes(ibanField$$9, baseformfieldDataattributesimpl$$2);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$name(ibanField$$9, parcel$$6 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$checkbox(ibanField$$9, (parcel$$6 .readInt()== 1));
            ArrayList<de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions> resourceOptionsList$$0;
            // Options come fourth among the list-valued entries; their elements are
            // ResourceOptions records.
            int n$$185 = parcel$$6 .readInt();
            if (n$$185 <0) {
                resourceOptionsList$$0 = null;
            } else {
                resourceOptionsList$$0 = new ArrayList<de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions>(n$$185);
                for (int i$$91 = 0; (i$$91 <n$$185); i$$91 ++) {
                    de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions resourceOptions$$2 = ResourceOptions$$Parcelable.read(parcel$$6, identityMap$$4);
                    resourceOptionsList$$0 .add(resourceOptions$$2);
                }
            }
            BaseFormField$$PackageHelper.accessBaseFormField$FS$options(ibanField$$9, resourceOptionsList$$0);
            ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl> baseformfieldValidatorimplList$$1;
            // enabledOn is read as a list of ValidatorImpl records, matching the element type
            // write used.
            int n$$187 = parcel$$6 .readInt();
            if (n$$187 <0) {
                baseformfieldValidatorimplList$$1 = null;
            } else {
                baseformfieldValidatorimplList$$1 = new ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl>(n$$187);
                for (int i$$93 = 0; (i$$93 <n$$187); i$$93 ++) {
                    de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl$$3 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$6, identityMap$$4);
                    baseformfieldValidatorimplList$$1 .add(validatorImpl$$3);
                }
            }
            BaseFormField$$PackageHelper.accessBaseFormField$FS$enabledOn(ibanField$$9, baseformfieldValidatorimplList$$1);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$disabled(ibanField$$9, (parcel$$6 .readInt()== 1));
            BaseFormField$$PackageHelper.accessBaseFormField$FS$placeholder(ibanField$$9, parcel$$6 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$value(ibanField$$9, parcel$$6 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$maxLength(ibanField$$9, parcel$$6 .readInt());
            ArrayList<Option> optionList$$0;
            // The option list is the final value of the record, so after it the parcel position
            // sits just past this IbanField.
            int n$$189 = parcel$$6 .readInt();
            if (n$$189 <0) {
                optionList$$0 = null;
            } else {
                optionList$$0 = new ArrayList<Option>(n$$189);
                for (int i$$95 = 0; (i$$95 <n$$189); i$$95 ++) {
                    Option option$$0 = Option$$Parcelable.read(parcel$$6, identityMap$$4);
                    optionList$$0 .add(option$$0);
                }
            }
            BaseFormField$$PackageHelper.accessBaseFormField$FS$option(ibanField$$9, optionList$$0);
            // The finished instance is also stored under the key taken from the parcel, so later
            // back-references carrying that key resolve to it.
            identityMap$$4 .put(identity$$1, ibanField$$9);
        }
        return ibanField$$9;
    }

}
