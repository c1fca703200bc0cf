/*
 * Wraps a PhoneNumberField so Android can pass it through a Parcel. Each field inherited from
 * BaseFormField is written and read in one fixed order through the package helper's get (FG) and
 * set (FS) accessors. writeToParcel and the CREATOR each start a fresh IdentityCollection, which
 * the static write and read methods share with the nested writers and readers. Through that map,
 * an object already handled in the same pass is reduced to its integer key. read must consume
 * values in exactly the order write produced them, and each list is prefixed by its size, with -1
 * standing for null.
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

public class PhoneNumberField$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.form.field.PhoneNumberField> {

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<PhoneNumberField$$Parcelable> CREATOR = new Creator<PhoneNumberField$$Parcelable>() {
    @Override
    public PhoneNumberField$$Parcelable createFromParcel(Parcel parcel) {
      return new PhoneNumberField$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PhoneNumberField$$Parcelable[] newArray(int size) {
      return new PhoneNumberField$$Parcelable[size];
    }
  };
  /**
   * Holds either the instance given to the constructor or the one rebuilt by read. getParcel
   * returns it unchanged.
   */
  private PhoneNumberField phoneNumberField$$0;

  public PhoneNumberField$$Parcelable(PhoneNumberField phoneNumberField$$2) {
    phoneNumberField$$0 = phoneNumberField$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Starts a new identity map for this top-level write and passes the flags on to every nested
    // writer.
    write(phoneNumberField$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The first int written is an identity key. If getKey finds the object already recorded in this
   * pass, only that existing key is written and nothing else follows. Otherwise put records the
   * object, its new key is written, and then all fields follow. The object is recorded before its
   * fields, so nested writers that reach the same instance again emit just its key instead of
   * looping.
   */
  public static void write(PhoneNumberField phoneNumberField$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity = identityMap$$0.getKey(phoneNumberField$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(phoneNumberField$$1));
      // From here on, the order of fields is the wire format. Any change must be mirrored step for
      // step in read, or every later value is read into the wrong field.
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$maskedIBAN(phoneNumberField$$1));
      BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$captionAttributes(phoneNumberField$$1), parcel$$1, flags$$0, identityMap$$0);
      // Booleans travel as an int, 1 for true and 0 for false.
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$hidden(phoneNumberField$$1)?1:0);
      // A null list is written as size -1 with no elements, while an empty list is written as 0.
      // This lets read tell null apart from empty.
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(phoneNumberField$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(phoneNumberField$$1).size());
        // Each element goes through its own writer with the same identity map, so an instance that
        // occurs in several lists is written in full only once.
        for (de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl$$1 : BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(phoneNumberField$$1)) {
          BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$errorMessage(phoneNumberField$$1));
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$caption(phoneNumberField$$1));
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$readOnly(phoneNumberField$$1)?1:0);
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$label(phoneNumberField$$1));
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$autoFocus(phoneNumberField$$1)?1:0);
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$required(phoneNumberField$$1)?1:0);
      BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$dataAttributes(phoneNumberField$$1), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$name(phoneNumberField$$1));
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$checkbox(phoneNumberField$$1)?1:0);
      // The options list uses the same scheme: -1 for null, otherwise its size followed by each
      // element.
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$options(phoneNumberField$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$options(phoneNumberField$$1).size());
        for (de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions resourceOptions$$1 : BaseFormField$$PackageHelper.accessBaseFormField$FG$options(phoneNumberField$$1)) {
          ResourceOptions$$Parcelable.write(resourceOptions$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // enabledOn holds ValidatorImpl elements just like validators, and both share the identity
      // map.
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(phoneNumberField$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(phoneNumberField$$1).size());
        for (de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl$$2 : BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(phoneNumberField$$1)) {
          BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$2, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$disabled(phoneNumberField$$1)?1:0);
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$placeholder(phoneNumberField$$1));
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$value(phoneNumberField$$1));
      // maxLength is written as a raw int without any null marker, because it is an int value.
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$maxLength(phoneNumberField$$1));
      // The option list is the last value written, so read finishes with it as well.
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$option(phoneNumberField$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$option(phoneNumberField$$1).size());
        for (de.prinorel.android.application.businessobject.interfaces.form.option.Option option$$1 : BaseFormField$$PackageHelper.accessBaseFormField$FG$option(phoneNumberField$$1)) {
          Option$$Parcelable.write(option$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // Returning 0 declares that the parcel carries no special objects such as file descriptors.
    return 0;
  }

  @Override
  public PhoneNumberField getParcel() {
    return phoneNumberField$$0;
  }

  /**
   * Reads the identity key first. A key that is already present and no longer reserved returns the
   * existing instance, which restores shared references. A key that is present but only reserved
   * means the instance is still being built, so a loop is reported and reading stops. An unseen
   * key leads to building a new instance.
   */
  public static PhoneNumberField read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (PhoneNumberField) identityMap$$1.get(identity$$0);
      }
    } else {
      // A slot is reserved, and the empty instance is placed in it before any nested value is
      // read.
      int reserve = identityMap$$1.reserve();
      // Uses the no-argument constructor; every field is then filled through the FS setters.
      PhoneNumberField phoneNumberField$$3 = new PhoneNumberField();
      identityMap$$1.put(reserve, phoneNumberField$$3);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$maskedIBAN(phoneNumberField$$3, parcel$$2.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$captionAttributes(phoneNumberField$$3, BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$2, identityMap$$1));
      // Only the value 1 counts as true; any other int gives false.
      BaseFormField$$PackageHelper.accessBaseFormField$FS$hidden(phoneNumberField$$3, parcel$$2.readInt() == 1);
      // The size prefix decides the list's shape. For example, -1 yields null and consumes nothing
      // more, 0 yields an empty list, and 2 reads exactly two ValidatorImpl entries.
      int int$$0 = parcel$$2.readInt();
      ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl> arrayList$$0;
      if (int$$0 < 0) {
        arrayList$$0 = null;
      } else {
        // The list is given the read size as its initial capacity, so no regrowth happens while it
        // fills.
        arrayList$$0 = new ArrayList<BaseFormField.ValidatorImpl>(int$$0);
        for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
          de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl$$0 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$2, identityMap$$1);
          arrayList$$0.add(validatorImpl$$0);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$validators(phoneNumberField$$3, arrayList$$0);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$errorMessage(phoneNumberField$$3, parcel$$2.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$caption(phoneNumberField$$3, parcel$$2.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$readOnly(phoneNumberField$$3, parcel$$2.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$label(phoneNumberField$$3, parcel$$2.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$autoFocus(phoneNumberField$$3, parcel$$2.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$required(phoneNumberField$$3, parcel$$2.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$dataAttributes(phoneNumberField$$3, BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$2, identityMap$$1));
      BaseFormField$$PackageHelper.accessBaseFormField$FS$name(phoneNumberField$$3, parcel$$2.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$checkbox(phoneNumberField$$3, parcel$$2.readInt() == 1);
      // The options list is read with the same size-prefix rule as validators.
      int int$$1 = parcel$$2.readInt();
      ArrayList<de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions> arrayList$$1;
      if (int$$1 < 0) {
        arrayList$$1 = null;
      } else {
        arrayList$$1 = new ArrayList<ResourceOptions>(int$$1);
        for (int i$$1 = 0; i$$1 < int$$1; i$$1++) {
          de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions resourceOptions$$0 = ResourceOptions$$Parcelable.read(parcel$$2, identityMap$$1);
          arrayList$$1.add(resourceOptions$$0);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$options(phoneNumberField$$3, arrayList$$1);
      // enabledOn is read with the same size-prefix rule, again as ValidatorImpl elements.
      int int$$2 = parcel$$2.readInt();
      ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl> arrayList$$2;
      if (int$$2 < 0) {
        arrayList$$2 = null;
      } else {
        arrayList$$2 = new ArrayList<BaseFormField.ValidatorImpl>(int$$2);
        for (int i$$2 = 0; i$$2 < int$$2; i$$2++) {
          de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl$$1 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$2, identityMap$$1);
          arrayList$$2.add(validatorImpl$$1);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$enabledOn(phoneNumberField$$3, arrayList$$2);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$disabled(phoneNumberField$$3, parcel$$2.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$placeholder(phoneNumberField$$3, parcel$$2.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$value(phoneNumberField$$3, parcel$$2.readString());
      // maxLength is taken as a raw int, matching how write stored it.
      BaseFormField$$PackageHelper.accessBaseFormField$FS$maxLength(phoneNumberField$$3, parcel$$2.readInt());
      // The final list decodes Option elements. After this step the parcel position sits just past
      // this object's data.
      int int$$3 = parcel$$2.readInt();
      ArrayList<de.prinorel.android.application.businessobject.interfaces.form.option.Option> arrayList$$3;
      if (int$$3 < 0) {
        arrayList$$3 = null;
      } else {
        arrayList$$3 = new ArrayList<Option>(int$$3);
        for (int i$$3 = 0; i$$3 < int$$3; i$$3++) {
          de.prinorel.android.application.businessobject.interfaces.form.option.Option option$$0 = Option$$Parcelable.read(parcel$$2, identityMap$$1);
          arrayList$$3.add(option$$0);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$option(phoneNumberField$$3, arrayList$$3);
      // The finished instance is registered under the key read from the parcel, so later entries
      // carrying that key return this same object.
      identityMap$$1.put(identity$$0, phoneNumberField$$3);
      return phoneNumberField$$3;
    }
  }
}
