/*
 * Public-field holder for one article's availability: colour, type and status strings, delivery
 * bounds and dates kept as strings, a long stock count and an in-stock flag.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import com.google.gson.annotations.JsonAdapter;

import de.prinorel.android.data.dto.search2.priceandavailability.adapter.StockQuantityAdapter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", justification = "ModelMapper is used to read the values and Jackson to write")
public class AvailabilityStatus {

	public String color;
	public String articleID;
	public String promisedDeliveryDateCutoff;
	/**
	 * Gson deserializes and serializes this field through StockQuantityAdapter instead of its
	 * default long handling.
	 */
	@JsonAdapter(StockQuantityAdapter.class)
	public long stockQuantity;
	public String availabilityDate;
	public String deliveryTimeUnit;
	public String availabilityColor;
	public boolean inStockArticle;
	public String deliveryTimeUpperBound;
	public String lowerPromisedDeliveryDate;
	public String availabilityType;
	public String shopArticleStatusCode;
	public String upperPromisedDeliveryDate;
	public String deliveryTimeLowerBound;
}
