/*
 * Editable customer record built on the immutable implementation. It is created empty or copied
 * from any Customer through ModelMapper, then changed field by field. Single values are replaced
 * by setters. Delivery addressees and bank accounts are lists that only grow through the add
 * methods, which create the list on first use. This class offers no way to remove or replace a
 * list entry.
 */
package de.prinorel.android.application.businessobject.mutable;

import de.prinorel.android.application.businessobject.immutable.LocationImpl;
import de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl;
import de.prinorel.android.application.businessobject.immutable.customer.CustomerImpl;
import de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl;
import de.prinorel.android.application.businessobject.immutable.customer.PaymentPreferenceImpl;
import de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl;
import de.prinorel.android.application.businessobject.interfaces.customer.Customer;
import de.prinorel.android.application.businessobject.type.SalutationType;

import java.util.ArrayList;
import java.util.Calendar;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.modelmapper.ModelMapper;

public class MutableCustomer extends CustomerImpl {

    public MutableCustomer(@Nonnull Customer immutableCustomer, @Nonnull ModelMapper modelMapper) {
        modelMapper.map(immutableCustomer, this);
    }

    public MutableCustomer() {
    }

    public void setFirstName(@Nullable String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(@Nullable String lastName) {
        this.lastName = lastName;
    }

    /**
     * The setter name and the field it writes, salutationType, differ, which matters when matching
     * names.
     */
    public void setSalutation(@Nullable SalutationType salutationType) {
        this.salutationType = salutationType;
    }

    /**
     * Keeps the caller's Calendar object itself, so later changes to it by the caller also change
     * this customer.
     */
    public void setBirthDate(@Nullable Calendar birthDate) {
        this.birthDate = birthDate;
    }

    public void setTradeRegistrationNumber(@Nullable String tradeRegistrationNumber) {
        this.tradeRegistrationNumber = tradeRegistrationNumber;
    }

    public void setVatId(@Nullable String vatId) {
        this.vatId = vatId;
    }

    public void setPhoneNumber(@Nullable String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setMobileNumber(@Nullable String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setFaxNumber(@Nullable String faxNumber) {
        this.faxNumber = faxNumber;
    }

    public void setLocation(@Nullable LocationImpl location) {
        this.location = location;
    }

    public void setAcademicTitle(@Nullable String academicTitle) {
        this.academicTitle = academicTitle;
    }

    public void setEmailAddress(@Nullable String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * Appends to the list, first creating it when the field is still null, as on an object from
     * the no-argument constructor. Two calls on such a fresh object give a list of size two.
     * Duplicates are not filtered, and a null argument is added as an element.
     */
    public void addDeliveryAddressees(@Nullable AddresseeImpl deliveryAddressee) {
        if (deliveryAddressees == null) {
            deliveryAddressees = new ArrayList<>();
        }
        deliveryAddressees.add(deliveryAddressee);
    }

    public void setBillingAddressee(@Nullable AddresseeImpl billingAddressee) {
        this.billingAddressee = billingAddressee;
    }

    /**
     * A primitive flag, so it always holds true or false and cannot be unset to null.
     */
    public void setInvoiceBySnailMail(boolean invoiceBySnailMail) {
        this.invoiceBySnailMail = invoiceBySnailMail;
    }

    public void setPaymentPreference(@Nullable PaymentPreferenceImpl paymentPreference) {
        this.paymentPreference = paymentPreference;
    }

    public void setDeliveryPreference(@Nullable DeliveryPreferenceImpl deliveryPreference) {
        this.deliveryPreference = deliveryPreference;
    }

    /**
     * Works like the addressee list: the list is created lazily on the first call, then each call
     * appends, including null and repeated accounts.
     */
    public void addBankAccounts(@Nullable BankAccountImpl bankAccount) {
        if (bankAccounts == null) {
            bankAccounts = new ArrayList<>();
        }
        bankAccounts.add(bankAccount);
    }
}
