/*
 * Groups the prices for one product: the current and old price, customer discount, bulky costs,
 * battery deposit and a base price.
 */
package de.prinorel.android.data.dto.search2.hits;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
        value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
        justification = "ModelMapper is used to read the values and Jackson to write")
public class ProductPrices {
    public Price bulkyCosts;
    public Price oldPrice;
    public Price customerDiscountPercentage;
    public Price price;
    public Price batteryDeposit;
    public BasePrice basePrice;
}
