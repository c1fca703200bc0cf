/*
 * Lets an Availability travel inside an Android Parcel through the Parceler library. write puts an
 * identity key first, then the color, then the description list as a count followed by each
 * string; read takes the values back in exactly that order. An IdentityCollection shared over one
 * write or read pass maps keys to instances, so an object met twice is written once and later
 * references reuse its key. The order of fields in write and read must stay in step, or every
 * later value is misread.
 */
package de.prinorel.android.data.dto.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Availability$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.product.Availability> {

    public static final Parcelable.Creator<Availability$$Parcelable> CREATOR = new Parcelable.Creator<Availability$$Parcelable>() {

        @Override
        public Availability$$Parcelable createFromParcel(Parcel parcel) {
            return new Availability$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Availability$$Parcelable[] newArray(int size) {
            return new Availability$$Parcelable[size];
        }
    };

    private de.prinorel.android.data.dto.product.Availability availability;

    public Availability$$Parcelable(de.prinorel.android.data.dto.product.Availability availability) {
        this.availability = availability;
    }

    @Override
    public de.prinorel.android.data.dto.product.Availability getParcel() {
        return availability;
    }

    @Override
    public void writeToParcel(Parcel parcel0, int flags) {
        write(availability, parcel0, flags, new IdentityCollection());
    }

    public static void write(de.prinorel.android.data.dto.product.Availability availability, Parcel parcel0, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet seen; a known instance gets only its key
        // written and its fields are skipped.
        int identity = identityMap.getKey(availability);



        if (identity != -1) {
            parcel0.writeInt(identity);
            return;
        } else {
            parcel0.writeInt(identityMap.put(availability));
        }

        parcel0 . writeString ( availability.color ) ;

        // A null list is written as the count -1 so that read$$1 can restore null; an empty list
        // writes 0 and reads back as an empty list.
        if (availability.descriptions == null) {
            parcel0.writeInt(-1);
        } else {
            parcel0.writeInt(availability.descriptions.size());

            for (String elem$ : availability.descriptions) {
                parcel0.writeString ( elem$ ) ;
            }
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static de.prinorel.android.data.dto.product.Availability read(Parcel parcel0, org.parceler.IdentityCollection identityMap) {
        int key = parcel0.readInt();

        // A key already in the map belongs to an instance read earlier, which is returned as is; a
        // key that is only reserved means that object is still being built, which this constructor
        // path cannot resolve, so reading fails.
        if ( identityMap . containsKey ( key ) ) {
          if ( identityMap . isReserved ( key ) ) {
            throw new org.parceler.ParcelerRuntimeException ( "An instance loop was detected whild building Parcelable and deseralization cannot continue. " + " This error is most likely due to using @ParcelConstructor or " + "@ParcelFactory." ) ;
          }
          return ( de.prinorel.android.data.dto.product.Availability ) identityMap . get ( key ) ;
        }

        // The slot is reserved before the fields are read, because the object only exists once the
        // constructor has returned.
        int key1 = identityMap.reserve();
        de.prinorel.android.data.dto.product.Availability availability;




        // Java evaluates arguments left to right, so the color is read before the list, matching
        // the write order.
        availability = new de.prinorel.android.data.dto.product.Availability(
            parcel0.readString(),
            read$$1(parcel0, identityMap));

        identityMap.put(key1, availability);
        identityMap.put(key, availability);


        return availability;
    }

    private static java.util.List<java.lang.String> read$$1(Parcel parcel0, org.parceler.IdentityCollection identityMap) {
        java.util.ArrayList<java.lang.String> list0;
        int size = parcel0.readInt();

        // A negative count, the -1 written for a null list, yields null instead of a list.
        if (size < 0) {
            list0 = null;
        } else {
            list0 = new java.util.ArrayList<java.lang.String>(size);
            for (int i0 = 0; i0 < size; i0++) {
                    java.lang.String elem$;

    elem$ = parcel0.readString ( ) ;

    list0 . add ( elem$ ) ;
            }
        }
        return list0;
    }

}
