/*
 * Reports checkout state; Jackson maps the JSON key isCheckoutInitialized onto initialized, a
 * primitive that stays false when the key is absent.
 */
package de.prinorel.android.data.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write",
        value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class CheckoutInformation {

    @JsonProperty("isCheckoutInitialized")
    public boolean initialized;
    public String nextCheckoutStepPath;

}
