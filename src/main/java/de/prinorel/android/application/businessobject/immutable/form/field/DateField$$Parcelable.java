/*
 * Serializes a DateField into an Android Parcel and rebuilds it, following the Parceler library's
 * ParcelWrapper contract. The static write and read methods walk the same fixed field sequence.
 * They reach the fields inherited from BaseFormField through BaseFormField$$PackageHelper
 * accessors and hand nested validators, data attributes and options to their own $$Parcelable
 * write and read methods. An IdentityCollection is passed through every nested call, so an object
 * met twice in one parcel is written once and later referred to by its integer key. Android
 * restores the wrapper through CREATOR and getParcel unwraps the field, so read must consume
 * values in exactly the order write produced them.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;
import de.prinorel.android.application.businessobject.interfaces.form.option.Option;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one DateField so it can be passed wherever a Parcelable is expected, and unwrapped again
 * through the ParcelWrapper interface.
 */
public class DateField$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.form.field.DateField>
{

  /**
   * The wrapped field, set by the constructor and returned by getParcel.
   */
  private de.prinorel.android.application.businessobject.immutable.form.field.DateField dateField$$2;

  /**
   * Android looks this static CREATOR up to rebuild the wrapper from a parcel, so it has to stay
   * public, static and final.
   */
  public static final Parcelable.Creator<DateField$$Parcelable> CREATOR = new Parcelable.Creator<DateField$$Parcelable>() {
    @Override
    public DateField$$Parcelable createFromParcel(Parcel parcel$$5) {
      // Each top-level read starts with a fresh IdentityCollection, just as writeToParcel starts
      // each top-level write with a fresh one, so keys only match within this one parcel.
      return new DateField$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }
    @Override
    public DateField$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null, as Parcelable.Creator
      // requires for typed array reads.
      return new DateField$$Parcelable[size];
    }
  };

  public DateField$$Parcelable(de.prinorel.android.application.businessobject.immutable.form.field.DateField dateField$$2) {
    this.dateField$$2 = dateField$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new map per top-level write means keys from an earlier parcel are never reused.
    write(dateField$$2, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes one DateField either as a bare key that refers back to an earlier copy, or as a new key
   * followed by its full field record. The same map must be passed to every nested write so that
   * objects shared between this field and its children are emitted only once.
   */
  public static void write(de.prinorel.android.application.businessobject.immutable.form.field.DateField dateField$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // A key other than -1 means this exact instance was already written earlier in the same
    // parcel, so only its key is emitted and the reader resolves it from its own map.
    int identity$$1 = identityMap$$1.getKey(dateField$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // The field is registered before its fields are written, so any nested object that points
      // back to it is written as a key instead of recursing without end.
      parcel$$1.writeInt(identityMap$$1.put(dateField$$1));
      // From here on the order of values is the record format. Each write has a matching read in
      // read, so moving or adding a value on only one side shifts every value after it.
      parcel$$1.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$maskedIBAN(dateField$$1));
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.write(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$captionAttributes(dateField$$1), parcel$$1, flags, identityMap$$1);
      // Booleans are stored as ints, 1 for true and 0 for false.
      parcel$$1.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$hidden(dateField$$1) ? 1 : 0);
      // A null list is written as the size -1, which differs from an empty list's 0, so read can
      // restore null and empty separately. For example, two validators are written as 2 followed
      // by two validator records.
      if (de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(dateField$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(dateField$$1).size());
        for (BaseFormField.ValidatorImpl valueValidatorsItem : de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(dateField$$1)) {
          de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.write(valueValidatorsItem, parcel$$1, flags, identityMap$$1);
        }
      }
      parcel$$1.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$errorMessage(dateField$$1));
      parcel$$1.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$caption(dateField$$1));
      parcel$$1.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$readOnly(dateField$$1) ? 1 : 0);
      parcel$$1.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$label(dateField$$1));
      parcel$$1.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$autoFocus(dateField$$1) ? 1 : 0);
      parcel$$1.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$required(dateField$$1) ? 1 : 0);
      // Data attributes appear twice in the record, once for captionAttributes and once here for
      // dataAttributes. If both fields hold the same instance, this second write emits only its
      // key.
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.write(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$dataAttributes(dateField$$1), parcel$$1, flags, identityMap$$1);
      parcel$$1.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$name(dateField$$1));
      parcel$$1.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$checkbox(dateField$$1) ? 1 : 0);
      // The options, enabledOn and option lists use the same size prefix as validators, with -1
      // standing for null.
      if (de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$options(dateField$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$options(dateField$$1).size());
        for (ResourceOptions valueOptionsItem : de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$options(dateField$$1)) {
          de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions$$Parcelable.write(valueOptionsItem, parcel$$1, flags, identityMap$$1);
        }
      }
      if (de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(dateField$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(dateField$$1).size());
        for (BaseFormField.ValidatorImpl valueEnabledOnItem : de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(dateField$$1)) {
          de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.write(valueEnabledOnItem, parcel$$1, flags, identityMap$$1);
        }
      }
      parcel$$1.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$disabled(dateField$$1) ? 1 : 0);
      parcel$$1.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$placeholder(dateField$$1));
      parcel$$1.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$value(dateField$$1));
      // maxLength is written as a plain int with no null marker, so any value, zero or negative
      // included, comes back unchanged.
      parcel$$1.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$maxLength(dateField$$1));
      if (de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$option(dateField$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$option(dateField$$1).size());
        for (Option valueOptionItem : de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$option(dateField$$1)) {
          de.prinorel.android.application.businessobject.interfaces.form.option.Option$$Parcelable.write(valueOptionItem, parcel$$1, flags, identityMap$$1);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // Returning 0 tells Android the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public DateField getParcel() {
    return dateField$$2;
  }

  /**
   * Rebuilds a DateField by reading its leading key first. Every read within one parcel must get
   * the same IdentityCollection, so that back-references emitted by write resolve to the instance
   * already rebuilt.
   */
  public static DateField read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$3 = parcel$$2.readInt();
    // A known key means write emitted only a back-reference, so no field record follows for this
    // object.
    if (identityMap$$2.containsKey(identity$$3)) {
      // A key that is still only reserved has no instance behind it yet, so there is nothing to
      // return and reading stops with an exception.
      if (identityMap$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // The cast depends on the key having been stored for a DateField; an object of another type
      // under this key fails here with a ClassCastException.
      return (de.prinorel.android.application.businessobject.immutable.form.field.DateField)identityMap$$2.get(identity$$3);
    } else {
      // A slot is reserved and the empty instance stored before any fields are read, so nested
      // records that refer back to this field receive this instance and do not hit the loop check.
      int reservation$$1 = identityMap$$2.reserve();
      de.prinorel.android.application.businessobject.immutable.form.field.DateField dateField$$0 = new de.prinorel.android.application.businessobject.immutable.form.field.DateField();
      identityMap$$2.put(reservation$$1, dateField$$0);
      // Fields are read back in exactly the order write emitted them, and a string written as null
      // reads back as null.
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$maskedIBAN(dateField$$0, parcel$$2.readString());
      BaseFormField.DataAttributesImpl dataAttributesImpl$$1 = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$2, identityMap$$2);
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$captionAttributes(dateField$$0, dataAttributesImpl$$1);
      // Only 1 maps to true, matching the 1 or 0 that write stores.
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$hidden(dateField$$0, parcel$$2.readInt() == 1);
      // A negative size restores a null list and zero gives an empty list. A positive size reads
      // that many validator records in order, so 2 yields a two-element list.
      int size$$1 = parcel$$2.readInt();
      List<BaseFormField.ValidatorImpl> list$$1;
      if (size$$1 < 0) {
        list$$1 = null;
      } else {
        list$$1 = new ArrayList<BaseFormField.ValidatorImpl>(size$$1);
        for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
          BaseFormField.ValidatorImpl validatorImpl$$1 = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$2, identityMap$$2);
          list$$1.add(validatorImpl$$1);
        }
      }
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$validators(dateField$$0, list$$1);
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$errorMessage(dateField$$0, parcel$$2.readString());
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$caption(dateField$$0, parcel$$2.readString());
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$readOnly(dateField$$0, parcel$$2.readInt() == 1);
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$label(dateField$$0, parcel$$2.readString());
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$autoFocus(dateField$$0, parcel$$2.readInt() == 1);
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$required(dateField$$0, parcel$$2.readInt() == 1);
      // This is the second data-attributes record, matching the dataAttributes write. If write
      // emitted only a key because both fields held one instance, this returns the instance
      // already read for captionAttributes.
      BaseFormField.DataAttributesImpl dataAttributesImpl$$2 = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$2, identityMap$$2);
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$dataAttributes(dateField$$0, dataAttributesImpl$$2);
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$name(dateField$$0, parcel$$2.readString());
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$checkbox(dateField$$0, parcel$$2.readInt() == 1);
      // The options list below, and the enabledOn and option lists after it, follow the same rule:
      // a negative size means null, otherwise that many nested records follow.
      int size$$2 = parcel$$2.readInt();
      List<ResourceOptions> list$$2;
      if (size$$2 < 0) {
        list$$2 = null;
      } else {
        list$$2 = new ArrayList<ResourceOptions>(size$$2);
        for (int i$$2 = 0; i$$2 < size$$2; i$$2++) {
          ResourceOptions resourceOptions$$1 = de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions$$Parcelable.read(parcel$$2, identityMap$$2);
          list$$2.add(resourceOptions$$1);
        }
      }
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$options(dateField$$0, list$$2);
      int size$$3 = parcel$$2.readInt();
      List<BaseFormField.ValidatorImpl> list$$3;
      if (size$$3 < 0) {
        list$$3 = null;
      } else {
        list$$3 = new ArrayList<BaseFormField.ValidatorImpl>(size$$3);
        for (int i$$3 = 0; i$$3 < size$$3; i$$3++) {
          BaseFormField.ValidatorImpl validatorImpl$$2 = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$2, identityMap$$2);
          list$$3.add(validatorImpl$$2);
        }
      }
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$enabledOn(dateField$$0, list$$3);
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$disabled(dateField$$0, parcel$$2.readInt() == 1);
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$placeholder(dateField$$0, parcel$$2.readString());
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$value(dateField$$0, parcel$$2.readString());
      // maxLength is read as a raw int with no null marker, mirroring write.
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$maxLength(dateField$$0, parcel$$2.readInt());
      int size$$4 = parcel$$2.readInt();
      List<Option> list$$4;
      if (size$$4 < 0) {
        list$$4 = null;
      } else {
        list$$4 = new ArrayList<Option>(size$$4);
        for (int i$$4 = 0; i$$4 < size$$4; i$$4++) {
          Option option$$1 = de.prinorel.android.application.businessobject.interfaces.form.option.Option$$Parcelable.read(parcel$$2, identityMap$$2);
          list$$4.add(option$$1);
        }
      }
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$option(dateField$$0, list$$4);
      // The finished field is also stored under the key read from the parcel, so any later
      // back-reference to that key in this parcel returns this same instance.
      identityMap$$2.put(identity$$3, dateField$$0);
      return dateField$$0;
    }
  }

}
