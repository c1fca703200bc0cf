/*
 * Caches the account's single wish list and its wish-list collection, and passes service results
 * on to registered listeners. Callers start work through the request and refresh methods, which
 * forward to the account service. Answers come back later as bus events handled by the @Subscribe
 * methods, which store any data and then notify each listener. The request methods answer from the
 * cache when a value is present, while the refresh methods null the cache first so the next answer
 * replaces it.
 */
package de.prinorel.android.presentation.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.account.WishList;
import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;
import de.prinorel.android.application.event.AccountWishListCollectionServiceEvent;
import de.prinorel.android.application.event.AccountWishListServiceEvent;
import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.data.event.WishListAddItemEmptyDataEvent;
import de.prinorel.android.data.event.WishListDeleteItemEmptyDataEvent;
import de.prinorel.android.data.event.WishListUpdateItemEmptyDataEvent;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.transport.ConradException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class WishListManagerImpl implements WishListManager {

    /**
     * Set by member injection after the constructor returns, so the request methods must not be
     * called from the constructor.
     */
    @Inject
    AccountService mAccountService;
    @Inject
    SharedPreferencesAuth mSharedPreferencesAuth;

    /**
     * Cached single wish list; null means not loaded yet or cleared by a refresh, which makes
     * requestWishList go to the service.
     */
    WishList mWishList;
    /**
     * Cached collection, using the same null convention as requestWishListCollection.
     */
    List<? extends WishList> mWishListCollection;
    /**
     * Listeners are notified in registration order and duplicates are not filtered, so a listener
     * registered twice is called twice per event.
     */
    private final List<WishListManager.WishListUpdateListener> mListeners = new ArrayList<>();

    @Inject
    public WishListManagerImpl(@Nonnull final Context context, @NonNull Bus bus) {
        // Registering on the bus is what lets the @Subscribe handlers below receive service
        // events; from here on the bus holds a reference to this instance.
        bus.register(this);
    }

    @Subscribe
    public void onReceiveWishList(@Nonnull final AccountWishListServiceEvent event) {
        // On success the cache is replaced before listeners run, so getWishList called inside
        // onWishListUpdated sees the new list; on a traced error the cache keeps its old value,
        // which may be null after a refresh.
        if (!event.hasTraceError()) {
            mWishList = event.wishLists;
            notifyWishListUpdated();
        } else if (event.hasTraceError()) {
            notifyWishListLoadError(getErrorMassage(event.trace.getError()));
        }
    }

    @Subscribe
    public void onReceiveWishListCollection(@Nonnull final AccountWishListCollectionServiceEvent event) {
        if (!event.hasTraceError()) {
            mWishListCollection = event.wishLists;
            notifyWishListCollectionUpdated();
        } else {
            notifyWishListLoadError(getErrorMassage(event.trace.getError()));
        }
    }

    @Subscribe
    public void onReceiveAccountWishListAddItem(@Nonnull final WishListAddItemEmptyDataEvent event) {
        if (!event.hasTraceError()) {
            notifyWishListAddItemCompleted();
        } else {
            notifyWishListLoadError(getErrorMassage(event.trace.getError()));
        }
    }

    @Subscribe
    public void onReceiveAccountWishListUpdateItem(@Nonnull final WishListUpdateItemEmptyDataEvent event) {
        if (!event.hasTraceError()) {
            notifyWishListUpdateItemCompleted();
        } else {
            notifyWishListLoadError(getErrorMassage(event.trace.getError()));
        }
    }


    @Subscribe
    public void onReceiveAccountWishListDelete(@Nonnull final WishListDeleteItemEmptyDataEvent event) {
        // Unlike add and update, a successful delete clears and re-requests the list, so listeners
        // get onWishListDeleteItemCompleted now and onWishListUpdated later, when the fresh list
        // arrives.
        if (!event.hasTraceError()) {
            refreshWishList();
            notifyWishListDeleteItemCompleted();
        } else {
            notifyWishListLoadError(getErrorMassage(event.trace.getError()));
        }
    }

    @Nullable
    private static String getErrorMassage(@Nullable final ConradException error) {
        String message = "";
        if (error != null) {
            message = error.getAppError().message;
        }
        return message;
    }

    @Override
    public void registerListener(@NonNull final WishListUpdateListener l) {
        mListeners.add(l);
    }

    @Override
    public void unregisterListener(@NonNull final WishListUpdateListener l) {
        mListeners.remove(l);
    }

    @Override
    public void refreshWishList() {
        mWishList = null;
        mAccountService.requestWishList();
    }

    @Override
    public void refreshWishListCollection() {
        mWishListCollection = null;
        mAccountService.requestWishListCollection();
    }

    @Override
    public void requestWishList() {
        if (mWishList == null) {
            mAccountService.requestWishList();
        } else {
            notifyWishListUpdated();
        }
    }

    /**
     * Gets the wishlist first and not from the cache
     */
    @Override
    public void requestWishListFirst() {
        // Only a logged-in user triggers a reload; when logged out nothing happens and the cache
        // is kept.
        if (mSharedPreferencesAuth.isLogin()) {
            mWishList = null;
            mAccountService.requestWishList();
        }
    }


    @Override
    public void requestWishListCollection() {
        if (mWishListCollection == null) {
            mAccountService.requestWishListCollection();
        } else {
            notifyWishListCollectionUpdated();
        }
    }

    @Override
    public void requestWishListAddItem(@NonNull String extendedWarranty, @NonNull String cartId, @NonNull String quantity) {
        mAccountService.requestWishListAddItem(extendedWarranty, cartId, quantity);
    }

    @Override
    public void requestWishListUpdateItem(@NonNull String cartId, @NonNull String entriesId, @NonNull String priceCount) {
        mAccountService.requestWishListUpdateItem(cartId, entriesId, priceCount);
    }

    @Override
    public void requestWishListDeleteItem(@NonNull String cartId, @NonNull String entriesId) {
        mAccountService.requestWishListDeleteItem(cartId, entriesId);
    }

    @Override
    public WishList getWishList() {
        return mWishList == null ? null : mWishList;
    }

    @Override
    public List<? extends WishList> getWishListCollection() {
        return mWishListCollection;
    }

    @Override
    public int getWishItemsCount() {
        int count = 0;

        if (mWishList != null && mWishList.getCartEntries() != null) {

            for (CartEntry cartEntry : mWishList.getCartEntries()) {
                count += cartEntry.getQuantity();
            }
        }
        // The collection total is used only when the single list totals zero: list quantities 2
        // and 1 with a collection total of 5 give 3, while an unloaded or empty list with a
        // collection total of 5 gives 5.
        int countCollections = getWishCollectionItemsCount();
        if (count == 0 && countCollections == 0) {
            count = 0;
        } else if (count == 0) {
            count = countCollections;
        }

        return (count);
    }

    private int getWishCollectionItemsCount() {
        int count = 0;
        if (mWishListCollection != null) {
            for (WishList wishList : mWishListCollection) {
                if (wishList.getCartEntries() != null) {
                    for (CartEntry cartEntry : wishList.getCartEntries()) {
                        count += cartEntry.getQuantity();
                    }
                }
            }
        }
        return count;
    }

    private void notifyWishListUpdated() {
        for (final WishListManager.WishListUpdateListener l : mListeners) {
            l.onWishListUpdated();
        }
    }

    private void notifyWishListCollectionUpdated() {
        for (final WishListManager.WishListUpdateListener l : mListeners) {
            l.onWishListCollectionUpdated();
        }
    }

    private void notifyWishListAddItemCompleted() {
        for (final WishListManager.WishListUpdateListener l : mListeners) {
            l.onWishListAddItemCompleted();
        }
    }

    private void notifyWishListUpdateItemCompleted() {
        for (final WishListManager.WishListUpdateListener l : mListeners) {
            l.onWishListUpdateItemCompleted();
        }
    }

    private void notifyWishListDeleteItemCompleted() {
        for (final WishListManager.WishListUpdateListener l : mListeners) {
            l.onWishListDeleteItemCompleted();
        }
    }

    
    /**
     * Null or empty messages are dropped, so an error event without an exception or without a
     * message reaches no listener.
     */
    private void notifyWishListLoadError(@Nullable final String message) {
       if(!TextUtils.isEmpty(message)) {
           for (final WishListManager.WishListUpdateListener l : mListeners) {
               l.onWishListLoadError(message);
           }
       }

    }
}
