/*
 * Copies an AvailabilityImpl into and out of an Android Parcel: its color string, its list of
 * description strings and its ColorType enum. The static write and read walk the fields in the
 * same order. They share an IdentityCollection with callers such as the product wrapper, so an
 * availability object reachable twice is written once and restored as one instance. The enum
 * travels by name, and the list travels as a length followed by its items.
 */
package de.prinorel.android.application.businessobject.immutable.product;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.type.ColorType;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AvailabilityImpl$$Parcelable implements Parcelable, ParcelWrapper<AvailabilityImpl>
{

    /**
     * Android's unparceling entry point; each call starts with an empty identity table.
     */
    public static final Creator<AvailabilityImpl$$Parcelable> CREATOR = new Creator<AvailabilityImpl$$Parcelable>()
    {
        @Override
        public AvailabilityImpl$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AvailabilityImpl$$Parcelable(AvailabilityImpl$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public AvailabilityImpl$$Parcelable[] newArray(int size)
        {
            return new AvailabilityImpl$$Parcelable[size];
        }
    };
    private AvailabilityImpl availabilityImpl$$0;

    public AvailabilityImpl$$Parcelable(AvailabilityImpl availabilityImpl$$2)
    {
        availabilityImpl$$0 = availabilityImpl$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(availabilityImpl$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(AvailabilityImpl availabilityImpl$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0)
    {
        // -1 means this object is new to the pass; any other key is written alone as a
        // back-reference.
        int key = identityMap$$0.getKey(availabilityImpl$$1);
        if (key != -1)
        {
            parcel$$1.writeInt(key);
            return;
        }
        parcel$$1.writeInt(identityMap$$0.put(availabilityImpl$$1));
        parcel$$1.writeString(availabilityImpl$$1.color);
        // -1 marks a null list so read can tell null from empty; an empty list writes 0 and no
        // items, and ["a", "b"] writes 2, "a", "b".
        if (availabilityImpl$$1.descriptions == null)
        {
            parcel$$1.writeInt(-1);
        } else
        {
            parcel$$1.writeInt(availabilityImpl$$1.descriptions.size());
            for (String string$$0 : availabilityImpl$$1.descriptions)
            {
                parcel$$1.writeString(string$$0);
            }

        }
        // The enum is stored by its name, or as a null string when unset; read maps it back with
        // ColorType.valueOf, which throws for a name no longer among the constants.
        parcel$$1.writeString(availabilityImpl$$1.colorType == null ? null : availabilityImpl$$1.colorType.name());
    }

    public int describeContents()
    {
        return 0;
    }

    public AvailabilityImpl getParcel()
    {
        return availabilityImpl$$0;
    }

    public static AvailabilityImpl read(Parcel parcel$$2, IdentityCollection identityMap$$1)
    {
        int value$$0 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(value$$0))
        {
            // A reserved key belongs to an object still being read, so meeting it again means a
            // loop that cannot be resolved.
            if (identityMap$$1.isReserved(value$$0))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AvailabilityImpl) identityMap$$1.get(value$$0);
        }
        // The new instance is recorded under a fresh reserved key before its fields are read.
        int key$$0 = identityMap$$1.reserve();
        AvailabilityImpl availabilityImpl$$2 = new AvailabilityImpl();
        identityMap$$1.put(key$$0, availabilityImpl$$2);
        availabilityImpl$$2.color = parcel$$2.readString();
        int int$$0 = parcel$$2.readInt();
        ArrayList<String> arrayList$$0;
        if (int$$0 < 0)
        {
            arrayList$$0 = null;
        } else
        {
            // Capacity is set from the written count; any negative count leaves the list null
            // instead.
            arrayList$$0 = new ArrayList<>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++)
            {
                String object$$1;
                object$$1 = parcel$$2.readString();
                arrayList$$0.add(object$$1);
            }

        }
        availabilityImpl$$2.descriptions = arrayList$$0;
        String string$$1 = parcel$$2.readString();
        // A null name leaves colorType null, so getColor then falls back to the color string.
        availabilityImpl$$2.colorType = string$$1 == null ? null : ColorType.valueOf(string$$1);
        // Registers the instance under the key from the parcel so later back-references return it.
        identityMap$$1.put(value$$0, availabilityImpl$$2);
        return availabilityImpl$$2;
    }
}
