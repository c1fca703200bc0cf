/*
 * Copies an EmailField into an Android Parcel and rebuilds it, wrapping the instance so it can
 * travel as a Parcelable. writeToParcel and CREATOR each start a fresh IdentityCollection and pass
 * it to the static write and read methods. Those methods share it with the DataAttributesImpl,
 * ValidatorImpl, ResourceOptions and Option writers and readers, so an object met twice is stored
 * once and then referred to by its key. BaseFormField fields are reached through
 * BaseFormField$$PackageHelper getters and setters. read must consume values in exactly the order
 * write emits them, because the parcel carries no field names.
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
 * Pairs one EmailField with the Parcelable contract; getParcel hands back the instance passed to
 * the constructor or rebuilt by CREATOR.
 */
public class EmailField$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.form.field.EmailField>
{

  /**
   * The wrapped field, set once in the constructor and only read afterwards.
   */
  private de.prinorel.android.application.businessobject.immutable.form.field.EmailField emailField$$0;

  public EmailField$$Parcelable(de.prinorel.android.application.businessobject.immutable.form.field.EmailField emailField$$2) {
    emailField$$0 = emailField$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // Each top-level write starts with an empty identity collection, so identity keys only have
    // meaning within this one parcel.
    write(emailField$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(de.prinorel.android.application.businessobject.immutable.form.field.EmailField emailField$$1, Parcel parcel$$3, int flags$$1, IdentityCollection identityCollection$$1) {
    // A result other than -1 means this instance was already written in this pass; only its key is
    // written, and the reader resolves it from its own collection instead of reading fields again.
    int identity = identityCollection$$1.getKey(emailField$$1);
    if (identity != -1) {
      parcel$$3.writeInt(identity);
    } else {
      // New instance: put registers it and returns its key, which is written before the fields so
      // the reader can match it up.
      parcel$$3.writeInt(identityCollection$$1.put(emailField$$1));
      parcel$$3.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$maskedIBAN(emailField$$1));
      BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$captionAttributes(emailField$$1), parcel$$3, flags$$1, identityCollection$$1);
      // Booleans are written as the ints 1 or 0; read treats exactly 1 as true and any other value
      // as false.
      parcel$$3.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$hidden(emailField$$1) ? 1 : 0);
      // Lists are written as a count followed by each element, with -1 marking a null list, so
      // read restores null rather than an empty list, while an empty list writes 0.
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(emailField$$1) == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(emailField$$1).size());
        for (BaseFormField.ValidatorImpl validatorImpl$$0 : (List<BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(emailField$$1)) {
          BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$0, parcel$$3, flags$$1, identityCollection$$1);
        }
      }
      parcel$$3.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$errorMessage(emailField$$1));
      parcel$$3.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$caption(emailField$$1));
      parcel$$3.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$readOnly(emailField$$1) ? 1 : 0);
      parcel$$3.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$label(emailField$$1));
      parcel$$3.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$autoFocus(emailField$$1) ? 1 : 0);
      parcel$$3.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$required(emailField$$1) ? 1 : 0);
      BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$dataAttributes(emailField$$1), parcel$$3, flags$$1, identityCollection$$1);
      parcel$$3.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$name(emailField$$1));
      parcel$$3.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$checkbox(emailField$$1) ? 1 : 0);
      // The options list holds ResourceOptions and the later option list holds Option; each uses
      // its own element writer, so the two must not be swapped or reordered.
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$options(emailField$$1) == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$options(emailField$$1).size());
        for (ResourceOptions resourceOptions$$0 : (List<ResourceOptions>) BaseFormField$$PackageHelper.accessBaseFormField$FG$options(emailField$$1)) {
          de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions$$Parcelable.write(resourceOptions$$0, parcel$$3, flags$$1, identityCollection$$1);
        }
      }
      // enabledOn holds ValidatorImpl elements and uses the same count-then-elements encoding as
      // validators.
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(emailField$$1) == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(emailField$$1).size());
        for (BaseFormField.ValidatorImpl validatorImpl$$1 : (List<BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(emailField$$1)) {
          BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$1, parcel$$3, flags$$1, identityCollection$$1);
        }
      }
      parcel$$3.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$disabled(emailField$$1) ? 1 : 0);
      parcel$$3.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$placeholder(emailField$$1));
      parcel$$3.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$value(emailField$$1));
      // maxLength is written as a plain int with no null marker, so read takes it back directly.
      parcel$$3.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$maxLength(emailField$$1));
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$option(emailField$$1) == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$option(emailField$$1).size());
        for (Option option$$0 : (List<Option>) BaseFormField$$PackageHelper.accessBaseFormField$FG$option(emailField$$1)) {
          de.prinorel.android.application.businessobject.interfaces.form.option.Option$$Parcelable.write(option$$0, parcel$$3, flags$$1, identityCollection$$1);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // No special objects such as file descriptors are flagged in the contents.
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.form.field.EmailField getParcel() {
    return emailField$$0;
  }

  public static de.prinorel.android.application.businessobject.immutable.form.field.EmailField read(Parcel parcel$$4, IdentityCollection identityCollection$$2) {
    // The first int is always the identity key that write emitted, whether the object follows in
    // full or only as a reference.
    int identity$$1 = parcel$$4.readInt();
    // A known key is either an object already rebuilt in this pass, returned as-is so shared
    // references stay shared, or a key that is reserved but still being filled.
    if (identityCollection$$2.containsKey(identity$$1)) {
      // A reserved key that is met again while its object is still being filled means a reference
      // loop cannot be resolved, so reading stops with an exception.
      if (identityCollection$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.form.field.EmailField) identityCollection$$2.get(identity$$1);
    } else {
      // Reserves a key and stores the new, still empty instance under it before any field is read,
      // so nested readers that meet this object again can be given this same instance.
      int key = identityCollection$$2.reserve();
      // Built with the no-argument constructor; every field is then set through the package-helper
      // setters in write order.
      de.prinorel.android.application.businessobject.immutable.form.field.EmailField emailField$$3 = new de.prinorel.android.application.businessobject.immutable.form.field.EmailField();
      identityCollection$$2.put(key, emailField$$3);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$maskedIBAN(emailField$$3, parcel$$4.readString());
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField.DataAttributesImpl captionAttributes$$inject = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$4, identityCollection$$2);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$captionAttributes(emailField$$3, captionAttributes$$inject);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$hidden(emailField$$3, parcel$$4.readInt() == 1);
      // Example: a null validators list was written as -1, so list$$0 stays null; a count of 2
      // reads exactly two ValidatorImpl entries from the parcel.
      int int$$0 = parcel$$4.readInt();
      java.util.List list$$0;
      if (int$$0 < 0) {
        list$$0 = null;
      } else {
        // The list is sized to the count read, and each element is read in the order it was
        // written.
        list$$0 = new ArrayList(int$$0);
        for (int int$$0$$1 = 0; int$$0$$1 < int$$0; ++int$$0$$1) {
          de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl assignmentExpression$$0 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$4, identityCollection$$2);
          list$$0.add(assignmentExpression$$0);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$validators(emailField$$3, list$$0);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$errorMessage(emailField$$3, parcel$$4.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$caption(emailField$$3, parcel$$4.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$readOnly(emailField$$3, parcel$$4.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$label(emailField$$3, parcel$$4.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$autoFocus(emailField$$3, parcel$$4.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$required(emailField$$3, parcel$$4.readInt() == 1);
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField.DataAttributesImpl dataAttributes$$inject = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$4, identityCollection$$2);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$dataAttributes(emailField$$3, dataAttributes$$inject);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$name(emailField$$3, parcel$$4.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$checkbox(emailField$$3, parcel$$4.readInt() == 1);
      // Count for the ResourceOptions list, decoded the same way as the validators list.
      int int$$1 = parcel$$4.readInt();
      java.util.List list$$1;
      if (int$$1 < 0) {
        list$$1 = null;
      } else {
        list$$1 = new ArrayList(int$$1);
        for (int int$$1$$1 = 0; int$$1$$1 < int$$1; ++int$$1$$1) {
          ResourceOptions resourceOptions$$inject = ResourceOptions$$Parcelable.read(parcel$$4, identityCollection$$2);
          list$$1.add(resourceOptions$$inject);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$options(emailField$$3, list$$1);
      // Count for the enabledOn list of ValidatorImpl, decoded the same way.
      int int$$2 = parcel$$4.readInt();
      java.util.List list$$2;
      if (int$$2 < 0) {
        list$$2 = null;
      } else {
        list$$2 = new ArrayList(int$$2);
        for (int int$$2$$1 = 0; int$$2$$1 < int$$2; ++int$$2$$1) {
          de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl assignmentExpression$$1 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$4, identityCollection$$2);
          list$$2.add(assignmentExpression$$1);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$enabledOn(emailField$$3, list$$2);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$disabled(emailField$$3, parcel$$4.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$placeholder(emailField$$3, parcel$$4.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$value(emailField$$3, parcel$$4.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$maxLength(emailField$$3, parcel$$4.readInt());
      // Count for the final Option list; after it the parcel holds nothing more for this field.
      int int$$3 = parcel$$4.readInt();
      java.util.List list$$3;
      if (int$$3 < 0) {
        list$$3 = null;
      } else {
        list$$3 = new ArrayList(int$$3);
        for (int int$$3$$1 = 0; int$$3$$1 < int$$3; ++int$$3$$1) {
          Option option$$inject = de.prinorel.android.application.businessobject.interfaces.form.option.Option$$Parcelable.read(parcel$$4, identityCollection$$2);
          list$$3.add(option$$inject);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$option(emailField$$3, list$$3);
      de.prinorel.android.application.businessobject.immutable.form.field.EmailField emailField$$2 = emailField$$3;
      // Records the finished instance under the key read from the parcel, so later references to
      // that key return this object.
      identityCollection$$2.put(identity$$1, emailField$$2);
      return emailField$$2;
    }
  }

  /**
   * Android looks up this static field to rebuild the wrapper. Each createFromParcel uses a fresh
   * IdentityCollection, matching the fresh one used in writeToParcel.
   */
  public static final android.os.Parcelable.Creator<EmailField$$Parcelable> CREATOR = new Creator<EmailField$$Parcelable>() {


    @Override
    public EmailField$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new EmailField$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public EmailField$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new EmailField$$Parcelable[size];
    }
  };
}
