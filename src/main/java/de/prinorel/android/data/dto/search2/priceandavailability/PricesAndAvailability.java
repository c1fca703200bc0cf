/*
 * Groups status codes, an overall status string and two product lists, one of ProductPAA entries
 * and one of AvailabilitiesProduct entries, in public fields with no behaviour of its own.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class PricesAndAvailability {

  public List<String> detailStatusCodes;
  public String globalStatus;
  public List<ProductPAA> priceAndAvailabilities;
  public List<AvailabilitiesProduct> products;

}
