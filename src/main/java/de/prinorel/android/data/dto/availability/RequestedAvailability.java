/*
 * Detailed availability of one article: stock flag and quantity, a delivery time range with lower
 * and upper bounds and a unit, promised delivery dates and a cutoff held as strings, plus a
 * display color, an availability type and a shop status code.
 */
package de.prinorel.android.data.dto.availability;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Availability information for the given product.
 */
@SuppressFBWarnings(
    value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to read the values and Jackson to write")
public class RequestedAvailability {

  public String articleId;
  public String availabilityColor;
  public String availabilityDate;
  public String availabilityType;
  // The lower and upper bounds are plain ints, read together with deliveryTimeUnit.
  public int deliveryTimeLowerBound;
  public String deliveryTimeUnit;
  public int deliveryTimeUpperBound;
  public boolean inStockArticle;
  public String lowerPromisedDeliveryDate;
  public String promisedDeliveryDateCutoff;
  public String shopArticleStatusCode;
  public int stockQuantity;
  public String upperPromisedDeliveryDate;
}
