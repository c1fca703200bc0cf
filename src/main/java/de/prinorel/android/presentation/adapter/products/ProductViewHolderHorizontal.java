/*
 * Binds a horizontal product card that has a ratings count, from either a Product business object
 * or a search-hit DTO. bindProduct fills title, price, thumbnail, stars and count. bindProductNew
 * fills only title, image and stars from the search-hit fields, resizing the image against the
 * request URL, and leaves the price text and count as an earlier bind set them. Images load
 * through the application's shared Volley ImageLoader. hidePriceControls hides the price the same
 * way setPriceText does when it has nothing to show.
 */
package de.prinorel.android.presentation.adapter.products;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.UrlUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ProductViewHolderHorizontal
        extends AbstractProductViewHolder
{
    private final TextView mTextViewTitle;
    private final TextView mTextViewPrice;
    private final NetworkImageView mNetworkImageView;
    private final RatingBar mRatingBarAverage;
    private final TextView mNumberOfRatings;

    @Inject
    UrlProvider mUrlProvider;

    ProductViewHolderHorizontal(View itemView)
    {
        super(itemView);

        mTextViewTitle = (TextView) itemView.findViewById(R.id.adapter_horizontal_product_list_item_textViewTitle);
        mTextViewPrice = (TextView) itemView.findViewById(R.id.adapter_horizontal_product_list_item_textViewPrice);
        mNetworkImageView = (NetworkImageView) itemView.findViewById(R.id.adapter_horizontal_product_list_item_networkImageView);
        mRatingBarAverage = (RatingBar) itemView.findViewById(R.id.adapter_horizontal_product_list_item_ratingBarAverage);
        mNumberOfRatings = (TextView) itemView.findViewById(R.id.adapter_horizontal_product_list_item_textViewRatingsCount);

        mNetworkImageView.setDefaultImageResId(R.drawable.placeholder_big);
        mNetworkImageView.setErrorImageResId(R.drawable.placeholder_big);
    }

    public void bindProduct(@NonNull Product product)
    {
        // The Product becomes the view's tag; bindProductNew stores a search-hit DTO there
        // instead, so code reading the tag may meet either type.
        itemView.setTag(product);

        mTextViewTitle.setText(product.getTitle());
        setPriceText(product.getPrices());

        List<String> imageURLs = Collections.singletonList(product.getThumbnailURL());

        if (!imageURLs.isEmpty())
        {
            mNetworkImageView.setImageUrl(
                    UrlUtils.getImageUrlResized(imageURLs.get(0)),
                    ConradApplication_.getInstance().getComponent().getImageLoader()
            );
        }

        // The bar gets the rating divided by 20: 90 becomes 4.5, and the content description reads
        // rate_4.5.
        float rating = (float) (product.getRating() / 20.0);

        mRatingBarAverage.setRating(rating);
        mRatingBarAverage.setContentDescription("rate_" + rating);

        // Only this variant has a count view; the single horizontal holder binds no count.
        mNumberOfRatings.setText(ViewUtils.formatRatingCount(product.getNumberOfRatings()));
    }

    public void bindProductNew(@NonNull de.prinorel.android.data.dto.search2.hits.Product product, @NonNull String reqUrl)
    {
        itemView.setTag(product);

        mTextViewTitle.setText(product.title);

        mNetworkImageView.setImageUrl(
                UrlUtils.getImageUrlResized(product.image, reqUrl),
                ConradApplication_.getInstance().getComponent().getImageLoader()
        );

        // The search hit's rating is used unscaled, unlike the division by 20 in bindProduct: 4.5
        // stays 4.5.
        float rating = product.rating;

        mRatingBarAverage.setRating(rating);
        mRatingBarAverage.setContentDescription("rate_" + rating);
    }

    private void setPriceText(@NonNull List<? extends Price> prices)
    {
        // An empty list and an empty formatted result both hide the price with INVISIBLE, keeping
        // its space in the card.
        if (prices.isEmpty())
        {
            ViewUtils.changeViewVisibilities(View.INVISIBLE, mTextViewPrice);
        }
        else
        {
            int color = ContextCompat.getColor(mTextViewPrice.getContext(), R.color.conrad_grey_dark);
            // The last argument is true here, where the single horizontal holder passes false; the
            // rest of the price handling is identical.
            CharSequence priceText = PriceFormatHelper.createPriceWrapperText(prices, color, true);
            if (TextUtils.isEmpty(priceText))
            {
                ViewUtils.changeViewVisibilities(View.INVISIBLE, mTextViewPrice);
            }
            else
            {
                mTextViewPrice.setText(priceText);
                // Shown explicitly because an earlier bind of this holder may have hidden it.
                ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewPrice);
            }
        }
    }

    @Override
    protected void hidePriceControls()
    {
        ViewUtils.changeViewVisibilities(View.INVISIBLE, mTextViewPrice);
    }
}
