/*
 * Writes a FilterImpl and its whole tree of children and options into an Android Parcel and reads
 * it back. write and read walk the same fields in the same fixed order. They recurse into the two
 * nested lists and share one IdentityCollection, so a filter reached twice is sent once and then
 * referred to by key. Nullable Integers are written as a flag followed by the value, and lists as
 * a size followed by their elements. Any change to the field order on one side has to be made on
 * the other side too.
 */
package de.prinorel.android.application.businessobject.immutable.filter;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.filter.FilterImpl> {

    /**
     * The wrapped filter that writeToParcel serializes and getParcel returns.
     */
    private de.prinorel.android.application.businessobject.immutable.filter.FilterImpl filterImpl$$0;

    public FilterImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.filter.FilterImpl filterImpl$$2) {
        filterImpl$$0 = filterImpl$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Starts key numbering afresh for this parcel, in step with createFromParcel.
        write(filterImpl$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(de.prinorel.android.application.businessobject.immutable.filter.FilterImpl filterImpl$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0.getKey(filterImpl$$1);
        // A key other than -1 marks a filter already written in this pass, for example one listed
        // both as a child and as an option, so only its key is written.
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(filterImpl$$1));
            // A nullable Integer becomes a flag and then the value: null writes just -1, while 250
            // writes 1 and then 250.
            if (filterImpl$$1.absoluteMinPrice == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(filterImpl$$1.absoluteMinPrice);
            }
            // Booleans are written as 1 or 0.
            parcel$$1.writeInt(filterImpl$$1.showCounter ? 1 : 0);
            parcel$$1.writeInt(filterImpl$$1.isSubItem ? 1 : 0);
            if (filterImpl$$1.rating == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(filterImpl$$1.rating);
            }
            // counter is a primitive int, so it is written bare, with no null flag.
            parcel$$1.writeInt(filterImpl$$1.counter);
            parcel$$1.writeString(filterImpl$$1.searchParams);
            if (filterImpl$$1.absoluteMaxPrice == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(filterImpl$$1.absoluteMaxPrice);
            }
            parcel$$1.writeInt(filterImpl$$1.expanded ? 1 : 0);
            parcel$$1.writeString(filterImpl$$1.unit);
            parcel$$1.writeString(filterImpl$$1.placeholderParams);
            parcel$$1.writeString(filterImpl$$1.priceFromLabel);
            // -1 stands for a null list; otherwise the size is followed by each child in list
            // order.
            if (filterImpl$$1.children == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(filterImpl$$1.children.size());
                for (de.prinorel.android.application.businessobject.immutable.filter.FilterImpl filterImpl : filterImpl$$1.children) {
                    // The recursion uses the same identity collection, so keys stay unique across
                    // the whole tree.
                    write(filterImpl, parcel$$1, flags, identityMap$$0);
                }
            }
            if (filterImpl$$1.minPrice == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(filterImpl$$1.minPrice);
            }
            parcel$$1.writeString(filterImpl$$1.name);
            // options uses the same size-then-elements layout as children.
            if (filterImpl$$1.options == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(filterImpl$$1.options.size());
                for (de.prinorel.android.application.businessobject.immutable.filter.FilterImpl filterImpl : filterImpl$$1.options) {
                    write(filterImpl, parcel$$1, flags, identityMap$$0);
                }
            }
            if (filterImpl$$1.maxPrice == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(filterImpl$$1.maxPrice);
            }
            // These last fields close the record; read consumes selected, priceToLabel and
            // resourceType in this same order.
            parcel$$1.writeInt(filterImpl$$1.selected ? 1 : 0);
            parcel$$1.writeString(filterImpl$$1.priceToLabel);
            parcel$$1.writeString(filterImpl$$1.resourceType);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.filter.FilterImpl getParcel() {
        return filterImpl$$0;
    }

    public static final Creator<de.prinorel.android.application.businessobject.immutable.filter.FilterImpl$$Parcelable> CREATOR = new Creator<de.prinorel.android.application.businessobject.immutable.filter.FilterImpl$$Parcelable>() {

        @Override
        public de.prinorel.android.application.businessobject.immutable.filter.FilterImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Reading starts a new identity collection, matching the fresh one used by
            // writeToParcel.
            return new de.prinorel.android.application.businessobject.immutable.filter.FilterImpl$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public de.prinorel.android.application.businessobject.immutable.filter.FilterImpl$$Parcelable[] newArray(int size) {
            return new de.prinorel.android.application.businessobject.immutable.filter.FilterImpl$$Parcelable[size];
        }
    };

    public static de.prinorel.android.application.businessobject.immutable.filter.FilterImpl read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity)) {
            // A reserved key refers to a filter that has not been registered yet, so the reference
            // cannot be resolved and reading stops.
            if (identityMap$$1.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A known, filled key returns the same instance, so shared nodes stay shared after
            // reading.
            return (de.prinorel.android.application.businessobject.immutable.filter.FilterImpl) identityMap$$1.get(identity);
        } else {
            // The empty filter is registered before its fields are read, so a nested entry that
            // points back to it by key gets this instance.
            int realIdentity = identityMap$$1.reserve();
            de.prinorel.android.application.businessobject.immutable.filter.FilterImpl filterImpl;
            filterImpl = new de.prinorel.android.application.businessobject.immutable.filter.FilterImpl();
            identityMap$$1.put(realIdentity, filterImpl);
            // The condition reads the flag first, and only a flag of 0 or more makes the second
            // readInt run; this keeps the stream in step with write. Example: -1 gives null, while
            // 1 followed by 250 gives 250.
            filterImpl.absoluteMinPrice = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
            filterImpl.showCounter = parcel$$3.readInt() == 1;
            filterImpl.isSubItem = parcel$$3.readInt() == 1;
            filterImpl.rating = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
            // counter has no flag, which matches the bare int in write.
            filterImpl.counter = parcel$$3.readInt();
            filterImpl.searchParams = parcel$$3.readString();
            filterImpl.absoluteMaxPrice = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
            filterImpl.expanded = parcel$$3.readInt() == 1;
            filterImpl.unit = parcel$$3.readString();
            filterImpl.placeholderParams = parcel$$3.readString();
            filterImpl.priceFromLabel = parcel$$3.readString();
            // Example: -1 leaves children null and skips the loop; 0 gives an empty list.
            int size$$0 = parcel$$3.readInt();
            java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.filter.FilterImpl> filterImplList$$0 = size$$0 < 0 ? null : new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.filter.FilterImpl>(size$$0);
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                // The recursive read consumes the child's whole record, including its own nested
                // lists, before the next child starts.
                de.prinorel.android.application.businessobject.immutable.filter.FilterImpl filterImpl$$0 = read(parcel$$3, identityMap$$1);
                filterImplList$$0.add(filterImpl$$0);
            }
            filterImpl.children = filterImplList$$0;
            filterImpl.minPrice = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
            filterImpl.name = parcel$$3.readString();
            // options is read after name, in the same position write uses.
            int size$$1 = parcel$$3.readInt();
            java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.filter.FilterImpl> filterImplList$$1 = size$$1 < 0 ? null : new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.filter.FilterImpl>(size$$1);
            for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                de.prinorel.android.application.businessobject.immutable.filter.FilterImpl filterImpl$$1 = read(parcel$$3, identityMap$$1);
                filterImplList$$1.add(filterImpl$$1);
            }
            filterImpl.options = filterImplList$$1;
            // maxPrice uses the same flag-then-value decoding as the other prices.
            filterImpl.maxPrice = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
            filterImpl.selected = parcel$$3.readInt() == 1;
            filterImpl.priceToLabel = parcel$$3.readString();
            filterImpl.resourceType = parcel$$3.readString();
            // The filter is also stored under the key read from the parcel, the key that
            // back-references carry.
            identityMap$$1.put(identity, filterImpl);
            return filterImpl;
        }
    }
}
