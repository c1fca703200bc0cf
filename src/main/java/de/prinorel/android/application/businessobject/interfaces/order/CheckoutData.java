/*
 * Read-only data gathered for a checkout. The billing and delivery addressees may be null. The
 * lists of offered payment and delivery types are declared non-null, so callers can iterate them
 * without a null check.
 */
package de.prinorel.android.application.businessobject.interfaces.order;

import de.prinorel.android.application.businessobject.type.DeliveryType;
import de.prinorel.android.application.businessobject.type.PaymentType;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CheckoutData {

    @Nullable
    String getId();

    @Nullable
    Addressee getBillingAddressee();

    @Nullable
    Addressee getDeliveryAddressee();

    @Nonnull
    List<PaymentType> getPaymentTypes();

    @Nonnull
    List<DeliveryType> getDeliveryTypes();

}
