/*
 * Converts a RadioGroupField to and from an Android Parcel for the Parceler library. A wrapper
 * instance holds one field, and writeToParcel and CREATOR hand off to the static write and read.
 * Those two share one IdentityCollection per top-level call, so an object met twice is written
 * once and is later referred to by its integer key. write emits the base form field's values in a
 * fixed order through BaseFormField$$PackageHelper accessors, and read consumes them in exactly
 * that order, so any added, removed or reordered value must change in both methods together.
 * Nested data attributes, validators, resource options and options go to their own Parcelable
 * helpers with the same identity map.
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

@SuppressWarnings("unchecked")
public class RadioGroupField$$Parcelable
    implements Parcelable, ParcelWrapper<RadioGroupField>
{


    /**
     * Android uses this to rebuild the wrapper. Each parcel gets its own empty identity map, so
     * back-references are resolved only within one top-level read.
     */
    public static final Parcelable.Creator<RadioGroupField$$Parcelable> CREATOR = (new Parcelable.Creator<RadioGroupField$$Parcelable>() {


        @Override
        public RadioGroupField$$Parcelable createFromParcel(Parcel parcel) {
            return new RadioGroupField$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RadioGroupField$$Parcelable[] newArray(int size) {
            // Only allocates an array of the requested length; its slots stay null.
            return new RadioGroupField$$Parcelable[size] ;
        }

    }
    );

    /**
     * The wrapped field that writeToParcel serializes and getParcel returns.
     */
    private RadioGroupField radioGroupField$$0;

    /**
     * Wraps an existing field so it can be passed as a Parcelable; no values are copied or checked
     * here.
     */
    public RadioGroupField$$Parcelable(RadioGroupField radioGroupField$$2) {
        super();
        this.radioGroupField$$0 = radioGroupField$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Starts a fresh identity map, so shared objects are detected only inside this one field's
        // object graph.
        write(radioGroupField$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes one field into the parcel and passes identityMap$$0 on to the nested helpers so
     * shared objects are written once. A caller nesting this inside a larger graph must pass its
     * own map, not a new one.
     */
    public static void write(RadioGroupField radioGroupField$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(radioGroupField$$1);
        // Already written in this parcel, so only its key is emitted. read then returns the same
        // instance, and two references to one field stay one object after the round trip.
        if (identity$$0 != (- 1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // First occurrence: put assigns a key, and that key is written before the values so
            // read can register the rebuilt object under it.
            parcel$$1 .writeInt(identityMap$$0 .put(radioGroupField$$1));
            parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$maskedIBAN(radioGroupField$$1));
            BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$captionAttributes(radioGroupField$$1), parcel$$1, flags, identityMap$$0);
            // Booleans travel as 1 or 0; read treats only 1 as true.
            parcel$$1 .writeInt(((BaseFormField$$PackageHelper.accessBaseFormField$FG$hidden(radioGroupField$$1))? 1 : 0));
            // A null list is written as -1 and an empty one as 0, so read can restore null and
            // empty separately. For example, two validators are written as 2 followed by two
            // validator records.
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(radioGroupField$$1) == null) {
                parcel$$1 .writeInt(- 1);
            } else {
                parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(radioGroupField$$1) .size());
                for (BaseFormField.ValidatorImpl validatorImpl$$0 : ((List<BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(radioGroupField$$1))) {
                    BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$errorMessage(radioGroupField$$1));
            parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$caption(radioGroupField$$1));
            parcel$$1 .writeInt(((BaseFormField$$PackageHelper.accessBaseFormField$FG$readOnly(radioGroupField$$1))? 1 : 0));
            parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$label(radioGroupField$$1));
            parcel$$1 .writeInt(((BaseFormField$$PackageHelper.accessBaseFormField$FG$autoFocus(radioGroupField$$1))? 1 : 0));
            parcel$$1 .writeInt(((BaseFormField$$PackageHelper.accessBaseFormField$FG$required(radioGroupField$$1))? 1 : 0));
            // This second DataAttributesImpl value uses the same helper as captionAttributes, and
            // its position here decides which field read assigns it to.
            BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$dataAttributes(radioGroupField$$1), parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$name(radioGroupField$$1));
            parcel$$1 .writeInt(((BaseFormField$$PackageHelper.accessBaseFormField$FG$checkbox(radioGroupField$$1))? 1 : 0));
            // Uses the same length-prefix scheme as validators, with each element written by
            // ResourceOptions$$Parcelable.
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$options(radioGroupField$$1) == null) {
                parcel$$1 .writeInt(- 1);
            } else {
                parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$options(radioGroupField$$1) .size());
                for (ResourceOptions resourceOptions$$0 : ((List<ResourceOptions>) BaseFormField$$PackageHelper.accessBaseFormField$FG$options(radioGroupField$$1))) {
                    ResourceOptions$$Parcelable.write(resourceOptions$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            // enabledOn holds ValidatorImpl entries, so it reuses the validator helper.
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(radioGroupField$$1) == null) {
                parcel$$1 .writeInt(- 1);
            } else {
                parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(radioGroupField$$1) .size());
                for (BaseFormField.ValidatorImpl validatorImpl$$1 : ((List<BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(radioGroupField$$1))) {
                    BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$1, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1 .writeInt(((BaseFormField$$PackageHelper.accessBaseFormField$FG$disabled(radioGroupField$$1))? 1 : 0));
            parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$placeholder(radioGroupField$$1));
            parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$value(radioGroupField$$1));
            // Written as a raw int with no null or range handling.
            parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$maxLength(radioGroupField$$1));
            // This is the last value in the layout, and read stops after consuming this list.
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$option(radioGroupField$$1) == null) {
                parcel$$1 .writeInt(- 1);
            } else {
                parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$option(radioGroupField$$1) .size());
                for (Option option$$0 : ((List<Option>) BaseFormField$$PackageHelper.accessBaseFormField$FG$option(radioGroupField$$1))) {
                    Option$$Parcelable.write(option$$0, parcel$$1, flags, identityMap$$0);
                }
            }
        }
    }

    /**
     * Returns 0, declaring no file descriptors among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped field; for a wrapper made by CREATOR, this is the instance read
     * produced.
     */
    public RadioGroupField getParcel() {
        return radioGroupField$$0;
    }

    /**
     * Rebuilds one field from the parcel, mirroring write value for value. The parcel must be
     * positioned at the identity int that write emitted first.
     */
    public static RadioGroupField read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        RadioGroupField radioGroupField$$3;
        int identity$$1 = parcel$$2 .readInt();
        // A known key means write emitted only the key, so the already-built instance is returned
        // without reading anything more.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // If the map reports the key as reserved, reading stops with a
            // ParcelerRuntimeException instead of returning the stored entry.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            radioGroupField$$3 = ((RadioGroupField) identityMap$$1 .get(identity$$1));
        } else {
            // The new instance is stored under a freshly reserved key before any nested value is
            // read. It is stored under the parcel's identity only at the end, after all values are
            // set.
            int key$$0 = identityMap$$1 .reserve();
            RadioGroupField radioGroupField$$2 = new RadioGroupField();
            identityMap$$1 .put(key$$0, radioGroupField$$2);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$maskedIBAN(radioGroupField$$2, parcel$$2 .readString());
            BaseFormField.DataAttributesImpl dataAttributesImpl$$0 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$2, identityMap$$1);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$captionAttributes(radioGroupField$$2, dataAttributesImpl$$0);
            // Only the int 1 gives true; 0 and any other value give false.
            BaseFormField$$PackageHelper.accessBaseFormField$FS$hidden(radioGroupField$$2, (parcel$$2 .readInt() == 1));
            ArrayList<BaseFormField.ValidatorImpl> arrayList$$0;
            int int$$0 = parcel$$2 .readInt();
            // A negative count, written as -1 for a null list, restores null, while zero gives an
            // empty list.
            if (int$$0 < 0) {
                arrayList$$0 = null;
            } else {
                // Capacity comes from the count, and each element is read in order by the same
                // helper that write used.
                arrayList$$0 = new ArrayList<BaseFormField.ValidatorImpl>(int$$0);
                for (int int$$0_ = 0; (int$$0_ <int$$0); int$$0_ ++) {
                    BaseFormField.ValidatorImpl validatorImpl$$2 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$2, identityMap$$1);
                    arrayList$$0 .add(validatorImpl$$2);
                }
            }
            BaseFormField$$PackageHelper.accessBaseFormField$FS$validators(radioGroupField$$2, arrayList$$0);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$errorMessage(radioGroupField$$2, parcel$$2 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$caption(radioGroupField$$2, parcel$$2 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$readOnly(radioGroupField$$2, (parcel$$2 .readInt() == 1));
            BaseFormField$$PackageHelper.accessBaseFormField$FS$label(radioGroupField$$2, parcel$$2 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$autoFocus(radioGroupField$$2, (parcel$$2 .readInt() == 1));
            BaseFormField$$PackageHelper.accessBaseFormField$FS$required(radioGroupField$$2, (parcel$$2 .readInt() == 1));
            // The second DataAttributesImpl read is assigned to dataAttributes, matching write's
            // order.
            BaseFormField.DataAttributesImpl dataAttributesImpl$$1 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$2, identityMap$$1);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$dataAttributes(radioGroupField$$2, dataAttributesImpl$$1);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$name(radioGroupField$$2, parcel$$2 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$checkbox(radioGroupField$$2, (parcel$$2 .readInt() == 1));
            ArrayList<ResourceOptions> arrayList$$1;
            int int$$1 = parcel$$2 .readInt();
            if (int$$1 < 0) {
                arrayList$$1 = null;
            } else {
                arrayList$$1 = new ArrayList<ResourceOptions>(int$$1);
                for (int int$$1_ = 0; (int$$1_ <int$$1); int$$1_ ++) {
                    ResourceOptions resourceOptions$$1 = ResourceOptions$$Parcelable.read(parcel$$2, identityMap$$1);
                    arrayList$$1 .add(resourceOptions$$1);
                }
            }
            BaseFormField$$PackageHelper.accessBaseFormField$FS$options(radioGroupField$$2, arrayList$$1);
            ArrayList<BaseFormField.ValidatorImpl> arrayList$$2;
            int int$$2 = parcel$$2 .readInt();
            if (int$$2 < 0) {
                arrayList$$2 = null;
            } else {
                arrayList$$2 = new ArrayList<BaseFormField.ValidatorImpl>(int$$2);
                for (int int$$2_ = 0; (int$$2_ <int$$2); int$$2_ ++) {
                    BaseFormField.ValidatorImpl validatorImpl$$3 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$2, identityMap$$1);
                    arrayList$$2 .add(validatorImpl$$3);
                }
            }
            BaseFormField$$PackageHelper.accessBaseFormField$FS$enabledOn(radioGroupField$$2, arrayList$$2);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$disabled(radioGroupField$$2, (parcel$$2 .readInt() == 1));
            BaseFormField$$PackageHelper.accessBaseFormField$FS$placeholder(radioGroupField$$2, parcel$$2 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$value(radioGroupField$$2, parcel$$2 .readString());
            // Read as a raw int, matching write.
            BaseFormField$$PackageHelper.accessBaseFormField$FS$maxLength(radioGroupField$$2, parcel$$2 .readInt());
            ArrayList<Option> arrayList$$3;
            int int$$3 = parcel$$2 .readInt();
            if (int$$3 < 0) {
                arrayList$$3 = null;
            } else {
                arrayList$$3 = new ArrayList<Option>(int$$3);
                for (int int$$3_ = 0; (int$$3_ <int$$3); int$$3_ ++) {
                    Option option$$1 = Option$$Parcelable.read(parcel$$2, identityMap$$1);
                    arrayList$$3 .add(option$$1);
                }
            }
            // All values are set through the package helper setters after the no-argument
            // constructor, not passed to a constructor.
            BaseFormField$$PackageHelper.accessBaseFormField$FS$option(radioGroupField$$2, arrayList$$3);
            radioGroupField$$3 = radioGroupField$$2;
            // Registering under the parcel's identity lets later back-references to this key
            // return this same instance.
            identityMap$$1 .put(identity$$1, radioGroupField$$3);
        }
        // Either the instance found in the map or the newly built one.
        return radioGroupField$$3;
    }

}
