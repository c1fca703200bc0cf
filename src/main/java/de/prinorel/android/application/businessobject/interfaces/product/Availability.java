/*
 * Availability state of a product, as a non-null color type and a non-null list of description
 * lines, using Android support annotations.
 */
package de.prinorel.android.application.businessobject.interfaces.product;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.type.ColorType;

import java.util.List;

public interface Availability {

    @NonNull
    ColorType getColor();

    @NonNull
    List<String> getDescriptions();

}
