/*
 * Payment choice option that adds an image URL, a description, an info page path and URL, and
 * optional detailed payment data.
 */
package de.prinorel.android.application.businessobject.interfaces.form.option;

import javax.annotation.Nullable;

public interface PaymentOption
        extends Option
{
    @Nullable
    String getImageUrl();

    @Nullable
    String getDescription();

    @Nullable
    String getInfoPagePath();

    @Nullable
    String getInfoPageUrl();

    @Nullable
    PaymentOptionDetails getPaymentOptionDetails();
}
