/*
 * Moves a HiddenField through an Android Parcel by writing its inherited form-field state in one
 * fixed order and reading it back in exactly that order. Fields are reached through
 * BaseFormField$$PackageHelper accessors, and nested data attributes, validators, resource options
 * and options are handed to their own wrappers' write and read. All of these share one
 * IdentityCollection per round, so an instance met twice is written once and referenced by id
 * afterwards. Lists are encoded as a count followed by elements, with -1 marking null. CREATOR and
 * writeToParcel each start a round with a new IdentityCollection.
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

public class HiddenField$$Parcelable implements Parcelable, ParcelWrapper<HiddenField>  {

  /**
   * Android calls this to rebuild the wrapper from a parcel; each rebuild uses a new
   * IdentityCollection, so ids never carry over between parcels.
   */
  public static final Creator<HiddenField$$Parcelable> CREATOR
      = new Creator<HiddenField$$Parcelable>() {

    @Override
    public HiddenField$$Parcelable createFromParcel(Parcel parcel) {
      return new HiddenField$$Parcelable(HiddenField$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public HiddenField$$Parcelable[] newArray(int size) {
      // Slots start out null; Android fills them when it unpacks a typed array.
      return new HiddenField$$Parcelable[size];
    }
  };

  /**
   * The wrapped instance that writeToParcel serializes and getParcel hands back.
   */
  private HiddenField hiddenField$$5;

  public HiddenField$$Parcelable(HiddenField hiddenField$$2) {
    hiddenField$$5 = hiddenField$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection per top-level write keeps the ids consistent with a reader that
    // also starts empty.
    write(hiddenField$$5, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes an identity int first, then either stops (already-seen instance) or writes every field;
   * any change to the order here must be matched in read, or all later values shift.
   */
  public static void write(HiddenField hiddenField$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 is the marker for an instance not yet written in this round.
    int identity = identityMap$$0.getKey(hiddenField$$1);
    if (identity != -1) {
      // Only the id goes out, so read returns the object it already built under that id instead of
      // a second copy.
      parcel$$1.writeInt(identity);
    } else {
      // put registers the instance and returns its new id, which must precede the fields so the
      // reader sees it before the body.
      parcel$$1.writeInt(identityMap$$0.put(hiddenField$$1));
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$maskedIBAN(hiddenField$$1));
      // Nested objects get the same flags and identity map, so references shared with other parts
      // of the parcel stay shared.
      BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$captionAttributes(hiddenField$$1), parcel$$1, flags, identityMap$$0);
      // Booleans travel as 1 or 0; read counts only 1 as true.
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$hidden(hiddenField$$1) ? 1 : 0);
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(hiddenField$$1) == null) {
        // -1 keeps null distinct from an empty list: a null list reads back as null, while an
        // empty one writes 0 and reads back as an empty ArrayList.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(hiddenField$$1).size());
        // The cast is unchecked; an element of another type would fail here with a
        // ClassCastException.
        for (BaseFormField.ValidatorImpl validatorImpl : (List<BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(hiddenField$$1)) {
          BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl, parcel$$1, flags, identityMap$$0);
        }
      }
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$errorMessage(hiddenField$$1));
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$caption(hiddenField$$1));
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$readOnly(hiddenField$$1) ? 1 : 0);
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$label(hiddenField$$1));
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$autoFocus(hiddenField$$1) ? 1 : 0);
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$required(hiddenField$$1) ? 1 : 0);
      BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$dataAttributes(hiddenField$$1), parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$name(hiddenField$$1));
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$checkbox(hiddenField$$1) ? 1 : 0);
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$options(hiddenField$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$options(hiddenField$$1).size());
        // Each ResourceOptions is written by its own wrapper, which can emit just an id when it
        // has seen that object before.
        for (ResourceOptions resourceOptions0 : (List<ResourceOptions>) BaseFormField$$PackageHelper.accessBaseFormField$FG$options(hiddenField$$1)) {
          ResourceOptions$$Parcelable.write(resourceOptions0, parcel$$1, flags, identityMap$$0);
        }
      }
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(hiddenField$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(hiddenField$$1).size());
        for (BaseFormField.ValidatorImpl validatorImpl : (List<BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(hiddenField$$1)) {
          BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl, parcel$$1, flags, identityMap$$0);
        }
      }
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$disabled(hiddenField$$1) ? 1 : 0);
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$placeholder(hiddenField$$1));
      parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$value(hiddenField$$1));
      // maxLength goes out as a raw int with no marker, so read takes the next int as its value.
      parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$maxLength(hiddenField$$1));
      // Same count-then-elements scheme as the validators list; the options list is the last value
      // written.
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$option(hiddenField$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$option(hiddenField$$1).size());
        for (Option option : (List<Option>) BaseFormField$$PackageHelper.accessBaseFormField$FG$option(hiddenField$$1)) {
          Option$$Parcelable.write(option, parcel$$1, flags, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public HiddenField getParcel() {
    return hiddenField$$5;
  }

  /**
   * Mirrors write: reads the identity int, then either returns an instance built earlier in this
   * round or builds a new one from the fields that follow.
   */
  public static HiddenField read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$0)) {
      // A reserved id with no object stored means this instance is still being built higher up the
      // call stack; the code treats that as a loop it cannot resolve and throws.
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (HiddenField) identityMap$$1.get(identity$$0);
      }
    } else {
      // The reservation is taken before any nested read, so nested objects read afterwards are
      // given later ids.
      int reservation$$0 = identityMap$$1.reserve();
      // Requires HiddenField to keep an accessible no-argument constructor; every field is then
      // set through the package helper.
      HiddenField hiddenField$$6 = new HiddenField();
      // The new object is registered before its fields are read.
      identityMap$$1.put(reservation$$0, hiddenField$$6);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$maskedIBAN(hiddenField$$6, parcel$$3.readString());
      BaseFormField.DataAttributesImpl dataAttributesImpl$$0 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$3, identityMap$$1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$captionAttributes(hiddenField$$6, dataAttributesImpl$$0);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$hidden(hiddenField$$6, parcel$$3.readInt() == 1);
      int size$$0 = parcel$$3.readInt();
      ArrayList<BaseFormField.ValidatorImpl> list$$0;
      // A negative count is the null marker from write; for example -1 gives a null validators
      // list rather than an empty one.
      if (size$$0 < 0) {
        list$$0 = null;
      } else {
        // Presized to the count read, so a count of 3 leads to exactly three nested reads.
        list$$0 = new ArrayList<BaseFormField.ValidatorImpl>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          BaseFormField.ValidatorImpl validatorImpl$$0 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$3, identityMap$$1);
          list$$0.add(validatorImpl$$0);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$validators(hiddenField$$6, list$$0);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$errorMessage(hiddenField$$6, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$caption(hiddenField$$6, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$readOnly(hiddenField$$6, parcel$$3.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$label(hiddenField$$6, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$autoFocus(hiddenField$$6, parcel$$3.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$required(hiddenField$$6, parcel$$3.readInt() == 1);
      BaseFormField.DataAttributesImpl dataAttributesImpl$$1 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$3, identityMap$$1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$dataAttributes(hiddenField$$6, dataAttributesImpl$$1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$name(hiddenField$$6, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$checkbox(hiddenField$$6, parcel$$3.readInt() == 1);
      // Each list has its own count read immediately before its elements, matching the order write
      // emitted them.
      int size$$2 = parcel$$3.readInt();
      ArrayList<ResourceOptions> list$$2;
      if (size$$2 < 0) {
        list$$2 = null;
      } else {
        list$$2 = new ArrayList<ResourceOptions>(size$$2);
        for (int i$$2 = 0; i$$2 < size$$2; i$$2++) {
          ResourceOptions resourceOptions$$1 = ResourceOptions$$Parcelable.read(parcel$$3, identityMap$$1);
          list$$2.add(resourceOptions$$1);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$options(hiddenField$$6, list$$2);
      int size$$4 = parcel$$3.readInt();
      ArrayList<BaseFormField.ValidatorImpl> list$$4;
      if (size$$4 < 0) {
        list$$4 = null;
      } else {
        list$$4 = new ArrayList<BaseFormField.ValidatorImpl>(size$$4);
        for (int i$$4 = 0; i$$4 < size$$4; i$$4++) {
          BaseFormField.ValidatorImpl validatorImpl$$1 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$3, identityMap$$1);
          list$$4.add(validatorImpl$$1);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$enabledOn(hiddenField$$6, list$$4);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$disabled(hiddenField$$6, parcel$$3.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$placeholder(hiddenField$$6, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$value(hiddenField$$6, parcel$$3.readString());
      // Read as a plain int with no null handling, matching how write emitted it.
      BaseFormField$$PackageHelper.accessBaseFormField$FS$maxLength(hiddenField$$6, parcel$$3.readInt());
      int size$$6 = parcel$$3.readInt();
      ArrayList<Option> list$$6;
      if (size$$6 < 0) {
        list$$6 = null;
      } else {
        list$$6 = new ArrayList<Option>(size$$6);
        for (int i$$6 = 0; i$$6 < size$$6; i$$6++) {
          Option option$$1 = Option$$Parcelable.read(parcel$$3, identityMap$$1);
          list$$6.add(option$$1);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$option(hiddenField$$6, list$$6);
      HiddenField hiddenField$$4 = hiddenField$$6;
      // Stores the finished object under the id taken from the parcel, so later references to that
      // id resolve to this same instance.
      identityMap$$1.put(identity$$0, hiddenField$$4);
      return hiddenField$$4;
    }
  }
}
