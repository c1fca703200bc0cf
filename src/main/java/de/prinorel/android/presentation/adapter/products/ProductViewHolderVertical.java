/*
 * Binds one row of a vertical product list from either a Product business object (bindProduct) or
 * a search-hit DTO (bindProductNew). Price and availability can also arrive separately as a
 * ProductPAA through the two setPriceAndAvailability overloads. These overwrite the availability,
 * price and crossed-out price views. In bundle mode bindProduct swaps the image for a checkbox.
 * The checkbox's listener inserts or removes the row's item in the list from a
 * RecommendationBundleAdapter and passes the list back with setData. Battery-deposit and
 * bulky-cost price lines go to two ProductInfoView instances.
 */
package de.prinorel.android.presentation.adapter.products;

import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.application.businessobject.interfaces.content.ProductItem;
import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.data.dto.search2.hits.Availability;
import de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability;
import de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.recommendations.RecommendationBundleAdapter;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.UrlUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.ProductInfoView;

import java.util.Collections;
import java.util.List;

class ProductViewHolderVertical
        extends AbstractProductViewHolder
{
    private final TextView mTextViewTitle;
    private final TextView mTextViewPrice;
    private final TextView mTextViewCrossedPrice;
    private final TextView mTextViewBasePrice;
    private final TextView mTextViewRatingsCount;
    /**
     * Receives the mapped availability text, coloured by status; mTextViewAvailabilityNormal below
     * gets its additional line.
     */
    private final TextView mTextViewAvailabilityColored;
    private final TextView mTextViewAvailabilityNormal;
    /**
     * Shown only in bundle mode, where it takes the image's place.
     */
    private final CheckBox mCheckedBundle;
    private final LinearLayout mImageContainer;
    private final NetworkImageView mNetworkImageView;
    private final RatingBar mRatingBarAverage;
    private final ProductInfoView mBatteryInfoView;
    private final ProductInfoView mSurchargeTextView;

    ProductViewHolderVertical(View itemView)
    {
        super(itemView);

        mTextViewTitle = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewTitle);
        mTextViewPrice = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewPrice);
        mTextViewCrossedPrice = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewCrossedPrice);
        // OR-ing adds the strike-through while keeping the view's other paint flags; it is done
        // once, for the holder's lifetime.
        mTextViewCrossedPrice.setPaintFlags(mTextViewCrossedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTextViewBasePrice = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewBasePrice);
        mTextViewRatingsCount = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewRatingsCount);
        mTextViewAvailabilityColored = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewAvailabilityColored);
        mTextViewAvailabilityNormal = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_item_textViewAvailabilityNormal);
        mCheckedBundle = (CheckBox) itemView.findViewById(R.id.adapter_vertical_product_list_item_checkBox);
        mImageContainer = (LinearLayout) itemView.findViewById(R.id.adapter_vertical_product_list_right_container);
        mNetworkImageView = (NetworkImageView) itemView.findViewById(R.id.adapter_vertical_product_list_item_networkImageView);
        mRatingBarAverage = (RatingBar) itemView.findViewById(R.id.adapter_vertical_product_list_item_ratingBar);
        mBatteryInfoView = (ProductInfoView) itemView.findViewById(R.id.adapter_vertical_product_list_item_batteryInfo);
        mSurchargeTextView = (ProductInfoView) itemView.findViewById(R.id.adapter_vertical_product_list_item_surcharge);

        mNetworkImageView.setDefaultImageResId(R.drawable.placeholder_big);
        mNetworkImageView.setErrorImageResId(R.drawable.placeholder_big);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void bindProduct(@NonNull final Product product, final int position, final boolean checkedField, final RecommendationBundleAdapter recommendationBundleAdapter)
    {
        itemView.setTag(product);

        mTextViewTitle.setText(product.getTitle());
        mTextViewRatingsCount.setText(ViewUtils.formatRatingCount(product.getNumberOfRatings()));

        List<String> imageURLs;
        // A ProductItem with a non-empty image list supplies that list. Otherwise the single image
        // URL is wrapped, and it may be null, which the next check handles.
        if (product instanceof ProductItem && !((ProductItem) product).getImageURLs().isEmpty())
        {
            imageURLs = ((ProductItem) product).getImageURLs();
        }
        else
        {
            imageURLs = Collections.singletonList(product.getImageURL());
        }

        // A usable first URL chooses between bundle mode and a normal image. Without one the
        // thumbnail is tried instead, and bundle mode is not entered.
        if (!imageURLs.isEmpty() && imageURLs.get(0) != null)
        {
            if (checkedField)
            {
                // The row at position 0 shows its checkbox but cannot toggle it.
                if (position == 0)
                {
                    mCheckedBundle.setEnabled(false);
                }
                else
                {
                    mCheckedBundle.setEnabled(true);
                }

                mTextViewAvailabilityColored.setText(StringUtils.getAvailabilityText(product.getAvailability()));

                // Bundle mode makes the image container wrap its content.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                mImageContainer.setLayoutParams(layoutParams);
                mCheckedBundle.setVisibility(View.VISIBLE);

                // The box shows whether the bound item is in the bundle model. The previous
                // bind's listener is removed first, so setting the state does not edit the model.
                mCheckedBundle.setOnCheckedChangeListener(null);
                mCheckedBundle.setChecked(recommendationBundleAdapter.getModel().contains(product));

                mCheckedBundle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked)
                    {
                        // Checking inserts the tagged item into the model list and unchecking
                        // removes it. The tag is cast to Recommendation.RecommendationItem, so
                        // bundle-mode products must be of that type.
                        List<Recommendation.RecommendationItem> productsArrayList = recommendationBundleAdapter.getModel();
                        int positionCopy = position;

                        if (isChecked)
                        {
                            try
                            {
                                // If the slot at position is filled, insertion moves one past it.
                                // An out-of-range index throws, is caught and logged, and leaves
                                // positionCopy at position.
                                if (recommendationBundleAdapter.getModel().get(position) != null)
                                {
                                    positionCopy++;
                                }
                            }
                            catch (Exception e)
                            {
                                Log.e("Recommendation bundle", "Final position");
                            }

                            // Clamps to the list end so that add() below gets a valid index when
                            // position lies beyond the list.
                            if (recommendationBundleAdapter.getModel().size() < position)
                            {
                                positionCopy = recommendationBundleAdapter.getModel().size();
                            }

                            productsArrayList.add(positionCopy, (Recommendation.RecommendationItem) itemView.getTag());

                            // Inserting null at the same index pushes the item one place right, so
                            // each added item follows a null. E.g. model [A, null, B] with
                            // position 2: get(2) is B, so positionCopy is 3. Adding the item gives
                            // [A, null, B, item], then the null gives [A, null, B, null, item].
                            productsArrayList.add(positionCopy, null);

                            recommendationBundleAdapter.setData(productsArrayList);
                        }
                        else
                        {
                            for (int i = 0; i < productsArrayList.size(); i++)
                            {
                                if (productsArrayList.get(i) != null)
                                {
                                    // Matches by product number rather than object identity. The
                                    // match is removed together with the entry before it, the null
                                    // that insertion placed there.
                                    if (productsArrayList.get(i).getProductNumber().equals(((Recommendation.RecommendationItem) itemView.getTag()).getProductNumber()))
                                    {
                                        productsArrayList.remove(i);
                                        productsArrayList.remove(i - 1);
                                        recommendationBundleAdapter.setData(productsArrayList);
                                    }
                                }
                            }
                        }
                    }
                });

                // The checkbox replaces the image in bundle mode, so no image is loaded here.
                mNetworkImageView.setVisibility(View.GONE);
            }
            else
            {
                // Both visibilities are set on every bind because the holder may last have been
                // bound in bundle mode.
                mCheckedBundle.setVisibility(View.GONE);
                mNetworkImageView.setVisibility(View.VISIBLE);
                mNetworkImageView.setImageUrl(
                        UrlUtils.getImageUrlResized(imageURLs.get(0)),
                        ConradApplication_.getInstance().getComponent().getImageLoader()
                );
            }

        }
        else
        {
            mCheckedBundle.setVisibility(View.GONE);
            mNetworkImageView.setVisibility(View.VISIBLE);
            if (product.getThumbnailURL() != null)
            {
                mNetworkImageView.setImageUrl(
                        UrlUtils.getImageUrlResized(product.getThumbnailURL()),
                        ConradApplication_.getInstance().getComponent().getImageLoader()
                );
            }
            else
            {
                // A null URL makes the Volley view drop any previous image and show the default
                // placeholder, so a reused row keeps no old picture.
                mNetworkImageView.setImageUrl(null, ConradApplication_.getInstance().getComponent().getImageLoader());
            }
        }

        Double rating = product.getRating();

        // The stars use the rating divided by 20 (90 gives 4.5), while the content description
        // carries the raw value, e.g. rate_90.0.
        mRatingBarAverage.setRating(rating.floatValue() / 20.0F);
        mRatingBarAverage.setContentDescription("rate_" + rating);

        setPriceText(product, mTextViewPrice, mTextViewCrossedPrice, mTextViewBasePrice);
        // Both info views read the same price list and pick out their line by PriceType.
        mBatteryInfoView.initWithPrices(product.getPrices(), 0, PriceType.BATTERY_DEPOSIT_LINE, null);
        mSurchargeTextView.initWithPrices(product.getPrices(), 0, PriceType.BULKY_COSTS_LINE, null);
    }


    void bindProductNew(
            @NonNull final de.prinorel.android.data.dto.search2.hits.Product product,
            @NonNull final String reqUrl
    )
    {
        itemView.setTag(product);

        mTextViewTitle.setText(product.title);
        mTextViewRatingsCount.setText(ViewUtils.formatRatingCount(product.reviews));

        List<String> imageURLs;

        if (product instanceof ProductItem && !((ProductItem) product).getImageURLs().isEmpty())
        {
            imageURLs = ((ProductItem) product).getImageURLs();
        }
        else
        {
            imageURLs = Collections.singletonList(product.image);
        }

        if (!imageURLs.isEmpty() && imageURLs.get(0) != null)
        {
            // Images are resized against reqUrl, the request URL the caller passes in.
            mNetworkImageView.setImageUrl(
                    UrlUtils.getImageUrlResized(imageURLs.get(0), reqUrl),
                    ConradApplication_.getInstance().getComponent().getImageLoader()
            );
        }
        else
        {
            if (product.image != null)
            {
                mNetworkImageView.setImageUrl(
                        UrlUtils.getImageUrlResized(imageURLs.get(0), reqUrl),
                        ConradApplication_.getInstance().getComponent().getImageLoader()
                );
            }
        }

        Double rating = (double) product.rating;

        // The hit's rating is used as is, without the division by 20 that bindProduct applies.
        mRatingBarAverage.setRating(rating.floatValue());
        mRatingBarAverage.setContentDescription("rate_" + rating);

        // A rating of zero or less hides the ratings count; a positive rating shows it again on a
        // reused row.
        if(rating <= 0.0) {
            mTextViewRatingsCount.setVisibility(View.GONE);
        }
        else {
            mTextViewRatingsCount.setVisibility(View.VISIBLE);
        }

        // Without a prices object, both info views keep whatever an earlier bind set.
        if(product.prices != null)
        {
            mBatteryInfoView.initWithDepositPrice(product.prices.batteryDeposit, 0);
            mSurchargeTextView.initWithBulkyPrice(product.prices.bulkyCosts, 0);
        }
    }

    void setPriceAndAvailability(
            @NonNull final de.prinorel.android.data.dto.search2.hits.Product product,
            @Nullable final ProductPAA price,
            boolean isB2BCustomer
    )
    {
        // A ProductPAA response replaces the availability and price views; without one, the hit's
        // own prices fill the price text.
        if (price != null)
        {
            MappedAvailability mappedAvailability = price.mappedAvailability;
            if (mappedAvailability != null)
            {
                mTextViewAvailabilityColored.setText(mappedAvailability.text);
                // availabilityStatus is read whenever mappedAvailability exists, so the response
                // must carry both together.
                setTextViewAvailabilityColor(mTextViewAvailabilityColored, mappedAvailability.statusCode, price.availabilityStatus.availabilityColor);
                setViewText(mTextViewAvailabilityNormal, mappedAvailability.additional1);
            }

            if (price.price == null)
            {
                // A response without a price hides all three price views.
                hidePriceControls();
            }
            else
            {
                setPriceText(mTextViewPrice, price.price, isB2BCustomer);

                // The crossed-out price appears only for a non-empty value, formatted with the
                // response currency; otherwise the view collapses.
                if (!TextUtils.isEmpty(price.price.crossedOutPrice))
                {
                    mTextViewCrossedPrice.setVisibility(View.VISIBLE);
                    mTextViewCrossedPrice.setText(String.valueOf(PriceFormatHelper.formatCurrencyValue(price.price.crossedOutPrice, price.price.currency)));
                }

                else
                {
                    mTextViewCrossedPrice.setVisibility(View.GONE);
                }
            }
        }

        else
        {
            final Availability availability = product.availability;
            // When there is no response, only the price text is refreshed, from the hit's prices,
            // and availability stays as it was.
            setPriceText(mTextViewPrice, product.prices);
        }
    }

    void setPriceAndAvailability(
            @NonNull final Product product,
            @Nullable final ProductPAA price,
            boolean isB2BCustomer)
    {
        // Same steps as the search-hit overload, except that a null response leaves every view
        // unchanged.
        if (price != null)
        {
            MappedAvailability mappedAvailability = price.mappedAvailability;
            if (mappedAvailability != null)
            {
                mTextViewAvailabilityColored.setText(mappedAvailability.text);
                setTextViewAvailabilityColor(mTextViewAvailabilityColored, mappedAvailability.statusCode, price.availabilityStatus.availabilityColor);
                setViewText(mTextViewAvailabilityNormal, mappedAvailability.additional1);
            }

            if (price.price == null)
            {
                hidePriceControls();
            }
            else
            {
                setPriceText(mTextViewPrice, price.price, isB2BCustomer);

                if (!TextUtils.isEmpty(price.price.crossedOutPrice))
                {
                    mTextViewCrossedPrice.setVisibility(View.VISIBLE);
                    mTextViewCrossedPrice.setText(String.valueOf(PriceFormatHelper.formatCurrencyValue(price.price.crossedOutPrice, price.price.currency)));
                }

                else
                {
                    mTextViewCrossedPrice.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void hidePriceControls()
    {
        // GONE collapses the price views' space, unlike the INVISIBLE used by the horizontal
        // holders, so the row shrinks when there is no price.
        ViewUtils.changeViewVisibilities(View.GONE, mTextViewPrice, mTextViewCrossedPrice, mTextViewBasePrice);
    }
}
