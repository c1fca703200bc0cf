/*
 * Lets a Variant travel inside an Android Parcel through the Parceler library. write emits an
 * identity key, then two flags, four strings and one more flag; read consumes them in the same
 * order. A per-pass IdentityCollection maps keys to instances, so the same Variant is written once
 * and later references reuse its key. Adding a field to Variant means adding it at the same
 * position in both write and read.
 */
package de.prinorel.android.data.dto.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Variant$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.product.Variant> {

    public static final Parcelable.Creator<Variant$$Parcelable> CREATOR = new Parcelable.Creator<Variant$$Parcelable>() {

        @Override
        public Variant$$Parcelable createFromParcel(Parcel parcel) {
            return new Variant$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Variant$$Parcelable[] newArray(int size) {
            return new Variant$$Parcelable[size];
        }
    };

    private de.prinorel.android.data.dto.product.Variant variant;

    public Variant$$Parcelable(de.prinorel.android.data.dto.product.Variant variant) {
        this.variant = variant;
    }

    @Override
    public de.prinorel.android.data.dto.product.Variant getParcel() {
        return variant;
    }

    @Override
    public void writeToParcel(Parcel parcel0, int flags) {
        write(variant, parcel0, flags, new IdentityCollection());
    }

    public static void write(de.prinorel.android.data.dto.product.Variant variant, Parcel parcel0, int flags, org.parceler.IdentityCollection identityMap) {
        // A result of -1 marks an unseen instance; any other key is written alone and the fields
        // are skipped.
        int identity = identityMap.getKey(variant);



        if (identity != -1) {
            parcel0.writeInt(identity);
            return;
        } else {
            parcel0.writeInt(identityMap.put(variant));
        }

        // Each boolean is written as the int 1 or 0, and read treats only 1 as true.
        parcel0 . writeInt ( variant.accessoryProducts ? 1 : 0 ) ;

        parcel0 . writeInt ( variant.similarProducts ? 1 : 0 ) ;

        parcel0 . writeString ( variant.packageSizeAndUnit ) ;

        parcel0 . writeString ( variant.productNumber ) ;

        parcel0 . writeString ( variant.label ) ;

        parcel0 . writeString ( variant.productUrl ) ;

        parcel0 . writeInt ( variant.currentProduct ? 1 : 0 ) ;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static de.prinorel.android.data.dto.product.Variant read(Parcel parcel0, org.parceler.IdentityCollection identityMap) {
        int key = parcel0.readInt();

        // A known key returns the instance read earlier; a key that is reserved but not yet filled
        // cannot be resolved, so reading fails.
        if ( identityMap . containsKey ( key ) ) {
          if ( identityMap . isReserved ( key ) ) {
            throw new org.parceler.ParcelerRuntimeException ( "An instance loop was detected whild building Parcelable and deseralization cannot continue. " + " This error is most likely due to using @ParcelConstructor or " + "@ParcelFactory." ) ;
          }
          return ( de.prinorel.android.data.dto.product.Variant ) identityMap . get ( key ) ;
        }

        int key1 = identityMap.reserve();
        de.prinorel.android.data.dto.product.Variant variant;


            // Variant has a no-argument constructor, so the instance is stored under the reserved
            // key before its fields are read, unlike Availability.
            variant = new de.prinorel.android.data.dto.product.Variant();

            identityMap.put(key1, variant);


        // Fields are read in the same order that write emitted them: accessory flag, similar flag,
        // package size, product number, label, URL, current flag.
        variant.accessoryProducts = parcel0.readInt() == 1;

        variant.similarProducts = parcel0.readInt() == 1;

        variant.packageSizeAndUnit = parcel0.readString ( ) ;

        variant.productNumber = parcel0.readString ( ) ;

        variant.label = parcel0.readString ( ) ;

        variant.productUrl = parcel0.readString ( ) ;

        variant.currentProduct = parcel0.readInt() == 1;

        identityMap.put(key, variant);

        return variant;
    }

}
