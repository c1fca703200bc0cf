/*
 * Describes a store: contact details, location, opening times as plain text and as HTML, image
 * URLs, a shipping-service flag and its StoreType.
 */
package de.prinorel.android.data.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.prinorel.android.data.type.StoreType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
    justification = "ModelMapper is used to read the values and Jackson to write")
public class Store {

  public String emailAddress;

  public String id;

  public List<String> imageURLs;

  public Location location;

  public String name;

  public String openingTimes;

  public String openingTimesHtml;

  public String phoneNumber;

  public boolean shippingService;

  /**
   * The JSON key is path; the Java field name matters only to Java code.
   */
  @JsonProperty("path")
  public String storeDetailsPath;

  public String storeInfo;

  public StoreType storeType;
}
