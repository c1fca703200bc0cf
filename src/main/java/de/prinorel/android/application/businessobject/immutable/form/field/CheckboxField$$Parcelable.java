/*
 * Writes a CheckboxField into an Android Parcel and rebuilds it from one, using Parceler's
 * IdentityCollection to track instances already seen. write emits an identity key first. For an
 * instance not yet in the collection, it then emits every BaseFormField value in a fixed order
 * through the package helper accessors, and hands nested attributes, validators, resource options
 * and options to their own Parcelable classes along with the same collection. read consumes
 * exactly the same sequence in the same order, and the parcel holds no field names. Any change to
 * one method's order must therefore be made in the other.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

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
 * Wraps one CheckboxField so it can travel as a Parcelable. writeToParcel serializes the wrapped
 * instance through write, and CREATOR rebuilds a new wrapper through read.
 */
public class CheckboxField$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.form.field.CheckboxField>
{

  /**
   * Instance returned by getParcel and serialized by writeToParcel; it is set only by the
   * constructor.
   */
  private de.prinorel.android.application.businessobject.immutable.form.field.CheckboxField checkboxField$$0;

  public CheckboxField$$Parcelable(de.prinorel.android.application.businessobject.immutable.form.field.CheckboxField checkboxField$$2) {
    checkboxField$$0 = checkboxField$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection per top-level write makes keys start over for each parcel, matching
    // the new collection that createFromParcel gives to read.
    write(checkboxField$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.prinorel.android.application.businessobject.immutable.form.field.CheckboxField checkboxField$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // getKey yields -1 for an instance not yet recorded. If the same CheckboxField object occurs
    // twice in one parcel, its second occurrence writes only its key, and read resolves that key
    // to the already built object.
    int identity$$0 = identityCollection$$0.getKey(checkboxField$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    }  else {
      // The instance is registered before any of its fields are written. A nested value that leads
      // back to this same field therefore finds its key instead of writing it again.
      int key$$0 = identityCollection$$0.put(checkboxField$$1);
      parcel$$1 .writeInt(key$$0);
      // Strings go through writeString, which also carries null, so read gets null back for an
      // unset text value.
      parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$maskedIBAN(checkboxField$$1));
      BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$captionAttributes(checkboxField$$1), parcel$$1 , flags$$0, identityCollection$$0);
      // Booleans are encoded as 1 or 0, and read treats only 1 as true.
      parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$hidden(checkboxField$$1) ? 1 : 0);
      // A null list is written as the count -1, while an empty list is written as 0. Because read
      // maps any negative count to null, null and empty stay distinct after the round trip.
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(checkboxField$$1) == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(checkboxField$$1).size());
        // Elements are written in list order, each with the shared collection, and read appends
        // them in the same order.
        for (BaseFormField.ValidatorImpl validatorImpl$$0 : (List<BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(checkboxField$$1)) {
          BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$0 , parcel$$1 , flags$$0, identityCollection$$0);
        }
      }
      parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$errorMessage(checkboxField$$1));
      parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$caption(checkboxField$$1));
      parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$readOnly(checkboxField$$1) ? 1 : 0);
      parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$label(checkboxField$$1));
      parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$autoFocus(checkboxField$$1) ? 1 : 0);
      parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$required(checkboxField$$1) ? 1 : 0);
      // The second DataAttributesImpl value uses the same nested writer as the caption attributes,
      // so read must also call the nested reader twice, at the matching positions.
      BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$dataAttributes(checkboxField$$1), parcel$$1 , flags$$0, identityCollection$$0);
      parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$name(checkboxField$$1));
      parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$checkbox(checkboxField$$1) ? 1 : 0);
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$options(checkboxField$$1) == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$options(checkboxField$$1).size());
        for (ResourceOptions resourceOptions$$1 : (List<ResourceOptions>) BaseFormField$$PackageHelper.accessBaseFormField$FG$options(checkboxField$$1)) {
          ResourceOptions$$Parcelable.write(resourceOptions$$1 , parcel$$1 , flags$$0, identityCollection$$0);
        }
      }
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(checkboxField$$1) == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(checkboxField$$1).size());
        for (BaseFormField.ValidatorImpl validatorImpl$$1 : (List<BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(checkboxField$$1)) {
          BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$1 , parcel$$1 , flags$$0, identityCollection$$0);
        }
      }
      parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$disabled(checkboxField$$1) ? 1 : 0);
      parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$placeholder(checkboxField$$1));
      parcel$$1 .writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$value(checkboxField$$1));
      // maxLength is a primitive int written as is, so it has no null marker and reads back as the
      // same number.
      parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$maxLength(checkboxField$$1));
      // The option list is the last value of the record, and read ends with it as well.
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$option(checkboxField$$1) == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$option(checkboxField$$1).size());
        for (Option option$$2 : (List<Option>) BaseFormField$$PackageHelper.accessBaseFormField$FG$option(checkboxField$$1)) {
          Option$$Parcelable.write(option$$2 , parcel$$1 , flags$$0, identityCollection$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // Returns 0, declaring no special contents such as file descriptors in this Parcelable.
    return  0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.form.field.CheckboxField getParcel() {
    return checkboxField$$0;
  }

  public final static Parcelable.Creator<CheckboxField$$Parcelable> CREATOR = new Parcelable.Creator<CheckboxField$$Parcelable>() {


    @Override
    public CheckboxField$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      // A new collection here mirrors writeToParcel, so keys in this parcel are resolved only
      // against objects read from the same parcel.
      return new CheckboxField$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public CheckboxField$$Parcelable[] newArray(int size) {
      // The returned array holds null entries until the platform fills it.
      return new CheckboxField$$Parcelable[size];
    }

  }
  ;

  public static de.prinorel.android.application.businessobject.immutable.form.field.CheckboxField read(android.os.Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    // The first int is the identity key that write emitted, either for a full record or as a
    // back-reference.
    int identity$$1 = parcel$$3 .readInt();
    // A known key means this object was already read earlier in the same parcel, so the existing
    // instance is returned and shared instead of being rebuilt.
    if (identityCollection$$1 .containsKey(identity$$1)) {
      // A key that is still only reserved points to an object whose construction has not finished,
      // so reading cannot go on and an exception is thrown.
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.form.field.CheckboxField) identityCollection$$1 .get(identity$$1);
    } 
    // Keys line up with the writer's only because the reader reserves them in the same order in
    // which write registered instances. A mismatch in read order would resolve back-references to
    // the wrong objects.
    int key$$1 = identityCollection$$1 .reserve();
    de.prinorel.android.application.businessobject.immutable.form.field.CheckboxField checkboxField$$3 = null;
    // The no-argument constructor makes an empty field, and every value is then filled in through
    // the helper setters. The instance is stored under the reserved key before any nested read, so
    // later lookups of that key find it.
    checkboxField$$3 = new de.prinorel.android.application.businessobject.immutable.form.field.CheckboxField();
    identityCollection$$1 .put(key$$1, checkboxField$$3);
    String string$$0 = parcel$$3 .readString();
    BaseFormField$$PackageHelper.accessBaseFormField$FS$maskedIBAN(checkboxField$$3, string$$0);
    BaseFormField.DataAttributesImpl captionAttributes$$0 = null;
    captionAttributes$$0 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$3, identityCollection$$1);
    BaseFormField$$PackageHelper.accessBaseFormField$FS$captionAttributes(checkboxField$$3, captionAttributes$$0);
    // Only the value 1 becomes true; 0 or any other int becomes false.
    boolean boolean$$0 = parcel$$3 .readInt() == 1;
    BaseFormField$$PackageHelper.accessBaseFormField$FS$hidden(checkboxField$$3, boolean$$0);
    ArrayList<BaseFormField.ValidatorImpl> list$$0 = null;
    // The count decides the list. For example, -1 gives null, 0 gives an empty list, and 3 reads
    // three validators in a row.
    int int$$0 = parcel$$3 .readInt();
    if (int$$0 < 0) {
      list$$0 = null;
    }  else {
      // The list is sized for the count, and the loop reads exactly that many elements. A wrong
      // count would shift every later read in this record.
      list$$0 = new ArrayList<BaseFormField.ValidatorImpl>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        BaseFormField.ValidatorImpl validatorImpl$$2 = null;
        validatorImpl$$2 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$3, identityCollection$$1);
        list$$0 .add(validatorImpl$$2);
      }
    }
    BaseFormField$$PackageHelper.accessBaseFormField$FS$validators(checkboxField$$3, list$$0);
    String string$$1 = parcel$$3 .readString();
    BaseFormField$$PackageHelper.accessBaseFormField$FS$errorMessage(checkboxField$$3, string$$1);
    String string$$2 = parcel$$3 .readString();
    BaseFormField$$PackageHelper.accessBaseFormField$FS$caption(checkboxField$$3, string$$2);
    boolean boolean$$1 = parcel$$3 .readInt() == 1;
    BaseFormField$$PackageHelper.accessBaseFormField$FS$readOnly(checkboxField$$3, boolean$$1);
    String string$$3 = parcel$$3 .readString();
    BaseFormField$$PackageHelper.accessBaseFormField$FS$label(checkboxField$$3, string$$3);
    boolean boolean$$2 = parcel$$3 .readInt() == 1;
    BaseFormField$$PackageHelper.accessBaseFormField$FS$autoFocus(checkboxField$$3, boolean$$2);
    boolean boolean$$3 = parcel$$3 .readInt() == 1;
    BaseFormField$$PackageHelper.accessBaseFormField$FS$required(checkboxField$$3, boolean$$3);
    BaseFormField.DataAttributesImpl dataAttributes$$0 = null;
    // This reads the second DataAttributesImpl, matching the write of the data attributes after
    // the required flag.
    dataAttributes$$0 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$3, identityCollection$$1);
    BaseFormField$$PackageHelper.accessBaseFormField$FS$dataAttributes(checkboxField$$3, dataAttributes$$0);
    String string$$4 = parcel$$3 .readString();
    BaseFormField$$PackageHelper.accessBaseFormField$FS$name(checkboxField$$3, string$$4);
    boolean boolean$$4 = parcel$$3 .readInt() == 1;
    BaseFormField$$PackageHelper.accessBaseFormField$FS$checkbox(checkboxField$$3, boolean$$4);
    ArrayList<ResourceOptions> list$$1 = null;
    // The resource options count follows the same -1/null, 0/empty convention as the validators.
    int int$$2 = parcel$$3 .readInt();
    if (int$$2 < 0) {
      list$$1 = null;
    }  else {
      list$$1 = new ArrayList<ResourceOptions>(int$$2);
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        ResourceOptions resourceOptions$$3 = null;
        resourceOptions$$3 = ResourceOptions$$Parcelable.read(parcel$$3, identityCollection$$1);
        list$$1 .add(resourceOptions$$3);
      }
    }
    BaseFormField$$PackageHelper.accessBaseFormField$FS$options(checkboxField$$3, list$$1);
    ArrayList<BaseFormField.ValidatorImpl> list$$2 = null;
    // The enabledOn list reuses the ValidatorImpl reader with the shared collection, in the
    // position where write put it, after the resource options.
    int int$$4 = parcel$$3 .readInt();
    if (int$$4 < 0) {
      list$$2 = null;
    }  else {
      list$$2 = new ArrayList<BaseFormField.ValidatorImpl>(int$$4);
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
        BaseFormField.ValidatorImpl validatorImpl$$3 = null;
        validatorImpl$$3 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$3, identityCollection$$1);
        list$$2 .add(validatorImpl$$3);
      }
    }
    BaseFormField$$PackageHelper.accessBaseFormField$FS$enabledOn(checkboxField$$3, list$$2);
    boolean boolean$$5 = parcel$$3 .readInt() == 1;
    BaseFormField$$PackageHelper.accessBaseFormField$FS$disabled(checkboxField$$3, boolean$$5);
    String string$$5 = parcel$$3 .readString();
    BaseFormField$$PackageHelper.accessBaseFormField$FS$placeholder(checkboxField$$3, string$$5);
    String string$$6 = parcel$$3 .readString();
    BaseFormField$$PackageHelper.accessBaseFormField$FS$value(checkboxField$$3, string$$6);
    // maxLength comes back as the exact int that was written, with no null case.
    int int$$6 = parcel$$3 .readInt();
    BaseFormField$$PackageHelper.accessBaseFormField$FS$maxLength(checkboxField$$3, int$$6);
    ArrayList<Option> list$$3 = null;
    // The option list is read last, mirroring the last block of write.
    int int$$7 = parcel$$3 .readInt();
    if (int$$7 < 0) {
      list$$3 = null;
    }  else {
      list$$3 = new ArrayList<Option>(int$$7);
      for (int int$$8 = 0; int$$8 < int$$7; int$$8++) {
        Option option$$4 = null;
        option$$4 = Option$$Parcelable.read(parcel$$3, identityCollection$$1);
        list$$3 .add(option$$4);
      }
    }
    BaseFormField$$PackageHelper.accessBaseFormField$FS$option(checkboxField$$3, list$$3);
    de.prinorel.android.application.businessobject.immutable.form.field.CheckboxField checkboxField$$2 = checkboxField$$3;
    // When writer and reader assign keys in the same order, identity$$1 equals key$$1, so this
    // stores the finished instance in the same slot it took after construction.
    identityCollection$$1 .put(identity$$1, checkboxField$$2);
    return checkboxField$$2;
  }

}
