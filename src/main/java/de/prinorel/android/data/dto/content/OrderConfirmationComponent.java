/*
 * Extends the checkout details with what an order confirmation shows: order id and date, store,
 * prices, customer identifiers, texts for full, partial or no in-store availability, and flags
 * about the order and its addresses.
 */
package de.prinorel.android.data.dto.content;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.prinorel.android.data.dto.Price;
import de.prinorel.android.data.dto.Store;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;
import java.util.List;

@SuppressFBWarnings(value = { "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD" },
        justification = "ModelMapper is used to read the values and Jackson to write")
public class OrderConfirmationComponent extends CheckoutDetailsComponent {
    public static final String RESOURCE_TYPE = "orderConfirmation";

    public String orderId;

    // Each @JsonProperty here maps a JSON key starting with "is" or "has" onto a field without
    // that prefix; a missing key leaves the boolean false.
    @JsonProperty("isInStoreOrder")
    public boolean inStoreOrder;

    public Store store;

    public Calendar orderDate;

    @JsonProperty("isPrePayment")
    public boolean prePayment;

    public List<Price> prices;

    public String emailInfo;

    @JsonProperty("isBillingShippingAddressTheSame")
    public boolean billingShippingAddressTheSame;

    public String customerSAPId;

    public String customerType;

    public String title;

    public String inStoreAvailableAllInfo;

    public String inStoreAvailableSomeInfo;

    public String inStoreAvailableNoneInfo;

    @JsonProperty("hasPackStationShippingAddress")
    public boolean packStationShippingAddress;

    @JsonProperty("hasPickPackPointShippingAddress")
    public boolean pickPackPointShippingAddress;
}
