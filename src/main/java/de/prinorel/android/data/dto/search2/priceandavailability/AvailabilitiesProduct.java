/*
 * Plain holder pairing an article ID with its list of Offer entries and several boxed Integer
 * index fields, which, unlike primitives, can hold null.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"})
public class AvailabilitiesProduct {

	public String articleId;
	public Integer conradProductIndex;
	public Integer cheapestProductIndex;
	public List<Offer> offers;
	public Integer secondCheapestProductIndex;
	public Integer thirdCheapestProductIndex;
	public Integer fourthCheapestProductIndex;
}
