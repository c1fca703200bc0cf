/*
 * Read-only customer review of a product. Unlike Product, the rating here is a boxed Double and
 * the pro and con lists are nullable, so each needs a null check.
 */
package de.prinorel.android.application.businessobject.interfaces.product;

import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

public interface Review {

    @Nullable
    String getId();

    @Nullable
    String getProductId();

    @Nullable
    String getAuthor();

    @Nullable
    String getTitle();

    @Nullable
    String getExplanation();

    @Nullable
    List<String> getPros();

    @Nullable
    List<String> getCons();

    @Nullable
    Double getRating();

    @Nullable
    Calendar getTime();

}
