/*
 * Read-only view of a person or company that receives goods or invoices, combining names and
 * contact numbers with company details. Customer type, salutation and academic title come back as
 * CheckoutDetailsType objects rather than strings, so their code and display name are read from
 * that type.
 */
package de.prinorel.android.application.businessobject.interfaces.order;

import javax.annotation.Nullable;

public interface Addressee {

    @Nullable
    CheckoutDetailsType getCustomerType();

    @Nullable
    String getNameLineOfShippingAddress();

    @Nullable
    CheckoutDetailsType getSalutation();

    @Nullable
    String getFirstName();

    @Nullable
    String getLastName();

    @Nullable
    CheckoutDetailsType getAcademicTitle();

    @Nullable
    String getPhoneNumber();

    @Nullable
    String getEmailAddress();

    @Nullable
    String getCompanyName();

    @Nullable
    String getHint();

    @Nullable
    String getFunction();

    @Nullable
    String getStoreTitle();

    @Nullable
    String getFaxNumber();

    @Nullable
    String getMobileNumber();

    @Nullable
    String getCompanyName2();

    @Nullable
    String getDepartment();

    @Nullable
    String getVatId();

    @Nullable
    String getCompanyPhoneNumber();

    @Nullable
    String getCompanyFaxNumber();

    /**
     * A primitive boolean, so unlike every other getter here it can never yield null.
     */
    boolean hasPrivacyPolicyAccepted();

}
