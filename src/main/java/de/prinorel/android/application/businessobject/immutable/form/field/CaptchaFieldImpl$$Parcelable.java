/*
 * Writes a CaptchaFieldImpl into an Android Parcel and rebuilds it: first the two captcha strings,
 * then every BaseFormField value, reached through the BaseFormField$$PackageHelper accessors.
 * Nested data attributes, validators, resource options and options go through their own Parcelable
 * classes, and all of them share one IdentityCollection, so an instance met again is written as a
 * key. write and read must list the values in the same order with the same encodings: strings as
 * strings, booleans as 1 or 0, and lists as a size or -1 followed by the elements.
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

public class CaptchaFieldImpl$$Parcelable implements Parcelable, ParcelWrapper<CaptchaFieldImpl> {

    private CaptchaFieldImpl captchaFieldImpl$$2;

    public static final Creator<CaptchaFieldImpl$$Parcelable> CREATOR = new Creator<CaptchaFieldImpl$$Parcelable>() {
        @Override
        public CaptchaFieldImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each CREATOR read starts a new IdentityCollection, matching the fresh one that
            // writeToParcel uses.
            return new CaptchaFieldImpl$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public CaptchaFieldImpl$$Parcelable[] newArray(int size) {
            return new CaptchaFieldImpl$$Parcelable[size];
        }
    };

    public CaptchaFieldImpl$$Parcelable(CaptchaFieldImpl captchaFieldImpl$$2) {
        this.captchaFieldImpl$$2 = captchaFieldImpl$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(captchaFieldImpl$$2, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * The sequence below is the record layout, and read reproduces it step by step. A new or
     * reordered BaseFormField value must change in both places at the same position, or every
     * later value is read from the wrong offset.
     */
    public static void write(CaptchaFieldImpl captchaFieldImpl$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$1) {
        // -1 from getKey means this instance has not been written in the current pass.
        int identity$$1 = identityCollection$$1.getKey(captchaFieldImpl$$1);
        if (identity$$1 != -1) {
            // Already written: only the back reference is stored
            parcel$$1.writeInt(identity$$1);
        } else {
            // The key is written before any value so that read can tell a new record from a back
            // reference by its first int.
            int key$$5 = identityCollection$$1.put(captchaFieldImpl$$1);
            parcel$$1.writeInt(key$$5);
            parcel$$1.writeString(captchaFieldImpl$$1.captchaUrl);
            parcel$$1.writeString(captchaFieldImpl$$1.captchaReloadLabel);
            // Base-class values are fetched through the package helper because this class is in a
            // different package than BaseFormField.
            parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$maskedIBAN(captchaFieldImpl$$1));
            // captionAttributes is a nested object written through its own Parcelable and shares
            // this pass's identity collection.
            BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$captionAttributes(captchaFieldImpl$$1), parcel$$1, flags, identityCollection$$1);
            // Booleans go out as ints, 1 for true and 0 for false.
            parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$hidden(captchaFieldImpl$$1) ? 1 : 0);
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(captchaFieldImpl$$1) == null) {
                // -1 marks a null list
                parcel$$1.writeInt(-1);
            } else {
                // For example, two validators write 2 followed by two validator records, and an
                // empty list writes only 0.
                parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(captchaFieldImpl$$1).size());
                for (BaseFormField.ValidatorImpl validatorImpl$$1 : (List<BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(captchaFieldImpl$$1)) {
                    BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$1, parcel$$1, flags, identityCollection$$1);
                }
            }
            parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$errorMessage(captchaFieldImpl$$1));
            parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$caption(captchaFieldImpl$$1));
            parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$readOnly(captchaFieldImpl$$1) ? 1 : 0);
            parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$label(captchaFieldImpl$$1));
            parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$autoFocus(captchaFieldImpl$$1) ? 1 : 0);
            parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$required(captchaFieldImpl$$1) ? 1 : 0);
            BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$dataAttributes(captchaFieldImpl$$1), parcel$$1, flags, identityCollection$$1);
            parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$name(captchaFieldImpl$$1));
            parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$checkbox(captchaFieldImpl$$1) ? 1 : 0);
            // options, enabledOn and option below use the same size-or-minus-one encoding as
            // validators.
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$options(captchaFieldImpl$$1) == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$options(captchaFieldImpl$$1).size());
                for (ResourceOptions resourceOptions$$1 : (List<ResourceOptions>) BaseFormField$$PackageHelper.accessBaseFormField$FG$options(captchaFieldImpl$$1)) {
                    ResourceOptions$$Parcelable.write(resourceOptions$$1, parcel$$1, flags, identityCollection$$1);
                }
            }
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(captchaFieldImpl$$1) == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(captchaFieldImpl$$1).size());
                for (BaseFormField.ValidatorImpl validatorImpl$$0 : (List<BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(captchaFieldImpl$$1)) {
                    BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$0, parcel$$1, flags, identityCollection$$1);
                }
            }
            parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$disabled(captchaFieldImpl$$1) ? 1 : 0);
            parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$placeholder(captchaFieldImpl$$1));
            parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$value(captchaFieldImpl$$1));
            parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$maxLength(captchaFieldImpl$$1));
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$option(captchaFieldImpl$$1) == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$option(captchaFieldImpl$$1).size());
                for (Option option$$1 : (List<Option>) BaseFormField$$PackageHelper.accessBaseFormField$FG$option(captchaFieldImpl$$1)) {
                    Option$$Parcelable.write(option$$1, parcel$$1, flags, identityCollection$$1);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CaptchaFieldImpl getParcel() {
        return captchaFieldImpl$$2;
    }

    /**
     * Mirrors write. The first int is either a back-reference key or the key of a new record whose
     * values follow.
     */
    public static CaptchaFieldImpl read(Parcel parcel$$3, IdentityCollection identityCollection$$3) {
        CaptchaFieldImpl captchaFieldImpl$$4;
        int key$$7 = parcel$$3.readInt();
        // A known, non-reserved key returns the field already built. A key that is only reserved
        // means a loop through an object still being built, and reading aborts.
        if (identityCollection$$3.containsKey(key$$7)) {
            if (!identityCollection$$3.isReserved(key$$7)) {
                captchaFieldImpl$$4 = (CaptchaFieldImpl)identityCollection$$3.get(key$$7);
            } else {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int key$$6 = identityCollection$$3.reserve();
            CaptchaFieldImpl captchaFieldImpl$$2 = new CaptchaFieldImpl();
            // Putting the new, empty field under the reserved key before nested objects are read
            // lets nested back references to it resolve instead of failing.
            identityCollection$$3.put(key$$6, captchaFieldImpl$$2);
            captchaFieldImpl$$2.captchaUrl = parcel$$3.readString();
            captchaFieldImpl$$2.captchaReloadLabel = parcel$$3.readString();
            BaseFormField$$PackageHelper.accessBaseFormField$FS$maskedIBAN(captchaFieldImpl$$2, parcel$$3.readString());
            BaseFormField.DataAttributesImpl dataAttributesImpl$$1 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$3, identityCollection$$3);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$captionAttributes(captchaFieldImpl$$2, dataAttributesImpl$$1);
            // Only exactly 1 reads as true. Any other int, including 0, gives false.
            BaseFormField$$PackageHelper.accessBaseFormField$FS$hidden(captchaFieldImpl$$2, parcel$$3.readInt() == 1);
            int int$$1 = parcel$$3.readInt();
            List<BaseFormField.ValidatorImpl> list$$3;
            // A negative count restores null, while 0 yields an empty list, so the two stay
            // distinct after the round trip.
            if (int$$1 < 0) {
                list$$3 = null;
            } else {
                // The count sizes the ArrayList up front and drives exactly that many nested
                // validator reads.
                list$$3 = new ArrayList<BaseFormField.ValidatorImpl>(int$$1);
                for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
                    BaseFormField.ValidatorImpl validatorImpl$$4 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$3, identityCollection$$3);
                    list$$3.add(validatorImpl$$4);
                }
            }
            BaseFormField$$PackageHelper.accessBaseFormField$FS$validators(captchaFieldImpl$$2, list$$3);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$errorMessage(captchaFieldImpl$$2, parcel$$3.readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$caption(captchaFieldImpl$$2, parcel$$3.readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$readOnly(captchaFieldImpl$$2, parcel$$3.readInt() == 1);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$label(captchaFieldImpl$$2, parcel$$3.readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$autoFocus(captchaFieldImpl$$2, parcel$$3.readInt() == 1);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$required(captchaFieldImpl$$2, parcel$$3.readInt() == 1);
            BaseFormField.DataAttributesImpl dataAttributesImpl$$2 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$3, identityCollection$$3);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$dataAttributes(captchaFieldImpl$$2, dataAttributesImpl$$2);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$name(captchaFieldImpl$$2, parcel$$3.readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$checkbox(captchaFieldImpl$$2, parcel$$3.readInt() == 1);
            // Next come the options list, the enabledOn validators, then disabled, placeholder,
            // value and maxLength, and finally the option list, each in write's order.
            int int$$3 = parcel$$3.readInt();
            List<ResourceOptions> list$$2;
            if (int$$3 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<ResourceOptions>(int$$3);
                for (int int$$2 = 0; int$$2 < int$$3; int$$2++) {
                    ResourceOptions resourceOptions$$2 = ResourceOptions$$Parcelable.read(parcel$$3, identityCollection$$3);
                    list$$2.add(resourceOptions$$2);
                }
            }
            BaseFormField$$PackageHelper.accessBaseFormField$FS$options(captchaFieldImpl$$2, list$$2);
            int int$$5 = parcel$$3.readInt();
            List<BaseFormField.ValidatorImpl> list$$1;
            if (int$$5 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<BaseFormField.ValidatorImpl>(int$$5);
                for (int int$$4 = 0; int$$4 < int$$5; int$$4++) {
                    BaseFormField.ValidatorImpl validatorImpl$$3 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$3, identityCollection$$3);
                    list$$1.add(validatorImpl$$3);
                }
            }
            BaseFormField$$PackageHelper.accessBaseFormField$FS$enabledOn(captchaFieldImpl$$2, list$$1);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$disabled(captchaFieldImpl$$2, parcel$$3.readInt() == 1);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$placeholder(captchaFieldImpl$$2, parcel$$3.readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$value(captchaFieldImpl$$2, parcel$$3.readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$maxLength(captchaFieldImpl$$2, parcel$$3.readInt());
            // The option list is the last value of the record. Reading more or fewer values than
            // write produced would misalign whatever follows in the parcel.
            int int$$7 = parcel$$3.readInt();
            List<Option> list$$0;
            if (int$$7 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<Option>(int$$7);
                for (int int$$6 = 0; int$$6 < int$$7; int$$6++) {
                    Option option$$2 = Option$$Parcelable.read(parcel$$3, identityCollection$$3);
                    list$$0.add(option$$2);
                }
            }
            BaseFormField$$PackageHelper.accessBaseFormField$FS$option(captchaFieldImpl$$2, list$$0);
            captchaFieldImpl$$4 = captchaFieldImpl$$2;
            // The field is also registered under the key read from the parcel, so later back
            // references that carry the writer's key find this instance.
            identityCollection$$3.put(key$$7, captchaFieldImpl$$4);
        }
        return captchaFieldImpl$$4;
    }
}
