/*
 * Describes one shipping choice: the inherited label and value, plus delivery information as a
 * path, URL, label and text, and any additional costs.
 */
package de.prinorel.android.data.dto.form.option;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * DTO for a list of shipping option choice.
 */
@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class ShippingOption extends ResourceOptions {

    public static final String RESOURCE_TYPE = "shippingOption";

    public String deliveryInformationPath;
    public String deliveryInformationUrl;
    public String deliveryInformationLabel;
    public String deliveryInformation;
    /**
     * The costs are held as text, so they are shown as received and not used in arithmetic here.
     */
    public String additionalCosts;
}
