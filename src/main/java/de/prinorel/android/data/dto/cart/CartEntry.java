/*
 * One line of a cart: product name, numbers and URLs, images, insert code, base unit, quantity,
 * prices, availability, rating and rating count, article group and accessory types, plus extended
 * warranty flags.
 */
package de.prinorel.android.data.dto.cart;

import de.prinorel.android.data.dto.Price;
import de.prinorel.android.data.dto.product.Availability;
import de.prinorel.android.data.type.AccessoriesType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = { "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to read the values and Jackson to write")
public class CartEntry {

  public List<AccessoriesType> accessoryTypes;
  public String articleGroup;
  public Availability availability;
  public String entryId;
  // Two separate flags: one says whether extended warranty may be chosen for this entry, the other
  // whether it has been chosen.
  public boolean extendedWarrantyAllowed;
  public boolean extendedWarrantyChosen;
  public String imageUrl;
  public String insertCode;
  public String localizedBaseUnit;
  public int numberOfRatings;
  public List<Price> prices;
  public String productName;
  public String productNumber;
  public String productUrl;
  public int quantity;
  public int rating;
  public String shortProductNumber;
  public String thumbnailUrl;
}
