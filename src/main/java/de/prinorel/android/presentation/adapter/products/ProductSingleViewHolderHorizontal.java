/*
 * Fills one horizontal product card from a Product: title, formatted price, a thumbnail loaded
 * through the application's shared Volley ImageLoader, and a star rating. bindProduct stores the
 * product as the row's tag and hands the price list to setPriceText, which hides the price text
 * when it has nothing to show. hidePriceControls overrides the superclass hook with the same
 * hiding. The injected UrlProvider is set by the matching MembersInjector.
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

public class ProductSingleViewHolderHorizontal
        extends AbstractProductViewHolder
{
    private final TextView mTextViewTitle;
    private final TextView mTextViewPrice;
    private final NetworkImageView mNetworkImageView;
    private final RatingBar mRatingBarAverage;

    @Inject
    UrlProvider mUrlProvider;

    ProductSingleViewHolderHorizontal(View itemView)
    {
        super(itemView);

        mTextViewTitle = (TextView) itemView.findViewById(R.id.adapter_horizontal_product_list_item_textViewTitle);
        mTextViewPrice = (TextView) itemView.findViewById(R.id.adapter_horizontal_product_list_item_textViewPrice);
        mNetworkImageView = (NetworkImageView) itemView.findViewById(R.id.adapter_horizontal_product_list_item_networkImageView);
        mRatingBarAverage = (RatingBar) itemView.findViewById(R.id.adapter_horizontal_product_list_item_ratingBarAverage);

        // One placeholder serves both before a load finishes and after it fails, so a loading
        // image and a failed image look alike.
        mNetworkImageView.setDefaultImageResId(R.drawable.placeholder_big);
        mNetworkImageView.setErrorImageResId(R.drawable.placeholder_big);
    }

    public void bindProduct(@NonNull Product product)
    {
        // The product is kept as the view's tag, so code that holds only the view can recover
        // which product it shows.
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

        // The bar gets the product rating divided by 20: a rating of 80 becomes 4.0, and the
        // description then reads rate_4.0.
        float rating = (float) (product.getRating() / 20.0);

        mRatingBarAverage.setRating(rating);
        mRatingBarAverage.setContentDescription("rate_" + rating);
    }

    private void setPriceText(@NonNull List<? extends Price> prices)
    {
        // An empty price list and an empty formatted result both hide the text with INVISIBLE,
        // which keeps its space so the card layout does not shift.
        if (prices.isEmpty())
        {
            ViewUtils.changeViewVisibilities(View.INVISIBLE, mTextViewPrice);
        }
        else
        {
            int color = ContextCompat.getColor(mTextViewPrice.getContext(), R.color.conrad_grey_dark);
            CharSequence priceText = PriceFormatHelper.createPriceWrapperText(prices, color, false);
            if (TextUtils.isEmpty(priceText))
            {
                ViewUtils.changeViewVisibilities(View.INVISIBLE, mTextViewPrice);
            }
            else
            {
                mTextViewPrice.setText(priceText);
                // Visibility is set explicitly because an earlier bind of this holder may have
                // hidden the view.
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
