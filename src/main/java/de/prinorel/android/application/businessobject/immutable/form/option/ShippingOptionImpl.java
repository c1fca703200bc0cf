/*
 * Extends OptionImpl with five nullable strings describing the cost and delivery details of a
 * shipping choice. Each is exposed by a ShippingOption getter that returns the field as is, while
 * label and value come from OptionImpl.
 */
package de.prinorel.android.application.businessobject.immutable.form.option;

import de.prinorel.android.application.businessobject.interfaces.form.option.ShippingOption;

import javax.annotation.Nullable;

public class ShippingOptionImpl extends OptionImpl implements ShippingOption {
    /**
     * These fields are public, so ShippingOptionImpl$$Parcelable.read and other code assign them
     * directly; no method in this class writes them.
     */
    public String additionalCosts;
    public String deliveryInformation;
    public String deliveryInformationLabel;
    public String deliveryInformationPath;
    public String deliveryInformationUrl;

    @Override
    @Nullable
    public String getAdditionalCosts() {
        return this.additionalCosts;
    }

    @Override
    @Nullable
    public String getDeliveryInformation() {
        return this.deliveryInformation;
    }

    @Override
    @Nullable
    public String getDeliveryInformationUrl() {
        return this.deliveryInformationUrl;
    }

    @Override
    @Nullable
    public String getDeliveryInformationLabel() {
        return this.deliveryInformationLabel;
    }

    @Override
    @Nullable
    public String getDeliveryInformationPath() {
        return this.deliveryInformationPath;
    }
}
