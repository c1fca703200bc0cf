/*
 * Turns a TextField into an Android Parcel and back, using Parceler's ParcelWrapper and
 * IdentityCollection types. The write method outputs an identity key and then every BaseFormField
 * field, using the BaseFormField$$PackageHelper getters. The read method consumes the same values
 * in exactly the same order and sets them through the matching setters. Nested data attributes,
 * validators, resource options and options are delegated to their own $$Parcelable write and read
 * methods. Those calls receive the same IdentityCollection, so an object reached twice in one
 * parcel is written once and restored as one shared instance.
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

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a single TextField for Android's Parcelable mechanism, and getParcel hands the unwrapped
 * object back to Parceler.
 */
public class TextField$$Parcelable implements Parcelable, ParcelWrapper<TextField> {

    /**
     * Android calls createFromParcel to rebuild the wrapper, and each call starts a fresh
     * IdentityCollection so keys from one parcel never resolve to objects from another.
     */
    public static final Parcelable.Creator<TextField$$Parcelable> CREATOR = new Creator<TextField$$Parcelable>() {
        public TextField$$Parcelable createFromParcel(Parcel parcel) {
            return new TextField$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public TextField$$Parcelable[] newArray(int size) {
            return new TextField$$Parcelable[size];
        }

    };
    /**
     * Set only by the constructor, and it is the object that writeToParcel serializes and
     * getParcel returns.
     */
    private TextField textField$$0;

    public TextField$$Parcelable(TextField textField$$2) {
        textField$$0 = textField$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write means identity keys start fresh for every
        // parcel, matching the fresh collection the CREATOR uses on the read side.
        write(textField$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A first encounter writes a new key followed by the full field body, while a repeat writes
     * only the existing key. For example, if the same TextField is reached twice in one graph, the
     * parcel holds key k and its fields once, then just k the second time.
     */
    public static void write(TextField textField$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        int identity = identityCollection$$0 .getKey(textField$$1);
        if (identity != -1) {
            parcel$$1 .writeInt(identity);
        } else {
            // The object is registered before its fields are written, so a nested reference back
            // to this same field is emitted as its key instead of recursing endlessly.
            parcel$$1 .writeInt(identityCollection$$0 .put(textField$$1));
            // The order of the values written from here on is the wire format: read consumes them
            // in exactly this sequence, so adding, removing or reordering a field here must be
            // mirrored there.
            parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$maskedIBAN(textField$$1));
            BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$captionAttributes(textField$$1), parcel$$1, flags, identityCollection$$0);
            // Booleans are stored as 1 or 0, and read treats only 1 as true.
            parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$hidden(textField$$1) ? 1 : 0);
            // A null list is written as -1 so read can tell it apart from an empty list, which is
            // written as 0 with no elements following; otherwise the size is followed by each
            // element.
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(textField$$1) == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(textField$$1).size());
                for (BaseFormField.ValidatorImpl validatorImpl$$0 : BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(textField$$1)) {
                    BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$0, parcel$$1, flags, identityCollection$$0);
                }
            }
            parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$errorMessage(textField$$1));
            parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$caption(textField$$1));
            parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$readOnly(textField$$1) ? 1 : 0);
            parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$label(textField$$1));
            parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$autoFocus(textField$$1) ? 1 : 0);
            parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$required(textField$$1) ? 1 : 0);
            BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$dataAttributes(textField$$1), parcel$$1, flags, identityCollection$$0);
            parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$name(textField$$1));
            parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$checkbox(textField$$1) ? 1 : 0);
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$options(textField$$1) == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$options(textField$$1).size());
                for (ResourceOptions resourceOptions$$1 : BaseFormField$$PackageHelper.accessBaseFormField$FG$options(textField$$1)) {
                    ResourceOptions$$Parcelable.write(resourceOptions$$1, parcel$$1, flags, identityCollection$$0);
                }
            }
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(textField$$1) == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(textField$$1).size());
                for (BaseFormField.ValidatorImpl validatorImpl$$1 : BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(textField$$1)) {
                    BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$1, parcel$$1, flags, identityCollection$$0);
                }
            }
            parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$disabled(textField$$1) ? 1 : 0);
            parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$placeholder(textField$$1));
            parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$value(textField$$1));
            // maxLength is copied as a raw int with no range check, so any value, including
            // negative ones, round-trips unchanged.
            parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$maxLength(textField$$1));
            if (BaseFormField$$PackageHelper.accessBaseFormField$FG$option(textField$$1) == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$option(textField$$1).size());
                for (Option option$$0 : BaseFormField$$PackageHelper.accessBaseFormField$FG$option(textField$$1)) {
                    Option$$Parcelable.write(option$$0, parcel$$1, flags, identityCollection$$0);
                }
            }
        }
    }

    /**
     * Returns 0 because this parcel carries no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    public TextField getParcel() {
        return textField$$0;
    }

    /**
     * Returns the instance already built for the key read first, or builds a new one from the
     * values that follow. It must be called at the position where write put that key, sharing one
     * IdentityCollection across the whole read.
     */
    public static TextField read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        TextField textField$$4;
        int identity = parcel$$2 .readInt();
        if (identityCollection$$1 .containsKey(identity)) {
            // A key that is reserved but not yet bound to a finished object means the graph refers
            // back to something still under construction, which cannot be returned, so reading
            // stops with an exception.
            if (identityCollection$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            textField$$4 = ((TextField) identityCollection$$1 .get(identity));
        } else {
            // The new instance is registered under a reserved key before any field is read, so
            // nested reads that refer back to this identity get this same object rather than a
            // second copy.
            int key = identityCollection$$1 .reserve();
            textField$$4 = new TextField();
            identityCollection$$1 .put(key, textField$$4);
            // Fields are read in the exact order write emitted them, because a Parcel has no field
            // names and any mismatch would shift every later value.
            BaseFormField$$PackageHelper.accessBaseFormField$FS$maskedIBAN(textField$$4, parcel$$2 .readString());
            BaseFormField.DataAttributesImpl baseFormField$DataAttributesImpl$$0 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$captionAttributes(textField$$4, baseFormField$DataAttributesImpl$$0);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$hidden(textField$$4, parcel$$2 .readInt() == 1);
            ArrayList<BaseFormField.ValidatorImpl> arrayList$$0;
            // A negative count restores null and zero restores an empty list. A positive count
            // presizes the list and reads that many validators; for example, 2 yields a list of
            // two elements read one after another.
            int int$$0 = parcel$$2 .readInt();
            if (int$$0 < 0) {
                arrayList$$0 = null;
            } else {
                arrayList$$0 = new ArrayList<BaseFormField.ValidatorImpl>(int$$0);
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    BaseFormField.ValidatorImpl validatorImpl$$2 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
                    arrayList$$0 .add(validatorImpl$$2);
                }
            }
            BaseFormField$$PackageHelper.accessBaseFormField$FS$validators(textField$$4, arrayList$$0);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$errorMessage(textField$$4, parcel$$2 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$caption(textField$$4, parcel$$2 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$readOnly(textField$$4, parcel$$2 .readInt() == 1);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$label(textField$$4, parcel$$2 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$autoFocus(textField$$4, parcel$$2 .readInt() == 1);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$required(textField$$4, parcel$$2 .readInt() == 1);
            BaseFormField.DataAttributesImpl baseFormField$DataAttributesImpl$$1 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$dataAttributes(textField$$4, baseFormField$DataAttributesImpl$$1);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$name(textField$$4, parcel$$2 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$checkbox(textField$$4, parcel$$2 .readInt() == 1);
            ArrayList<ResourceOptions> arrayList$$1;
            // The resource options list follows the same count rule as validators, with -1 meaning
            // null.
            int int$$2 = parcel$$2 .readInt();
            if (int$$2 < 0) {
                arrayList$$1 = null;
            } else {
                arrayList$$1 = new ArrayList<ResourceOptions>(int$$2);
                for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                    ResourceOptions resourceOptions$$2 = ResourceOptions$$Parcelable.read(parcel$$2, identityCollection$$1);
                    arrayList$$1 .add(resourceOptions$$2);
                }
            }
            BaseFormField$$PackageHelper.accessBaseFormField$FS$options(textField$$4, arrayList$$1);
            ArrayList<BaseFormField.ValidatorImpl> arrayList$$2;
            // enabledOn holds validators as well and uses the same count rule, with -1 meaning
            // null.
            int int$$4 = parcel$$2 .readInt();
            if (int$$4 < 0) {
                arrayList$$2 = null;
            } else {
                arrayList$$2 = new ArrayList<BaseFormField.ValidatorImpl>(int$$4);
                for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
                    BaseFormField.ValidatorImpl validatorImpl$$3 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
                    arrayList$$2 .add(validatorImpl$$3);
                }
            }
            BaseFormField$$PackageHelper.accessBaseFormField$FS$enabledOn(textField$$4, arrayList$$2);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$disabled(textField$$4, parcel$$2 .readInt() == 1);
            BaseFormField$$PackageHelper.accessBaseFormField$FS$placeholder(textField$$4, parcel$$2 .readString());
            BaseFormField$$PackageHelper.accessBaseFormField$FS$value(textField$$4, parcel$$2 .readString());
            // This must be an int read to match the int write of maxLength; reading it as any
            // other type would misalign the options count that follows.
            BaseFormField$$PackageHelper.accessBaseFormField$FS$maxLength(textField$$4, parcel$$2 .readInt());
            ArrayList<Option> arrayList$$3;
            // The option list uses the same count rule, with -1 meaning null, and it is the last
            // value of the body.
            int int$$6 = parcel$$2 .readInt();
            if (int$$6 < 0) {
                arrayList$$3 = null;
            } else {
                arrayList$$3 = new ArrayList<Option>(int$$6);
                for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
                    Option option$$1 = Option$$Parcelable.read(parcel$$2, identityCollection$$1);
                    arrayList$$3 .add(option$$1);
                }
            }
            BaseFormField$$PackageHelper.accessBaseFormField$FS$option(textField$$4, arrayList$$3);
            // The finished object is stored under the key taken from the parcel, so later
            // occurrences of that key in the same read return this instance.
            identityCollection$$1 .put(identity, textField$$4);
        }
        return textField$$4;
    }

}
