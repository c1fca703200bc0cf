/*
 * Content item for one labelled choice with a value, both nullable; PaymentOption and
 * ShippingOption extend it.
 */
package de.prinorel.android.application.businessobject.interfaces.form.option;

import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;

import javax.annotation.Nullable;

public interface Option
        extends ContentItem
{
    @Nullable
    String getLabel();

    @Nullable
    String getValue();
}
