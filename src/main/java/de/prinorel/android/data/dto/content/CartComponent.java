/*
 * Carries a cart's state for display: entries, price lines, an action code, gift cards and the
 * cart and store identifiers; OrderComponent reuses every field under its own resource type.
 */
package de.prinorel.android.data.dto.content;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.prinorel.android.data.dto.Price;
import de.prinorel.android.data.dto.cart.ActionCode;
import de.prinorel.android.data.dto.cart.CartEntry;
import de.prinorel.android.data.dto.cart.GiftCardContainer;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(value = { "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD" },
        justification = "ModelMapper is used to read the values and Jackson to write")
public class CartComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "cart";

    // Jackson would name this field "b2b"; the annotation reads the JSON key "isB2b" instead, and
    // a missing key leaves it false.
    @JsonProperty("isB2b")
    public boolean b2b;

    public ActionCode actionCode;

    public String storeId;

    public String cartId;

    public List<CartEntry> entries;

    public List<Price> prices;

    public GiftCardContainer giftCardContainer;
}
