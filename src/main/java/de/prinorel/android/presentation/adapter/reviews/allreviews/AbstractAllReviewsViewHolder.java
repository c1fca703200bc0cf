/*
 * Base for the rows of the all-reviews list: each row binds an untyped model object and reports
 * clicks through a listener that the adapter hands over.
 */
package de.prinorel.android.presentation.adapter.reviews.allreviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.prinorel.android.presentation.model.product.bazaar.BazaarItem;

abstract class AbstractAllReviewsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until setBazaarItemClickListener is called; the subclasses' click handlers call it.
     */
    protected BazaarItem.OnBazaarItemClickListener mBazaarItemClickListener;

    AbstractAllReviewsViewHolder(final View itemView) {
        super(itemView);
    }

    public abstract void bind(Object object);

    void setBazaarItemClickListener(BazaarItem.OnBazaarItemClickListener bazaarItemClickListener) {
        this.mBazaarItemClickListener = bazaarItemClickListener;
    }

}
