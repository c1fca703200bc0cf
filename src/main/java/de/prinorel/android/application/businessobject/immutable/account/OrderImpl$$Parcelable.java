/*
 * Converts an OrderImpl to and from an Android Parcel using the Parceler runtime. writeToParcel
 * and the CREATOR each start a fresh IdentityCollection and pass it to the static write and read.
 * Those methods pass the same collection on to the write and read of every nested object's parcel
 * class. The parcel has no field names or tags, so read must consume values in exactly the order
 * write emits them. Adding, removing or moving a field on one side only shifts every later value
 * and corrupts the rest of the order.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl;
import de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl$$Parcelable;
import de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl;
import de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl$$Parcelable;
import de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl;
import de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked","raw"})
public class OrderImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.account.OrderImpl>
{

    // The wrapped order, set by the constructor either from the caller or from read via the
    // CREATOR, and handed back by getParcel.
    private OrderImpl orderImpl$$0;

    // Android uses this to rebuild wrappers. Each createFromParcel call starts with an empty
    // IdentityCollection, so keys never carry over between separate parcels.
    public final static Creator<OrderImpl$$Parcelable> CREATOR = (new Creator<OrderImpl$$Parcelable>() {


        @Override
        public OrderImpl$$Parcelable createFromParcel(Parcel in) {
            return new OrderImpl$$Parcelable(read(in, new IdentityCollection()));
        }

        @Override
        public OrderImpl$$Parcelable[] newArray(int size) {
            return new OrderImpl$$Parcelable[size] ;
        }

    });

    public OrderImpl$$Parcelable(OrderImpl orderImpl$$0) {
        this.orderImpl$$0 = orderImpl$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new collection per top-level write, matching the empty collection the CREATOR reads
        // with.
        write(orderImpl$$0, parcel$$0, flags, (new IdentityCollection()));
    }

    // Writes either a back-reference or the full order record. When this order was already written
    // earlier in the same parcel, only its existing key is emitted, and read returns the instance
    // it already built.
    public static void write(OrderImpl orderImpl$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0 .getKey(orderImpl$$1);
        // getKey gives -1 for an instance not yet put in this collection.
        if (key$$0!= -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            // The new key goes out before any field, because read takes the first int as the id
            // for every record, whether it is new or a back-reference.
            parcel$$1 .writeInt((identityMap$$0 .put(orderImpl$$1)));
            parcel$$1 .writeString(orderImpl$$1 .orderId);
            DeliveryTypeImpl$$Parcelable.write(orderImpl$$1 .deliveryType, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeString(orderImpl$$1 .deliveryTimeWindow);
            GiftCardContainerImpl$$Parcelable.write(orderImpl$$1 .giftCardContainer, parcel$$1, flags$$0, identityMap$$0);
            // Booleans travel as ints, 1 for true and 0 for false.
            parcel$$1 .writeInt(orderImpl$$1 .isGrossPrices ? 1 : 0);
            OrderHeadImpl$$Parcelable.write(orderImpl$$1 .orderHead, parcel$$1, flags$$0, identityMap$$0);
            PaymentTypeImpl$$Parcelable.write(orderImpl$$1 .paymentType, parcel$$1, flags$$0, identityMap$$0);
            DivisionImpl$$Parcelable.write(orderImpl$$1 .divisionCancelled, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeInt(orderImpl$$1 .isPaid ? 1 : 0);
            // A null list is written as count -1 so that read can tell it apart from an empty
            // list, which has count 0. With two entries, for example, this writes 2 and then two
            // entry records in iteration order.
            if (orderImpl$$1 .entries == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(orderImpl$$1 .entries.size());
                Iterator iterator$$0 = orderImpl$$1 .entries.iterator();
                while (iterator$$0 .hasNext()) {
                    CartEntryImpl cartEntryImpl$$1 = ((CartEntryImpl) iterator$$0 .next());
                    CartEntryImpl$$Parcelable.write(cartEntryImpl$$1, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            parcel$$1 .writeString(orderImpl$$1 .nameLineOfShippingAddress);
            parcel$$1 .writeString(orderImpl$$1 .customerReferenceNumber);
            parcel$$1 .writeInt(orderImpl$$1 .isB2B ? 1 : 0);
            parcel$$1 .writeInt(orderImpl$$1 .isManuallyCancellable ? 1 : 0);
            parcel$$1 .writeString(orderImpl$$1 .sapCustomerId);
            parcel$$1 .writeInt(orderImpl$$1 .isCancellable ? 1 : 0);
            parcel$$1 .writeString(orderImpl$$1 .storeAvailabilityStatus);
            AddressImpl$$Parcelable.write(orderImpl$$1 .shippingAddress, parcel$$1, flags$$0, identityMap$$0);
            // Uses the same count -1 rule for null as the entries list.
            if (orderImpl$$1 .divisionsInvoiced == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(orderImpl$$1 .divisionsInvoiced.size());
                Iterator iterator$$1 = orderImpl$$1 .divisionsInvoiced.iterator();
                while (iterator$$1 .hasNext()) {
                    DivisionImpl divisionImpl$$1 = ((DivisionImpl) iterator$$1 .next());
                    DivisionImpl$$Parcelable.write(divisionImpl$$1, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            DivisionImpl$$Parcelable.write(orderImpl$$1 .divisionInProcess, parcel$$1, flags$$0, identityMap$$0);
            ActionCodeImpl$$Parcelable.write(orderImpl$$1 .actionCode, parcel$$1, flags$$0, identityMap$$0);
            AddressImpl$$Parcelable.write(orderImpl$$1 .billingAddress, parcel$$1, flags$$0, identityMap$$0);
            // The last field; read also finishes with this string, so anything appended here must
            // be appended there too.
            parcel$$1 .writeString(orderImpl$$1 .storeIdOfDeliveryOrigin);
        }
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no special objects such as file descriptors.
        return  0;
    }

    @Override
    public OrderImpl getParcel() {
        return orderImpl$$0;
    }

    // Rebuilds an order, or returns the one already rebuilt for a repeated id. It expects the
    // parcel positioned at an order record written by write, with the same collection used for the
    // whole parcel.
    public static OrderImpl read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int id$$0 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(id$$0)) {
            // A reserved id has no finished instance behind it, so there is nothing valid to
            // return; deserialization stops with an exception instead.
            if (identityMap$$1 .isReserved(id$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((OrderImpl) identityMap$$1 .get(id$$0));
        } else {
            // The empty instance is reserved and registered before any field is read. A nested
            // record that points back to this order can then resolve to this object instead of
            // failing.
            int key$$1 = identityMap$$1 .reserve();
            OrderImpl orderImpl;
            orderImpl = new de.prinorel.android.application.businessobject.immutable.account.OrderImpl();
            identityMap$$1 .put(key$$1, orderImpl);
            orderImpl .orderId = parcel$$2 .readString();
            DeliveryTypeImpl deliveryTypeImpl$$1 = DeliveryTypeImpl$$Parcelable.read(parcel$$2, identityMap$$1);
            orderImpl .deliveryType = deliveryTypeImpl$$1;
            orderImpl .deliveryTimeWindow = parcel$$2 .readString();
            GiftCardContainerImpl giftCardContainerImpl$$1 = GiftCardContainerImpl$$Parcelable.read(parcel$$2, identityMap$$1);
            orderImpl .giftCardContainer = giftCardContainerImpl$$1;
            // Only the value 1 gives true, so any other stored int reads as false.
            orderImpl .isGrossPrices = (parcel$$2 .readInt() == 1);
            OrderHeadImpl orderHeadImpl$$1 = OrderHeadImpl$$Parcelable.read(parcel$$2, identityMap$$1);
            orderImpl .orderHead = orderHeadImpl$$1;
            PaymentTypeImpl paymentTypeImpl$$1 = PaymentTypeImpl$$Parcelable.read(parcel$$2, identityMap$$1);
            orderImpl .paymentType = paymentTypeImpl$$1;
            DivisionImpl divisionImpl$$2 = DivisionImpl$$Parcelable.read(parcel$$2, identityMap$$1);
            orderImpl .divisionCancelled = divisionImpl$$2;
            orderImpl .isPaid = (parcel$$2 .readInt() == 1);
            // This count mirrors write: any negative value leaves entries null, and 0 gives an
            // empty list. A positive count such as 3 reads exactly three entry records, in the
            // order they were written.
            int int$$0 = parcel$$2 .readInt();
            List<CartEntryImpl> list$$0;
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                // Presized to the count, because the number of elements is known before reading
                // them.
                list$$0 = new ArrayList<CartEntryImpl>(int$$0);
                for (int int$$1 = 0; (int$$1 <int$$0); int$$1 ++) {
                    CartEntryImpl cartEntryImpl$$2 = CartEntryImpl$$Parcelable.read(parcel$$2, identityMap$$1);
                    list$$0 .add(cartEntryImpl$$2);
                }
            }
            orderImpl .entries = list$$0;
            orderImpl .nameLineOfShippingAddress = parcel$$2 .readString();
            orderImpl .customerReferenceNumber = parcel$$2 .readString();
            orderImpl .isB2B = (parcel$$2 .readInt() == 1);
            orderImpl .isManuallyCancellable = (parcel$$2 .readInt() == 1);
            orderImpl .sapCustomerId = parcel$$2 .readString();
            orderImpl .isCancellable = (parcel$$2 .readInt() == 1);
            orderImpl .storeAvailabilityStatus = parcel$$2 .readString();
            AddressImpl addressImpl$$1 = AddressImpl$$Parcelable.read(parcel$$2, identityMap$$1);
            orderImpl .shippingAddress = addressImpl$$1;
            // The invoiced divisions use the same count rule: negative means null, and otherwise
            // this many records follow.
            int int$$2 = parcel$$2 .readInt();
            List<DivisionImpl> list$$1;
            if (int$$2 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<DivisionImpl>(int$$2);
                for (int int$$3 = 0; (int$$3 <int$$2); int$$3 ++) {
                    DivisionImpl divisionImpl$$3 = DivisionImpl$$Parcelable.read(parcel$$2, identityMap$$1);
                    list$$1 .add(divisionImpl$$3);
                }
            }
            orderImpl .divisionsInvoiced = list$$1;
            DivisionImpl divisionImpl$$4 = DivisionImpl$$Parcelable.read(parcel$$2, identityMap$$1);
            orderImpl .divisionInProcess = divisionImpl$$4;
            ActionCodeImpl actionCodeImpl$$1 = ActionCodeImpl$$Parcelable.read(parcel$$2, identityMap$$1);
            orderImpl .actionCode = actionCodeImpl$$1;
            AddressImpl addressImpl$$2 = AddressImpl$$Parcelable.read(parcel$$2, identityMap$$1);
            orderImpl .billingAddress = addressImpl$$2;
            orderImpl .storeIdOfDeliveryOrigin = parcel$$2 .readString();
            OrderImpl orderImpl1 = orderImpl;
            // Stored under the id read at the top, so later references with this id in the same
            // parcel return this instance.
            identityMap$$1 .put(id$$0, orderImpl1);
            return orderImpl1;
        }
    }

}
