/*
 * Feeds a RecyclerView with one flat list that mixes header products and reviews. addModel takes
 * the products of the first BazaarItem as header rows, keeps that item for its click listener, and
 * appends the reviews from this and later calls. The type of the object at each position then
 * picks the layout and the holder. clear empties the list and forgets the stored item.
 */
package de.prinorel.android.presentation.adapter.reviews.allreviews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bazaarvoice.bvandroidsdk.Product;
import com.bazaarvoice.bvandroidsdk.Review;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.model.product.bazaar.BazaarItem;

import java.util.ArrayList;
import java.util.List;

public class AllReviewsAdapter extends RecyclerView.Adapter<AbstractAllReviewsViewHolder> {

    private final LayoutInflater mInflater;
    /**
     * Holds Product and Review objects in display order; each element's type decides its row kind.
     */
    private final List<Object> mModel;
    private BazaarItem mBazaarItem;

    public AllReviewsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mModel = new ArrayList<>();
    }

    @Override
    public AbstractAllReviewsViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Stays null for any view type other than REVIEW or HEADER.
        AbstractAllReviewsViewHolder viewHolder = null;
        switch (viewType) {
            case ConstantHolder.REVIEW:
                final View reviewView = mInflater.inflate(R.layout.all_review_item, parent, false);
                viewHolder = new AllReviewsItemViewHolder(reviewView);
                break;

            case ConstantHolder.HEADER:
                final View headerView = mInflater.inflate(R.layout.all_reviews_header, parent, false);
                viewHolder = new AllReviewsHeaderViewHolder(headerView);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AbstractAllReviewsViewHolder holder, int position) {
        // Rows are filled only after a BazaarItem with products has been stored, because the
        // listener comes from it; the listener is handed over after bind, on every bind.
        if (holder != null && mBazaarItem != null) {
            holder.bind(getItem(position));
            holder.setBazaarItemClickListener(mBazaarItem.getListener());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Review maps to REVIEW (0), Product to HEADER (1), and any other object to NOT_FOUND
        // (-1).
        return getItem(position) instanceof Review ? ConstantHolder.REVIEW :
                getItem(position) instanceof Product ? ConstantHolder.HEADER : ConstantHolder.NOT_FOUND;
    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }

    public void addModel(BazaarItem bazaarItem) {
        // Set header of list
        if (bazaarItem.getProduct() != null && !bazaarItem.getProduct().isEmpty() && bazaarItem.getProduct().size() > 0 && mBazaarItem == null) {
            mBazaarItem = bazaarItem;
            mModel.addAll(bazaarItem.getProduct());
        }

        // Set list reviews
        if (bazaarItem.getReview() != null && !bazaarItem.getReview().isEmpty() && bazaarItem.getReview().size() > 0) {
            mModel.addAll(bazaarItem.getReview());
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mModel.clear();
        // Forgetting the item lets the next addModel set a header again; the list is not redrawn
        // here.
        mBazaarItem = null;
    }

    public Object getItem(int position) {
        return mModel.get(position);
    }

    private static class ConstantHolder {
        static final int NOT_FOUND = -1;
        static final int REVIEW = 0;
        static final int HEADER = 1;
    }

}
