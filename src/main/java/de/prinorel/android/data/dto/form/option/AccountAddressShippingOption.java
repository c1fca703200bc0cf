/*
 * Extends the shared option DTO with a path and a label for updating and for deleting an account
 * address that is offered as a shipping choice.
 */
package de.prinorel.android.data.dto.form.option;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * DTO for a list of shipping option choice.
 */
@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class AccountAddressShippingOption extends ResourceOptions {

    public static final String RESOURCE_TYPE = "accountAddressShippingOption";

    public String updatePath;
    public String updateLabel;

    public String deletePath;
    public String deleteLabel;
}
