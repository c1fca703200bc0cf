package de.prinorel.android.application.businessobject.immutable.customer;

import de.prinorel.android.application.businessobject.interfaces.customer.PaymentPreference;
import de.prinorel.android.application.businessobject.type.PaymentType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

/**
 * Implementation of the payment preference business object interface.
 */
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD",
        justification = "Jackson is used to write the values")
public class PaymentPreferenceImpl implements PaymentPreference {

    /**
     * No field is assigned in this class. They are filled from outside, by the mapper and by the
     * parcel reader in this package.
     */
    protected String id;

    /**
     * The default payment method
     */
    protected PaymentType paymentType;

    /**
     * The display title of the payment method
     */
    protected String title;

    /**
     * The description of the payment method. Can be <code>null</code>.
     */
    protected String description;

    @Nullable
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public PaymentType getPaymentType() {
        return paymentType;
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public String getDescription() {
        return description;
    }
}
