/*
 * Binds one recently seen recommendation into a horizontal tile showing its image and a selection
 * marker. The item itself is stored as the view's tag.
 */
package de.prinorel.android.presentation.adapter.recommendations;

import android.support.annotation.NonNull;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.products.AbstractProductViewHolder;
import de.prinorel.android.presentation.model.product.RecommendedProduct;

public class LastSeenViewHolderHorizontal extends AbstractProductViewHolder {

    private final View mSelected;
    private final NetworkImageView mNetworkImageView;

    LastSeenViewHolderHorizontal(View view) {
        super(view);

        // Marker that bindRecommendation shows or hides from the item's selected flag.
        mSelected = view.findViewById(R.id.last_seen_selected);
        mNetworkImageView = (NetworkImageView) view.findViewById(R.id.adapter_horizontal_product_list_item_networkImageView);

        //Set placeholder Resources
        mNetworkImageView.setDefaultImageResId(R.drawable.placeholder_big);
        mNetworkImageView.setErrorImageResId(R.drawable.placeholder_big);
    }

    /**
     * This tile has no price views, so there is nothing to hide.
     */
    @Override
    protected void hidePriceControls() {
        //can be ignored on this screen
    }

    public void bindRecommendation(@NonNull RecommendedProduct product) {
        final Recommendation.RecommendationItem recommendationItem = product.mItem;

        // The tag carries the item so code handling the view can get back to it.
        itemView.setTag(recommendationItem);
        if (recommendationItem.isSelected()) {
            mSelected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space, so the tile does not shift when selection
            // changes.
            mSelected.setVisibility(View.INVISIBLE);
        }
        // The image goes through the application-wide image loader; the placeholder set in the
        // constructor covers both loading and failure.
        mNetworkImageView.setImageUrl(recommendationItem.getImageUrl(), ConradApplication_.getInstance().getComponent().getImageLoader());
    }
}
