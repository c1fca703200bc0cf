/*
 * Public-field holder of one article's price: two double amounts, a currency, several amounts and
 * percentages kept as strings, flags for free shipping and gross amounts, and lists of attributes
 * and scales, either of which can be null.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", justification = "ModelMapper is used to read the values and Jackson to write")
public class Price {

	public String basePriceContent;
	public String articleID;
	public double netPrice;
	public String crossedOutPrice;
	public List<PriceAndAvailabilityAttribute> priceAttributes;
	public String basePriceUnit;
	public List<PriceAndAvailabilityScale> priceScales;
	public boolean freeShipping;
	public double price;
	public String customerDiscountPercentage;
	public String currency;
	public boolean isGrossAmount;
	public String savedAmount;
	public String basePrice;
}
