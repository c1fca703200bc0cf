/*
 * Converts a TabField to Android Parcel data and back, so the field can travel as a Parcelable.
 * The wrapper holds one TabField: writeToParcel passes it to the static write, and CREATOR
 * rebuilds it through the static read. Each top-level call starts a new IdentityCollection, and
 * every nested write or read in that pass shares it. The collection gives each object an integer
 * key, so an object met twice is written once and referenced by key afterwards. Read must take
 * back each value that write emits in the same order and encoding, or every later field is
 * misread.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one TabField as a Parcelable; the nested parts of a BaseFormField are handled by the
 * static write and read of their own $$Parcelable classes.
 */
public class TabField$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.form.field.TabField> {

  /**
   * The wrapped field, set by the constructor and returned unchanged by getParcel.
   */
  private de.prinorel.android.application.businessobject.immutable.form.field.TabField tabField$$2;

  public TabField$$Parcelable(de.prinorel.android.application.businessobject.immutable.form.field.TabField tabField$$2) {
    this.tabField$$2 = tabField$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection per top-level write keeps keys local to this parcel; nested
    // writes receive the same collection, so objects shared inside this field are emitted once.
    write(tabField$$2, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes one TabField; flags and identityMap$$0 are passed unchanged to every nested write so
   * the whole object graph shares one key space.
   */
  public static void write(de.prinorel.android.application.businessobject.immutable.form.field.TabField tabField$$2, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // getKey yields -1 for an object not yet written in this pass; any other value means it was
    // already written, so only its key is emitted and read hands back the instance it built
    // before.
    int identity$$0 = identityMap$$0.getKey(tabField$$2);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      // First occurrence: put assigns a new key, which goes ahead of the fields so read can
      // register the rebuilt object under it.
      parcel$$0.writeInt(identityMap$$0.put(tabField$$2));
      // Fields are fetched through the BaseFormField$$PackageHelper accessors; Parcel.writeString
      // accepts null, and readString returns it as null.
      parcel$$0.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$maskedIBAN(tabField$$2));
      // Nested objects go through their own static write with the same identityMap$$0, so if
      // captionAttributes and dataAttributes are one instance it is written once and the second
      // spot holds only its key.
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$captionAttributes(tabField$$2), parcel$$0, flags, identityMap$$0);
      // Booleans are stored as int 1 or 0; read treats only 1 as true.
      parcel$$0.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$hidden(tabField$$2) ? 1 : 0);
      // Lists carry a length prefix: -1 marks null, otherwise the size comes first and then each
      // element, so a null list and an empty list stay distinct; two validators, for example,
      // write 2 followed by two validator entries.
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(tabField$$2) == null) {
        parcel$$0.writeInt(-1);
      } else  {
        parcel$$0.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(tabField$$2).size());
        for (de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl$$0 : (java.util.List<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(tabField$$2)) {
          de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$0, parcel$$0, flags, identityMap$$0);
        }
      }
      parcel$$0.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$errorMessage(tabField$$2));
      parcel$$0.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$caption(tabField$$2));
      parcel$$0.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$readOnly(tabField$$2) ? 1 : 0);
      parcel$$0.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$label(tabField$$2));
      parcel$$0.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$autoFocus(tabField$$2) ? 1 : 0);
      parcel$$0.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$required(tabField$$2) ? 1 : 0);
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$dataAttributes(tabField$$2), parcel$$0, flags, identityMap$$0);
      parcel$$0.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$name(tabField$$2));
      parcel$$0.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$checkbox(tabField$$2) ? 1 : 0);
      // options uses the same length-prefix scheme, with each element written by the
      // ResourceOptions writer.
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$options(tabField$$2) == null) {
        parcel$$0.writeInt(-1);
      } else  {
        parcel$$0.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$options(tabField$$2).size());
        for (de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions resourceOptions$$0 : (java.util.List<de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions>) BaseFormField$$PackageHelper.accessBaseFormField$FG$options(tabField$$2)) {
          de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions$$Parcelable.write(resourceOptions$$0, parcel$$0, flags, identityMap$$0);
        }
      }
      // enabledOn holds ValidatorImpl elements and is encoded exactly like validators.
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(tabField$$2) == null) {
        parcel$$0.writeInt(-1);
      } else  {
        parcel$$0.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(tabField$$2).size());
        for (de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl$$1 : (java.util.List<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl>) BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(tabField$$2)) {
          de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.write(validatorImpl$$1, parcel$$0, flags, identityMap$$0);
        }
      }
      parcel$$0.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$disabled(tabField$$2) ? 1 : 0);
      parcel$$0.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$placeholder(tabField$$2));
      parcel$$0.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$value(tabField$$2));
      // maxLength is written as a raw int with no null marker, so any value, negative ones
      // included, comes back unchanged.
      parcel$$0.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$maxLength(tabField$$2));
      // The option list comes last; read must also consume it last.
      if (BaseFormField$$PackageHelper.accessBaseFormField$FG$option(tabField$$2) == null) {
        parcel$$0.writeInt(-1);
      } else  {
        parcel$$0.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$option(tabField$$2).size());
        for (de.prinorel.android.application.businessobject.interfaces.form.option.Option option$$0 : (java.util.List<de.prinorel.android.application.businessobject.interfaces.form.option.Option>) BaseFormField$$PackageHelper.accessBaseFormField$FG$option(tabField$$2)) {
          de.prinorel.android.application.businessobject.interfaces.form.option.Option$$Parcelable.write(option$$0, parcel$$0, flags, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.form.field.TabField getParcel() {
    return tabField$$2;
  }

  /**
   * Android finds this static CREATOR to rebuild TabField$$Parcelable objects from a parcel.
   */
  public static final Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.form.field.TabField$$Parcelable> CREATOR = new Creator<de.prinorel.android.application.businessobject.immutable.form.field.TabField$$Parcelable>() {

    public de.prinorel.android.application.businessobject.immutable.form.field.TabField$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      // Like writeToParcel, each top-level read uses a new IdentityCollection, then wraps the
      // rebuilt TabField.
      return new de.prinorel.android.application.businessobject.immutable.form.field.TabField$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    // Only allocates an array of the given size; its slots stay null.
    public de.prinorel.android.application.businessobject.immutable.form.field.TabField$$Parcelable[] newArray(int size) {
      return new de.prinorel.android.application.businessobject.immutable.form.field.TabField$$Parcelable[size];
    }

  };

  /**
   * Rebuilds a TabField by reading values in exactly the order write emitted them; nested readers
   * share identityMap$$1, so repeated references come back as one instance.
   */
  public static de.prinorel.android.application.businessobject.immutable.form.field.TabField read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    // The leading int is the object's key; a key already in the map means this object was rebuilt
    // earlier in the pass, so that instance is returned and no fields are read.
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is still reserved belongs to an object whose fields are still being read;
      // meeting it again is a reference loop this reader cannot finish, so it throws instead of
      // recursing.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.form.field.TabField) identityMap$$1.get(identity$$1);
    } else  {
      // A new key reserves a slot, and the empty TabField is stored there before any field is
      // read, so the instance is already in the map while its nested objects are read.
      int reservation$$0 = identityMap$$1.reserve();
      de.prinorel.android.application.businessobject.immutable.form.field.TabField tabField$$0;
      // The no-argument constructor is required because every field is set afterwards through
      // accessors.
      tabField$$0 = new de.prinorel.android.application.businessobject.immutable.form.field.TabField();
      identityMap$$1.put(reservation$$0, tabField$$0);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$maskedIBAN(tabField$$0, parcel$$3.readString());
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField.DataAttributesImpl baseFormField$DataAttributesImpl$$0 = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$3, identityMap$$1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$captionAttributes(tabField$$0, baseFormField$DataAttributesImpl$$0);
      // Only an int of exactly 1 becomes true; 0 or any other value becomes false.
      BaseFormField$$PackageHelper.accessBaseFormField$FS$hidden(tabField$$0, parcel$$3.readInt() == 1);
      // Reads the validators length prefix: a negative count restores null, 0 gives an empty list,
      // and a count of 3 reads three validators into an ArrayList sized to 3.
      int int$$2 = parcel$$3.readInt();
      java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl> list$$2;
      if (int$$2 < 0) {
        list$$2 = null;
      } else  {
        list$$2 = new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl>(int$$2);
        for (int int$$0 = 0; int$$0 < int$$2; int$$0++) {
          de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl$$2 = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$3, identityMap$$1);
          list$$2.add(validatorImpl$$2);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$validators(tabField$$0, list$$2);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$errorMessage(tabField$$0, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$caption(tabField$$0, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$readOnly(tabField$$0, parcel$$3.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$label(tabField$$0, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$autoFocus(tabField$$0, parcel$$3.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$required(tabField$$0, parcel$$3.readInt() == 1);
      // The second DataAttributesImpl read may resolve by key to the same instance as
      // captionAttributes when write emitted only its key.
      de.prinorel.android.application.businessobject.immutable.form.BaseFormField.DataAttributesImpl baseFormField$DataAttributesImpl$$2 = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$3, identityMap$$1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$dataAttributes(tabField$$0, baseFormField$DataAttributesImpl$$2);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$name(tabField$$0, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$checkbox(tabField$$0, parcel$$3.readInt() == 1);
      // The options length prefix uses the same null and empty rules as validators.
      int int$$5 = parcel$$3.readInt();
      java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions> list$$5;
      if (int$$5 < 0) {
        list$$5 = null;
      } else  {
        list$$5 = new java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions>(int$$5);
        for (int int$$3 = 0; int$$3 < int$$5; int$$3++) {
          de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions resourceOptions$$3 = de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions$$Parcelable.read(parcel$$3, identityMap$$1);
          list$$5.add(resourceOptions$$3);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$options(tabField$$0, list$$5);
      // The enabledOn length prefix, read in the position where write placed it, between options
      // and disabled.
      int int$$8 = parcel$$3.readInt();
      java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl> list$$8;
      if (int$$8 < 0) {
        list$$8 = null;
      } else  {
        list$$8 = new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl>(int$$8);
        for (int int$$6 = 0; int$$6 < int$$8; int$$6++) {
          de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validatorImpl$$4 = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$3, identityMap$$1);
          list$$8.add(validatorImpl$$4);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$enabledOn(tabField$$0, list$$8);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$disabled(tabField$$0, parcel$$3.readInt() == 1);
      BaseFormField$$PackageHelper.accessBaseFormField$FS$placeholder(tabField$$0, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$value(tabField$$0, parcel$$3.readString());
      BaseFormField$$PackageHelper.accessBaseFormField$FS$maxLength(tabField$$0, parcel$$3.readInt());
      // The final length prefix, for the option list.
      int int$$11 = parcel$$3.readInt();
      java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.form.option.Option> list$$11;
      if (int$$11 < 0) {
        list$$11 = null;
      } else  {
        list$$11 = new java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.form.option.Option>(int$$11);
        for (int int$$9 = 0; int$$9 < int$$11; int$$9++) {
          de.prinorel.android.application.businessobject.interfaces.form.option.Option option$$2 = de.prinorel.android.application.businessobject.interfaces.form.option.Option$$Parcelable.read(parcel$$3, identityMap$$1);
          list$$11.add(option$$2);
        }
      }
      BaseFormField$$PackageHelper.accessBaseFormField$FS$option(tabField$$0, list$$11);
      // Once every field is set, the object is stored under the key read from the parcel, so later
      // entries that hold only that key resolve to this instance.
      de.prinorel.android.application.businessobject.immutable.form.field.TabField tabField$$1 = tabField$$0;
      identityMap$$1.put(identity$$1, tabField$$1);
      return tabField$$1;
    }
  }

}
