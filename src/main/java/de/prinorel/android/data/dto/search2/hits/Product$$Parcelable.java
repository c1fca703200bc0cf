/*
 * Converts a Product to and from an Android Parcel so it can be passed between components. The
 * write method emits an identity key and then, only on an instance's first sighting, every field
 * in a fixed order. The read method consumes the fields in that same order and delegates nested
 * objects to the matching $$Parcelable helpers. All helpers in one pass share a single
 * IdentityCollection, so a repeated instance is written once and later referenced by key. CREATOR
 * and writeToParcel start each pass with a fresh collection.
 */
package de.prinorel.android.data.dto.search2.hits;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Product$$Parcelable
    implements Parcelable, ParcelWrapper<Product>
{

    /**
     * The wrapped object. It is set once by the constructor and handed back unchanged by
     * getParcel.
     */
    private Product product;
    /**
     * Android calls this to rebuild the wrapper from a parcel; each rebuild starts with a new
     * IdentityCollection so that keys from other parcels never collide.
     */
    public final static Creator<Product$$Parcelable> CREATOR = new Creator<Product$$Parcelable>() {


        public Product$$Parcelable createFromParcel(Parcel parcel) {
            return new Product$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Product$$Parcelable[] newArray(int size) {
            return new Product$$Parcelable[size] ;
        }

    }
    ;

    public Product$$Parcelable(Product product) {
        this.product = product;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write gets its own identity map, matching the fresh map used on the read
        // side in CREATOR.
        write(product, parcel, flags, new IdentityCollection());
    }

    public static void write(Product product, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance has not yet been written in this pass; any other
        // value is the key assigned at its first write.
        int key = identityMap.getKey(product);
        if (key != -1) {
            // Only the key is emitted, so read returns the already-built instance and shared
            // references stay shared after the round trip.
            parcel.writeInt(key);
        } else {
            // The new key must come first because read takes the leading int to decide between a
            // back-reference and a full object.
            parcel.writeInt(identityMap.put(product));
            parcel.writeString(product.image);
            parcel.writeString(product.productId);
            // A size of -1 marks a null list, keeping it distinct from an empty list. For example,
            // ["a","b"] writes 2,"a","b", an empty list writes just 0, and null writes just -1.
            if (product.specials == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(product.specials.size());
                for (String special : product.specials) {
                    parcel.writeString(special);
                }
            }
            // A boolean is stored as an int; read treats only the value 1 as true.
            parcel.writeInt((product.isBuyable) ? 1: 0);
            parcel.writeString(product.link);
            parcel.writeFloat(product.rating);
            // Nested objects are written inline with the same flags and identity map, so their own
            // back-references resolve within this parcel.
            Availability$$Parcelable.write(product.availability, parcel, flags, identityMap);
            parcel.writeString(product.title);
            EnergyEfficiency$$Parcelable.write(product.energyEfficiency, parcel, flags, identityMap);
            if (product.features == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(product.features.size());
                for (String feature : product.features) {
                    parcel.writeString(feature);
                }
            }
            parcel.writeString(product.ean);
            parcel.writeInt(product.reviews);
            if (product.awards == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(product.awards.size());
                for (Award award : product.awards) {
                    Award$$Parcelable.write(award, parcel, flags, identityMap);
                }
            }
            // The field order here must match read exactly, since the parcel carries no field
            // names and any mismatch would shift every later value.
            ProductPrices$$Parcelable.write(product.prices, parcel, flags, identityMap);
            parcel.writeString(product.headline);
            Brand$$Parcelable.write(product.brand, parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public Product getParcel() {
        return product;
    }

    /**
     * Returns the same Product for repeated keys within one pass and otherwise builds a new one
     * field by field. The IdentityCollection must be the same one used for any nested reads in
     * that pass.
     */
    public static Product read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt( );
        if (identityMap.containsKey(key)) {
            // A key that is still only reserved belongs to an object whose construction has not
            // finished, and reaching it again means a reference loop that cannot be resolved, so
            // reading stops.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Product) identityMap.get(key));
        } else {
            // The instance is registered before its nested objects are read, so that references
            // inside them can find it by identity.
            int backKey = identityMap.reserve( );
            Product product = new Product( );
            identityMap.put(backKey, product);
            product.image = parcel.readString();
            product.productId = parcel.readString();
            // A negative size restores null, while 0 yields an empty ArrayList sized to the count
            // read.
            int size = parcel.readInt();
            java.util.ArrayList<String> list = null;
            if (size < 0) {
                list = (null);
            } else {
                list = (new java.util.ArrayList<String>(size));
                for (int i = 0; i < size; i ++) {
                    list.add(parcel.readString());
                }
            }
            product.specials = (list);
            // Any int other than 1 becomes false.
            product.isBuyable = (parcel.readInt() == 1);
            product.link = parcel.readString();
            product.rating = parcel.readFloat();
            product.availability = (Availability$$Parcelable.read(parcel, identityMap));
            product.title = parcel.readString();
            product.energyEfficiency =(EnergyEfficiency$$Parcelable.read(parcel, identityMap));
            int featuresSize = parcel.readInt();
            java.util.ArrayList<String> featuresList = null;
            if (featuresSize < 0) {
                featuresList = (null);
            } else {
                featuresList = (new java.util.ArrayList<String>(featuresSize));
                for (int i = 0; i < featuresSize; i ++) {
                    featuresList.add(parcel.readString());
                }
            }
            product.features = (featuresList);
            product.ean = parcel.readString();
            product.reviews = parcel.readInt();
            int awardsSize = parcel.readInt();
            java.util.ArrayList<Award> awardsList = null;
            if (awardsSize < 0) {
                awardsList = (null);
            } else {
                awardsList = (new java.util.ArrayList<Award>(awardsSize));
                // Each award goes through Award$$Parcelable.read, so an award that appeared
                // earlier in the parcel comes back as the same instance.
                for (int j = 0; j < awardsSize; j ++) {
                    Award value = Award$$Parcelable.read(parcel, identityMap);
                    awardsList .add(value);
                }
            }
            product.awards = (awardsList);
            product.prices = (ProductPrices$$Parcelable.read(parcel, identityMap));
            product.headline = parcel.readString();
            product.brand = (Brand$$Parcelable.read(parcel, identityMap));
            Product product_ = product;
            // The finished object is stored under the key read from the parcel, which later
            // back-references in this parcel will use.
            identityMap.put(key, product_);
            return product_;
        }
    }

}
