package de.prinorel.android.presentation.adapter.reviews.singlereviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base abstract class of AbstractReviewViewHolder.
 * <p>
 * This class is used as a view holder in ${@link ReviewAdapter}.
 *
 * @see ReviewAdapter
 * @see android.support.v7.widget.RecyclerView.ViewHolder
 */
@SuppressWarnings({"PMD.AbstractClassWithoutAbstractMethod", "PMD.AbstractClassWithoutAnyMethod"})
abstract class AbstractReviewViewHolder extends RecyclerView.ViewHolder {

    // Package-private, so only view holders in this package can extend it. The item view goes
    // straight to RecyclerView.ViewHolder.
    AbstractReviewViewHolder(final View itemView) {
        super(itemView);
    }

    /**
     * @param model instance of whatever to be bind with itemView
     */
    public abstract void bind(final Object model);

}
