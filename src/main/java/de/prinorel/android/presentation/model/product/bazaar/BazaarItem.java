/*
 * Mutable holder that bundles review and product lists from the reviews SDK with the click
 * listener a view uses to report sort, write-review, like and dislike actions. All fields start as
 * null and are filled through setters. The getters return the stored lists themselves, not copies.
 */
package de.prinorel.android.presentation.model.product.bazaar;

import android.support.annotation.NonNull;

import com.bazaarvoice.bvandroidsdk.Product;
import com.bazaarvoice.bvandroidsdk.Review;

import java.util.List;

public class BazaarItem {

    private List<Review> mReview;
    private List<Product> mProduct;

    public List<Review> getReview() {
        return mReview;
    }

    public List<Product> getProduct() {
        return mProduct;
    }

    public BazaarItem.OnBazaarItemClickListener getListener() {
        return mListener;
    }

    private BazaarItem.OnBazaarItemClickListener mListener;

    /**
     * The like and dislike callbacks each pass a review id and a context id, both declared
     * non-null.
     */
    public interface OnBazaarItemClickListener {
        void onSortItemClickListener(int position);

        void onCreateReviewClickListener();

        void onLikeClickListener(@NonNull final String reviewId, @NonNull final String contextId);

        void onDisLikeClickListener(@NonNull final String reviewId, @NonNull final String contextId);
    }

    public void setReview(List<Review> mReview) {
        this.mReview = mReview;
    }

    public void setProduct(List<Product> product) {
        this.mProduct = product;
    }

    public void setListener(BazaarItem.OnBazaarItemClickListener listener) {
        this.mListener = listener;
    }

}
