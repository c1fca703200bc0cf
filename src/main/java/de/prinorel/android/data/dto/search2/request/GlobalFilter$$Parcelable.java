/*
 * Carries a GlobalFilter across an Android Parcel in a fixed layout: identity int, field, a count
 * with that many value strings, then type. read walks the same layout in the same order, so the
 * two methods must change together. The IdentityCollection passed in is shared with the enclosing
 * request's serialization, so a filter that appears twice is written in full only once.
 */
package de.prinorel.android.data.dto.search2.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GlobalFilter$$Parcelable
        implements Parcelable, ParcelWrapper<GlobalFilter>
{

    /**
     * The filter this wrapper serializes in writeToParcel and returns from getParcel.
     */
    private GlobalFilter globalFilter;

    public GlobalFilter$$Parcelable(GlobalFilter globalFilter) {
        this.globalFilter = globalFilter;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(globalFilter, parcel, flags, new IdentityCollection());
    }

    public static void write(GlobalFilter globalFilter, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this map has not seen the filter yet; for a repeat, only the identity int is
        // written and no fields follow.
        int identity = identityMap.getKey(globalFilter);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(globalFilter));
            parcel.writeString(globalFilter.field);
            // Count -1 marks a null list and 0 an empty one, so the difference survives the round
            // trip. Example: values ["x"] writes 1 then "x".
            if (globalFilter.values == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(globalFilter.values.size());
                for (String string : globalFilter.values) {
                    parcel.writeString(string);
                }

            }

            parcel.writeString(globalFilter.type);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GlobalFilter getParcel() {
        return globalFilter;
    }

    public static final Parcelable.Creator<GlobalFilter$$Parcelable> CREATOR = new Parcelable.Creator<GlobalFilter$$Parcelable>() {


        @Override
        public GlobalFilter$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new GlobalFilter$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public GlobalFilter$$Parcelable[] newArray(int size) {
            return new GlobalFilter$$Parcelable[size];
        }
    };

    public static GlobalFilter read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GlobalFilter) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            GlobalFilter globalFilter = new GlobalFilter();
            identityMap.put(key, globalFilter);
            globalFilter.field = parcel.readString();
            ArrayList<String> list;
            int count = parcel.readInt();
            if (count < 0) {
                list = null;
            } else {
                list = new ArrayList<>(count);
                for (int index = 0; index < count; index++) {
                    String string;
                    string = parcel.readString();
                    list.add((String) string);
                }
            }

            globalFilter.values = list;
            globalFilter.type = parcel.readString();
            identityMap.put(identity, globalFilter);
            return globalFilter;
        }
    }
}
