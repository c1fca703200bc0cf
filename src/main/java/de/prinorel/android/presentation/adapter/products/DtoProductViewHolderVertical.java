/*
 * Binds a Product record into a vertical list item. The item shows the title, an image, the
 * rating, a three-part price block (current, struck-through old and base price), availability
 * text, and battery-deposit and bulky-surcharge lines. bindProduct fills everything from the
 * product alone. setPriceAndAvailability then replaces the price and availability with a
 * ProductPAA record when one is given; without one it falls back to the product's own availability
 * and prices. hidePriceControls collapses all three price views with GONE and is the common reset
 * before prices are shown or when none exist.
 */
package de.prinorel.android.presentation.adapter.products;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.application.businessobject.interfaces.content.ProductItem;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.data.dto.Price;
import de.prinorel.android.data.dto.Product;
import de.prinorel.android.data.dto.product.Availability;
import de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability;
import de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.UrlUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.ProductInfoView;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

class DtoProductViewHolderVertical extends AbstractProductViewHolder {

    private final TextView mTextViewTitle;
    private final TextView mTextViewPrice;
    private final TextView mTextViewCrossedPrice;
    private final TextView mTextViewBasePrice;
    private final TextView mTextViewRatingsCount;
    private final TextView mTextViewAvailabilityColored;
    private final NetworkImageView mNetworkImageView;
    private final RatingBar mRatingBarAverage;
    private final ProductInfoView mBatteryInfoView;
    private final ProductInfoView mSurchargeTextView;

    DtoProductViewHolderVertical(View view) {
        super(view);

        mTextViewTitle = (TextView) view
                .findViewById(R.id.adapter_vertical_product_list_item_textViewTitle);
        mTextViewPrice = (TextView) view
                .findViewById(R.id.adapter_vertical_product_list_item_textViewPrice);
        mTextViewCrossedPrice = (TextView) view
                .findViewById(R.id.adapter_vertical_product_list_item_textViewCrossedPrice);
        // The strike-through flag is ORed into the existing paint flags once here, so other flags
        // are kept and every later text in this view is drawn crossed out.
        mTextViewCrossedPrice.setPaintFlags(mTextViewCrossedPrice.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);
        mTextViewBasePrice = (TextView) view
                .findViewById(R.id.adapter_vertical_product_list_item_textViewBasePrice);
        mTextViewRatingsCount = (TextView) view
                .findViewById(R.id.adapter_vertical_product_list_item_textViewRatingsCount);
        mTextViewAvailabilityColored = (TextView) view
                .findViewById(R.id.adapter_vertical_product_list_item_textViewAvailabilityColored);
        mNetworkImageView = (NetworkImageView) view
                .findViewById(R.id.adapter_vertical_product_list_item_networkImageView);
        mRatingBarAverage = (RatingBar) view
                .findViewById(R.id.adapter_vertical_product_list_item_ratingBar);
        mBatteryInfoView = (ProductInfoView) view
                .findViewById(R.id.adapter_vertical_product_list_item_batteryInfo);
        mSurchargeTextView = (ProductInfoView) view
                .findViewById(R.id.adapter_vertical_product_list_item_surcharge);

        mNetworkImageView.setDefaultImageResId(R.drawable.placeholder_big);
        mNetworkImageView.setErrorImageResId(R.drawable.placeholder_big);
    }

    void bindProduct(@NonNull Product product, @NonNull String mProvideServiceUrl) {
        // Stores the product on the item view, so code that holds only the view can read it back
        // with getTag().
        itemView.setTag(product);

        mTextViewTitle.setText(product.getTitle());

        mTextViewRatingsCount.setText(ViewUtils.formatRatingCount(product.numberOfRatings));

        List<String> images;
        // A product that also implements ProductItem and has a non-empty image list uses that
        // list; any other product gets a one-element list made from imageUrl, which may hold null.
        if (product instanceof ProductItem && !((ProductItem) product).getImageURLs().isEmpty()) {
            images = ((ProductItem) product).getImageURLs();
        } else {
            images = Collections.singletonList(product.imageUrl);
        }

        // A null first URL falls back to thumbnailUrl. If both are null, the image URL is cleared
        // on this bind.
        if (!images.isEmpty() && images.get(0) != null) {
            mNetworkImageView.setImageUrl(UrlUtils.getImageUrlResized(images.get(0)),
                    ConradApplication_.getInstance().getComponent().getImageLoader());
        } else if (product.thumbnailUrl != null) {
            mNetworkImageView.setImageUrl(UrlUtils.getImageUrlResized(product.thumbnailUrl),
                    ConradApplication_.getInstance().getComponent().getImageLoader());
        } else {
            // Because holders are recycled, passing null here stops the view from showing the
            // image of the product bound before.
            mNetworkImageView.setImageUrl(null,
                    ConradApplication_.getInstance().getComponent().getImageLoader());
        }

        final Double rating = product.getRating();

        // The raw rating is divided by 20 for the star bar, so 90.0 gives 4.5 stars; unlike the
        // horizontal holder, the content description below uses the unscaled value, for example
        // "rate_90.0".
        final float ratingNormalized = rating.floatValue() / 20;

        // ratingBar and rating description
        mRatingBarAverage.setRating(ratingNormalized);
        mRatingBarAverage.setContentDescription("rate_" + rating);

        setPriceText(product);

        // battery deposit
        mBatteryInfoView.initWithDtoPrices(product.getPrices(), 0, PriceType.BATTERY_DEPOSIT_LINE, null);

        // surcharge
        mSurchargeTextView.initWithDtoPrices(product.getPrices(), 0, PriceType.BULKY_COSTS_LINE, null);
    }

