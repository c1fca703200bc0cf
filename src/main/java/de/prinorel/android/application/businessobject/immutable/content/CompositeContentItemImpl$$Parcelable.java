/*
 * Writes a CompositeContentItemImpl to an Android Parcel and reads it back; the composite's only
 * state is its list of ContentItem components. Each element is handed to ContentItem$$Parcelable
 * with the same IdentityCollection, so the identity numbering covers the composite and all of its
 * components. The list is stored as a length prefix followed by the elements, and a negative
 * length marks a null list.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CompositeContentItemImpl$$Parcelable
    implements Parcelable, ParcelWrapper<CompositeContentItemImpl>
{


    public static final Creator<CompositeContentItemImpl$$Parcelable> CREATOR = new Creator<CompositeContentItemImpl$$Parcelable>() {


        @Override
        public CompositeContentItemImpl$$Parcelable createFromParcel(Parcel parcel) {
            return new CompositeContentItemImpl$$Parcelable(CompositeContentItemImpl$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CompositeContentItemImpl$$Parcelable[] newArray(int size) {
            return new CompositeContentItemImpl$$Parcelable[size] ;
        }

    }
    ;
    private CompositeContentItemImpl compositeContentItem;

    public CompositeContentItemImpl$$Parcelable(CompositeContentItemImpl compositeContentItem) {
        this.compositeContentItem = compositeContentItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(compositeContentItem, parcel, flags, new IdentityCollection());
    }

    /**
     * After the identity number, an unseen item writes its list. For example, three components
     * give the identity, then 3, then three element records; a null list gives -1 and no elements;
     * an empty list gives 0.
     */
    public static void write(CompositeContentItemImpl item, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            // already written, only refer to it
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(item));
            // The -1 marker keeps a null list distinct from an empty one, so read restores exactly
            // what was written.
            if (item.components == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(item.components.size());
                for (ContentItem contentItem : item.components) {
                    // Elements are written in list order, and read appends them in the same order,
                    // so component positions are preserved.
                    ContentItem$$Parcelable.write(contentItem, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public CompositeContentItemImpl getParcel() {
        return compositeContentItem;
    }

    /**
     * Mirrors write: an identity already seen returns the earlier instance, a reserved one means a
     * reference loop and throws, and otherwise a fresh item is registered and its list rebuilt.
     */
    public static CompositeContentItemImpl read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        CompositeContentItemImpl result;
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (CompositeContentItemImpl) identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            CompositeContentItemImpl item = new CompositeContentItemImpl();
            identityMap.put(reservation, item);
            int size = parcel.readInt();
            ArrayList<ContentItem> list;
            // Any negative size, not only -1, yields a null list, while a size of 0 gives an
            // empty, modifiable ArrayList.
            if (size < 0) {
                list = null;
            } else {
                list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    ContentItem contentItem = ContentItem$$Parcelable.read(parcel, identityMap);
                    list.add(contentItem);
                }
            }
            // The list is assigned only after every element has been read, so a nested element
            // that refers back to this composite sees its components still null while it is being
            // read.
            item.components = list;
            result = item;
            identityMap.put(identity, result);
        }
        return result;
    }

}
