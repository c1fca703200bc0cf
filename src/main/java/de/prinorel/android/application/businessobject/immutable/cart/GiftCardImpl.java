/*
 * Holds a gift card's number, currency, prices, expiration time and status behind the GiftCard
 * interface. GiftCardImpl$$Parcelable in the same package writes and reads the protected fields
 * directly. Equality and hashing depend only on the card number.
 */
package de.prinorel.android.application.businessobject.immutable.cart;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.cart.GiftCard;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write. Additionally, the description is set on the server and therefore not used in the application")
public class GiftCardImpl implements GiftCard {

    protected String giftCardNumber;
    protected String currency;
    protected List<PriceImpl> prices;
    // Epoch milliseconds; getExpirationDate wraps this value in a Calendar.
    protected long expirationDate;
    protected String status;

    public GiftCardImpl() {
    }

    @Nullable
    @Override
    public String getGiftCardNumber() {
        return giftCardNumber;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public Calendar getExpirationDate() {
        // A new Calendar is built on every call, so a caller that changes it does not affect this
        // card. A stored 0 yields the epoch instant in the default time zone.
        Calendar expirationDateCalendar = Calendar.getInstance(Locale.getDefault());
        expirationDateCalendar.setTimeInMillis(expirationDate);
        return expirationDateCalendar;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public List<? extends Price> getPrices() {
        // Returns the stored list itself, which may be null. AccordionItemImpl's getters instead
        // substitute an empty list.
        return prices;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GiftCardImpl that = (GiftCardImpl) o;

        // Cards are equal when their numbers match, including when both are null. Currency,
        // prices, expiration and status are ignored, so two cards with one number but different
        // prices compare equal. hashCode follows the same rule and returns 0 for a null number.
        if (giftCardNumber == null) {
            return that.giftCardNumber == null;
        }
        return giftCardNumber.equals(that.giftCardNumber);
    }

    @Override
    public int hashCode() {
        return giftCardNumber == null ? 0 : giftCardNumber.hashCode();
    }
}
