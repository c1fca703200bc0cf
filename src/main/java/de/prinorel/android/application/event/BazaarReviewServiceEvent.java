package de.prinorel.android.application.event;

import com.bazaarvoice.bvandroidsdk.Review;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link List} of {@link Review}.
 */
public class BazaarReviewServiceEvent extends BaseEvent{


    public final List<Review> reviews;
    /**
     * totalCount is passed separately from reviews, so it need not equal reviews.size(). Nothing
     * here checks the two against each other.
     */
    public final int totalCount;

    public BazaarReviewServiceEvent(@Nonnull Trace trace, List<Review> reviews, int totalCount) {
        super(trace);
        this.reviews = reviews;
        this.totalCount = totalCount;
    }
}
