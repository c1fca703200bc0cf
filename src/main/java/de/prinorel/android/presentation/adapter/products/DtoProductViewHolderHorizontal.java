/*
 * Binds one Product record into a horizontal list item showing its title, a resized image, a
 * formatted price line and a star rating with its count. The constructor looks up the child views
 * once and sets the placeholder that the image view shows while loading and on error. bindProduct
 * refills every view each time the holder is reused. hidePriceControls, which overrides the base
 * class, hides the price text.
 */
package de.prinorel.android.presentation.adapter.products;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.dto.Price;
import de.prinorel.android.data.dto.Product;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.UrlUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DtoProductViewHolderHorizontal extends AbstractProductViewHolder {

    /**
     * Set from outside by the generated members injector, which assigns the field directly; that
     * is why it is package-visible and not final.
     */
    @Inject
    UrlProvider mUrlProvider;

    private final TextView mTextViewTitle;
    private final TextView mTextViewPrice;
    private final NetworkImageView mNetworkImageView;
    private final RatingBar mRatingBarAverage;
    private final TextView mNumberOfRatings;

    DtoProductViewHolderHorizontal(final View view) {
        super(view);

        mTextViewTitle = (TextView) view
                .findViewById(R.id.adapter_horizontal_product_list_item_textViewTitle);
        mTextViewPrice = (TextView) view
                .findViewById(R.id.adapter_horizontal_product_list_item_textViewPrice);
        mNetworkImageView = (NetworkImageView) view
                .findViewById(R.id.adapter_horizontal_product_list_item_networkImageView);
        mRatingBarAverage = (RatingBar) view
                .findViewById(R.id.adapter_horizontal_product_list_item_ratingBarAverage);
        mNumberOfRatings = (TextView) view
                .findViewById(R.id.adapter_horizontal_product_list_item_textViewRatingsCount);

        mNetworkImageView.setDefaultImageResId(R.drawable.placeholder_big);
        mNetworkImageView.setErrorImageResId(R.drawable.placeholder_big);
    }

    public void bindProduct(@NonNull final Product product, @NonNull String mProvideServiceUrl) {
        // Stores the product on the item view, so code that holds only the view can read it back
        // with getTag().
        itemView.setTag(product);

        mTextViewTitle.setText(product.getTitle());

        setPriceText(product.getPrices());
        List<String> images = Collections.singletonList(product.imageUrl);
        if (!images.isEmpty()) {
            // The URL is resized by UrlUtils before the application's shared image loader fetches
            // it; the placeholder set in the constructor covers the time until it arrives.
            mNetworkImageView.setImageUrl(UrlUtils.getImageUrlResized(images.get(0)),
                    ConradApplication_.getInstance().getComponent().getImageLoader());
        }

        // ratingBar and rating description
        final float rating = (float) (product.getRating() / 20.0);
        // The product rating is divided by 20 to get stars, so 70 becomes 3.5 and 100 becomes 5;
        // the content description carries that scaled value, for example "rate_3.5".
        mRatingBarAverage.setRating(rating);
        mRatingBarAverage.setContentDescription("rate_" + rating);
        mNumberOfRatings.setText(ViewUtils.formatRatingCount(product.numberOfRatings));
    }

    private void setPriceText(@NonNull final List<Price> prices) {
        // INVISIBLE rather than GONE, so the price text keeps its space in the layout even when a
        // product has no prices.
        if (prices.isEmpty()) {
            ViewUtils.changeViewVisibilities(View.INVISIBLE, mTextViewPrice);
        } else {

            // The dark grey colour is handed to the formatter for the crossed-out part of the
            // combined price text.
            final int crossedPriceTextColor =
                    ContextCompat.getColor(mTextViewPrice.getContext(), R.color.conrad_grey_dark);
            final CharSequence dtoPriceText =
                    PriceFormatHelper.createDtoPriceWrapperText(prices, crossedPriceTextColor);

            // A non-empty price list can still produce empty text from the formatter, so the view
            // is hidden in that case too.
            if (TextUtils.isEmpty(dtoPriceText)) {
                ViewUtils.changeViewVisibilities(View.INVISIBLE, mTextViewPrice);
            } else {
                mTextViewPrice.setText(dtoPriceText);
                // Visibility is set back explicitly because a recycled holder may have had its
                // price hidden on an earlier bind.
                ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewPrice);
            }
        }

    }

    /**
     * Uses INVISIBLE like setPriceText, so hiding the price never changes the item's layout.
     */
    @Override
    protected void hidePriceControls() {
        ViewUtils.changeViewVisibilities(View.INVISIBLE, mTextViewPrice);
    }
}
