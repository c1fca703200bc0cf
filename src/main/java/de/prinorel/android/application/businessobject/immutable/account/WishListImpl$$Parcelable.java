/*
 * Moves a WishListImpl through an Android Parcel. It writes the wish list's own title and then the
 * fields the wish list inherits from CartImpl. Those inherited fields are read and set through
 * static accessor helpers in CartImpl$$PackageHelper rather than by field access. The static write
 * and read must stay in lockstep: identity, title, entries list, b2b flag, cart id, action code,
 * store id, prices list, then gift card container. Nested objects go through their own wrappers
 * sharing one IdentityCollection, so repeated references are stored once.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable;
import de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl;
import de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl$$Parcelable;
import de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl;
import de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl$$Parcelable;
import de.prinorel.android.application.businessobject.immutable.cart.CartImpl$$PackageHelper;
import de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl;
import de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WishListImpl$$Parcelable
    implements Parcelable, ParcelWrapper<WishListImpl>
{

    /**
     * Each createFromParcel call starts a fresh identity map for one top-level wish list.
     */
    public final static Parcelable.Creator<WishListImpl$$Parcelable> CREATOR = new Creator<WishListImpl$$Parcelable>() {


        @Override
        public WishListImpl$$Parcelable createFromParcel(Parcel parcel) {
            return new WishListImpl$$Parcelable(WishListImpl$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public WishListImpl$$Parcelable[] newArray(int size) {
            return new WishListImpl$$Parcelable[size] ;
        }

    }
    ;
    private WishListImpl wishList;

    public WishListImpl$$Parcelable(WishListImpl wrapped) {
        wishList = wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wishList, parcel, flags, new IdentityCollection());
    }

    /**
     * The unchecked casts treat the inherited lists as lists of CartEntryImpl and PriceImpl so
     * each element can be handed to its typed wrapper.
     */
    @SuppressWarnings("unchecked")
    public static void write(WishListImpl value, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this wish list has not been written yet in the current graph.
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            // already written: only the identity is stored
            parcel .writeInt(identity);
        } else {
            // The newly assigned identity comes first so read can register the instance before
            // reading any nested object.
            parcel .writeInt(identityMap.put(value));
            parcel .writeString(value.title);
            // A null entries list is written as -1 and an empty one as 0, which keeps the two
            // apart on read.
            if (CartImpl$$PackageHelper.accessCartImpl$FG$entries(value) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(CartImpl$$PackageHelper.accessCartImpl$FG$entries(value).size());
                for (CartEntryImpl cartEntry : (List<CartEntryImpl>) CartImpl$$PackageHelper.accessCartImpl$FG$entries(value)) {
                    CartEntryImpl$$Parcelable.write(cartEntry, parcel, flags, identityMap);
                }
            }
            // The boolean is stored as an int, 1 for true and 0 for false.
            parcel .writeInt(CartImpl$$PackageHelper.accessCartImpl$FG$b2b(value) ?1 : 0);
            parcel .writeString(CartImpl$$PackageHelper.accessCartImpl$FG$cartId(value));
            // The action code goes through the shared identity map, so if it also appears
            // elsewhere in the graph it is written only once.
            ActionCodeImpl$$Parcelable.write(CartImpl$$PackageHelper.accessCartImpl$FG$actionCode(value), parcel, flags, identityMap);
            parcel .writeString(CartImpl$$PackageHelper.accessCartImpl$FG$storeId(value));
            if (CartImpl$$PackageHelper.accessCartImpl$FG$prices(value) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(CartImpl$$PackageHelper.accessCartImpl$FG$prices(value).size());
                for (PriceImpl price : (List<PriceImpl>) CartImpl$$PackageHelper.accessCartImpl$FG$prices(value)) {
                    PriceImpl$$Parcelable.write(price, parcel, flags, identityMap);
                }
            }
            // The gift card container is written last, so read must consume it last as well.
            GiftCardContainerImpl$$Parcelable.write(CartImpl$$PackageHelper.accessCartImpl$FG$giftCardContainer(value), parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public WishListImpl getParcel() {
        return wishList;
    }

    /**
     * Reads in the order write produced. An identity seen before returns the existing instance.
     */
    public static WishListImpl read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        WishListImpl result;
        if (identityMap.containsKey(identity)) {
            // A reserved identity means that object is still under construction higher up the
            // stack. A loop is reported instead of returning a half-built object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (WishListImpl) identityMap.get(identity);
        } else {
            // The empty wish list is registered under a reservation before the nested entries,
            // action code, prices and gift card container are read.
            int reservation = identityMap.reserve();
            WishListImpl wishList = new WishListImpl();
            identityMap.put(reservation, wishList);
            wishList.title = parcel .readString();
            int entryCount = parcel .readInt();
            ArrayList<CartEntryImpl> entries;
            // A negative count, such as the -1 written for null, restores null. A count of 3, for
            // example, reads three cart entries.
            if (entryCount < 0) {
                entries = null;
            } else {
                entries = new ArrayList<>(entryCount);
                for (int i = 0; (i < entryCount); i ++) {
                    CartEntryImpl cartEntry = CartEntryImpl$$Parcelable.read(parcel, identityMap);
                    entries .add(cartEntry);
                }
            }
            CartImpl$$PackageHelper.accessCartImpl$FS$entries(wishList, entries);
            // Only 1 maps to true, which matches the 1 or 0 that write stores.
            CartImpl$$PackageHelper.accessCartImpl$FS$b2b(wishList, parcel .readInt() == 1);
            CartImpl$$PackageHelper.accessCartImpl$FS$cartId(wishList, parcel .readString());
            // The action code is read between cart id and store id because write placed it there.
            ActionCodeImpl actionCode = ActionCodeImpl$$Parcelable.read(parcel, identityMap);
            CartImpl$$PackageHelper.accessCartImpl$FS$actionCode(wishList, actionCode);
            CartImpl$$PackageHelper.accessCartImpl$FS$storeId(wishList, parcel .readString());
            // Same -1-for-null count scheme as the entries list.
            int priceCount = parcel .readInt();
            ArrayList<PriceImpl> prices;
            if (priceCount < 0) {
                prices = null;
            } else {
                prices = new ArrayList<>(priceCount);
                for (int i = 0; (i < priceCount); i ++) {
                    PriceImpl price = PriceImpl$$Parcelable.read(parcel, identityMap);
                    prices .add(price);
                }
            }
            CartImpl$$PackageHelper.accessCartImpl$FS$prices(wishList, prices);
            GiftCardContainerImpl giftCardContainer = GiftCardContainerImpl$$Parcelable.read(parcel, identityMap);
            CartImpl$$PackageHelper.accessCartImpl$FS$giftCardContainer(wishList, giftCardContainer);
            result = wishList;
            // The finished object is stored under the identity read from the parcel, so later
            // back-references to that number resolve to it.
            identityMap.put(identity, result);
        }
        return result;
    }

}
