/*
 * Provides helpers shared by product row holders to fill price, availability and plain text views.
 * Three setPriceText overloads each read a different price source. One takes a
 * price-and-availability price and picks the net or gross amount by customer type. One takes a
 * search-hit price, and one takes a business-object product whose price list supplies current,
 * crossed-out and base prices. Subclasses supply hidePriceControls, which the first two overloads
 * call. Availability text is coloured from a product status first and from a colour type name
 * otherwise.
 */
package de.prinorel.android.presentation.adapter.products;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.type.ColorType;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.data.dto.search2.hits.ProductPrices;
import de.prinorel.android.data.dto.search2.priceandavailability.Price;
import de.prinorel.android.data.type.ProductStatus;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.List;

import timber.log.Timber;

public abstract class AbstractProductViewHolder extends RecyclerView.ViewHolder {

    protected final Context mContext;

    protected AbstractProductViewHolder(final View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    /**
     * With no price the subclass hides its price views; otherwise B2B customers see netPrice and
     * others see price, both in price.currency, and the view is made visible.
     */
    protected void setPriceText(@NonNull TextView textViewPrice, @Nullable Price price, boolean isB2BCustomer) {
        if (price == null) {
            hidePriceControls();
            Timber.e("the prices were empty and are therefore not displayed");
        } else {
            if (isB2BCustomer) {
                textViewPrice.setText(String.valueOf(PriceFormatHelper.formatCurrencyValue(price.netPrice, price.currency)));
            } else {
                textViewPrice.setText(String.valueOf(PriceFormatHelper.formatCurrencyValue(price.price, price.currency)));
            }
            ViewUtils.changeViewVisibilities(View.VISIBLE, textViewPrice);
        }
    }

    /**
     * A null argument returns without touching any view, so previously bound text stays; otherwise
     * every price control is hidden first and only textViewPrice is shown again.
     */
    protected void setPriceText(@NonNull TextView textViewPrice, @Nullable ProductPrices prices) {
        if (prices == null) {
            return;
        }

        hidePriceControls();

        // The fully qualified name keeps the search-hit Price apart from the imported
        // price-and-availability Price.
        final de.prinorel.android.data.dto.search2.hits.Price actualPrice = prices.price;
        if (actualPrice == null) {
            Timber.e("the prices were empty and are therefore not displayed");
        } else {
            textViewPrice.setText(String.valueOf(PriceFormatHelper.formatCurrencyValue(actualPrice.amount, actualPrice.currency)));
            ViewUtils.changeViewVisibilities(View.VISIBLE, textViewPrice);
        }
    }

    protected abstract void hidePriceControls();

    /* package */
    void setPriceText(@NonNull Product product, TextView textViewPrice, TextView textViewCrossedPrice, TextView textViewBasePrice) {
        // Works from the product's price list: the current price is the GROSS_PRICE_UNIT entry and
        // the crossed-out price the OLD_GROSS_PRICE_UNIT entry.
        List<? extends de.prinorel.android.application.businessobject.interfaces.Price> prices = product.getPrices();
        // All three views start hidden; the base price view is never made visible here, and only
        // fillBasePriceField touches it afterwards.
        ViewUtils.changeViewVisibilities(View.GONE, textViewPrice, textViewCrossedPrice, textViewBasePrice);
        if (prices.isEmpty()) {
            Timber.e("the prices are empty and therefore not displayed");
        } else {
            PriceFormatHelper.fillBasePriceField(prices, product.getLocalizedUnit(), textViewBasePrice);

            de.prinorel.android.application.businessobject.interfaces.Price actualPrice = PriceFormatHelper.findPrice(prices, PriceType.GROSS_PRICE_UNIT);
            de.prinorel.android.application.businessobject.interfaces.Price crossedPrice = PriceFormatHelper.findPrice(prices, PriceType.OLD_GROSS_PRICE_UNIT);
            if (actualPrice == null) {
                Timber.e("the prices were empty and are therefore not displayed");
            } else {
                // A missing old price is passed as 0 for the crossed amount; both views are shown
                // whenever a current price exists.
                PriceFormatHelper.fillPriceFields(actualPrice.getAmount(), (null == crossedPrice ? 0d : crossedPrice.getAmount()), actualPrice.getCurrency(), textViewPrice, textViewCrossedPrice);
                ViewUtils.changeViewVisibilities(View.VISIBLE, textViewPrice, textViewCrossedPrice);
            }
        }
    }

    /**
     * Status takes precedence over colorType: AVAILABLE plus a colour type name uses the status
     * colour. The view is hidden only when both are missing. colorType must equal a ColorType
     * constant name exactly, and no match leaves the colour unchanged.
     */
    void setTextViewAvailabilityColor(@NonNull TextView textViewAvailability, @Nullable ProductStatus currentStatus,
                                      @Nullable String colorType) {
        if ((currentStatus == null) && TextUtils.isEmpty(colorType)) {
            ViewUtils.changeViewVisibilities(View.GONE, textViewAvailability);
        } else if (currentStatus != null) {
            setViewTextColor(textViewAvailability, currentStatus);
        } else if (!TextUtils.isEmpty(colorType)) {
            for (ColorType type : ColorType.values()) {
                if (type.name().equals(colorType)) {
                    textViewAvailability.setTextColor(type.value);
                }
            }
        }
    }

    /**
     * Three statuses map to colour resources resolved through mContext; null or any other status
     * hides the view instead.
     */
    protected void setViewTextColor(@NonNull TextView view, ProductStatus productStatus) {
        if (productStatus == null) {
            ViewUtils.changeViewVisibilities(View.GONE, view);
        } else {
            switch (productStatus) {
                case AVAILABLE:
                    view.setTextColor(ContextCompat.getColor(mContext, R.color.custom_search_product_available));
                    break;
                case NOT_AVAILABLE:
                    view.setTextColor(ContextCompat.getColor(mContext, R.color.custom_search_product_not_available));
                    break;
                case SOON_IN_STOCK:
                    view.setTextColor(ContextCompat.getColor(mContext, R.color.custom_search_product_soon_in_stock));
                    break;

                default:
                    ViewUtils.changeViewVisibilities(View.GONE, view);
                    break;
            }
        }
    }

    /**
     * The text is always set, even when null or empty, so a recycled row never keeps old text; the
     * view is visible only for non-empty text.
     */
    protected void setViewText(@NonNull TextView view, @Nullable String nameMarketingText) {
        final boolean showTextView = !TextUtils.isEmpty(nameMarketingText);
        view.setText(nameMarketingText);
        view.setVisibility(showTextView ? View.VISIBLE : View.GONE);
    }
}
