/*
 * Copies a ProductPAA, including its nested objects, into an Android Parcel and rebuilds it as a
 * Parcelable. The write and read methods hand one IdentityCollection down to the nested wrappers.
 * An object reached twice in the tree, even through different fields, is stored once and restored
 * as a single shared instance. Each top-level writeToParcel or createFromParcel starts a fresh
 * collection.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked","unused","RedundantCast"})
public class ProductPAA$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA> {

  // The wrapped instance; the constructor stores the reference given and getParcel returns it.
  private de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA productPAA$$5;

  public ProductPAA$$Parcelable(de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA productPAA$$5) {
    this.productPAA$$5 = productPAA$$5;
  }

  @Override
  public void writeToParcel(Parcel parcel$$4, int flags) {
    write(productPAA$$5, parcel$$4, flags, new IdentityCollection());
  }

  // After the key, a first-seen instance writes articleExclusion, price, articleID,
  // mappedAvailability and availabilityStatus. Each nested object goes through its own wrapper
  // with the same flags and collection. An object already written elsewhere in this pass therefore
  // shrinks to its key. Read must follow this exact order, which differs from the declaration
  // order in ProductPAA.
  public static void write(de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA productPAA$$2, Parcel parcel$$5, int flags$$2, IdentityCollection identityMap$$2) {
    int identity$$7 = identityMap$$2.getKey(productPAA$$2);
    if (identity$$7 != -1) {
      parcel$$5.writeInt(identity$$7);
    } else {
      parcel$$5.writeInt(identityMap$$2.put(productPAA$$2));
      ArticleExclusion$$Parcelable.write(productPAA$$2.articleExclusion, parcel$$5, flags$$2, identityMap$$2);
      Price$$Parcelable.write(productPAA$$2.price, parcel$$5, flags$$2, identityMap$$2);
      parcel$$5.writeString(productPAA$$2.articleID);
      MappedAvailability$$Parcelable.write(productPAA$$2.mappedAvailability, parcel$$5, flags$$2, identityMap$$2);
      AvailabilityStatus$$Parcelable.write(productPAA$$2.availabilityStatus, parcel$$5, flags$$2, identityMap$$2);
    }
  }

  // Zero means the parcel carries no special objects such as file descriptors.
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA getParcel() {
    return productPAA$$5;
  }

  // A key seen before returns the existing instance, unless its slot is only reserved, in which
  // case building is still incomplete and an exception ends reading.
  public static de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA read(Parcel parcel$$6, IdentityCollection identityMap$$4) {
    int identity$$8 = parcel$$6.readInt();
    if (identityMap$$4.containsKey(identity$$8)) {
      if (identityMap$$4.isReserved(identity$$8)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA) identityMap$$4.get(identity$$8);
    } else {
      // Claims a reserved slot for the new instance before the nested reads. Those reads share the
      // collection, so keys they meet resolve against everything built so far. The finished
      // instance is then stored under its parcel key.
      int reservation$$1 = identityMap$$4.reserve();
      de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA productPAA$$4 = new de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA();
      identityMap$$4.put(reservation$$1, productPAA$$4);
      productPAA$$4.articleExclusion = ArticleExclusion$$Parcelable.read(parcel$$6, identityMap$$4);
      productPAA$$4.price = Price$$Parcelable.read(parcel$$6, identityMap$$4);
      productPAA$$4.articleID = parcel$$6.readString();
      productPAA$$4.mappedAvailability = MappedAvailability$$Parcelable.read(parcel$$6, identityMap$$4);
      productPAA$$4.availabilityStatus = AvailabilityStatus$$Parcelable.read(parcel$$6, identityMap$$4);
      identityMap$$4.put(identity$$8, productPAA$$4);
      return productPAA$$4;
    }
  }

  // Android reads this static field to recreate the wrapper, using a fresh collection per
  // createFromParcel call.
  public static final Parcelable.Creator<ProductPAA$$Parcelable> CREATOR = new Parcelable.Creator<ProductPAA$$Parcelable>() {

    @Override
    public de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA$$Parcelable createFromParcel(Parcel parcel$$7) {
      return new ProductPAA$$Parcelable(read(parcel$$7, new IdentityCollection()));
    }

    @Override
    public de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA$$Parcelable[] newArray(int size) {
      return new ProductPAA$$Parcelable[size];
    }

  };

}
