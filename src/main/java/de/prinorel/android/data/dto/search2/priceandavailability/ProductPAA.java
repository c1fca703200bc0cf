/*
 * Ties one articleID to its exclusion, price, mapped availability and availability status objects;
 * the parcel wrapper handles these fields in its own fixed order, not the order declared here.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class ProductPAA {

  public ArticleExclusion articleExclusion;
  public String articleID;
  public AvailabilityStatus availabilityStatus;
  public MappedAvailability mappedAvailability;
  public Price price;

}
