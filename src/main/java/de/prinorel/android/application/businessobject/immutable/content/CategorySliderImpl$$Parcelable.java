/*
 * Serializes a CategorySliderImpl, including its sections and their image items, to an Android
 * Parcel and back, keeping shared instances shared within one pass. Each instance is an int id
 * followed on first sight by its fields in a fixed order: the sectionCounter flag and value, the
 * border flag, the title, the section count or -1, then each section through the
 * CategorySliderItemImpl wrapper. write and read must consume exactly the same sequence, and both
 * hand one IdentityCollection down to the nested wrappers.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CategorySliderImpl$$Parcelable
    implements Parcelable, ParcelWrapper<CategorySliderImpl>
{
    private CategorySliderImpl categorySliderImpl;

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<CategorySliderImpl$$Parcelable> CREATOR = new Creator<CategorySliderImpl$$Parcelable>() {
        @Override
        public CategorySliderImpl$$Parcelable createFromParcel(Parcel parcel) {
            return new CategorySliderImpl$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public CategorySliderImpl$$Parcelable[] newArray(int size) {
            return new CategorySliderImpl$$Parcelable[size];
        }
    };

    public CategorySliderImpl$$Parcelable(CategorySliderImpl categorySliderImpl$$1) {
        categorySliderImpl = categorySliderImpl$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(categorySliderImpl, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(CategorySliderImpl categorySliderImpl$$1, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(categorySliderImpl$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(categorySliderImpl$$1));
            // The nullable Integer takes a presence flag. Null writes just -1, while a counter of
            // 5 writes 1 then 5, so read needs one int to know whether a second follows.
            if (categorySliderImpl$$1.sectionCounter == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(categorySliderImpl$$1.sectionCounter);
            }
            // The boolean is stored as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(categorySliderImpl$$1.hasSectionBorder ? 1 : 0);
            parcel.writeString(categorySliderImpl$$1.title);
            if (categorySliderImpl$$1.sections == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(categorySliderImpl$$1.sections.size());
                // Sections share identityMap with this slider, so a section object appearing twice
                // is written in full once and then as its id.
                for (CategorySliderImpl.CategorySliderItemImpl categorySliderItemImpl : categorySliderImpl$$1.sections) {
                    CategorySliderImpl$CategorySliderItemImpl$$Parcelable.write(categorySliderItemImpl, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CategorySliderImpl getParcel() {
        return categorySliderImpl;
    }

    public static CategorySliderImpl read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        CategorySliderImpl categorySliderImpl$$1;
        int identity = parcel.readInt();
        // An id already in identityMap returns the instance rebuilt earlier. A reserved id means
        // that instance is still being assembled, and the method throws rather than return a
        // partial object.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CategorySliderImpl)identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            categorySliderImpl$$1 = new CategorySliderImpl();
            identityMap.put(reservation, categorySliderImpl$$1);
            // A negative flag means the counter was null; any other value, which write only ever
            // makes 1, means the real counter is the next int.
            int sectionCounter = parcel.readInt();
            if (sectionCounter < 0) {
                categorySliderImpl$$1.sectionCounter = null;
            } else {
                categorySliderImpl$$1.sectionCounter = parcel.readInt();
            }
            categorySliderImpl$$1.hasSectionBorder = parcel.readInt() == 1;
            categorySliderImpl$$1.title = parcel.readString();
            List<CategorySliderImpl.CategorySliderItemImpl> sections;
            int sections__size = parcel.readInt();
            if (sections__size < 0) {
                sections = null;
            } else {
                sections = new ArrayList<CategorySliderImpl.CategorySliderItemImpl>(sections__size);
                for (int i = 0; i < sections__size; i++) {
                    CategorySliderImpl.CategorySliderItemImpl categorySliderItemImpl = CategorySliderImpl$CategorySliderItemImpl$$Parcelable.read(parcel, identityMap);
                    sections.add(categorySliderItemImpl);
                }
            }
            categorySliderImpl$$1.sections = sections;
            // The slider is filed under its stream id only after every field and section has been
            // read; before that it is known only by its reservation.
            identityMap.put(identity, categorySliderImpl$$1);
            return categorySliderImpl$$1;
        }
    }
}
