/*
 * Addressee value for an order: the interface getters expose contact, company and checkout detail
 * fields, while protected fields let same-package code such as the parcel wrapper fill them
 * directly. Only salutation, academic title, first name, last name and hint have public setters.
 * The other fields keep their values after construction unless same-package code or a subclass
 * writes them.
 */
package de.prinorel.android.application.businessobject.immutable.order;

import de.prinorel.android.application.businessobject.interfaces.order.Addressee;
import de.prinorel.android.application.businessobject.interfaces.order.CheckoutDetailsType;

import javax.annotation.Nullable;

public class AddresseeImpl extends AddressImpl implements Addressee, Cloneable
{

    /**
     * The empty public no-argument constructor lets the parcel reader and other code create a
     * blank instance in which every reference field starts null and privacyPolicyAccepted starts
     * false.
     */
    @SuppressWarnings({ "PMD.AtLeastOneConstructor", "PMD.UnnecessaryConstructor", "PMD.VariableNamingConventions" })
    public AddresseeImpl()
    {
    }

    /**
     * The checkout detail fields hold the concrete CheckoutDetailsTypeImpl so the parcel wrapper
     * can write and read them, while the getters widen them to the CheckoutDetailsType interface.
     */
    protected CheckoutDetailsTypeImpl salutation;
    protected String nameLineOfShippingAddress;
    protected String companyName;
    protected String companyName2;
    protected CheckoutDetailsTypeImpl academicTitle;
    protected String firstName;
    protected String lastName;
    protected String emailAddress;
    protected String hint;
    protected String department;
    protected String function;
    protected String phoneNumber;
    protected String faxNumber;
    protected String mobileNumber;
    protected String companyPhoneNumber;
    protected String companyFaxNumber;
    protected String vatId;
    protected String storeTitle;
    /**
     * Being a primitive, it defaults to false rather than null and is exposed through
     * hasPrivacyPolicyAccepted instead of a nullable getter.
     */
    protected boolean privacyPolicyAccepted;
    protected CheckoutDetailsTypeImpl customerType;

    @Override
    @Nullable
    public CheckoutDetailsType getSalutation()
    {
        return this.salutation;
    }

    @Override
    @Nullable
    public CheckoutDetailsType getCustomerType()
    {
        return this.customerType;
    }

    @Override
    @Nullable
    public CheckoutDetailsType getAcademicTitle()
    {
        return this.academicTitle;
    }

    @Override
    @Nullable
    public String getFirstName()
    {
        return this.firstName;
    }

    @Override
    @Nullable
    public String getLastName()
    {
        return this.lastName;
    }

    @Override
    @Nullable
    public String getNameLineOfShippingAddress()
    {
        return this.nameLineOfShippingAddress;
    }

    @Override
    @Nullable
    public String getCompanyName()
    {
        return this.companyName;
    }

    @Override
    @Nullable
    public String getCompanyName2()
    {
        return this.companyName2;
    }

    @Override
    @Nullable
    public String getEmailAddress()
    {
        return this.emailAddress;
    }

    @Override
    @Nullable
    public String getDepartment()
    {
        return this.department;
    }

    @Override
    @Nullable
    public String getFunction()
    {
        return this.function;
    }

    @Override
    @Nullable
    public String getPhoneNumber()
    {
        return this.phoneNumber;
    }

    @Override
    @Nullable
    public String getFaxNumber()
    {
        return this.faxNumber;
    }

    @Override
    @Nullable
    public String getMobileNumber()
    {
        return this.mobileNumber;
    }

    @Override
    @Nullable
    public String getCompanyPhoneNumber()
    {
        return this.companyPhoneNumber;
    }

    @Override
    @Nullable
    public String getCompanyFaxNumber()
    {
        return this.companyFaxNumber;
    }

    @Override
    @Nullable
    public String getVatId()
    {
        return this.vatId;
    }

    @Override
    @Nullable
    public String getStoreTitle()
    {
        return this.storeTitle;
    }

    @Override
    public boolean hasPrivacyPolicyAccepted()
    {
        return this.privacyPolicyAccepted;
    }

    @Override
    @Nullable
    public String getHint()
    {
        return hint;
    }

    /**
     * The setters accept null and overwrite the field without checks.
     */
    public void setSalutation(final CheckoutDetailsTypeImpl pSalutation)
    {
        salutation = pSalutation;
    }

    public void setAcademicTitle(final CheckoutDetailsTypeImpl pAcademicTitle)
    {
        academicTitle = pAcademicTitle;
    }

    public void setLastName(final String pLastName)
    {
        lastName = pLastName;
    }

    public void setFirstName(final String pFirstName)
    {
        this.firstName = pFirstName;
    }

    public void setHint(final String pHint)
    {
        this.hint = pHint;
    }

    /**
     * Casts the result of super.clone() to AddresseeImpl so callers need no cast; this method
     * copies nothing beyond what super.clone does.
     */
    @Override
    public AddresseeImpl clone() throws CloneNotSupportedException
    {
        return (AddresseeImpl) super.clone();
    }

}
