package de.prinorel.android.presentation.manager;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.interfaces.account.WishList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Keeps wish lists in a cache. The request and refresh methods update it asynchronously and report
 * the results to registered listeners and to the event bus. The quantity may be null for an item
 * update but not for an item addition.
 */
public interface WishListManager {

    int getWishItemsCount();

    WishList getWishList();

    /**
     * Gets the current collection of wish lists from cache. See {@link #requestWishListCollection()} and
     * {@link #refreshWishListCollection()} for updating cache values.
     *
     * @return current collection of wish lists
     */
    List<? extends WishList> getWishListCollection();

    /**
     * Requests a refresh of the wish list. Result is posted to listeners
     * and as well to event bus.
     */
    void refreshWishList();

    /**
     * Requests a refresh of wish list collection.
     * Result is posted to listeners and as well to event bus.
     */
    void refreshWishListCollection();

    /**
     * Called by the activity which is supposed to update its ui once the wish list
     * or the wish list collection is updated.
     *
     * @param listener listener that shall be informed about refreshing the certain wish list
     *                 or/and wish list collection
     */
    void registerListener(WishListUpdateListener listener);

    /**
     * Requests a wish list.
     * Result is posted to listeners and as well to event bus
     */
    void requestWishList();

    /**
     * Requests a wish list addition, identified by the given wish list with id and item number and amount.
     * Result is posted to listeners and as well to event bus.
     *
     * @param wishListId  the id of that wish list which addition will be requested
     * @param itemId      the item id of the item which shall be added here
     * @param quantityStr the amount of the item which shall be added here
     */
    void requestWishListAddItem(@NonNull String wishListId, @NonNull String itemId,
            @NonNull final String quantityStr);

    /**
     * Requests a wish list collection, identified by the current set user.
     * Result is posted to listeners and as well to event bus.
     */
    void requestWishListCollection();

    /**
     * Requests a wish list deletion, identified by the given wish list with id and item number.
     * Result is posted to listeners and as well to event bus.
     *
     * @param wishListId     the id of that wish list which deletion will be requested
     * @param wishListItemId the item number of the item which shall be deleted here
     */
    void requestWishListDeleteItem(@NonNull String wishListId, @NonNull String wishListItemId);

    /**
     * Requests the active wish list.
     * Result is posted to listeners and as well to event bus.
     */
    void requestWishListFirst();

    /**
     * Requests a wish list item update, identified by the given wish list with id and item number and amount.
     * Result is posted to listeners and as well to event bus.
     *
     * @param wishListId     the id of that wish list which addition will be requested
     * @param wishListItemId the item number of the item which shall be updated here
     * @param quantityStr    the amount of the item which shall be updated here
     */
    void requestWishListUpdateItem(@NonNull String wishListId, @NonNull String wishListItemId,
                                   @Nullable String quantityStr);

    /**
     * Called by the activity which is supposed to update its ui once the wishlist is updated.
     *
     * @param listener the listener that shall be informed about refreshing the wish list.
     */
    void unregisterListener(WishListUpdateListener listener);

    /**
     * Each completion callback answers one kind of request: adding, deleting or updating an item,
     * or refreshing the list or the collection. On a load error the message may be null.
     */
    interface WishListUpdateListener {
        void onWishListAddItemCompleted();

        void onWishListCollectionUpdated();

        void onWishListDeleteItemCompleted();

        /**
         * Informs the listener that loading a wish list failed.
         *
         * @param errorMessage the error message to deliver
         */
        void onWishListLoadError(@Nullable String errorMessage);

        void onWishListUpdateItemCompleted();

        void onWishListUpdated();
    }
}
