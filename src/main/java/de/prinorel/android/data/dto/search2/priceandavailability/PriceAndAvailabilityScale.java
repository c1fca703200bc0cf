/*
 * Holds five public values, the doubles totalAmount and pricePerUnit and the integers scaleForm,
 * savedPercentage and saveAmount, which its parcel wrapper copies one by one.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class PriceAndAvailabilityScale {

  public double totalAmount;
  public int scaleForm;
  public int savedPercentage;
  public int saveAmount;
  public double pricePerUnit;

}
