package de.prinorel.android.application.businessobject.interfaces.account;

import de.prinorel.android.application.businessobject.interfaces.cart.Cart;

import javax.annotation.Nullable;

/**
 * WishList is a list of products pointed by the Customer to be bought in future.
 */
public interface WishList extends Cart {
    /**
     * Extends Cart, so it shares entries and prices; only the title is added.
     */
    @Nullable
    String getTitle();
}
