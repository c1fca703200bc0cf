/*
 * Read-only view of a customer record. It combines identity, contact and tax data with payment and
 * delivery preferences, delivery and billing addressees, bank accounts and a location. Scalar and
 * single-object getters are marked nullable, so callers must null-check them.
 */
package de.prinorel.android.application.businessobject.interfaces.customer;

import de.prinorel.android.application.businessobject.interfaces.Location;
import de.prinorel.android.application.businessobject.interfaces.order.Addressee;
import de.prinorel.android.application.businessobject.type.SalutationType;

import java.util.Calendar;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface Customer
{
    @Nullable
    public String getId();

    @Nullable
    public String getSapCustomerId();
    
    @Nullable
    public PaymentPreference getPaymentPreference();

    @Nullable
    public DeliveryPreference getDeliveryPreference();

    @Nullable
    public String getFirstName();

    @Nullable
    public String getLastName();

    @Nullable
    public String getAcademicTitle();

    /**
     * Marked non-null, so callers can iterate it without a null check; having no delivery
     * addressees shows up as an empty list.
     */
    @Nonnull
    public List<? extends Addressee> getDeliveryAddressees();

    @Nullable
    public Addressee getBillingAddressee();
    
    @Nullable
    public String getEmailAddress();
    
    @Nullable
    public String getPhoneNumber();

    @Nullable
    public String getMobileNumber();

    @Nullable
    public String getFaxNumber();

    @Nullable
    public String getTradeRegistrationNumber();

    @Nullable
    public String getVatId();

    @Nullable
    public SalutationType getSalutationType();

    @Nullable
    public Calendar getBirthDate();

    /**
     * Also non-null, so a customer without bank accounts yields an empty list rather than null.
     */
    @Nonnull
    public List<? extends BankAccount> getBankAccounts();

    @Nullable
    public Location getLocation();

    /**
     * This is a primitive boolean, so unlike the other getters it always returns a value.
     */
    boolean isInvoiceBySnailMail();
}
