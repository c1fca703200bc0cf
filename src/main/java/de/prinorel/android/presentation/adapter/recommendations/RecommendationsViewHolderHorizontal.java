/*
 * Binds one recommended product into a horizontal list cell: title, image, star rating with its
 * rating count, price and, when price-and-availability data came with the recommendation,
 * availability text and a struck-out old price. bindRecommendation first fills everything from the
 * recommendation item. Then setAvailability overrides the price from the availability record,
 * either with new price text or by hiding it through hidePriceControls. View lookups happen once
 * in the constructor, and the holder is rebound for each item it is reused for.
 */
package de.prinorel.android.presentation.adapter.recommendations;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability;
import de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.products.AbstractProductViewHolder;
import de.prinorel.android.presentation.model.product.RecommendedProduct;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.view.ViewUtils;

public class RecommendationsViewHolderHorizontal extends AbstractProductViewHolder {

    /**
     * Divisor that turns the item's rating into stars: a rating of 90 becomes 90 / 20 = 4.5 stars,
     * and 100 gives 5.
     */
    private static final int RATING_FACTOR = 20;
    private final TextView mTextViewTitle;
    private final TextView mTextViewPrice;
    private final TextView mTextViewCrossedPrice;
    private final TextView mTextViewAvailabilityColored;
    private final TextView mTextViewAvailabilityNormal;
    private final NetworkImageView mNetworkImageView;
    private final RatingBar mRatingBarAverage;
    private final TextView mNumberOfRatings;

    RecommendationsViewHolderHorizontal(final View itemView) {
        super(itemView);
        mTextViewTitle = (TextView) itemView.findViewById(R.id.adapter_horizontal_product_list_item_textViewTitle);
        mTextViewPrice = (TextView) itemView.findViewById(R.id.adapter_horizontal_product_list_item_textViewPrice);
        mTextViewCrossedPrice = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewCrossedPrice);
        mTextViewAvailabilityColored = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewAvailabilityColored);
        mTextViewAvailabilityNormal = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewAvailabilityNormal);
        mNetworkImageView = (NetworkImageView) itemView.findViewById(R.id.adapter_horizontal_product_list_item_networkImageView);
        mRatingBarAverage = (RatingBar) itemView.findViewById(R.id.adapter_horizontal_product_list_item_ratingBarAverage);
        mNumberOfRatings = (TextView) itemView.findViewById(R.id.adapter_horizontal_product_list_item_textViewRatingsCount);

        // The same placeholder is used while the image loads and when loading fails, so the cell
        // shows a picture in both cases.
        mNetworkImageView.setDefaultImageResId(R.drawable.placeholder_big);
        mNetworkImageView.setErrorImageResId(R.drawable.placeholder_big);
    }

    public void bindRecommendation(@NonNull RecommendedProduct recommendedProduct) {
        final Recommendation.RecommendationItem recommendedProductItem = recommendedProduct.mItem;
        // The item is stored as the view's tag so code that holds only the view can get the item
        // back.
        itemView.setTag(recommendedProductItem);
        mTextViewTitle.setText(recommendedProductItem.getTitle());

        // This text from the item's own price list is what shows when the recommendation has no
        // availability data; otherwise setAvailability replaces or hides it.
        final CharSequence priceText = PriceFormatHelper.createPriceWrapperText(recommendedProductItem.getPrices(),
                ContextCompat.getColor(mTextViewPrice.getContext(), R.color.conrad_grey_dark), true);

        mTextViewPrice.setText(priceText);
        // Made visible again on every bind because hidePriceControls may have made it invisible
        // for an earlier item.
        mTextViewPrice.setVisibility(View.VISIBLE);
        mNetworkImageView.setImageUrl(recommendedProductItem.getImageUrl(), ConradApplication_.getInstance().getComponent().getImageLoader());

        // The cast to double keeps the fraction, so a rating of 45 gives 2.25 stars instead of 2.
        mRatingBarAverage.setRating((float) (recommendedProductItem.getRating() / (double) RATING_FACTOR));
        // The description carries the raw rating, for example rate_90, not the star value.
        mRatingBarAverage.setContentDescription("rate_" + recommendedProductItem.getRating());
        mNumberOfRatings.setText(ViewUtils.formatRatingCount(recommendedProductItem.getNumberOfRatings()));

        // The availability and crossed-price views are only written inside setAvailability.
        if (recommendedProduct.mAvailability != null) {
            setAvailability(recommendedProduct.mAvailability, recommendedProduct.mIsB2BCustomer);
        }

    }

    /**
     * Writes the availability text, its status colour and the extra line, then replaces the price
     * from the availability record's price.
     */
    private void setAvailability(@NonNull ProductPAA productPAA, boolean isB2BCustomer) {
        final MappedAvailability mappedAvailability = productPAA.mappedAvailability;
        if (mappedAvailability != null) {
            mTextViewAvailabilityColored.setText(mappedAvailability.text);

            // The colour is picked from the status code by the inherited helper.
            setViewTextColor(mTextViewAvailabilityColored, mappedAvailability.statusCode);

            setViewText(mTextViewAvailabilityNormal, mappedAvailability.additional1);
        }

        // With no price, the price keeps its space (hidePriceControls uses INVISIBLE here), while
        // the crossed price is removed with GONE.
        if (productPAA.price == null) {
            hidePriceControls();
            mTextViewCrossedPrice.setVisibility(View.GONE);
        } else {
            setPriceText(mTextViewPrice, productPAA.price, isB2BCustomer);

            // The crossed price shows only for a non-empty value, formatted with the record's
            // currency.
            if (TextUtils.isEmpty(productPAA.price.crossedOutPrice)) {
                mTextViewCrossedPrice.setVisibility(View.GONE);
            } else {
                mTextViewCrossedPrice.setVisibility(View.VISIBLE);
                mTextViewCrossedPrice.setText(String.valueOf(PriceFormatHelper.formatCurrencyValue(productPAA.price.crossedOutPrice, productPAA.price.currency)));
            }
        }
    }

    @Override
    protected void hidePriceControls() {
        // INVISIBLE rather than GONE keeps the space the price takes in the layout.
        ViewUtils.changeViewVisibilities(View.INVISIBLE, mTextViewPrice);
    }
}
