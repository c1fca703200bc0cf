/*
 * A gift card with its number, currency, status, expiry date and prices; none of its getters carry
 * nullability annotations.
 */
package de.prinorel.android.application.businessobject.interfaces.cart;

import de.prinorel.android.application.businessobject.interfaces.Price;

import java.util.Calendar;
import java.util.List;

/**
 * Gift Card data.
 */
public interface GiftCard {
    List<? extends Price> getPrices();
    String getGiftCardNumber();
    String getCurrency();
    String getStatus();
    Calendar getExpirationDate();
}
