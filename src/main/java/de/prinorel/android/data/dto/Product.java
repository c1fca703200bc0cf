/*
 * Holds one product's data as plain fields, from rating, prices and variants to brand, EAN and
 * image links. Product$$Parcelable in the same package reads and writes these fields directly,
 * including the protected title, rating and prices, which other code reaches through the three
 * getters.
 */
package de.prinorel.android.data.dto;

import de.prinorel.android.data.dto.product.Availability;
import de.prinorel.android.data.dto.product.Variant;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class Product {

  public Availability availability;

  public String brand;

  public String ean;

  public String imageUrl;

  public String localizedBaseUnit;

  public int numberOfRatings;

  protected List<Price> prices;

  public String productNumber;

  public String productUrl;

  protected double rating;

  public String thumbnailUrl;

  protected String title;

  public List<Variant> variants;

   public String getTitle() {
    return title;
  }

  public double getRating() {
    return rating;
  }

  public List<Price> getPrices() {
    return prices;
  }
}
