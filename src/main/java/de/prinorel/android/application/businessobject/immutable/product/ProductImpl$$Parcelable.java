/*
 * Writes a ProductImpl with all its nested parts into an Android Parcel and rebuilds it. write and
 * read pass the same IdentityCollection down to the availability, variant and price wrappers. A
 * nested object that appears more than once in one pass is therefore written once and comes back
 * as one shared instance. The field order in write must match read exactly, because a Parcel holds
 * no field names and any mismatch shifts every later value.
 */
package de.prinorel.android.application.businessobject.immutable.product;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.product.ProductImpl> {

    /**
     * Android's unparceling entry point; each call reads one product with a fresh identity table.
     */
    public static final Creator<ProductImpl$$Parcelable> CREATOR = new Creator<ProductImpl$$Parcelable>() {
        @Override
        public ProductImpl$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new ProductImpl$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public ProductImpl$$Parcelable[] newArray(int size) {
            return new ProductImpl$$Parcelable[size];
        }
    };
    private ProductImpl productImpl$$0;

    public ProductImpl$$Parcelable(ProductImpl productImpl$$2) {
        productImpl$$0 = productImpl$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(productImpl$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ProductImpl productImpl$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means the product is new to this pass; otherwise only its key is written as a
        // back-reference.
        int key = identityMap$$0.getKey(productImpl$$1);
        if (key != -1) {
            parcel$$1.writeInt(key);
            return;
        }
        // The key is assigned before any nested object is written, so nested wrappers continue the
        // same numbering.
        parcel$$1.writeInt(identityMap$$0.put(productImpl$$1));
        parcel$$1.writeDouble(productImpl$$1.rating);
        parcel$$1.writeString(productImpl$$1.productNumber);
        // The availability goes through its own wrapper with the shared table and writes its own
        // key ahead of its fields.
        AvailabilityImpl$$Parcelable.write(productImpl$$1.availability, parcel$$1, flags, identityMap$$0);
        // -1 marks a null list; otherwise the count comes first, so two variants write 2, then the
        // first variant, then the second.
        if (productImpl$$1.variants == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(productImpl$$1.variants.size());
            for (VariantImpl variantImpl : productImpl$$1.variants) {
                VariantImpl$$Parcelable.write(variantImpl, parcel$$1, flags, identityMap$$0);
            }
        }
        parcel$$1.writeString(productImpl$$1.title);
        parcel$$1.writeString(productImpl$$1.localizedBaseUnit);
        parcel$$1.writeString(productImpl$$1.ean);
        parcel$$1.writeString(productImpl$$1.imageUrl);
        // rating and numberOfRatings are primitives, so they always have a value and need no null
        // marker.
        parcel$$1.writeInt(productImpl$$1.numberOfRatings);
        parcel$$1.writeString(productImpl$$1.productUrl);
        // Prices use the same count-then-items layout as variants, written by the price wrapper
        // with the shared table.
        if (productImpl$$1.prices == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(productImpl$$1.prices.size());
            for (PriceImpl priceImpl : productImpl$$1.prices) {
                PriceImpl$$Parcelable.write(priceImpl, parcel$$1, flags, identityMap$$0);
            }
        }
        parcel$$1.writeString(productImpl$$1.brand);
        parcel$$1.writeString(productImpl$$1.thumbnailUrl);
    }

    public int describeContents() {
        return 0;
    }

    public ProductImpl getParcel() {
        return productImpl$$0;
    }

    public static ProductImpl read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int value$$0 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(value$$0)) {
            // A reserved key belongs to an object still being read, so meeting it again means a
            // loop that cannot be resolved.
            if (identityMap$$1.isReserved(value$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductImpl) identityMap$$1.get(value$$0);
        }
        // The new instance is recorded under a fresh reserved key before its fields and nested
        // objects are read.
        int key$$0 = identityMap$$1.reserve();
        ProductImpl productImpl$$2 = new ProductImpl();
        identityMap$$1.put(key$$0, productImpl$$2);
        productImpl$$2.rating = parcel$$2.readDouble();
        productImpl$$2.productNumber = parcel$$2.readString();
        // Read right after productNumber, in the same position write put it.
        AvailabilityImpl availabilityImpl$$1 = AvailabilityImpl$$Parcelable.read(parcel$$2, identityMap$$1);
        productImpl$$2.availability = availabilityImpl$$1;
        int int$$0 = parcel$$2.readInt();
        ArrayList<VariantImpl> arrayList$$0;
        // Any negative count restores a null list, which getVariants later turns into an empty
        // one.
        if (int$$0 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new ArrayList<>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                VariantImpl variantImpl;
                variantImpl = VariantImpl$$Parcelable.read(parcel$$2, identityMap$$1);
                arrayList$$0.add(variantImpl);
            }

        }
        productImpl$$2.variants = arrayList$$0;
        productImpl$$2.title = parcel$$2.readString();
        productImpl$$2.localizedBaseUnit = parcel$$2.readString();
        productImpl$$2.ean = parcel$$2.readString();
        productImpl$$2.imageUrl = parcel$$2.readString();
        productImpl$$2.numberOfRatings = parcel$$2.readInt();
        productImpl$$2.productUrl = parcel$$2.readString();
        int int$$2 = parcel$$2.readInt();
        ArrayList<PriceImpl> arrayList$$1;
        // Same null-or-count rule as the variant list, here for prices.
        if (int$$2 < 0) {
            arrayList$$1 = null;
        } else {
            arrayList$$1 = new ArrayList<>(int$$2);
            for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                PriceImpl priceImpl;
                priceImpl = PriceImpl$$Parcelable.read(parcel$$2, identityMap$$1);
                arrayList$$1.add(priceImpl);
            }

        }
        productImpl$$2.prices = arrayList$$1;
        productImpl$$2.brand = parcel$$2.readString();
        productImpl$$2.thumbnailUrl = parcel$$2.readString();
        // Registers the product under the key from the parcel so later back-references return it.
        identityMap$$1.put(value$$0, productImpl$$2);
        return productImpl$$2;
    }
}
