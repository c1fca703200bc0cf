/*
 * Shows a short list of product reviews in a RecyclerView: up to three Review objects followed by
 * one FooterReview item that carries the total review count given at construction. setModel
 * rebuilds the mixed item list, getItemViewType picks a view type from each item's class,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder hands the raw
 * item to that holder's bind.
 */
package de.prinorel.android.presentation.adapter.reviews.singlereviews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bazaarvoice.bvandroidsdk.Review;

import de.prinorel.android.application.businessobject.immutable.product.FooterReview;
import de.prinorel.android.presentation.R;

import java.util.ArrayList;
import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<AbstractReviewViewHolder> {
    private final int mTotalCount;
    /**
     * Holds Review objects and at most one trailing FooterReview, so items are typed as Object and
     * told apart by instanceof.
     */
    private final List<Object> mModel;
    private final LayoutInflater mInflater;

    public ReviewAdapter(final Context context, final int totalCount) {
        mInflater = LayoutInflater.from(context);
        mTotalCount = totalCount;
        mModel = new ArrayList<>();
    }

    /**
     * The list must not be null, since isEmpty is called on it; an empty list leaves the adapter
     * with zero items and no footer.
     */
    public void setModel(final List<Review> model) {
        clear();
        if (!model.isEmpty()) {
            if (model.size() > 0) {
                // Caps the copy at three reviews: a list of 5 adds reviews 0 to 2 plus the footer,
                // giving 4 items, while a list of 2 gives 3 items.
                final int modelSize = model.size() > 3 ? 3 : model.size();
                for (int index = 0; index < modelSize; index++) {
                    mModel.add(model.get(index));
                }
                // The footer always comes last and shows the count passed to the constructor, not
                // the number of reviews copied.
                mModel.add(new FooterReview(mTotalCount));
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public AbstractReviewViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final AbstractReviewViewHolder holder;
        switch (viewType) {
            case ConstantHolder.REVIEW: {
                final View view = mInflater.inflate(R.layout.review_item, parent, false);
                holder = new ReviewViewHolder(view);
                break;
            }
            case ConstantHolder.FOOTER: {
                final View view = mInflater.inflate(R.layout.review_item_footer, parent, false);
                holder = new ReviewFooterViewHolder(view);
                break;
            }
            default:
                holder = null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final AbstractReviewViewHolder holder, int position) {
        if (holder != null) {
            // The holder receives the untyped item and casts it itself, so the holder type chosen
            // by getItemViewType must match the item class.
            holder.bind(getItem(position));
        }
    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // A Review maps to REVIEW, a FooterReview to FOOTER, and any other object to NOT_FOUND,
        // for which onCreateViewHolder creates no holder.
        return getItem(position) instanceof Review ? ConstantHolder.REVIEW :
                (getItem(position) instanceof FooterReview ? ConstantHolder.FOOTER : ConstantHolder.NOT_FOUND);
    }

    public List<Object> getModel() {
        return mModel;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    private Object getItem(final int position) {
        return mModel.get(position);
    }

    private static class ConstantHolder {
        static final int REVIEW = 0;
        static final int FOOTER = 1;
        static final int NOT_FOUND = -1;
    }

    /**
     * Empties the list and notifies at once; setModel notifies again after refilling.
     */
    private void clear() {
        mModel.clear();
        notifyDataSetChanged();
    }

}
