/*
 * A resource option for a stored shipping address, adding labels and paths for updating or
 * deleting it, all nullable.
 */
package de.prinorel.android.application.businessobject.interfaces.form.option;

import javax.annotation.Nullable;

public interface AccountAddressShippingOption extends ResourceOptions
{
    @Nullable
    String getUpdateLabel();

    @Nullable
    String getDeleteLabel();

    @Nullable
    String getDeletePath();

    @Nullable
    String getUpdatePath();
}