    void setPriceAndAvailability(@NonNull Product product, @Nullable ProductPAA productPAA,
                                 boolean customerB2BDiscount) {
        // With a PAA record, availability and price come from it; otherwise the product's own
        // availability and prices are used.
        if (productPAA != null) {

            final MappedAvailability mappedAvailability = productPAA.mappedAvailability;
            if (mappedAvailability != null) {
                // The availability text gets additional1 on a second line only when that is
                // non-empty, so text "A" with additional1 "B" shows "A\nB".
                final StringBuilder sb = new StringBuilder(mappedAvailability.text);
                if (!TextUtils.isEmpty(mappedAvailability.additional1)) {
                    sb.append('\n').append(mappedAvailability.additional1);
                }

                // availability
                mTextViewAvailabilityColored.setText(sb.toString());
                // Colours the availability text from the PAA status code together with the
                // availability colour of the record's status.
                setTextViewAvailabilityColor(mTextViewAvailabilityColored,
                            mappedAvailability.statusCode,
                            productPAA.availabilityStatus.availabilityColor);
            }

            // A PAA record without a price hides all three price views rather than keeping the
            // prices set by bindProduct.
            if (productPAA.price == null) {
                // no price: hide all price views
                hidePriceControls();
            } else {
                setPriceText(mTextViewPrice, productPAA.price, customerB2BDiscount);

                // crossedOutPrice is a string; null or empty collapses the crossed view, otherwise
                // it is formatted with the record's currency.
                if (TextUtils.isEmpty(productPAA.price.crossedOutPrice)) {
                    mTextViewCrossedPrice.setVisibility(View.GONE);
                } else {
                    mTextViewCrossedPrice.setVisibility(View.VISIBLE);
                    mTextViewCrossedPrice.setText(String.valueOf(PriceFormatHelper.formatCurrencyValue(
                            productPAA.price.crossedOutPrice, productPAA.price.currency)));
                }
            }
        } else {
            // Fallback path: availability text is built from the product's descriptions and
            // colour, and the price views are refilled from the product's own price list.
            final Availability availability = product.availability;
            mTextViewAvailabilityColored.setText(StringUtils.getAvailabilityText(availability.getDescriptions(),
                    availability.getColor()));

            setPriceText(product);
        }
    }

    /**
     * Fills the price block from the product's price list; it is called from both bindProduct and
     * the no-PAA path of setPriceAndAvailability.
     */
    private void setPriceText(@NonNull final Product dto) {
        final List<Price> prices = dto.getPrices();

        // Hiding first resets any price views that an earlier bind of this recycled holder left
        // visible.
        hidePriceControls();
        if (!prices.isEmpty()) {

            PriceFormatHelper.fillBaseDtoPriceField(prices, dto.localizedBaseUnit, mTextViewBasePrice);

            // Two PriceType classes are in play: the fully qualified data-layer one picks entries
            // from the price list, while the imported one is used for the info-view lines.
            Price actualPrice = PriceFormatHelper.findDtoPrice(prices, de.prinorel.android.data.type.PriceType.GROSS_PRICE_UNIT);
            Price crossedPrice = PriceFormatHelper.findDtoPrice(prices, de.prinorel.android.data.type.PriceType.OLD_GROSS_PRICE_UNIT);
            if (actualPrice == null) {
                // A list that has entries but no gross unit price logs an error and leaves the
                // price views hidden.
                Timber.e("the prices were empty and are therefore not displayed");
            } else {
                // With no old gross price, 0.0 is passed as the crossed amount.
                PriceFormatHelper.fillPriceFields(actualPrice.amount,
                        crossedPrice == null ? 0.0 : crossedPrice.amount, actualPrice.currency,
                        mTextViewPrice, mTextViewCrossedPrice);
            }
        }
    }

    @Override
    protected void hidePriceControls() {
        // GONE collapses the views, unlike the horizontal holder, which keeps its space with
        // INVISIBLE.
        ViewUtils.changeViewVisibilities(View.GONE, mTextViewPrice, mTextViewCrossedPrice, mTextViewBasePrice);
    }
}
