/*
 * Plain holder of one seller's offer for an article: its Price, its AvailabilityStatus, and
 * seller, article and offer identifier strings.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"})
public class Offer {

	public Price price;
	public AvailabilityStatus availability;
	public String sellerId;
	public String sellerName;
	public String articleId;
	public String offerId;
}
