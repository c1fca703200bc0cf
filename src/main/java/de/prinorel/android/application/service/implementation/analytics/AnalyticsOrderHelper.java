package de.prinorel.android.application.service.implementation.analytics;

import de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.OrderConfirmationItem;
import de.prinorel.android.application.businessobject.type.PriceType;

import java.util.List;

/**
 * Helper class to extract the relevant properties from a list of {@link ContentItem} objects,
 * e.g. the values required in order to create an analytics event for "order".
 */

public final class AnalyticsOrderHelper {
    /**
     * Separator used to join list values
     */
    public static final Character LIST_SEPARATOR = ',';
    private final OrderItemImpl orderItem;
    private final OrderConfirmationItem orderConfirmation;

    /**
     * Ctor
     *
     * @param contentItems a list of items to be shown on the current page
     */
    public AnalyticsOrderHelper(List<ContentItem> contentItems) {
        // Both items are looked up once, here. If the list lacks either one, that field stays null
        // and every getter that depends on it returns null.
        orderItem = getOrderItem(contentItems);
        orderConfirmation = getOrderConfirmation(contentItems);

    }

    /**
     * Only the first matching item is used; any later OrderItemImpl in the list is ignored.
     */
    private OrderItemImpl getOrderItem(List<ContentItem> contentItems) {
        for (ContentItem item : contentItems) {
            if (item instanceof OrderItemImpl) {
                return (OrderItemImpl) item;
            }
        }
        return null;
    }

    /**
     * Like getOrderItem, only the first OrderConfirmationItem in the list is used.
     */
    private OrderConfirmationItem getOrderConfirmation(List<ContentItem> contentItems) {
        for (ContentItem item : contentItems) {
            if (item instanceof OrderConfirmationItem) {
                return (OrderConfirmationItem) item;
            }
        }
        return null;
    }

    /**
     * Returns the order ID
     *
     * @return the order ID
     */
    public String getTransactionId() {
        return orderConfirmation == null ? null : orderConfirmation.getOrderId();
    }

    /**
     * Returns the currency from the price object, or null if the list of price is empty
     *
     * @return a currency string or null
     */
    public String getCurrency() {
        String currency = null;
        if (orderConfirmation != null && orderConfirmation.getPrices() != null) {
            List<? extends Price> prices = orderConfirmation.getPrices();
            // Only the first price is read, so the order of the price list decides which currency
            // is reported.
            if (prices.size() >= 1) {
                currency = prices.get(0).getCurrency();
            }
        }
        return currency;
    }

    /**
     * Returns the total price of the order
     *
     * @return the total order price, or null if the list of prices is empty
     */
    public Double getTotalPrice() {
        // This takes the amount of the same first price that getCurrency() reads, so the total and
        // the currency stay paired.
        return orderConfirmation != null && orderConfirmation.getPrices() != null
                && orderConfirmation.getPrices().size() >= 1 ?
                orderConfirmation.getPrices().get(0).getAmount() : null;
    }

    /**
     * Return the coupon code, or null if no coupon has been applied
     *
     * @return the coupon code or null
     */
    public String getCoupon() {
        return orderItem != null && orderItem.getActionCode() != null ? orderItem.getActionCode().getCode() : null;
    }

    /**
     * Returns the costs of sending
     *
     * @return amount of shipping costs or null
     */
    public Double getShippingCosts() {
        Double shippingCosts = null;
        if (orderItem != null && orderItem.getCartPrices() != null) {
            // Returns null when the cart has no CART_SHIPPING price, even if other prices are
            // present.
            Price shippingPrice = filterPrice(orderItem.getCartPrices(), PriceType.CART_SHIPPING);
            if (shippingPrice != null) {
                shippingCosts = shippingPrice.getAmount();
            }
        }
        return shippingCosts;
    }

    /**
     * Returns the shipping type
     *
     * @return a shipping name or null
     */
    public String getShippingType() {
        return orderConfirmation != null && orderConfirmation.getDeliveryType() != null
                ? orderConfirmation.getDeliveryType().getName() : null;
    }

    /**
     * Returns the payment type
     *
     * @return a payment type name or null
     */
    public String getPaymentType() {
        return orderConfirmation != null && orderConfirmation.getPaymentType() != null
                ? orderConfirmation.getPaymentType().getName() : null;
    }

    /**
     * returns a string, containing all available product IDs. If the order contains more
     * than one item, the strings are joined by {@link #LIST_SEPARATOR separator} character
     *
     * @return product IDs or null
     */
    public String getProductIds() {
        if (orderItem != null && orderItem.getCartEntries() != null) {
            // An order with no cart entries yields an empty string, not null.
            StringBuilder cartEntries = new StringBuilder("");
            for (CartEntry entry : orderItem.getCartEntries()) {
                // Each value is followed by a separator, and trim() drops the last one. For
                // example, IDs "a" and "b" give "a,b," and then "a,b".
                cartEntries.append(entry.getId()).append(LIST_SEPARATOR);
            }
            return trim(cartEntries);
        } else {
            return null;
        }
    }

    /**
     * returns a string, containing the price of each product. If the order contains more
     * than one item, the strings are joined by {@link #LIST_SEPARATOR separator} character
     *
     * @return string with prices, or null
     */
    public String getProductPrices() {
        if (orderItem != null && orderItem.getCartEntries() != null) {
            StringBuilder cartEntryPrices = new StringBuilder("");
            for (CartEntry entry : orderItem.getCartEntries()) {
                List<? extends Price> prices = entry.getPrices();
                // Entries with an empty price list leave an empty value, so positions still line
                // up with the IDs and quantities.
                if (prices.size() > 0) {
                    cartEntryPrices.append(prices.get(0).getAmount());
                }
                cartEntryPrices.append(LIST_SEPARATOR);
            }
            return trim(cartEntryPrices);
        } else {
            return null;
        }
    }

    /**
     * returns a string, containing the quantities for each product. If the order contains more
     * than one item, the strings are joined by {@link #LIST_SEPARATOR separator} character
     *
     * @return a string with product quantities, or null
     */
    public String getProductQuantities() {
        if (orderItem != null && orderItem.getCartEntries() != null) {
            StringBuilder cartEntryQuantities = new StringBuilder("");
            for (CartEntry entry : orderItem.getCartEntries()) {
                cartEntryQuantities.append(entry.getQuantity()).append(LIST_SEPARATOR);
            }
            return trim(cartEntryQuantities);
        } else {
            return null;
        }
    }

    /**
     * Remove last separator character
     *
     * @param stringBuilder the string builder
     * @return the resulting string
     */
    private String trim(StringBuilder stringBuilder) {
        // On an empty builder this is -1, and the check keeps charAt() from being called with it.
        // At most one trailing separator is removed.
        Integer lastChar = stringBuilder.length() - 1;
        if (lastChar >= 0 && stringBuilder.charAt(lastChar) == LIST_SEPARATOR) {
            stringBuilder.setLength(lastChar);
        }
        return stringBuilder.toString();
    }

    /**
     * get a price object from the list of prices by type
     *
     * @param allPrices the list of all prices
     * @param type      a type of price we need
     * @return an instance of {@link Price} with the necessary type or null,
     * if there is no price of the given type or the price list is empty
     */
    private Price filterPrice(List<? extends Price> allPrices, PriceType type) {
        if (allPrices != null) {
            // The first price of the requested type wins.
            for (Price price : allPrices) {
                if (price.getType() == type) {
                    return price;
                }
            }
            return null;
        } else {
            return null;
        }
    }
}
