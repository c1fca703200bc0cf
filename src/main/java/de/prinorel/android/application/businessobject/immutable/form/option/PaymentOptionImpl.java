/*
 * Payment option with display text, image and info-page locations, plus a details object. It
 * extends ResourceOptionsImpl, which supplies the label and value.
 */
package de.prinorel.android.application.businessobject.immutable.form.option;

import de.prinorel.android.application.businessobject.interfaces.form.option.PaymentOption;
import de.prinorel.android.application.businessobject.interfaces.form.option.PaymentOptionDetails;

import javax.annotation.Nullable;

public class PaymentOptionImpl extends ResourceOptionsImpl implements PaymentOption {

    protected String description;

    protected String imageUrl;

    protected String infoPagePath;

    protected String infoPageUrl;

    /**
     * Stored as the concrete type so the parcel wrapper can write it, and returned through the
     * PaymentOptionDetails interface by its getter.
     */
    protected PaymentOptionDetailsImpl paymentOptionDetails;

    @Override
    @Nullable
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    @Nullable
    public PaymentOptionDetails getPaymentOptionDetails() {
        return this.paymentOptionDetails;
    }

    @Override
    @Nullable
    public String getInfoPagePath() {
        return this.infoPagePath;
    }

    @Override
    @Nullable
    public String getInfoPageUrl() {
        return this.infoPageUrl;
    }

    @Override
    @Nullable
    public String getDescription() {
        return this.description;
    }

}
