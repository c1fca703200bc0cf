/*
 * Describes one variant of a product: flags for accessory and similar products, package size and
 * unit, product number, label, URL and whether it is the current product.
 */
package de.prinorel.android.data.dto.product;

import com.fasterxml.jackson.annotation.JsonProperty;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * A product variant
 */
@SuppressWarnings("PublicField")
@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
    justification = "ModelMapper is used to read the values and Jackson to write")
public class Variant {
    /**
     * The JSON names carry a has prefix that the Java field names drop.
     */
    @JsonProperty("hasAccessoryProducts")
    public boolean accessoryProducts;
    @JsonProperty("hasSimilarProducts")
    public boolean similarProducts;
    public String packageSizeAndUnit;
    public String productNumber;
    public String label;
    public String productUrl;
    public boolean currentProduct;
}
