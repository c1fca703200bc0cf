/*
 * Content item for a labelled choice with a value, both nullable; AccountAddressShippingOption
 * extends it, and ResourceOptions$$Parcelable parcels it.
 */
package de.prinorel.android.application.businessobject.interfaces.form.option;

import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;

import javax.annotation.Nullable;

public interface ResourceOptions
        extends ContentItem
{
    @Nullable
    String getLabel();

    @Nullable
    String getValue();
}
