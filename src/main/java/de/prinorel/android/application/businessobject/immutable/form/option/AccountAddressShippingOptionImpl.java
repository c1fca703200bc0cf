/*
 * Holds an address option's update and delete labels and paths on top of the label and value
 * inherited from ResourceOptionsImpl. It exposes them through nullable getters.
 */
package de.prinorel.android.application.businessobject.immutable.form.option;

import de.prinorel.android.application.businessobject.interfaces.form.option.AccountAddressShippingOption;

import javax.annotation.Nullable;

public class AccountAddressShippingOptionImpl extends ResourceOptionsImpl implements AccountAddressShippingOption {

    /**
     * The fields are protected, so the wrapper class in the same package can assign them directly
     * while reading; the class itself has no setters.
     */
    protected String updatePath;

    protected String deleteLabel;

    protected String updateLabel;

    protected String deletePath;

    @Override
    @Nullable
    public String getUpdateLabel() {
        return this.updateLabel;
    }

    @Override
    @Nullable
    public String getUpdatePath() {
        return this.updatePath;
    }

    @Override
    @Nullable
    public String getDeleteLabel() {
        return this.deleteLabel;
    }

    @Override
    @Nullable
    public String getDeletePath() {
        return this.deletePath;
    }

}
