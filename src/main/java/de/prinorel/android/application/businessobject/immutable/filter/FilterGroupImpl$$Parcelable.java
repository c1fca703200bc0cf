/*
 * Turns a FilterGroupImpl into a flat sequence of ints and strings in an Android Parcel and
 * rebuilds it from that sequence. The wrapper holds one group: writeToParcel and CREATOR each
 * start a fresh IdentityCollection and hand off to the static write and read, which must visit the
 * fields in exactly the same order. The nested filters go through FilterImpl$$Parcelable with the
 * same identity collection. Because of that, an instance that appears more than once in a single
 * parcel is written in full only once, and after that only its integer key is written.
 */
package de.prinorel.android.application.businessobject.immutable.filter;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterGroupImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl> {

    /**
     * The group that writeToParcel serializes and getParcel returns, set once by the constructor.
     */
    private de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl filterGroup$$0;

    public FilterGroupImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl filterGroup$$2) {
        filterGroup$$0 = filterGroup$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new collection per top-level write numbers the keys from scratch for this parcel, as
        // createFromParcel does on the reading side.
        write(filterGroup$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl filterGroup$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0.getKey(filterGroup$$1);
        // A key other than -1 means this instance was already written in this pass, so only its
        // key goes out and read resolves it to the same object.
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            // put assigns the next key; that key precedes the fields so read can register the
            // object before filling it.
            parcel$$1.writeInt(identityMap$$0.put(filterGroup$$1));
            // Booleans travel as 1 or 0; read treats only 1 as true.
            parcel$$1.writeInt(filterGroup$$1.expanded ? 1 : 0);
            parcel$$1.writeString(filterGroup$$1.subName);
            parcel$$1.writeString(filterGroup$$1.name);
            // A null list is written as -1 so read can restore null; an empty list writes 0 and
            // comes back as an empty ArrayList.
            if (filterGroup$$1.filters == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(filterGroup$$1.filters.size());
                for (de.prinorel.android.application.businessobject.immutable.filter.FilterImpl filterImpl : filterGroup$$1.filters) {
                    FilterImpl$$Parcelable.write(filterImpl, parcel$$1, flags, identityMap$$0);
                }
            }
            // The field order here (expanded, subName, name, filters, resourceType,
            // resetGroupParams) must match read line for line, or every later value is misread.
            parcel$$1.writeString(filterGroup$$1.resourceType);
            parcel$$1.writeString(filterGroup$$1.resetGroupParams);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl getParcel() {
        return filterGroup$$0;
    }

    public static final Creator<de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl$$Parcelable> CREATOR = new Creator<de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl$$Parcelable>() {

        @Override
        public de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl$$Parcelable[] newArray(int size) {
            return new de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl$$Parcelable[size];
        }
    };

    public static de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity)) {
            // A key that is known but still only reserved points at an object whose fields are not
            // read yet, so the loop cannot be resolved and reading stops.
            if (identityMap$$1.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A key that is already filled returns the shared instance, keeping object identity
            // across the parcel.
            return (de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl) identityMap$$1.get(identity);
        } else {
            // The slot is reserved and filled with the empty group before any field is read, so
            // nested reads that refer back to it find it in the collection.
            int realIdentity = identityMap$$1.reserve();
            de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl filterGroup;
            filterGroup = new de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl();
            identityMap$$1.put(realIdentity, filterGroup);
            filterGroup.expanded = parcel$$3.readInt() == 1;
            filterGroup.subName = parcel$$3.readString();
            filterGroup.name = parcel$$3.readString();
            // Example: -1 gives a null list and skips the loop, while 2 reads two filters in
            // order.
            int size$$0 = parcel$$3.readInt();
            java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.filter.FilterImpl> filterImplList$$0 = size$$0 < 0 ? null : new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.filter.FilterImpl>(size$$0);
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                de.prinorel.android.application.businessobject.immutable.filter.FilterImpl filterImpl = FilterImpl$$Parcelable.read(parcel$$3, identityMap$$1);
                filterImplList$$0.add(filterImpl);
            }
            filterGroup.filters = filterImplList$$0;
            filterGroup.resourceType = parcel$$3.readString();
            filterGroup.resetGroupParams = parcel$$3.readString();
            // The group is also stored under the key taken from the parcel, and that key is what
            // later back-references use.
            identityMap$$1.put(identity, filterGroup);
            return filterGroup;
        }
    }
}
