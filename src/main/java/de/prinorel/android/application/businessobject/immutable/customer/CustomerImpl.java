package de.prinorel.android.application.businessobject.immutable.customer;

import de.prinorel.android.application.businessobject.immutable.LocationImpl;
import de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl;
import de.prinorel.android.application.businessobject.interfaces.Location;
import de.prinorel.android.application.businessobject.interfaces.customer.BankAccount;
import de.prinorel.android.application.businessobject.interfaces.customer.Customer;
import de.prinorel.android.application.businessobject.interfaces.customer.DeliveryPreference;
import de.prinorel.android.application.businessobject.interfaces.customer.PaymentPreference;
import de.prinorel.android.application.businessobject.interfaces.order.Addressee;
import de.prinorel.android.application.businessobject.type.SalutationType;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implementation of the Customer business object interface.
 *
 * @see Customer
 */
public class CustomerImpl implements Customer {

    /**
     * Internal id of the customer
     */
    protected String id;

    /**
     * The SAP customer id
     */
    protected String sapCustomerId;

    /**
     * Persons first name
     */
    protected String firstName;

    /**
     * Persons last name
     */
    protected String lastName;

    /**
     * Persons salutation
     */
    protected SalutationType salutationType;

    /**
     * Birthdate of the person
     */
    protected Calendar birthDate;

    /**
     * The vat id of the customer
     */
    protected String vatId;

    /**
     * The trade registration number of the customer
     */
    protected String tradeRegistrationNumber;

    /**
     * The phone number of the person
     */
    protected String phoneNumber;

    /**
     * The mobile phone number of the person
     */
    protected String mobileNumber;

    /**
     * The fax number of the person
     */
    protected String faxNumber;

    /**
     * The location of the customer
     */
    protected LocationImpl location;

    /**
     * The persons academic title. Can be <code>null</code>.
     */
    protected String academicTitle;

    /**
     * The persons email address
     */
    protected String emailAddress;

    /**
     * List of delivery addressees
     */
    protected List<AddresseeImpl> deliveryAddressees;

    /**
     * The billing addressee
     */
    protected AddresseeImpl billingAddressee;

    /**
     * Whether an invoice is printed and sent via snail mail
     */
    protected boolean invoiceBySnailMail;

    /**
     * The default payment method. Can be <code>null</code>.
     */
    protected PaymentPreferenceImpl paymentPreference;

    /**
     * The default delivery method. Can be <code>null</code>.
     */
    protected DeliveryPreferenceImpl deliveryPreference;

    /**
     * List of bank accounts
     */
    protected List<BankAccountImpl> bankAccounts;

    /**
     * Fields are only read here. The parcel reader in this package assigns them directly, using
     * protected access and the implicit no-argument constructor. Any getter returns null until its
     * field is set.
     */
    @Nullable
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public String getSapCustomerId() {
        return sapCustomerId;
    }

    @Nullable
    @Override
    public String getFirstName() {
        return firstName;
    }

    @Nullable
    @Override
    public String getLastName() {
        return lastName;
    }

    @Nullable
    @Override
    public SalutationType getSalutationType() {
        return salutationType;
    }

    @Nullable
    @Override
    public Calendar getBirthDate() {
        return birthDate;
    }

    @Nullable
    @Override
    public String getTradeRegistrationNumber() {
        return tradeRegistrationNumber;
    }

    @Nullable
    @Override
    public String getVatId() {
        return vatId;
    }

    @Nullable
    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Nullable
    @Override
    public String getMobileNumber() {
        return mobileNumber;
    }

    @Nullable
    @Override
    public String getFaxNumber() {
        return faxNumber;
    }

    /**
     * Exposes the LocationImpl field through the Location interface. It is null when no location
     * was set.
     */
    @Nullable
    @Override
    public Location getLocation() {
        return location;
    }

    @Nullable
    @Override
    public String getAcademicTitle() {
        return academicTitle;
    }

    @Nullable
    @Override
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Never returns null: a missing list comes back empty, otherwise as a read-only view. Writes
     * through the view throw UnsupportedOperationException, while later changes to the underlying
     * field still show through it.
     */
    @Nonnull
    @Override
    public List<? extends Addressee> getDeliveryAddressees() {
        return deliveryAddressees == null ? Collections.emptyList() :
                Collections.unmodifiableList(deliveryAddressees);
    }

    @Nullable
    @Override
    public Addressee getBillingAddressee() {
        return billingAddressee;
    }

    /**
     * A primitive, so it is false rather than null when never set. The parcel form stores it as 1
     * or 0.
     */
    @Override
    public boolean isInvoiceBySnailMail() {
        return invoiceBySnailMail;
    }

    @Nullable
    @Override
    public PaymentPreference getPaymentPreference() {
        return paymentPreference;
    }

    @Nullable
    @Override
    public DeliveryPreference getDeliveryPreference() {
        return deliveryPreference;
    }

    /**
     * Same contract as the delivery addressees: an empty list for null, otherwise a read-only view
     * of the field list.
     */
    @Nonnull
    @Override
    public List<? extends BankAccount> getBankAccounts() {
        return bankAccounts == null ? Collections.emptyList() :
                Collections.unmodifiableList(bankAccounts);
    }
}
