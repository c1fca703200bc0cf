/*
 * Converts a PasswordField to and from an Android Parcel. An instance can be wrapped to travel as
 * a Parcelable, and static write and read methods let other wrappers serialize it as a nested
 * value. write puts an identity int first, then every inherited form-field value in a fixed order,
 * using package-helper getters. read consumes the same sequence and sets each value through
 * matching helper setters, so the two methods must list fields in identical order. An
 * IdentityCollection is shared across one whole write or read pass, so an object met twice is
 * written once and restored as a single shared instance.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

public class PasswordField$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<de.prinorel.android.application.businessobject.immutable.form.field.PasswordField> {

    /**
     * The wrapped field: set by the constructor, handed to writeToParcel, and returned by
     * getParcel.
     */
    private de.prinorel.android.application.businessobject.immutable.form.field.PasswordField passwordField$$0;

    /**
     * Used both by callers wrapping a field for sending and by CREATOR after read has rebuilt one
     * from a parcel.
     */
    public PasswordField$$Parcelable(de.prinorel.android.application.businessobject.immutable.form.field.PasswordField passwordField$$2) {
        this.passwordField$$0 = passwordField$$2;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // Each top-level write starts a fresh identity map, so identities are numbered per parcel;
        // CREATOR likewise starts a fresh map for reading, keeping the two numberings aligned.
        write(passwordField$$0, parcel$$2, flags, new org.parceler.IdentityCollection());
    }

    @SuppressWarnings("unchecked")
    public static void write(de.prinorel.android.application.businessobject.immutable.form.field.PasswordField passwordField$$2, Parcel parcel$$3, int flags$$1, org.parceler.IdentityCollection $$identityMap$$1) {
        // getKey gives -1 when this object has not yet been written in the current pass, otherwise
        // the identity assigned on its first write.
        int $$identity$$1 = $$identityMap$$1.getKey(passwordField$$2);
        if ($$identity$$1 != -1) {
            // A repeat writes only its identity; read then finds that identity already mapped and
            // returns the existing instance, which keeps shared references shared and stops
            // endless recursion on cycles.
            parcel$$3.writeInt($$identity$$1);
        } else {
            // The object is registered before any field is written, so a nested value that points
            // back to this field is written as just this identity.
            $$identity$$1 = $$identityMap$$1.put(passwordField$$2);
            parcel$$3.writeInt($$identity$$1);
            // Strings go through Parcel.writeString, which accepts null and is restored as null by
            // readString.
            parcel$$3.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$maskedIBAN(passwordField$$2));
            // Nested values use their own wrapper's write with the same identity map; if
            // captionAttributes and dataAttributes are the same instance, the second write emits
            // only its identity.
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.write(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$captionAttributes(passwordField$$2), parcel$$3, flags$$1, $$identityMap$$1);
            // Booleans are stored as 1 or 0 because they are written as ints; read treats only 1
            // as true.
            parcel$$3.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$hidden(passwordField$$2) ? 1 : 0);
            // Lists are length-prefixed, with -1 marking null so read restores null rather than an
            // empty list; for example null gives -1, an empty list gives 0 with nothing after it,
            // and two validators give 2 followed by two validator records.
            if (de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(passwordField$$2) == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(passwordField$$2).size());
                // The unchecked cast is why the method carries @SuppressWarnings; each element is
                // delegated to the validator wrapper in list order.
                for (de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl : (java.util.List<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl>) de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(passwordField$$2)) {
                    de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl, parcel$$3, flags$$1, $$identityMap$$1);
                }
            }
            parcel$$3.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$errorMessage(passwordField$$2));
            parcel$$3.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$caption(passwordField$$2));
            parcel$$3.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$readOnly(passwordField$$2) ? 1 : 0);
            parcel$$3.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$label(passwordField$$2));
            parcel$$3.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$autoFocus(passwordField$$2) ? 1 : 0);
            parcel$$3.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$required(passwordField$$2) ? 1 : 0);
            // Written through the same wrapper as captionAttributes and read back with the same
            // reader, at the matching position.
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.write(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$dataAttributes(passwordField$$2), parcel$$3, flags$$1, $$identityMap$$1);
            parcel$$3.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$name(passwordField$$2));
            parcel$$3.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$checkbox(passwordField$$2) ? 1 : 0);
            // Same null-versus-length scheme as the validator list, here for resource options.
            if (de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$options(passwordField$$2) == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$options(passwordField$$2).size());
                for (de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions resourceOptions$$1 : (java.util.List<de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions>) de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$options(passwordField$$2)) {
                    de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions$$Parcelable.write(resourceOptions$$1, parcel$$3, flags$$1, $$identityMap$$1);
                }
            }
            // enabledOn holds validator records too, so it reuses the validator wrapper with the
            // same -1/size prefix.
            if (de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(passwordField$$2) == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(passwordField$$2).size());
                for (de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl$$1 : (java.util.List<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl>) de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(passwordField$$2)) {
                    de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$1, parcel$$3, flags$$1, $$identityMap$$1);
                }
            }
            parcel$$3.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$disabled(passwordField$$2) ? 1 : 0);
            parcel$$3.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$placeholder(passwordField$$2));
            parcel$$3.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$value(passwordField$$2));
            // maxLength is written as a plain int with no null marker, so its getter yields a
            // primitive-compatible value.
            parcel$$3.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$maxLength(passwordField$$2));
            // Last value of the record; read consumes it last before mapping the finished
            // instance.
            if (de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$option(passwordField$$2) == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$option(passwordField$$2).size());
                for (de.prinorel.android.application.businessobject.interfaces.form.option.Option option$$1 : (java.util.List<de.prinorel.android.application.businessobject.interfaces.form.option.Option>) de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$option(passwordField$$2)) {
                    de.prinorel.android.application.businessobject.interfaces.form.option.Option$$Parcelable.write(option$$1, parcel$$3, flags$$1, $$identityMap$$1);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel carries no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.form.field.PasswordField getParcel() {
        return passwordField$$0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild the wrapper on the receiving
     * side.
     */
    public static final Parcelable.Creator<PasswordField$$Parcelable> CREATOR = new Parcelable.Creator<PasswordField$$Parcelable>() {
        @Override
        public PasswordField$$Parcelable createFromParcel(Parcel parcel$$4) {
            // A new IdentityCollection per parcel mirrors writeToParcel, so identity numbers read
            // here match those written there.
            return new PasswordField$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public PasswordField$$Parcelable[] newArray(int size) {
            // Only allocates an empty array of wrappers, as the Parcelable contract requires.
            return new PasswordField$$Parcelable[size];
        }
    };

    @SuppressWarnings("unchecked")
    public static de.prinorel.android.application.businessobject.immutable.form.field.PasswordField read(Parcel parcel$$5, org.parceler.IdentityCollection $$identityMap$$2) {
        de.prinorel.android.application.businessobject.immutable.form.field.PasswordField passwordField$$1;
        // The identity int always comes first, matching what write emits in both of its branches.
        int $$identity$$2 = parcel$$5.readInt();
        // An unknown identity means the full field record follows in the parcel.
        if (!$$identityMap$$2.containsKey($$identity$$2)) {
            // A slot is reserved and the empty instance stored there before any field is read, so
            // nested records that refer back to this field can resolve to it.
            int $$reservation$$1 = $$identityMap$$2.reserve();
            // Fields are filled after construction through helper setters, so the class needs a
            // no-argument constructor and the read order must track write exactly.
            passwordField$$1 = new de.prinorel.android.application.businessobject.immutable.form.field.PasswordField();
            $$identityMap$$2.put($$reservation$$1, passwordField$$1);
            // First read value, matching the first string written after the identity; any shift in
            // order would put later values into the wrong fields.
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$maskedIBAN(passwordField$$1, parcel$$5.readString());
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField.DataAttributesImpl de$conrad$android$application$businessobject$immutable$form$BaseFormField$DataAttributesImpl$$1;
            de$conrad$android$application$businessobject$immutable$form$BaseFormField$DataAttributesImpl$$1 = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$5, $$identityMap$$2);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$captionAttributes(passwordField$$1, de$conrad$android$application$businessobject$immutable$form$BaseFormField$DataAttributesImpl$$1);
            // Any stored int other than 1 becomes false.
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$hidden(passwordField$$1, parcel$$5.readInt() == 1);
            java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl> arrayList$$7;
            // A negative count is the null marker written by write; for example -1 gives null, 0
            // an empty list, and 3 a list of three validators read one after another.
            int list$$7$$1 = parcel$$5.readInt();
            if (list$$7$$1 < 0) {
                arrayList$$7 = null;
            } else {
                // The list is presized to the count just read, and each element comes from the
                // validator reader sharing this identity map.
                arrayList$$7 = new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl>(list$$7$$1);
                for (int $i$$7 = 0; $i$$7 < list$$7$$1; $i$$7++) {
                    de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl$$inner$$2;
                    validatorImpl$$inner$$2 = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$5, $$identityMap$$2);
                    arrayList$$7.add(validatorImpl$$inner$$2);
                }
            }
            // The rebuilt list, or null, is stored whole through the setter helper.
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$validators(passwordField$$1, arrayList$$7);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$errorMessage(passwordField$$1, parcel$$5.readString());
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$caption(passwordField$$1, parcel$$5.readString());
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$readOnly(passwordField$$1, parcel$$5.readInt() == 1);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$label(passwordField$$1, parcel$$5.readString());
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$autoFocus(passwordField$$1, parcel$$5.readInt() == 1);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$required(passwordField$$1, parcel$$5.readInt() == 1);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField.DataAttributesImpl de$conrad$android$application$businessobject$immutable$form$BaseFormField$DataAttributesImpl$$2;
            // Read at the same position where write emitted dataAttributes; a repeated instance
            // resolves through the shared map.
            de$conrad$android$application$businessobject$immutable$form$BaseFormField$DataAttributesImpl$$2 = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$5, $$identityMap$$2);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$dataAttributes(passwordField$$1, de$conrad$android$application$businessobject$immutable$form$BaseFormField$DataAttributesImpl$$2);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$name(passwordField$$1, parcel$$5.readString());
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$checkbox(passwordField$$1, parcel$$5.readInt() == 1);
            java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions> arrayList$$9;
            // Same count-or-null decoding, here for resource options.
            int list$$9$$1 = parcel$$5.readInt();
            if (list$$9$$1 < 0) {
                arrayList$$9 = null;
            } else {
                arrayList$$9 = new java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions>(list$$9$$1);
                for (int $i$$9 = 0; $i$$9 < list$$9$$1; $i$$9++) {
                    de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions resourceOptions$$inner$$2;
                    resourceOptions$$inner$$2 = de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions$$Parcelable.read(parcel$$5, $$identityMap$$2);
                    arrayList$$9.add(resourceOptions$$inner$$2);
                }
            }
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$options(passwordField$$1, arrayList$$9);
            java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl> arrayList$$11;
            // enabledOn list, decoded with the validator reader in the same way as validators.
            int list$$11$$1 = parcel$$5.readInt();
            if (list$$11$$1 < 0) {
                arrayList$$11 = null;
            } else {
                arrayList$$11 = new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl>(list$$11$$1);
                for (int $i$$11 = 0; $i$$11 < list$$11$$1; $i$$11++) {
                    de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl$$inner$$4;
                    validatorImpl$$inner$$4 = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$5, $$identityMap$$2);
                    arrayList$$11.add(validatorImpl$$inner$$4);
                }
            }
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$enabledOn(passwordField$$1, arrayList$$11);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$disabled(passwordField$$1, parcel$$5.readInt() == 1);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$placeholder(passwordField$$1, parcel$$5.readString());
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$value(passwordField$$1, parcel$$5.readString());
            // maxLength is read back as a raw int, mirroring write.
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$maxLength(passwordField$$1, parcel$$5.readInt());
            java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.form.option.Option> arrayList$$13;
            // Final list; after it the record is fully consumed.
            int list$$13$$1 = parcel$$5.readInt();
            if (list$$13$$1 < 0) {
                arrayList$$13 = null;
            } else {
                arrayList$$13 = new java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.form.option.Option>(list$$13$$1);
                for (int $i$$13 = 0; $i$$13 < list$$13$$1; $i$$13++) {
                    de.prinorel.android.application.businessobject.interfaces.form.option.Option option$$inner$$2;
                    option$$inner$$2 = de.prinorel.android.application.businessobject.interfaces.form.option.Option$$Parcelable.read(parcel$$5, $$identityMap$$2);
                    arrayList$$13.add(option$$inner$$2);
                }
            }
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$option(passwordField$$1, arrayList$$13);
            // The finished instance is mapped under the identity read from the parcel, so later
            // occurrences of that identity in this pass return it.
            $$identityMap$$2.put($$identity$$2, passwordField$$1);
            return passwordField$$1;
        } else {
            // A known identity whose entry is still only reserved has no usable instance, so read
            // stops with an exception instead of returning an incomplete object.
            if ($$identityMap$$2.isReserved($$identity$$2)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The cast is needed because one identity map is shared by the readers of every nested
            // type.
            return (de.prinorel.android.application.businessobject.immutable.form.field.PasswordField) $$identityMap$$2.get($$identity$$2);
        }
    }

}
