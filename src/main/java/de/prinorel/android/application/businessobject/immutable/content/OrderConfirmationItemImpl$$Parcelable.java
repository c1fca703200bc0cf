/*
 * Converts an OrderConfirmationItemImpl to and from an Android Parcel using Parceler's identity
 * tracking. The constructor wraps an instance. writeToParcel starts write with a fresh
 * IdentityCollection, and CREATOR.createFromParcel starts read the same way. write emits an
 * identity int and then the fields in a fixed order. Nested store, price, checkout detail,
 * addressee and reference objects go to their own static write methods with the same collection.
 * read consumes values in exactly that order, and an object already seen in the collection is
 * encoded as its identity alone.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderConfirmationItemImpl$$Parcelable
  implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.content.OrderConfirmationItemImpl>
{

  private de.prinorel.android.application.businessobject.immutable.content.OrderConfirmationItemImpl orderConfirmationItem;

  public OrderConfirmationItemImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.OrderConfirmationItemImpl orderConfirmationItem$$2) {
    orderConfirmationItem = orderConfirmationItem$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection per top-level write means identities only deduplicate objects
    // within this one parcel.
    write(orderConfirmationItem, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.prinorel.android.application.businessobject.immutable.content.OrderConfirmationItemImpl orderConfirmationItem$$3, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // getKey yields -1 when this object has not yet been written through this collection;
    // otherwise it yields the identity assigned earlier.
    int identity$$0 = identityCollection$$0.getKey(orderConfirmationItem$$3);
    if (identity$$0 != -1) {
      // Back-reference: only the identity is written, and read resolves it to the object it
      // already built, so the fields are not repeated.
      parcel$$1.writeInt(identity$$0);
    } else {
      // Registering the object before writing its fields means a nested object that points back to
      // this item takes the back-reference branch instead of recursing again.
      identity$$0 = identityCollection$$0.put(orderConfirmationItem$$3);
      parcel$$1.writeInt(identity$$0);
      // Field order here must match read exactly; the Parcel carries no field names, so moving one
      // write shifts every later value on the reading side.
      parcel$$1.writeString(orderConfirmationItem$$3.orderId);
      parcel$$1.writeString(orderConfirmationItem$$3.customerSAPId);
      // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
      parcel$$1.writeInt(orderConfirmationItem$$3.prePayment ? 1 : 0);
      parcel$$1.writeString(orderConfirmationItem$$3.inStoreAvailableAllInfo);
      de.prinorel.android.application.businessobject.immutable.store.StoreImpl$$Parcelable.write(orderConfirmationItem$$3.store, parcel$$1, flags$$0, identityCollection$$0);
      parcel$$1.writeString(orderConfirmationItem$$3.title);
      parcel$$1.writeInt(orderConfirmationItem$$3.packStationShippingAddress ? 1 : 0);
      parcel$$1.writeString(orderConfirmationItem$$3.customerType);
      parcel$$1.writeString(orderConfirmationItem$$3.inStoreAvailableNoneInfo);
      parcel$$1.writeInt(orderConfirmationItem$$3.inStoreOrder ? 1 : 0);
      parcel$$1.writeString(orderConfirmationItem$$3.emailInfo);
      parcel$$1.writeString(orderConfirmationItem$$3.inStoreAvailableSomeInfo);
      parcel$$1.writeInt(orderConfirmationItem$$3.billingShippingAddressTheSame ? 1 : 0);
      // A null list is marked with count -1 so read can restore null rather than an empty list;
      // two prices, for example, write 2 followed by two PriceImpl records.
      if (orderConfirmationItem$$3.prices == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(orderConfirmationItem$$3.prices.size());
        for (de.prinorel.android.application.businessobject.immutable.PriceImpl priceImpl$$0 : orderConfirmationItem$$3.prices) {
          de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable.write(priceImpl$$0, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
      parcel$$1.writeInt(orderConfirmationItem$$3.pickPackPointShippingAddress ? 1 : 0);
      // The Calendar goes through Java serialization, and read casts the result back to Calendar.
      parcel$$1.writeSerializable(orderConfirmationItem$$3.orderDate);
      // Three fields share the CheckoutDetailsTypeImpl type: deliveryCategory, deliveryType and,
      // after the addresses and reference details, paymentType. read assigns them by position
      // only, so swapping two writes would silently swap the values.
      de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl$$Parcelable.write(orderConfirmationItem$$3.deliveryCategory, parcel$$1, flags$$0, identityCollection$$0);
      de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl$$Parcelable.write(orderConfirmationItem$$3.deliveryType, parcel$$1, flags$$0, identityCollection$$0);
      de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl$$Parcelable.write(orderConfirmationItem$$3.shippingAddress, parcel$$1, flags$$0, identityCollection$$0);
      de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl$$Parcelable.write(orderConfirmationItem$$3.billingAddress, parcel$$1, flags$$0, identityCollection$$0);
      de.prinorel.android.application.businessobject.immutable.order.ReferenceDetailsImpl$$Parcelable.write(orderConfirmationItem$$3.referenceDetails, parcel$$1, flags$$0, identityCollection$$0);
      de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl$$Parcelable.write(orderConfirmationItem$$3.paymentType, parcel$$1, flags$$0, identityCollection$$0);
    }
  }

  @Override
  public int describeContents() {
    // No special contents such as file descriptors are flagged.
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.content.OrderConfirmationItemImpl getParcel() {
    // After createFromParcel this is the object rebuilt by read.
    return orderConfirmationItem;
  }

  public static de.prinorel.android.application.businessobject.immutable.content.OrderConfirmationItemImpl read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    // The first int is the identity written by write; if the collection already knows it, the
    // parcel holds only a back-reference.
    int identity$$1 = parcel$$2.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      // A known identity that is still marked reserved has no finished object to return, so
      // reading stops with ParcelerRuntimeException.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.content.OrderConfirmationItemImpl) identityCollection$$1.get(identity$$1);
    }
    // A slot is reserved and filled with the new empty instance before any field is read, so
    // nested reads that refer back to this item get this same object.
    int reservation = identityCollection$$1.reserve();
    de.prinorel.android.application.businessobject.immutable.content.OrderConfirmationItemImpl orderConfirmationItem$$0;
    // Relies on a no-argument constructor. The fields are then assigned directly, which works
    // because this wrapper is in the same package as the protected fields.
    orderConfirmationItem$$0 = new de.prinorel.android.application.businessobject.immutable.content.OrderConfirmationItemImpl();
    identityCollection$$1.put(reservation, orderConfirmationItem$$0);
    orderConfirmationItem$$0.orderId = parcel$$2.readString();
    orderConfirmationItem$$0.customerSAPId = parcel$$2.readString();
    orderConfirmationItem$$0.prePayment = parcel$$2.readInt() == 1;
    orderConfirmationItem$$0.inStoreAvailableAllInfo = parcel$$2.readString();
    de.prinorel.android.application.businessobject.immutable.store.StoreImpl storeImpl$$0 = de.prinorel.android.application.businessobject.immutable.store.StoreImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
    orderConfirmationItem$$0.store = storeImpl$$0;
    orderConfirmationItem$$0.title = parcel$$2.readString();
    orderConfirmationItem$$0.packStationShippingAddress = parcel$$2.readInt() == 1;
    orderConfirmationItem$$0.customerType = parcel$$2.readString();
    orderConfirmationItem$$0.inStoreAvailableNoneInfo = parcel$$2.readString();
    orderConfirmationItem$$0.inStoreOrder = parcel$$2.readInt() == 1;
    orderConfirmationItem$$0.emailInfo = parcel$$2.readString();
    orderConfirmationItem$$0.inStoreAvailableSomeInfo = parcel$$2.readString();
    orderConfirmationItem$$0.billingShippingAddressTheSame = parcel$$2.readInt() == 1;
    java.util.List<de.prinorel.android.application.businessobject.immutable.PriceImpl> list$$0;
    int count$$0 = parcel$$2.readInt();
    // Any negative count, such as the -1 written for a null list, restores null.
    if (count$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.PriceImpl>(count$$0);
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        de.prinorel.android.application.businessobject.immutable.PriceImpl priceImpl$$1 = de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
        list$$0.add(priceImpl$$1);
      }
    }
    orderConfirmationItem$$0.prices = list$$0;
    orderConfirmationItem$$0.pickPackPointShippingAddress = parcel$$2.readInt() == 1;
    orderConfirmationItem$$0.orderDate = (java.util.Calendar) parcel$$2.readSerializable();
    de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl checkoutDetailsTypeImpl$$0 = de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
    orderConfirmationItem$$0.deliveryCategory = checkoutDetailsTypeImpl$$0;
    de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl checkoutDetailsTypeImpl$$1 = de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
    orderConfirmationItem$$0.deliveryType = checkoutDetailsTypeImpl$$1;
    de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl addresseeImpl$$0 = de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
    orderConfirmationItem$$0.shippingAddress = addresseeImpl$$0;
    de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl addresseeImpl$$1 = de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
    orderConfirmationItem$$0.billingAddress = addresseeImpl$$1;
    de.prinorel.android.application.businessobject.immutable.order.ReferenceDetailsImpl referenceDetailsImpl$$0 = de.prinorel.android.application.businessobject.immutable.order.ReferenceDetailsImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
    orderConfirmationItem$$0.referenceDetails = referenceDetailsImpl$$0;
    de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl checkoutDetailsTypeImpl$$2 = de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
    orderConfirmationItem$$0.paymentType = checkoutDetailsTypeImpl$$2;
    de.prinorel.android.application.businessobject.immutable.content.OrderConfirmationItemImpl orderConfirmationItem$$1 = orderConfirmationItem$$0;
    // The finished object is also stored under the identity read from the parcel, so later
    // back-references carrying that number resolve to it.
    identityCollection$$1.put(identity$$1, orderConfirmationItem$$1);
    return orderConfirmationItem$$1;
  }

  /**
   * Android uses this to rebuild the wrapper, and each createFromParcel call uses its own
   * IdentityCollection.
   */
  public static final Parcelable.Creator<OrderConfirmationItemImpl$$Parcelable> CREATOR = new Parcelable.Creator<OrderConfirmationItemImpl$$Parcelable>()
  {


    @Override
    public OrderConfirmationItemImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new OrderConfirmationItemImpl$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public OrderConfirmationItemImpl$$Parcelable[] newArray(int size) {
      // The array slots start as null; Android fills them.
      return new OrderConfirmationItemImpl$$Parcelable[size];
    }

  };
}
