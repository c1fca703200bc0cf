/*
 * Flattens a VariantImpl into an Android Parcel and rebuilds it, using the Parceler library's
 * IdentityCollection so an instance seen twice in one pass is written once and then referenced by
 * key. writeToParcel and CREATOR.createFromParcel each start a fresh collection before calling the
 * static write and read. Both walk the same seven fields in the same order, and the order has to
 * stay identical on both sides.
 */
package de.prinorel.android.application.businessobject.immutable.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VariantImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.product.VariantImpl> {

    /**
     * The wrapped variant, which writeToParcel serializes and getParcel returns.
     */
    private de.prinorel.android.application.businessobject.immutable.product.VariantImpl variantImpl$$0;

    public VariantImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.product.VariantImpl variantImpl$$2) {
        variantImpl$$0 = variantImpl$$2;
    }

    public de.prinorel.android.application.businessobject.immutable.product.VariantImpl getParcel() {
        return variantImpl$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write gets its own identity scope, so keys are not shared with any other
        // parcel.
        write(variantImpl$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(de.prinorel.android.application.businessobject.immutable.product.VariantImpl variantImpl$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // -1 means the variant has not been written yet in this pass. Any other value is written
        // alone as a back-reference.
        int identity$$0 = identityCollection$$0.getKey(variantImpl$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityCollection$$0.put(variantImpl$$1));
            // Booleans are stored as ints, 1 for true and 0 for false. read treats only 1 as true,
            // so any other value comes back false.
            parcel$$1.writeInt(variantImpl$$1.accessoryProducts ? 1 : 0);
            parcel$$1.writeInt(variantImpl$$1.similarProducts ? 1 : 0);
            // writeString accepts null, and readString returns it as null, so the string fields
            // need no separate marker.
            parcel$$1.writeString(variantImpl$$1.packageSizeAndUnit);
            parcel$$1.writeString(variantImpl$$1.productNumber);
            parcel$$1.writeString(variantImpl$$1.label);
            parcel$$1.writeString(variantImpl$$1.productUrl);
            parcel$$1.writeInt(variantImpl$$1.currentProduct ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public static de.prinorel.android.application.businessobject.immutable.product.VariantImpl read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        // Reads the identity key that write placed before the fields.
        int identity$$1 = parcel$$2.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A reserved key with no finished instance points at an object still under
            // construction, so reading stops with an exception.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.prinorel.android.application.businessobject.immutable.product.VariantImpl) identityCollection$$1.get(identity$$1);
        } else {
            // The new instance is registered under a reserved key before its fields are read. That
            // keeps the collection in step with the key numbering used by write.
            int key$$1 = identityCollection$$1.reserve();
            de.prinorel.android.application.businessobject.immutable.product.VariantImpl variantImpl$$2 = new de.prinorel.android.application.businessobject.immutable.product.VariantImpl();
            identityCollection$$1.put(key$$1, (de.prinorel.android.application.businessobject.immutable.product.VariantImpl) variantImpl$$2);
            boolean boolean$$0;
            boolean$$0 = parcel$$2.readInt() == 1;
            variantImpl$$2.accessoryProducts = (boolean) boolean$$0;
            boolean boolean$$1;
            boolean$$1 = parcel$$2.readInt() == 1;
            variantImpl$$2.similarProducts = (boolean) boolean$$1;
            String string$$0;
            string$$0 = parcel$$2.readString();
            variantImpl$$2.packageSizeAndUnit = (String) string$$0;
            String string$$1;
            string$$1 = parcel$$2.readString();
            variantImpl$$2.productNumber = (String) string$$1;
            String string$$2;
            string$$2 = parcel$$2.readString();
            variantImpl$$2.label = (String) string$$2;
            String string$$3;
            string$$3 = parcel$$2.readString();
            variantImpl$$2.productUrl = (String) string$$3;
            boolean boolean$$2;
            boolean$$2 = parcel$$2.readInt() == 1;
            variantImpl$$2.currentProduct = (boolean) boolean$$2;
            // Also filed under the stream's own key, so later references with that number resolve
            // to this object.
            identityCollection$$1.put(identity$$1, (de.prinorel.android.application.businessobject.immutable.product.VariantImpl) variantImpl$$2);
            return variantImpl$$2;
        }
    }

    /**
     * Android finds this static CREATOR to rebuild the wrapper. Each call reads with a fresh
     * IdentityCollection.
     */
    public static final Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.product.VariantImpl$$Parcelable> CREATOR = new Creator<de.prinorel.android.application.businessobject.immutable.product.VariantImpl$$Parcelable>() {


        public de.prinorel.android.application.businessobject.immutable.product.VariantImpl$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new de.prinorel.android.application.businessobject.immutable.product.VariantImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.product.VariantImpl$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public de.prinorel.android.application.businessobject.immutable.product.VariantImpl$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new de.prinorel.android.application.businessobject.immutable.product.VariantImpl$$Parcelable[size];
        }

    }

;

}
