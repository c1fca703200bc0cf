/*
 * Copies a SelectionField into an Android Parcel and rebuilds it from one, reading and writing
 * every field of its BaseFormField state through the BaseFormField$$PackageHelper accessors in one
 * fixed order. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand it to
 * the static write or read. That map is passed on to the DataAttributesImpl, ValidatorImpl,
 * ResourceOptions and Option serializers, so an object met twice in one pass is stored once and
 * afterwards referred to only by its integer key. The parcel holds no field names, so read must
 * consume values in exactly the order write produces them. Each list is preceded by its size, with
 * -1 standing for null.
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
public class SelectionField$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.form.field.SelectionField>
{

  /**
   * Wrapped instance; set by the constructor, written by writeToParcel and returned by getParcel.
   */
  private de.prinorel.android.application.businessobject.immutable.form.field.SelectionField selectionField$$2;

  public SelectionField$$Parcelable(de.prinorel.android.application.businessobject.immutable.form.field.SelectionField selectionField$$3) {
    selectionField$$2 = selectionField$$3;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection for each top-level write means identity keys are only shared within
    // this one parcel, never across separate writes.
    write(selectionField$$2, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes an identity key before anything else. If getKey finds the field was already written in
   * this pass (anything but -1), only that key goes out, so a repeated or cyclic reference costs a
   * single int. Otherwise put assigns a new key, which is written, followed by every field.
   */
  public static void write(de.prinorel.android.application.businessobject.immutable.form.field.SelectionField selectionField$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(selectionField$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(selectionField$$1));
      // From here down to the option list the order of writes is the wire format: read takes
      // values back in the same sequence, so adding, removing or reordering a field needs the same
      // change in read.
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$maskedIBAN(selectionField$$1));
      BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$captionAttributes(selectionField$$1), parcel$$1, flags, identityMap$$0);
      // Booleans travel as 1 or 0; read treats only 1 as true.
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$hidden(selectionField$$1) ? 1 : 0);
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(selectionField$$1) == null) {
        // -1 keeps a null list distinct from an empty one, which writes 0 and no items; for
        // example two validators write 2 followed by two validator records.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(selectionField$$1).size());
        // Every element uses the shared identity map, so a validator that also appears in
        // enabledOn is written in full once and the second occurrence is only its key.
        for (BaseFormField.ValidatorImpl validatorImpl$$0 : (List<BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(selectionField$$1)) {
          BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$0, parcel$$1, flags, identityMap$$0);
        }
      }
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$errorMessage(selectionField$$1));
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$caption(selectionField$$1));
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$readOnly(selectionField$$1) ? 1 : 0);
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$label(selectionField$$1));
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$autoFocus(selectionField$$1) ? 1 : 0);
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$required(selectionField$$1) ? 1 : 0);
      BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$dataAttributes(selectionField$$1), parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$name(selectionField$$1));
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$checkbox(selectionField$$1) ? 1 : 0);
      // Same size-prefixed layout as validators, with each entry written as ResourceOptions.
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$options(selectionField$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$options(selectionField$$1).size());
        for (ResourceOptions resourceOptions$$0 : (List<ResourceOptions>) BaseFormField$$PackageHelper.accessBaseFormField$FG$options(selectionField$$1)) {
          ResourceOptions$$Parcelable.write(resourceOptions$$0, parcel$$1, flags, identityMap$$0);
        }
      }
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(selectionField$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(selectionField$$1).size());
        for (BaseFormField.ValidatorImpl validatorImpl$$1 : (List<BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(selectionField$$1)) {
          BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$1, parcel$$1, flags, identityMap$$0);
        }
      }
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$disabled(selectionField$$1) ? 1 : 0);
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$placeholder(selectionField$$1));
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$value(selectionField$$1));
      // Plain int with no null marker, read back unchanged.
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$maxLength(selectionField$$1));
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$option(selectionField$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$option(selectionField$$1).size());
        for (Option option$$0 : (List<Option>) BaseFormField$$PackageHelper.accessBaseFormField$FG$option(selectionField$$1)) {
          Option$$Parcelable.write(option$$0, parcel$$1, flags, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // Returns 0, reporting no special objects such as file descriptors among the written contents.
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.form.field.SelectionField getParcel() {
    return selectionField$$2;
  }

  /**
   * Android rebuilds the wrapper through this CREATOR: createFromParcel reads with its own fresh
   * identity map and wraps the result, and newArray only allocates an empty array of the requested
   * size.
   */
  public static final Parcelable.Creator<SelectionField$$Parcelable> CREATOR = new Parcelable.Creator<SelectionField$$Parcelable>() {
    @Override
    public SelectionField$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new SelectionField$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public SelectionField$$Parcelable[] newArray(int size) {
      return new SelectionField$$Parcelable[size];
    }
  };

  /**
   * Mirrors write: the first int is the identity key. A key already in the map returns the
   * existing instance, so shared references come back as the same object rather than copies.
   */
  public static de.prinorel.android.application.businessobject.immutable.form.field.SelectionField read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is known but still only reserved points to an object whose construction has not
      // finished, so there is no instance to return and reading stops with
      // ParcelerRuntimeException.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.form.field.SelectionField) identityMap$$1.get(identity$$1);
    } else {
      // The empty instance is registered under a reserved key before any field is read, so nested
      // reads that meet a back-reference to this field resolve to this same partly filled object
      // instead of failing.
      int reservation$$0 = identityMap$$1.reserve();
      de.prinorel.android.application.businessobject.immutable.form.field.SelectionField selectionField$$0 = new de.prinorel.android.application.businessobject.immutable.form.field.SelectionField();
      identityMap$$1.put(reservation$$0, selectionField$$0);
      // First value read matches the first value written after the key; each later read depends on
      // all earlier ones consuming exactly what write produced.
      BaseFormField$$PackageHelper.accessBaseFormField$FS$maskedIBAN(selectionField$$0, parcel$$3.readString());
      BaseFormField.DataAttributesImpl dataAttributesImpl$$0 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$3, identityMap$$1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$captionAttributes(selectionField$$0, dataAttributesImpl$$0);
      // Only 1 maps to true; any other int becomes false.
      BaseFormField$$PackageHelper.accessBaseFormField$FS$hidden(selectionField$$0, parcel$$3.readInt() == 1);
      int itemCount$$0 = parcel$$3.readInt();
      List<BaseFormField.ValidatorImpl> list$$0;
      // A negative count restores null, matching the -1 written for a null list; a count of 0
      // gives an empty list.
      if (itemCount$$0 < 0) {
        list$$0 = null;
      } else {
        // Sized to the count read so the loop adds exactly that many entries, each read through
        // the shared identity map.
        list$$0 = new ArrayList<BaseFormField.ValidatorImpl>(itemCount$$0);
        for (int i$$0 = 0; i$$0 < itemCount$$0; i$$0++) {
          list$$0.add(
              BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$3, identityMap$$1));
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$validators(selectionField$$0, list$$0);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$errorMessage(selectionField$$0, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$caption(selectionField$$0, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$readOnly(selectionField$$0, parcel$$3.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$label(selectionField$$0, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$autoFocus(selectionField$$0, parcel$$3.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$required(selectionField$$0, parcel$$3.readInt() == 1);
      // Second DataAttributesImpl record, in the slot where write placed dataAttributes after
      // required.
      BaseFormField.DataAttributesImpl dataAttributesImpl$$1 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$3, identityMap$$1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$dataAttributes(selectionField$$0, dataAttributesImpl$$1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$name(selectionField$$0, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$checkbox(selectionField$$0, parcel$$3.readInt() == 1);
      // Options list: same size-then-items layout as validators, with each entry read as
      // ResourceOptions.
      int itemCount$$1 = parcel$$3.readInt();
      List<ResourceOptions> list$$1;
      if (itemCount$$1 < 0) {
        list$$1 = null;
      } else {
        list$$1 = new ArrayList<ResourceOptions>(itemCount$$1);
        for (int i$$1 = 0; i$$1 < itemCount$$1; i$$1++) {
          list$$1.add(
              ResourceOptions$$Parcelable.read(parcel$$3, identityMap$$1));
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$options(selectionField$$0, list$$1);
      // enabledOn holds ValidatorImpl entries, so identity keys already seen for validators
      // resolve here to the same objects.
      int itemCount$$2 = parcel$$3.readInt();
      List<BaseFormField.ValidatorImpl> list$$2;
      if (itemCount$$2 < 0) {
        list$$2 = null;
      } else {
        list$$2 = new ArrayList<BaseFormField.ValidatorImpl>(itemCount$$2);
        for (int i$$2 = 0; i$$2 < itemCount$$2; i$$2++) {
          list$$2.add(
              BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$3, identityMap$$1));
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$enabledOn(selectionField$$0, list$$2);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$disabled(selectionField$$0, parcel$$3.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$placeholder(selectionField$$0, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$value(selectionField$$0, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$maxLength(selectionField$$0, parcel$$3.readInt());
      // Last value in the layout; after this list the parcel position sits just past this field's
      // record.
      int itemCount$$3 = parcel$$3.readInt();
      List<Option> list$$3;
      if (itemCount$$3 < 0) {
        list$$3 = null;
      } else {
        list$$3 = new ArrayList<Option>(itemCount$$3);
        for (int i$$3 = 0; i$$3 < itemCount$$3; i$$3++) {
          list$$3.add(
              Option$$Parcelable.read(parcel$$3, identityMap$$1));
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$option(selectionField$$0, list$$3);
      // Registers the finished instance under the key read from the parcel, so later references to
      // that key return this object.
      identityMap$$1.put(identity$$1, selectionField$$0);
      return selectionField$$0;
    }
  }
}
