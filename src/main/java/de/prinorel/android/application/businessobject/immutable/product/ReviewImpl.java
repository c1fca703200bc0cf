/*
 * Holds one product review in protected fields that the parcel wrapper in the same package fills
 * directly. There are no setters, so values arrive only through that wrapper or subclasses. Lists
 * are handed out only as read-only views.
 */
package de.prinorel.android.application.businessobject.immutable.product;

import de.prinorel.android.application.businessobject.interfaces.product.Review;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public class ReviewImpl implements Review {

    protected String id;
    protected String productId;
    protected String title;
    protected String author;
    protected Calendar time;
    protected List<String> pros;
    protected List<String> cons;
    protected String explanation;
    protected double rating;

    @Nullable
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public String getProductId() {
        return productId;
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public String getAuthor() {
        return author;
    }

    @Nullable
    @Override
    public Calendar getTime() {
        return time;
    }

    @Nullable
    @Override
    public List<String> getPros() {
        // The view is unmodifiable, but it still reflects any later change to the backing list. A
        // null list stays null here rather than becoming empty.
        return pros != null ? Collections.unmodifiableList(pros) : null;
    }

    @Nullable
    @Override
    public List<String> getCons() {
        return cons != null ? Collections.unmodifiableList(cons) : null;
    }

    @Nullable
    @Override
    public String getExplanation() {
        return explanation;
    }

    /**
     * The field is a primitive double, so this never actually returns null. A review whose rating
     * was never set reports 0.0.
     */
    @Nullable
    @Override
    public Double getRating() {
        // auto boxed
        return rating;
    }


}
