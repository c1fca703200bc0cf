/*
 * Writes a FormImpl into an Android Parcel and rebuilds it from one, using Parceler's
 * IdentityCollection so that an object reached twice in one pass is written once and afterwards
 * only as its key. write emits the key, method, action and then the form-field list, handing each
 * field to FormField$$Parcelable with the same collection. read consumes the same values in the
 * same order. The wrapper instance only holds a FormImpl for writeToParcel and getParcel, and
 * CREATOR starts each read with a fresh collection.
 */
package de.prinorel.android.application.businessobject.immutable.form;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.application.businessobject.interfaces.form.FormField$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FormImpl$$Parcelable implements Parcelable, ParcelWrapper<FormImpl> {

    private FormImpl formImpl$$2;

    public static final Creator<FormImpl$$Parcelable> CREATOR = new Creator<FormImpl$$Parcelable>() {
        @Override
        public FormImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A new IdentityCollection per parcel means keys only have meaning within one write or
            // read pass.
            return new FormImpl$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public FormImpl$$Parcelable[] newArray(int size) {
            return new FormImpl$$Parcelable[size];
        }
    };

    public FormImpl$$Parcelable(FormImpl formImpl$$2) {
        this.formImpl$$2 = formImpl$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(formImpl$$2, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * The order of values here is the parcel layout. read must consume key, method, action, list
     * size and fields in exactly this sequence, so adding or moving a value means changing both
     * methods together.
     */
    public static void write(FormImpl formImpl$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$1) {
        // getKey gives -1 for an instance not yet seen in this pass, which selects the full-record
        // branch.
        int identity$$1 = identityCollection$$1.getKey(formImpl$$1);
        if (identity$$1 != -1) {
            // Already written: only the back reference is stored
            parcel$$1.writeInt(identity$$1);
        } else {
            int key$$5 = identityCollection$$1.put(formImpl$$1);
            parcel$$1.writeInt(key$$5);
            parcel$$1.writeString(formImpl$$1.method);
            parcel$$1.writeString(formImpl$$1.action);
            if (formImpl$$1.formFields == null) {
                // -1 marks a null list
                parcel$$1.writeInt(-1);
            } else {
                // A non-null list writes its size and then one record per element, so an empty
                // list writes just 0 and reads back as an empty list, not null.
                parcel$$1.writeInt(formImpl$$1.formFields.size());
                for (FormField formField$$1 : formImpl$$1.formFields) {
                    // The same identityCollection is handed to the field writer, so the whole
                    // graph shares one key space.
                    FormField$$Parcelable.write(formField$$1, parcel$$1, flags, identityCollection$$1);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FormImpl getParcel() {
        return formImpl$$2;
    }

    public static FormImpl read(Parcel parcel$$3, IdentityCollection identityCollection$$3) {
        FormImpl formImpl$$4;
        int key$$7 = parcel$$3.readInt();
        // A key seen before is a back reference, and returning the stored object keeps shared
        // instances shared after reading. A key that is still only reserved points at an object
        // whose own read has not finished, so reading cannot continue.
        if (identityCollection$$3.containsKey(key$$7)) {
            if (!identityCollection$$3.isReserved(key$$7)) {
                formImpl$$4 = (FormImpl)identityCollection$$3.get(key$$7);
            } else {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int key$$6 = identityCollection$$3.reserve();
            FormImpl formImpl$$2 = new FormImpl();
            // Registering the empty instance before nested fields are read lets a nested reference
            // back to this form resolve to it instead of hitting the reserved-key error.
            identityCollection$$3.put(key$$6, formImpl$$2);
            formImpl$$2.method = parcel$$3.readString();
            formImpl$$2.action = parcel$$3.readString();
            int int$$1 = parcel$$3.readInt();
            ArrayList<FormField> list$$1;
            // Any negative size, in practice the -1 written for a null list, restores null.
            if (int$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<FormField>(int$$1);
                for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
                    FormField formField$$2 = FormField$$Parcelable.read(parcel$$3, identityCollection$$3);
                    list$$1.add(formField$$2);
                }
            }
            formImpl$$2.formFields = list$$1;
            formImpl$$4 = formImpl$$2;
            // The instance is also stored under the key read from the parcel, so later back
            // references that carry the writer's key find it.
            identityCollection$$3.put(key$$7, formImpl$$4);
        }
        return formImpl$$4;
    }
}
