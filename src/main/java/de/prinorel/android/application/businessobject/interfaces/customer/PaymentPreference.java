/*
 * A customer's chosen payment method: a payment type with a display title and description, all
 * optional and identified by a nullable id.
 */
package de.prinorel.android.application.businessobject.interfaces.customer;

import de.prinorel.android.application.businessobject.type.PaymentType;

import javax.annotation.Nullable;

public interface PaymentPreference
{
    @Nullable
    public String getId();

    @Nullable
    public PaymentType getPaymentType();

    @Nullable
    public String getTitle();

    @Nullable
    public String getDescription();
}
