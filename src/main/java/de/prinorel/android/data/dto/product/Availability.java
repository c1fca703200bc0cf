/*
 * Holds a product availability color and its description texts behind read-only getters; Parceler
 * rebuilds it through the two-argument constructor.
 */
package de.prinorel.android.data.dto.product;

import java.util.List;

import javax.annotation.Nullable;

import org.parceler.ParcelConstructor;

/**
 * Information about the detailed product availability.
 */
public class Availability {
    String color;
    List<String> descriptions;

    /**
     * Deserialization constructor
     */
    public Availability() {}

    /**
     * Leaves descriptions null, so getDescriptions returns null for objects built this way.
     */
    public Availability(@Nullable String color) {
        this.color = color;
    }

    /**
     * Keeps the given list itself, so later changes to that list show through getDescriptions.
     */
    @ParcelConstructor
    public Availability(String color, List<String> descriptions) {
        this.color = color;
        this.descriptions = descriptions;
    }

    /**
     * Availability color.
     */
    public String getColor() {
        return color;
    }

    /**
     * Availability descriptions of the product.
     */
    public List<String> getDescriptions() {
        return descriptions;
    }
}
