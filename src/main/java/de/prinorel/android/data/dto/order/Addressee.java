/*
 * Person or company a checkout address belongs to; it inherits the postal fields from Address and
 * adds name, company, tax and contact data.
 */
package de.prinorel.android.data.dto.order;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Addressee information to which the order will be shipped.
 */
@SuppressWarnings({"PublicField"})
@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
        justification = "ModelMapper is used to read the values and Jackson to write")
public class Addressee extends Address {
    // Customer type, salutation and academic title are typed entries carrying a code and a name
    // rather than free text.
    public CheckoutDetailsType customerType;
    public CheckoutDetailsType salutation;
    public CheckoutDetailsType academicTitle;

    public String firstName;
    public String lastName;

    public String companyName;
    public String companyName2;
    public String storeTitle;
    public String function;
    public String department;

    public String vatId;

    public String faxNumber;
    public String mobileNumber;
    public String phoneNumber;

    public String emailAddress;
    // A primitive boolean, so it reads false whenever the value is never set.
    public boolean privacyPolicyAccepted;
    public String companyFaxNumber;
    public String companyPhoneNumber;
    public String nameLineOfShippingAddress;
}
