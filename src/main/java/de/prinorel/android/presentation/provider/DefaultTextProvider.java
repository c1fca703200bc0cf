/*
 * Provides the fallback set of price, shipping and cart labels, reading the default variants of
 * the VAT, shipping prefix and shipping strings. A client type is captured at construction. Each
 * no-argument method passes it to the matching overload, so the stored type applies unless a
 * caller supplies another. Only the VAT and gross price titles branch on client type. Delivery
 * cost and shipping texts are shared by both types.
 */
package de.prinorel.android.presentation.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import de.prinorel.android.presentation.R;

public class DefaultTextProvider implements TextProvider {

    @NonNull private final Context mContext;

    /**
     * Supplies the client type for the parameterless getters and stays unchanged after
     * construction.
     */
    @ClientType
    private final String mClientType;

    public DefaultTextProvider(@NonNull Context context, @ClientType String clientType) {
        mContext = context;
        mClientType = clientType;
    }

    @Override
    @NonNull
    public CharSequence getPriceLegislativeText() {
        return getPriceLegislativeText(mClientType);
    }

    @NonNull
    @Override
    public CharSequence getPriceLegislativeText(@ClientType String clientType) {
        // B2B is compared as the receiver, so a null argument cannot throw and, like any non-B2B
        // string, selects the b2c resource.
        return TextProvider.B2B.equals(clientType) ? getText(R.string.fragment_product_detail_text_description_vat_default_b2b)
                                                   : getText(R.string.fragment_product_detail_text_description_vat_default_b2c);
    }

    @Override
    @NonNull
    public CharSequence getPriceShippingPrefixText() {
        return getPriceShippingPrefixText(mClientType);
    }

    @NonNull
    @Override
    public CharSequence getPriceShippingPrefixText(@ClientType String clientType) {
        // Ignores clientType. The resource comes back through getString, which strips styling and
        // returns a String.
        return mContext.getString(R.string.fragment_product_detail_text_description_shipping_prefix);
    }

    @Override
    @NonNull
    public CharSequence getPriceShippingText() {
        return getPriceShippingText(mClientType);
    }

    @Override
    @NonNull
    public CharSequence getDeliveryCostTitle() {
        return getText(R.string.view_cart_entry_text_title_delivery_cost);
    }

    @Override
    @NonNull
    public CharSequence getPriceShippingText(@ClientType String clientType) {
        return getText(R.string.fragment_product_detail_text_description_shipping_default);
    }

    @Override
    public CharSequence getGrossPriceTitle() {
        return getGrossPriceTitle(mClientType);
    }

    @Override
    public CharSequence getGrossPriceTitle(@ClientType String clientType) {
        return TextProvider.B2B.equals(clientType) ? getText(R.string.view_cart_entry_text_title_gross_price_b2b)
                                                   : getText(R.string.view_cart_entry_text_title_gross_price_b2c);
    }

    /**
     * Returns the resource through getText, so styled markup such as bold spans stays in the
     * CharSequence.
     */
    private CharSequence getText(@StringRes int resId) {
        return mContext.getText(resId);
    }
}
