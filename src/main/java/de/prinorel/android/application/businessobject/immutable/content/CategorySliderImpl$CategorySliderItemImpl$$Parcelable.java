/*
 * Carries one slider section, a title plus a list of ImageItemImpl, through an Android Parcel. The
 * slider wrapper calls the static write and read with its own IdentityCollection. This class
 * passes that collection on to ImageItemImpl$$Parcelable for each image, so identity holds across
 * slider, section and image records. CREATOR and writeToParcel begin a new collection when a
 * section is parceled alone.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CategorySliderImpl$CategorySliderItemImpl$$Parcelable
    implements Parcelable, ParcelWrapper<CategorySliderImpl.CategorySliderItemImpl>
{
    private CategorySliderImpl.CategorySliderItemImpl categorySliderItemImpl;

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<CategorySliderImpl$CategorySliderItemImpl$$Parcelable> CREATOR = new Creator<CategorySliderImpl$CategorySliderItemImpl$$Parcelable>() {
        @Override
        public CategorySliderImpl$CategorySliderItemImpl$$Parcelable createFromParcel(Parcel parcel) {
            return new CategorySliderImpl$CategorySliderItemImpl$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public CategorySliderImpl$CategorySliderItemImpl$$Parcelable[] newArray(int size) {
            return new CategorySliderImpl$CategorySliderItemImpl$$Parcelable[size];
        }
    };

    public CategorySliderImpl$CategorySliderItemImpl$$Parcelable(CategorySliderImpl.CategorySliderItemImpl categorySliderItemImpl$$1) {
        categorySliderItemImpl = categorySliderItemImpl$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(categorySliderItemImpl, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * A record is an int id and, the first time this instance is seen, the title followed by the
     * image count and the images; a later sighting writes only the id.
     */
    public static void write(CategorySliderImpl.CategorySliderItemImpl categorySliderItemImpl$$1, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(categorySliderItemImpl$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(categorySliderItemImpl$$1));
            parcel.writeString(categorySliderItemImpl$$1.title);
            // A null list writes -1 and an empty one writes 0, so read can give back null or an
            // empty list as it was.
            if (categorySliderItemImpl$$1.items == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(categorySliderItemImpl$$1.items.size());
                // For a section with three images, the stream after the title is 3 followed by
                // three image records, each framed by its own id.
                for (ImageItemImpl imageItemImpl : categorySliderItemImpl$$1.items) {
                    ImageItemImpl$$Parcelable.write(imageItemImpl, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CategorySliderImpl.CategorySliderItemImpl getParcel() {
        return categorySliderItemImpl;
    }

    public static CategorySliderImpl.CategorySliderItemImpl read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        CategorySliderImpl.CategorySliderItemImpl categorySliderItemImpl$$1;
        int identity = parcel.readInt();
        // A known id returns the section built earlier, keeping one object for shared references;
        // if that id is only reserved, reading stops with ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CategorySliderImpl.CategorySliderItemImpl)identityMap.get(identity);
        } else {
            // The empty section is put under a reserved key before its title and images are read,
            // then under the stream id once it is complete.
            int reservation = identityMap.reserve();
            categorySliderItemImpl$$1 = new CategorySliderImpl.CategorySliderItemImpl();
            identityMap.put(reservation, categorySliderItemImpl$$1);
            categorySliderItemImpl$$1.title = parcel.readString();
            List<ImageItemImpl> items;
            int items__size = parcel.readInt();
            // Any negative size is treated as null, matching the -1 that write uses.
            if (items__size < 0) {
                items = null;
            } else {
                items = new ArrayList<ImageItemImpl>(items__size);
                for (int i = 0; i < items__size; i++) {
                    ImageItemImpl imageItemImpl = ImageItemImpl$$Parcelable.read(parcel, identityMap);
                    items.add(imageItemImpl);
                }
            }
            categorySliderItemImpl$$1.items = items;
            identityMap.put(identity, categorySliderItemImpl$$1);
            return categorySliderItemImpl$$1;
        }
    }
}
