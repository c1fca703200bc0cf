/*
 * Builds and fills each page of a carousel of recently seen products. onCreateView inflates a
 * page, stores its title, price, rating and image views in the adapter's fields, points the image
 * at the item's URL and calls setData for that position before attaching the page to the
 * container. setData writes title, price list, image and rating, and when availability data is
 * attached it replaces the price text with that availability price or hides it. setData and its
 * helpers write into the views held in the fields, so they need onCreateView to have assigned them
 * first.
 */
package de.prinorel.android.presentation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.data.dto.search2.priceandavailability.Price;
import de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.model.product.RecommendedProduct;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import timber.log.Timber;

public class CarouselLastSeenItemViewPagerAdapter extends AbstractViewPagerAdapter<RecommendedProduct> {
    /**
     * References to the views of the most recently inflated page; every onCreateView call
     * reassigns all four.
     */
    private NetworkImageView mNetworkImageView;
    private TextView mTextViewTitle;
    private TextView mTextViewPrice;
    @NonNull
    private final ImageLoader mImageLoader;
    private RatingBar mRatingBarAverage;

    /**
     * Divisor from the raw rating to stars, e.g. a rating of 80 shows 80 / 20 = 4.0 stars.
     */
    private static final int RATING_FACTOR = 20;

    public CarouselLastSeenItemViewPagerAdapter(@NonNull Context context, @NonNull ImageLoader imageLoader) {
        super(context);
        mImageLoader = imageLoader;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parentView, int position) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_carousel_last_seen_item, parentView, false);
        mTextViewTitle = (TextView) rootView.findViewById(R.id.adapter_horizontal_product_list_item_textViewTitle);
        mTextViewPrice = (TextView) rootView.findViewById(R.id.adapter_horizontal_product_list_item_textViewPrice);
        mRatingBarAverage = (RatingBar) rootView.findViewById(R.id.adapter_horizontal_product_list_item_ratingBarAverage);
        mNetworkImageView = (NetworkImageView) rootView.findViewById(R.id.adapter_horizontal_product_list_item_networkImageView);
        mNetworkImageView.setDefaultImageResId(R.drawable.placeholder_big);
        mNetworkImageView.setErrorImageResId(R.drawable.placeholder_big);
        // buildImageUrl never passes null here; an item without an image URL yields an empty
        // string, and the placeholder set above is used for both default and error.
        mNetworkImageView.setImageUrl(buildImageUrl(position), mImageLoader);
        setData(getItem(position));
        // The page is attached to the container here as well as returned to the caller.
        parentView.addView(rootView);
        return rootView;
    }

    /**
     * Returns the item's image URL, or an empty string when it has none.
     */
    @NonNull
    private String buildImageUrl(int position) {
        RecommendedProduct item = getItem(position);
        return item.mItem.getImageUrl() == null ? "" : item.mItem.getImageUrl();
    }

    public void setData(@NonNull RecommendedProduct data) {
        Recommendation.RecommendationItem recommendationItem = data.mItem;
        mTextViewTitle.setText(recommendationItem.getTitle());

        // Formats the recommendation's own price list in the dark grey colour; an availability
        // price may later overwrite this text.
        CharSequence priceText = PriceFormatHelper.createPriceWrapperText(recommendationItem.getPrices(), ContextCompat.getColor(mTextViewPrice.getContext(), R.color.conrad_grey_dark), false);
        mTextViewPrice.setText(priceText);

        // update image
        mNetworkImageView.setImageUrl(recommendationItem.getImageUrl(), ConradApplication_.getInstance().getComponent().getImageLoader());

        // Update rating
        mRatingBarAverage.setRating((float) (recommendationItem.getRating()
                / (double) RATING_FACTOR));
        // The description carries the raw rating, e.g. rating 80 gives 4 stars and the text
        // "rate_80".
        mRatingBarAverage.setContentDescription("rate_" + recommendationItem.getRating());

        // Availability is optional; without it the price text from the recommendation stays as set
        // above.
        if (data.mAvailability != null) {
            setAvailability(data.mAvailability, data.mIsB2BCustomer);
        }
    }

    /**
     * A null price in the availability hides the price view; otherwise its value replaces the
     * text.
     */
    private void setAvailability(@NonNull ProductPAA paa, boolean isB2BCustomer) {
        if (paa.price == null) {
            hidePriceControls();
        } else {
            setPriceText(mTextViewPrice, paa.price, isB2BCustomer);
        }
    }

    protected void hidePriceControls() {
        // INVISIBLE keeps the price's layout space, so the page does not shift when the price is
        // missing.
        ViewUtils.changeViewVisibilities(View.INVISIBLE, mTextViewPrice);
    }

    private void setPriceText(@NonNull TextView textView, @Nullable Price price, boolean isB2BCustomer) {
        if (price == null) {
            hidePriceControls();
            Timber.e("the prices were empty and are therefore not displayed");
        } else {
            // Business customers see the net price, others the price field, both formatted with
            // the price's currency.
            if (isB2BCustomer) {
                textView.setText(String.valueOf(PriceFormatHelper.formatCurrencyValue(price.netPrice, price.currency)));
            } else {
                textView.setText(String.valueOf(PriceFormatHelper.formatCurrencyValue(price.price, price.currency)));
            }

            // Makes the view visible again, since an earlier bind may have hidden it.
            ViewUtils.changeViewVisibilities(View.VISIBLE, textView);
        }
    }
}
