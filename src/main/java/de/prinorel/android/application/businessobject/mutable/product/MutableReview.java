/*
 * Editable ReviewImpl for creating or changing product reviews. The empty constructor stamps the
 * current time, the copy constructor lets ModelMapper fill matching properties, and the setters
 * overwrite single fields.
 */
package de.prinorel.android.application.businessobject.mutable.product;

import de.prinorel.android.application.businessobject.immutable.product.ReviewImpl;
import de.prinorel.android.application.businessobject.interfaces.product.Review;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.modelmapper.ModelMapper;

/**
 * Mutable Copy of the * {@link Review} class.
 * This is only used to create and modify reviews.
 * To be used with {@link ModelMapper}
 *
 * @see ReviewImpl
 */
public class MutableReview extends ReviewImpl {

    public MutableReview(@Nonnull Review immutableReview, @Nonnull ModelMapper modelMapper) {
        modelMapper.map(immutableReview, this);
    }

    /**
     * time starts as the current moment, so a new review has a timestamp even if setTime is never
     * called.
     */
    public MutableReview() {
        time = Calendar.getInstance();
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    public void setProductId(@Nullable String productId) {
        this.productId = productId;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Converts the Date into a fresh Calendar. A null argument leaves the current time instead of
     * clearing the field, and earlier Calendar objects are never altered because a new one is made
     * on each call.
     */
    public void setTime(@Nullable Date time) {
        this.time = Calendar.getInstance();

        if (time != null) {
            this.time.setTime(time);
        }
    }

    public void setAuthor(@Nullable String author) {
        this.author = author;
    }

    public void setPros(@Nullable List<String> pros) {
        this.pros = pros;
    }

    public void setCons(@Nullable List<String> cons) {
        this.cons = cons;
    }

    public void setExplanation(@Nullable String explanation) {
        this.explanation = explanation;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }
}
