/*
 * Base type for account page components, where Jackson picks the concrete subclass from the
 * resourceType property. The registered names map to billing address, email, payment and shipping
 * address components, and to PaymentOption under the name paymentOption.
 */
package de.prinorel.android.data.dto.account;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * EXISTING_PROPERTY with visible set to true treats resourceType as an ordinary property, so its
 * value is still filled into the resourceType field after it has chosen the subclass.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "resourceType", visible = true)
@JsonSubTypes({
    @JsonSubTypes.Type(value = AccountBillingAddress.class, name = AccountBillingAddress.RESOURCE_TYPE),
    @JsonSubTypes.Type(value = AccountEmail.class, name = AccountEmail.RESOURCE_TYPE),
    @JsonSubTypes.Type(value = AccountPayment.class, name = AccountPayment.RESOURCE_TYPE),
    @JsonSubTypes.Type(value = AccountShippingAddress.class, name = AccountShippingAddress.RESOURCE_TYPE),
    @JsonSubTypes.Type(value = PaymentOption.class, name = "paymentOption")})
@SuppressFBWarnings(
    value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
    justification = "ModelMapper is used to read the values and Jackson to write")
public class AccountComponent {

  public String resourceType;
}
