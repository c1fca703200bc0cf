/*
 * Sends an OrderHeadImpl through an Android Parcel and rebuilds it as order id, status, price list
 * and order date, in that order. The status and each price are handed to
 * OrderStatusImpl$$Parcelable and PriceImpl$$Parcelable with the same IdentityCollection, so an
 * object reached twice in one top-level write is encoded once. The parcel carries no field names,
 * so read must mirror write step by step.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class OrderHeadImpl$$Parcelable implements Parcelable, ParcelWrapper<OrderHeadImpl> {

  private OrderHeadImpl orderHeadImpl;

  public OrderHeadImpl$$Parcelable(OrderHeadImpl orderHeadImpl) {
    this.orderHeadImpl = orderHeadImpl;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(orderHeadImpl, parcel, flags, new IdentityCollection());
  }

  public static void write(OrderHeadImpl orderHeadImpl, Parcel parcel, int flags, IdentityCollection identityMap) {
    int key = identityMap.getKey(orderHeadImpl);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identityMap.put(orderHeadImpl));
    parcel.writeString(orderHeadImpl.orderId);
    // Status goes through its own wrapper with the shared collection, so its key and fields are
    // nested inline in this head's stream.
    OrderStatusImpl$$Parcelable.write(orderHeadImpl.orderStatus, parcel, flags, identityMap);
    // The list is prefixed by its size, with -1 marking null so read can tell null from empty. An
    // empty list writes 0 and nothing after it.
    if (orderHeadImpl.prices == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(orderHeadImpl.prices.size());
      for (PriceImpl pricesIt : orderHeadImpl.prices) {
        PriceImpl$$Parcelable.write(pricesIt, parcel, flags, identityMap);
      }
    }
    parcel.writeString(orderHeadImpl.orderDate);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public OrderHeadImpl getParcel() {
    return orderHeadImpl;
  }

  public static final Parcelable.Creator<OrderHeadImpl$$Parcelable> CREATOR = new Parcelable.Creator<OrderHeadImpl$$Parcelable>() {
    @Override
    public OrderHeadImpl$$Parcelable createFromParcel(Parcel parcel) {
      return new OrderHeadImpl$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public OrderHeadImpl$$Parcelable[] newArray(int size) {
      return new OrderHeadImpl$$Parcelable[size];
    }
  };

  public static OrderHeadImpl read(Parcel parcel, IdentityCollection identityMap) {
    int key = parcel.readInt();
    if (identityMap.containsKey(key)) {
      if (identityMap.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OrderHeadImpl) identityMap.get(key);
    }
    // The head enters the collection before its status and prices are read, and those reads use
    // the same collection.
    int key1 = identityMap.reserve();
    OrderHeadImpl orderHeadImpl = new OrderHeadImpl();
    identityMap.put(key1, orderHeadImpl);
    orderHeadImpl.orderId = parcel.readString();
    orderHeadImpl.orderStatus = OrderStatusImpl$$Parcelable.read(parcel, identityMap);
    {
      int list1Size = parcel.readInt();
      // A negative size gives capacity 0 and skips the loop, and the next step turns the list back
      // into null. For example, -1 yields prices == null, 0 an empty list, and 2 reads two
      // PriceImpl objects in order.
      ArrayList<PriceImpl> list1 = new ArrayList<PriceImpl>(list1Size < 0 ? 0 : list1Size);
      for (int list1i = 0; list1i < list1Size; list1i++) {
        PriceImpl priceImplObject;
        priceImplObject = PriceImpl$$Parcelable.read(parcel, identityMap);
        list1.add(priceImplObject);
      }
      list1 = (list1Size < 0) ? null : list1;
      orderHeadImpl.prices = list1;
    }
    orderHeadImpl.orderDate = parcel.readString();
    // The head is finally stored under the key read from the parcel, so later references with that
    // key resolve to this head.
    identityMap.put(key, orderHeadImpl);
    return orderHeadImpl;
  }
}
