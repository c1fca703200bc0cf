/*
 * Declares the price, shipping and cart labels that screens ask for. Each label comes either for
 * the implementation's own client type or for one passed per call.
 */
package de.prinorel.android.presentation.provider;

import android.support.annotation.NonNull;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface TextProvider {

    String B2B = "b2b";
    String B2C = "b2c";

    /**
     * Source retention means only lint checks these two values. At runtime any String is accepted,
     * and the implementations in this package treat everything but B2B as B2C.
     */
    @StringDef({B2B, B2C})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClientType {
    }

    @NonNull
    CharSequence getPriceLegislativeText();

    @NonNull
    CharSequence getPriceLegislativeText(@ClientType String clientType);

    @NonNull
    CharSequence getPriceShippingPrefixText();

    @NonNull
    CharSequence getPriceShippingPrefixText(@ClientType String clientType);

    @NonNull
    CharSequence getPriceShippingText();

    @NonNull
    CharSequence getDeliveryCostTitle();

    @NonNull
    CharSequence getPriceShippingText(@ClientType String clientType);

    CharSequence getGrossPriceTitle();

    CharSequence getGrossPriceTitle(@ClientType String clientType);

}
