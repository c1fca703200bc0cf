/*
 * Binds one recommended product into a vertical list row. Unlike the horizontal cell, it loads a
 * resized image and builds the price from the item's price list by picking the current gross unit
 * price and the old gross unit price. It then clears the availability texts and lets
 * setAvailability refill them and override the price when availability data exists.
 * hidePriceControls here removes the price, crossed price and base price views with GONE, so the
 * row shrinks when the availability record has no price.
 */
package de.prinorel.android.presentation.adapter.recommendations;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability;
import de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.products.AbstractProductViewHolder;
import de.prinorel.android.presentation.model.product.RecommendedProduct;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.UrlUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.List;

import timber.log.Timber;

class RecommendationsViewHolderVertical extends AbstractProductViewHolder {

    /**
     * Same scale as the horizontal cell: a rating of 80 gives 80 / 20 = 4 stars.
     */
    private static final int RATING_FACTOR = 20;
    private final TextView mTextViewTitle;
    private final TextView mTextViewPrice;
    private final TextView mTextViewBasePrice;
    private final TextView mTextViewCrossedPrice;
    private final TextView mTextViewAvailabilityColored;
    private final TextView mTextViewAvailabilityNormal;
    private final NetworkImageView mNetworkImageView;
    private final RatingBar mRatingBarAverage;

    RecommendationsViewHolderVertical(final View itemView) {
        super(itemView);
        mTextViewTitle = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewTitle);
        mTextViewPrice = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewPrice);
        mTextViewBasePrice = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewBasePrice);
        mTextViewCrossedPrice = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewCrossedPrice);
        mTextViewAvailabilityColored = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewAvailabilityColored);
        mTextViewAvailabilityNormal = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewAvailabilityNormal);
        mNetworkImageView = (NetworkImageView) itemView.findViewById(R.id.adapter_vertical_product_list_item_networkImageView);
        mRatingBarAverage = (RatingBar) itemView.findViewById(R.id.adapter_vertical_product_list_item_ratingBar);

        // The placeholder covers both the loading state and a failed load.
        mNetworkImageView.setDefaultImageResId(R.drawable.placeholder_big);
        mNetworkImageView.setErrorImageResId(R.drawable.placeholder_big);
    }

    public void bindRecommendation(@NonNull RecommendedProduct recommendedProduct) {
        Recommendation.RecommendationItem item = recommendedProduct.mItem;
        // The item is stored as the view's tag so code holding only the view can get it back.
        itemView.setTag(item);
        mTextViewTitle.setText(item.getTitle());
        // The loader gets the URL produced by UrlUtils.getImageUrlResized, not the item's raw
        // image URL.
        mNetworkImageView.setImageUrl(UrlUtils.getImageUrlResized(item.getImageUrl()), ConradApplication_.getInstance().getComponent().getImageLoader());
        mRatingBarAverage.setRating((float) (item.getRating() / (double) RATING_FACTOR));
        // The description holds the raw rating, for example rate_80.
        mRatingBarAverage.setContentDescription("rate_" + item.getRating());

        // Both lookups search the same list by price type, and either may return null.
        List<? extends Price> prices = item.getPrices();
        Price currentPrice = PriceFormatHelper.findPrice(prices, PriceType.GROSS_PRICE_UNIT);
        Price crossedOutPrice = PriceFormatHelper.findPrice(prices, PriceType.OLD_GROSS_PRICE_UNIT);

        // With no gross unit price, the price texts are cleared and an error is logged.
        if (currentPrice == null) {
            Timber.e("the prices were empty and are therefore not displayed");
            mTextViewPrice.setText("");
            mTextViewCrossedPrice.setText("");
        } else {
            // A missing old price is passed as 0D in place of the crossed-out amount; for example,
            // a current 19.99 with no old price gives the pair 19.99 and 0.
            PriceFormatHelper.fillPriceFields(currentPrice.getAmount(),
                    crossedOutPrice == null ? 0D : crossedOutPrice.getAmount(),
                    currentPrice.getCurrency(), mTextViewPrice, mTextViewCrossedPrice);

            // Both views are shown again because an earlier item's availability may have hidden
            // them with GONE.
            ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewPrice, mTextViewCrossedPrice);
        }

        // Cleared first so a reused row shows no availability from an earlier item when this one
        // has none.
        mTextViewAvailabilityColored.setText("");
        mTextViewAvailabilityNormal.setText("");
        if (recommendedProduct.mAvailability != null) {
            setAvailability(recommendedProduct.mAvailability, recommendedProduct.mIsB2BCustomer);
        }
    }

    /**
     * Same steps as in the horizontal cell, except that a missing price hides all three price
     * views through hidePriceControls.
     */
    private void setAvailability(@NonNull ProductPAA productPAA, boolean isB2BCustomer) {
        final MappedAvailability mappedAvailability = productPAA.mappedAvailability;
        if (mappedAvailability != null) {
            mTextViewAvailabilityColored.setText(mappedAvailability.text);
            setViewTextColor(mTextViewAvailabilityColored, mappedAvailability.statusCode);
            setViewText(mTextViewAvailabilityNormal, mappedAvailability.additional1);
        }

        if (productPAA.price == null) {
            hidePriceControls();
        } else {
            // The availability price replaces the text that fillPriceFields wrote in
            // bindRecommendation, and the inherited setPriceText receives the B2B flag.
            setPriceText(mTextViewPrice, productPAA.price, isB2BCustomer);

            // The crossed price shows only for a non-empty value, formatted in the record's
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
        // GONE removes all three views from the layout, so the row collapses where the prices
        // were.
        ViewUtils.changeViewVisibilities(View.GONE, mTextViewPrice, mTextViewCrossedPrice, mTextViewBasePrice);
    }
}
