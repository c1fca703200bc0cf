/*
 * Gathers a customer's profile: identity and contact fields, salutation and academic title,
 * billing addresses and one shipping addressee, bank accounts, payment and delivery preferences,
 * and a Location with address and coordinates. ModelMapper reads it and Jackson writes it.
 */
package de.prinorel.android.data.dto;

import de.prinorel.android.data.dto.customer.BankAccount;
import de.prinorel.android.data.dto.customer.DeliveryPreference;
import de.prinorel.android.data.dto.customer.PaymentPreference;
import de.prinorel.android.data.dto.order.Addressee;
import de.prinorel.android.data.type.SalutationType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;
import java.util.List;

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write",
        value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class Customer {

    public String id;
    public String sapCustomerId;
    public String emailAddress;
    public SalutationType salutationType;
    public String firstName;
    public String lastName;
    /**
     * Billing addresses are a list while the shipping side is one Addressee, so several billing
     * entries fit but only one shipping entry.
     */
    public List<Addressee> billingAddresses;
    public Addressee shippingAddressee;
    public Calendar birthDate;
    public String academicTitle;
    public String phoneNumber;
    public String mobileNumber;
    public String faxNumber;
    public String tradeRegistrationNumber;
    public String vatId;
    public boolean invoiceBySnailMail;
    public List<BankAccount> bankAccounts;
    public PaymentPreference paymentPreference;
    public DeliveryPreference deliveryPreference;
    public Location location;
}
