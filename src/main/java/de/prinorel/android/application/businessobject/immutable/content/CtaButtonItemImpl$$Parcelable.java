/*
 * Carries a CtaButtonItemImpl across an Android Parcel as its identity number followed by four
 * strings: the style's enum name, the label, the alignment and the URL. write and read use the
 * same fixed order and the same identity scheme as the other parcel wrappers, so a button met
 * twice within one graph is restored as one instance.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.type.StyleType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CtaButtonItemImpl$$Parcelable
    implements Parcelable, ParcelWrapper<CtaButtonItemImpl>
{


    public static final Creator<CtaButtonItemImpl$$Parcelable> CREATOR = new Creator<CtaButtonItemImpl$$Parcelable>() {


        @Override
        public CtaButtonItemImpl$$Parcelable createFromParcel(Parcel parcel) {
            return new CtaButtonItemImpl$$Parcelable(CtaButtonItemImpl$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CtaButtonItemImpl$$Parcelable[] newArray(int size) {
            return new CtaButtonItemImpl$$Parcelable[size] ;
        }

    }
    ;
    private CtaButtonItemImpl ctaButtonItem;

    public CtaButtonItemImpl$$Parcelable(CtaButtonItemImpl ctaButtonItem) {
        this.ctaButtonItem = ctaButtonItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(ctaButtonItem, parcel, flags, new IdentityCollection());
    }

    public static void write(CtaButtonItemImpl item, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            // already written, only refer to it
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(item));
            StyleType style = item.style;
            // The enum is stored by its constant name, with null written as a null string;
            // renaming a StyleType constant leaves parcels written under the old name unreadable,
            // while reordering the constants has no effect.
            parcel.writeString(style == null ? null : style.name());
            // Strings follow the style in the order label, alignment, url, and read must take them
            // in that same order.
            parcel.writeString(item.label);
            parcel.writeString(item.alignment);
            parcel.writeString(item.url);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public CtaButtonItemImpl getParcel() {
        return ctaButtonItem;
    }

    /**
     * Returns the earlier instance for a known identity, throws for one still being built, and
     * otherwise creates a new item and fills its fields from the parcel.
     */
    public static CtaButtonItemImpl read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        CtaButtonItemImpl result;
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (CtaButtonItemImpl) identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            CtaButtonItemImpl item = new CtaButtonItemImpl();
            identityMap.put(reservation, item);
            String style = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException for a name not in StyleType, so a
            // stored name must match an existing constant exactly, including case.
            item.style = style == null ? null : Enum.valueOf(StyleType.class, style);
            item.label = parcel.readString();
            item.alignment = parcel.readString();
            item.url = parcel.readString();
            result = item;
            identityMap.put(identity, result);
        }
        return result;
    }

}
