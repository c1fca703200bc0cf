/*
 * Holds one product hit: its identifiers, text, link, rating and counts; lists of specials,
 * features and awards; and nested availability, energy-efficiency, price and brand objects.
 */
package de.prinorel.android.data.dto.search2.hits;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
        value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class Product {
    public String image;
    public String productId;
    public List<String> specials;
    public boolean isBuyable;
    public String link;
    public float rating;
    public Availability availability;
    public String title;
    public EnergyEfficiency energyEfficiency;
    public List<String> features;
    public String ean;
    public int reviews;
    // Any of the three list fields may be null. Product$$Parcelable keeps null distinct from
    // empty.
    public List<Award> awards;
    public ProductPrices prices;
    public String headline;
    public Brand brand;
}
