/*
 * Immutable, serializable pair of an integer rating and its display text; both values are set once
 * in the constructor and only read afterwards.
 */
package de.prinorel.android.presentation.model.product.review;

import java.io.Serializable;

/**
 * The class for handling user rating for products/items
 * <p>
 */
public class ReviewRatingModel implements Serializable{

    private final int mRating;
    private final String mRatingText;

    public ReviewRatingModel(int rating, String ratingText) {
        mRating = rating;
        mRatingText = ratingText;
    }

    public int getRating() {
        return mRating;
    }

    public String getRatingText() {
        return mRatingText;
    }
}
