/*
 * Describes one payment choice in a form: the inherited label and value, plus an info page path
 * and URL, an image URL, a description and the detailed payment type nested under it.
 */
package de.prinorel.android.data.dto.form.option;

import com.fasterxml.jackson.annotation.JsonProperty;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * DTO for a payment option choice.
 */
@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class PaymentOption extends ResourceOptions {

    public static final String RESOURCE_TYPE = "paymentOption";

    public String infoPagePath;
    public String infoPageUrl;
    public String imageUrl;
    public String description;

    /**
     * Jackson fills this field from the JSON key paymentType, not from the Java field name.
     */
    @JsonProperty("paymentType")
    public PaymentOptionDetails paymentOptionDetails;
}
