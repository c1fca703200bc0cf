/*
 * Wraps a ReferenceDetailsImpl so Android can pass it through a Parcel, copying its label, value
 * and optional maxLength field by field. The instance methods delegate to the static write and
 * read, and each of those calls starts a fresh IdentityCollection. Within one pass an object seen
 * twice is written once and afterwards only as its key. write and read must keep the same order:
 * identity key, label, value, then a null marker and the length.
 */
package de.prinorel.android.application.businessobject.immutable.order;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReferenceDetailsImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.order.ReferenceDetailsImpl>
{

    /**
     * Android's unparceling entry point; each call reads one object graph with its own empty
     * identity table.
     */
    public static final Creator<ReferenceDetailsImpl$$Parcelable> CREATOR = new Creator<ReferenceDetailsImpl$$Parcelable>()
    {
        @Override
        public ReferenceDetailsImpl$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ReferenceDetailsImpl$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReferenceDetailsImpl$$Parcelable[] newArray(int size)
        {
            return new ReferenceDetailsImpl$$Parcelable[size];
        }
    };

    /**
     * The object handed over at construction, written by writeToParcel and returned by getParcel.
     */
    private ReferenceDetailsImpl referenceDetailsImpl$$0;

    public ReferenceDetailsImpl$$Parcelable(ReferenceDetailsImpl referenceDetailsImpl$$2)
    {
        referenceDetailsImpl$$0 = referenceDetailsImpl$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(referenceDetailsImpl$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReferenceDetailsImpl referenceDetailsImpl$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0)
    {
        // getKey gives -1 for an object not yet written in this pass; any other value means it was
        // already written, so only its key goes out and read resolves it from its own table.
        int key = identityMap$$0.getKey(referenceDetailsImpl$$1);
        if (key != -1)
        {
            parcel$$1.writeInt(key);
            return;
        }
        // put assigns the object the next key, and that key is written first so read can register
        // the new instance under the same number.
        parcel$$1.writeInt(identityMap$$0.put(referenceDetailsImpl$$1));
        parcel$$1.writeString(referenceDetailsImpl$$1.label);
        parcel$$1.writeString(referenceDetailsImpl$$1.value);
        // A null Integer cannot go through writeInt, so a marker comes first: maxLength 20 writes
        // 1 then 20, while null writes just -1.
        if (referenceDetailsImpl$$1.maxLength == null)
        {
            parcel$$1.writeInt(-1);
        } else
        {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(referenceDetailsImpl$$1.maxLength);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public ReferenceDetailsImpl getParcel()
    {
        return referenceDetailsImpl$$0;
    }

    public static ReferenceDetailsImpl read(Parcel parcel$$2, IdentityCollection identityMap$$1)
    {
        int value$$0 = parcel$$2.readInt();
        // A key already in the table means the writer sent a back-reference instead of the fields.
        if (identityMap$$1.containsKey(value$$0))
        {
            // A reserved key belongs to an object still being read; reaching it again means the
            // data loops back into an unfinished instance.
            if (identityMap$$1.isReserved(value$$0))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReferenceDetailsImpl) identityMap$$1.get(value$$0);
        }
        // The new instance is recorded under a fresh reserved key before its fields are read.
        int key$$0 = identityMap$$1.reserve();
        ReferenceDetailsImpl referenceDetailsImpl$$2 = new ReferenceDetailsImpl();
        identityMap$$1.put(key$$0, referenceDetailsImpl$$2);
        referenceDetailsImpl$$2.label = parcel$$2.readString();
        referenceDetailsImpl$$2.value = parcel$$2.readString();
        int int$$0 = parcel$$2.readInt();
        // Any negative marker yields null and consumes no further int; otherwise the next int is
        // the length.
        referenceDetailsImpl$$2.maxLength = int$$0 < 0 ? null : parcel$$2.readInt();
        // Registering under the key read from the parcel lets later back-references to that key
        // resolve to this same instance.
        identityMap$$1.put(value$$0, referenceDetailsImpl$$2);
        return referenceDetailsImpl$$2;
    }
}
