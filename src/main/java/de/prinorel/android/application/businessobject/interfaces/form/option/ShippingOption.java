/*
 * Shipping choice option that adds delivery information text with its label, a link given as both
 * URL and path, and additional costs as a string, all nullable.
 */
package de.prinorel.android.application.businessobject.interfaces.form.option;

import javax.annotation.Nullable;

public interface ShippingOption
        extends Option
{
    @Nullable
    String getDeliveryInformationLabel();

    @Nullable
    String getDeliveryInformation();

    @Nullable
    String getDeliveryInformationUrl();

    @Nullable
    String getDeliveryInformationPath();

    @Nullable
    String getAdditionalCosts();
}
