/*
 * Binds the single recommended product of a one-item horizontal list: title, price, image, rating
 * and, when present, availability. The price first comes from the item's own prices. If the
 * attached ProductPAA carries a price, it is rewritten through the inherited setPriceText,
 * together with an optional crossed-out price. The availability text and colour come from the
 * mapped availability inside that ProductPAA.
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

public class RecommendationsSingleViewHolderHorizontal extends AbstractProductViewHolder {

    /**
     * The raw rating is divided by this to get the stars shown, for example 80 becomes 4.0.
     */
    private static final int RATING_FACTOR = 20;

    private final TextView mTextViewTitle;
    private final TextView mTextViewPrice;
    private final TextView mTextViewCrossedPrice;
    private final TextView mTextViewAvailabilityColored;
    private final TextView mTextViewAvailabilityNormal;
    private final NetworkImageView mNetworkImageView;
    private final RatingBar mRatingBarAverage;

    RecommendationsSingleViewHolderHorizontal(View view) {
        super(view);
        mTextViewTitle = (TextView) view.findViewById(R.id.adapter_horizontal_product_list_item_textViewTitle);
        mTextViewPrice = (TextView) view.findViewById(R.id.adapter_horizontal_product_list_item_textViewPrice);
        mTextViewCrossedPrice = (TextView) view.findViewById(R.id.adapter_vertical_product_list_item_textViewCrossedPrice);
        mTextViewAvailabilityColored = (TextView) view.findViewById(R.id.adapter_vertical_product_list_item_textViewAvailabilityColored);
        mTextViewAvailabilityNormal = (TextView) view.findViewById(R.id.adapter_vertical_product_list_item_textViewAvailabilityNormal);
        mNetworkImageView = (NetworkImageView) view.findViewById(R.id.adapter_horizontal_product_list_item_networkImageView);

        mRatingBarAverage = (RatingBar) view.findViewById(R.id.adapter_horizontal_product_list_item_ratingBarAverage);

        //Set placeholder Resources
        mNetworkImageView.setDefaultImageResId(R.drawable.placeholder_big);
        mNetworkImageView.setErrorImageResId(R.drawable.placeholder_big);
    }

    public void bindRecommendation(@NonNull RecommendedProduct product) {
        final Recommendation.RecommendationItem recommendationItem = product.mItem;

        // The tag carries the item so code handling the view can get back to it.
        itemView.setTag(recommendationItem);

        mTextViewTitle.setText(recommendationItem.getTitle());
        // This initial price from the item itself is replaced in setAvailability when the attached
        // ProductPAA has a price.
        CharSequence priceText = PriceFormatHelper.createPriceWrapperText(
                recommendationItem.getPrices(),
                ContextCompat.getColor(mTextViewPrice.getContext(), R.color.conrad_grey_dark),
                false);
        mTextViewPrice.setText(priceText);
        // Made visible again because hidePriceControls may have set it INVISIBLE when this reused
        // holder was last bound.
        mTextViewPrice.setVisibility(View.VISIBLE);

        mNetworkImageView.setImageUrl(recommendationItem.getImageUrl(), ConradApplication_.getInstance().getComponent().getImageLoader());

        // The double division keeps fractions, for example 70 gives 3.5 rather than 3.
        mRatingBarAverage.setRating((float) (recommendationItem.getRating() / (double) RATING_FACTOR));
        // The description holds the raw rating, for example "rate_80".
        mRatingBarAverage.setContentDescription("rate_" + recommendationItem.getRating());
        // Without attached availability, only the item's own price is shown.
        if (product.mAvailability != null) {
            setAvailability(product.mAvailability, product.mIsB2BCustomer);
        }
    }

    private void setAvailability(@NonNull final ProductPAA paa, boolean isB2BCustomer) {
        MappedAvailability mappedAvailability = paa.mappedAvailability;
        // A missing mapped availability leaves both availability views as they are.
        if (mappedAvailability != null) {
            mTextViewAvailabilityColored.setText(mappedAvailability.text);
            setViewTextColor(mTextViewAvailabilityColored, mappedAvailability.statusCode);
            setViewText(mTextViewAvailabilityNormal, mappedAvailability.additional1);
        }
        // No PAA price hides the price and the crossed-out price.
        if (paa.price == null) {
            hidePriceControls();
            mTextViewCrossedPrice.setVisibility(View.GONE);
        } else {
            // The PAA price overrides the item price, formatted for B2B or consumer display by the
            // inherited setPriceText.
            setPriceText(mTextViewPrice, paa.price, isB2BCustomer);
            // The crossed-out price shows only when its string is non-empty, formatted in the
            // price's currency.
            if (TextUtils.isEmpty(paa.price.crossedOutPrice)) {
                mTextViewCrossedPrice.setVisibility(View.GONE);
            } else {
                mTextViewCrossedPrice.setVisibility(View.VISIBLE);
                mTextViewCrossedPrice.setText(String.valueOf(PriceFormatHelper.formatCurrencyValue(paa.price.crossedOutPrice, paa.price.currency)));
            }
        }
    }

    @Override
    protected void hidePriceControls() {
        // INVISIBLE rather than GONE keeps the space of the price line, so the layout does not
        // shift.
        ViewUtils.changeViewVisibilities(View.INVISIBLE, mTextViewPrice);
    }
}
