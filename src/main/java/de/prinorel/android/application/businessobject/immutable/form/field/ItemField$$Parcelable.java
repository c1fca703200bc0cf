/*
 * Copies an ItemField into an Android Parcel and rebuilds it from one, so the field can cross
 * process or lifecycle boundaries. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and then call the static write and read methods. Other wrappers can also call
 * those two methods with a shared collection, so an object met twice in one parcel is stored once
 * and referenced by key afterwards. All field values pass through BaseFormField$$PackageHelper,
 * using the $FG$ accessors when writing and the $FS$ accessors when reading. The read method must
 * take values in exactly the order write emits them, because the parcel holds no field names.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one ItemField so it can be handed to Android as a Parcelable, and gives it back through
 * getParcel as a ParcelWrapper.
 */
public class ItemField$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.form.field.ItemField>
{

    private de.prinorel.android.application.businessobject.immutable.form.field.ItemField itemField;

    /**
     * Stores the given reference as is, so later changes to that ItemField show up in what
     * writeToParcel emits.
     */
    public ItemField$$Parcelable(de.prinorel.android.application.businessobject.immutable.form.field.ItemField itemField) {
        this.itemField = itemField;
    }

    /**
     * After createFromParcel, this returns the ItemField that read rebuilt, not the instance that
     * was originally written.
     */
    public de.prinorel.android.application.businessobject.immutable.form.field.ItemField getParcel() {
        return itemField;
    }

