/*
 * Pairs an article id with its AvailabilityStatus. Unlike the other records here it has a
 * constructor, so both fields are set when the object is built.
 */
package de.prinorel.android.data.dto.availability;

import de.prinorel.android.data.dto.search2.priceandavailability.AvailabilityStatus;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Availability information for the given product.
 */
@SuppressFBWarnings(
    value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to read the values and Jackson to write")
public class ProductAvailability {

  public String articleId;
  public AvailabilityStatus availability;

  // Stores both arguments as given, with no null check, so either field can still be null.
  public ProductAvailability(String articleId, AvailabilityStatus availability) {
    this.articleId = articleId;
    this.availability = availability;
  }
}