    /**
     * Each top-level write gets its own identity collection, so keys start over for every parcel.
     * The flags are passed down unchanged to the nested wrappers.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(itemField,parcel,flags,new IdentityCollection());
    }

    /**
     * Writes an identity key first. If this collection has already seen the object, only its key
     * is written and the method returns, so the second appearance of an item becomes a
     * back-reference instead of a second copy. Otherwise put assigns a new key, which is written
     * ahead of the fields. For example, one ItemField reached twice in the same graph costs its
     * full field data once, plus a single int the second time.
     */
    public static void write(de.prinorel.android.application.businessobject.immutable.form.field.ItemField object,  Parcel parcel,  int flags,  IdentityCollection identity) {
        int key = identity.getKey(object);
        if ((key != -1)) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identity.put(object));
            /** Begin fields serialization */
            parcel.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$maskedIBAN(object));
            // The nested attribute object goes through its own wrapper with the same identity
            // collection, so an attribute instance shared with another field is also written only
            // once.
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.write(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$captionAttributes(object), parcel, flags, identity);
            // Booleans travel as the ints 1 and 0. On the reading side only 1 counts as true.
            parcel.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$hidden(object) ? 1 : 0);
            // A null list is written as the count -1, which keeps it apart from an empty list
            // (count 0), so read can restore null and empty exactly. A list of two validators
            // becomes 2, followed by two validator records.
            if (de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(object) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(object).size());
                // Elements are written in iteration order, and read appends them in that same
                // order, so list order survives the round trip.
                java.util.Iterator iterator = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(object).iterator();
                while (((java.util.Iterator) iterator).hasNext()) {
                    de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl item = ((de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl) ((java.util.Iterator) iterator).next());
                    de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.write(item, parcel, flags, identity);
                }
            }
            parcel.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$errorMessage(object));
            parcel.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$caption(object));
            parcel.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$readOnly(object) ? 1 : 0);
            parcel.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$label(object));
            parcel.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$autoFocus(object) ? 1 : 0);
            parcel.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$required(object) ? 1 : 0);
            // dataAttributes uses the same wrapper as captionAttributes, but at this later
            // position in the stream. Moving either one means moving the matching read as well.
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.write(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$dataAttributes(object), parcel, flags, identity);
            parcel.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$name(object));
            parcel.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$checkbox(object) ? 1 : 0);
            // Uses the same encoding as validators (count or -1), but each element is a
            // ResourceOptions record.
            if (de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$options(object) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$options(object).size());
                java.util.Iterator iterator = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$options(object).iterator();
                while (((java.util.Iterator) iterator).hasNext()) {
                    de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions item = ((de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions) ((java.util.Iterator) iterator).next());
                    de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions$$Parcelable.write(item, parcel, flags, identity);
                }
            }
            // enabledOn holds ValidatorImpl elements too, so it uses the same element wrapper as
            // the validators list.
            if (de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(object) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(object).size());
                java.util.Iterator iterator = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(object).iterator();
                while (((java.util.Iterator) iterator).hasNext()) {
                    de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl item = ((de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl) ((java.util.Iterator) iterator).next());
                    de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.write(item, parcel, flags, identity);
                }
            }
            parcel.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$disabled(object) ? 1 : 0);
            parcel.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$placeholder(object));
            parcel.writeString(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$value(object));
            // maxLength is written as a bare int, with no null marker, so every int value is
            // passed through unchanged.
            parcel.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$maxLength(object));
            // The last value in the record is a list of Option elements in the same
            // count-or-minus-one form. read consumes it last as well.
            if (de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$option(object) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$option(object).size());
                java.util.Iterator iterator = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FG$option(object).iterator();
                while (((java.util.Iterator) iterator).hasNext()) {
                    de.prinorel.android.application.businessobject.interfaces.form.option.Option item = ((de.prinorel.android.application.businessobject.interfaces.form.option.Option) ((java.util.Iterator) iterator).next());
                    de.prinorel.android.application.businessobject.interfaces.form.option.Option$$Parcelable.write(item, parcel, flags, identity);
                }
            }
        }
    }

    /**
     * Returns 0 because the parcel carries only ints, strings and nested records, with no file
     * descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this through the public static field named CREATOR when it turns a Parcel back
     * into the wrapper. The field name and its modifiers cannot change.
     */
    public static final Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.form.field.ItemField$$Parcelable> CREATOR = new Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.form.field.ItemField$$Parcelable>() {
                                                                                                                                               public de.prinorel.android.application.businessobject.immutable.form.field.ItemField$$Parcelable createFromParcel(Parcel parcel) {
                                                                                                                                                   // Each rebuild starts with an empty identity
                                                                                                                                                   // collection, to match the fresh one used by
                                                                                                                                                   // writeToParcel.
                                                                                                                                                   return new de.prinorel.android.application.businessobject.immutable.form.field.ItemField$$Parcelable(read(parcel, new IdentityCollection()));
                                                                                                                                               }


                                                                                                                                               // Returns an array of the requested length with
                                                                                                                                               // every slot null, which Android fills as it
                                                                                                                                               // unpacks.
                                                                                                                                               public de.prinorel.android.application.businessobject.immutable.form.field.ItemField$$Parcelable[] newArray(int size) {
                                                                                                                                                   return new de.prinorel.android.application.businessobject.immutable.form.field.ItemField$$Parcelable[size];
                                                                                                                                               }

                                                                                                                                           };

    /**
     * The first int is the identity key. If the collection already knows that key, the existing
     * instance is returned and nothing else is read, which mirrors the back-reference case in
     * write. If the key is known but only reserved, no instance exists yet to return, so the
     * method throws instead of continuing.
     */
    public static de.prinorel.android.application.businessobject.immutable.form.field.ItemField read(Parcel parcel,  IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((de.prinorel.android.application.businessobject.immutable.form.field.ItemField) identity.get(key));
        } else {
            // A slot is reserved, and the empty ItemField is registered in it before any fields
            // are read. Nested reads that point back to this item can then resolve an object even
            // while its fields are still empty.
            int reservation = identity.reserve();
            de.prinorel.android.application.businessobject.immutable.form.field.ItemField itemField = new de.prinorel.android.application.businessobject.immutable.form.field.ItemField();
            identity.put(reservation, itemField);
            /** Begin fields deserialization */
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$maskedIBAN(itemField, parcel.readString());
            // The values that follow must stay in write's order: maskedIBAN, captionAttributes,
            // hidden, validators and so on through option. Reading one value out of place shifts
            // every later value.
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField.DataAttributesImpl captionAttributes = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.read(parcel, identity);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$captionAttributes(itemField, captionAttributes);
            // Only the int 1 becomes true. A 0, or any other value, leaves the flag false.
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$hidden(itemField, parcel.readInt() == 1);
            java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl> validators;
            {
                // A negative count restores null, and 0 gives an empty list. Otherwise exactly
                // that many ValidatorImpl records are read. For example, a count of 3 reads three
                // records in turn, building an ArrayList with a starting capacity of 3.
                int size = parcel.readInt();
                if (size < 0) {
                    validators = null;
                } else {
                    validators = new java.util.ArrayList<>(size);
                    int i = 0;
                    while (i < size) {
                        de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validator = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.read(parcel, identity);
                        validators.add(validator);
                        ++i;
                    }
                }
            }
            // The list is assigned only after all of its elements have been read, so the setter
            // receives the finished list or null.
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$validators(itemField, validators);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$errorMessage(itemField, parcel.readString());
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$caption(itemField, parcel.readString());
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$readOnly(itemField, parcel.readInt() == 1);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$label(itemField, parcel.readString());
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$autoFocus(itemField, parcel.readInt() == 1);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$required(itemField, parcel.readInt() == 1);
            // This reads the second DataAttributesImpl record, at the position where write placed
            // dataAttributes.
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField.DataAttributesImpl dataAttributes = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable.read(parcel, identity);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$dataAttributes(itemField, dataAttributes);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$name(itemField, parcel.readString());
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$checkbox(itemField, parcel.readInt() == 1);
            java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions> options;
            {
                // Same count-or-null scheme as validators, but each element is read as a
                // ResourceOptions record.
                int size = parcel.readInt();
                if (size < 0) {
                    options = null;
                } else {
                    options = new java.util.ArrayList<>(size);
                    int i = 0;
                    while (i < size) {
                        de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions resourceOptions = de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions$$Parcelable.read(parcel, identity);
                        options.add(resourceOptions);
                        ++i;
                    }
                }
            }
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$options(itemField, options);
            java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl> enabledOn;
            {
                // enabledOn is rebuilt with the ValidatorImpl reader, matching the element type
                // that write used for this list.
                int size = parcel.readInt();
                if (size < 0) {
                    enabledOn = null;
                } else {
                    enabledOn = new java.util.ArrayList<>(size);
                    int i = 0;
                    while (i < size) {
                        de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl validator = de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable.read(parcel, identity);
                        enabledOn.add(validator);
                        ++i;
                    }
                }
            }
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$enabledOn(itemField, enabledOn);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$disabled(itemField, parcel.readInt() == 1);
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$placeholder(itemField, parcel.readString());
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$value(itemField, parcel.readString());
            // The raw int is stored as is, matching the bare writeInt on the writing side.
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$maxLength(itemField, parcel.readInt());
            java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.form.option.Option> optionList;
            {
                // Rebuilds the final list of Option records, using the same convention where a
                // negative count means null.
                int size = parcel.readInt();
                if (size < 0) {
                    optionList = null;
                } else {
                    optionList = new java.util.ArrayList<>(size);
                    int i = 0;
                    while (i < size) {
                        de.prinorel.android.application.businessobject.interfaces.form.option.Option option = de.prinorel.android.application.businessobject.interfaces.form.option.Option$$Parcelable.read(parcel, identity);
                        optionList.add(option);
                        ++i;
                    }
                }
            }
            de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper.accessBaseFormField$FS$option(itemField, optionList);
            // The finished item is also stored under the key read from the parcel, so later
            // records that carry this key return this same instance.
            identity.put(key, itemField);
            return itemField;
        }
    }

}
