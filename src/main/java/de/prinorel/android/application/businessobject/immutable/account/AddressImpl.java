/*
 * Holds one account address as protected fields, most of them a value paired with a matching label
 * string, and exposes them through the Address interface, with setFirstName as the only mutator.
 * Nothing in the class assigns the other fields, so they are filled from outside;
 * AddressImpl$$Parcelable in the same package, for one, reads and writes them directly. Getters
 * return the stored references as they are, so any unfilled field stays null, or false for the two
 * booleans. getLabelFields alone substitutes an empty list for null.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.interfaces.account.Address;
import de.prinorel.android.application.businessobject.interfaces.account.CustomerType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Silences FindBugs warnings about protected fields that look never written or never read, since
 * the class itself assigns none of them except firstName and reads them only in plain getters.
 */
@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class AddressImpl implements Address {

    // Primitive, so it defaults to false when never assigned; the parcel code stores it as 1 or 0.
    protected boolean forcedInput;

    protected String salutationLabel;

    // Stored as the concrete LabelInfoImpl type, which the parcel code writes through its own
    // helper; getSalutation returns this same reference.
    protected LabelInfoImpl.Salutation salutation;

    protected String firstNameLabel;

    protected String firstName;

    protected String lastNameLabel;

    protected String lastName;

    // companyName through companyName4 are four separate strings; only companyName and
    // companyName2 have label fields.
    protected String companyName;

    protected String companyNameLabel;

    protected String companyName2;

    protected String companyName2Label;

    protected String companyName3;

    protected String companyName4;

    protected String country;

    protected String countryName;

    protected String countryLabel;

    protected String city2;

    protected String city2Label;

    protected String zipLabel;

    protected String zip;

    protected String streetSupplement;

    protected String streetSupplementLabel;

    protected String city;

    protected String cityLabel;

    protected String street;

    protected String streetLabel;

    protected String houseNumber;

    protected String houseNumberLabel;

    protected String region;

    protected String regionLabel;

    protected String emailAddress;

    protected String emailAddressLabel;

    protected String department;

    protected String departmentLabel;

    protected String function;

    protected String functionLabel;

    protected String phoneNumber;

    protected String phoneNumberLabel;

    protected String faxNumber;

    protected String faxNumberLabel;

    protected String companyFaxNumber;

    protected String companyFaxNumberLabel;

    protected String companyPhoneNumber;

    protected String companyPhoneNumberLabel;

    protected String mobileNumber;

    protected String mobileNumberLabel;

    // Like salutation and deliveryCategory, a nested LabelInfoImpl type that the parcel code
    // writes through its own helper, sharing the address's identity map.
    protected LabelInfoImpl.AcademicTitle academicTitle;

    protected String academicTitleLabel;

    protected String birthDate;

    protected String birthDateLabel;

    protected String tradeRegisterNumber;

    protected String tradeRegisterNumberLabel;

    protected String vatId;

    protected String vatIdLabel;

    // Defaults to false; only a stored true makes isPrivacyPolicyAccepted report acceptance.
    protected boolean privacyPolicyAccepted;

    // Kept as the concrete CustomerTypeImpl rather than the interface because the parcel code
    // writes it through CustomerTypeImpl$$Parcelable; getCustomerType widens it to CustomerType.
    protected CustomerTypeImpl customerType;

    protected String customerTypeLabel;

    protected String addressId;

    protected String addressIdLabel;

    protected String packstationNumber;

    protected String packstationNumberLabel;

    protected String pppShopName;

    protected String postNumber;

    protected String postNumberLabel;

    protected LabelInfoImpl.DeliveryCategory deliveryCategory;

    protected String storeId;

    protected String storeTitle;

    protected String storeLabel;

    // May stay null; getLabelFields hides that from callers, while the parcel code keeps null and
    // empty distinct.
    protected List<String> labelFields;

    @Nullable
    @Override
    public List<String> getLabelFields() {
        // Never returns null despite the annotation: a null field yields the shared immutable
        // empty list, otherwise a read-only view over the stored list. The view blocks add, remove
        // and set from callers, but later changes to the field's own list still show through it.
        // Example: with a null field the result is empty and its add throws
        // UnsupportedOperationException.
        return this.labelFields == null ? Collections.emptyList() : Collections.unmodifiableList(labelFields);
    }

    @Nullable
    @Override
    public String getSalutationLabel() {
        return this.salutationLabel;
    }

    @Nullable
    @Override
    public LabelInfoImpl.Salutation getSalutation() {
        // Hands out the stored salutation object itself, so callers share it with this address.
        return this.salutation;
    }

    @Nullable
    @Override
    public String getFirstNameLabel() {
        return this.firstNameLabel;
    }

    @Nullable
    @Override
    public String getFirstName() {
        return this.firstName;
    }

    // Overwrites firstName with any value, null included, without checks, and leaves
    // firstNameLabel untouched.
    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Nullable
    @Override
    public String getLastNameLabel() {
        return this.lastNameLabel;
    }

    @Nullable
    @Override
    public String getLastName() {
        return this.lastName;
    }

    @Nullable
    @Override
    public String getCompanyNameLabel() {
        return this.companyNameLabel;
    }

    @Nullable
    @Override
    public String getCompanyName() {
        return this.companyName;
    }

    @Nullable
    @Override
    public String getCompanyName2Label() {
        return this.companyName2Label;
    }

    @Nullable
    @Override
    public String getCompanyName2() {
        return this.companyName2;
    }

    @Nullable
    @Override
    public String getCompanyName3() {
        return this.companyName3;
    }

    @Nullable
    @Override
    public String getCompanyName4() {
        return this.companyName4;
    }

    @Nullable
    @Override
    public String getStreetLabel() {
        return this.streetLabel;
    }

    @Nullable
    @Override
    public String getStreet() {
        return this.street;
    }

    @Nullable
    @Override
    public String getHouseNumberLabel() {
        return this.houseNumberLabel;
    }

    @Override
    public String getHouseNumber() {
        return this.houseNumber;
    }

    @Nullable
    @Override
    public String getStreetSupplementLabel() {
        return this.streetSupplementLabel;
    }

    @Nullable
    @Override
    public String getStreetSupplement() {
        return this.streetSupplement;
    }

    @Nullable
    @Override
    public String getCityLabel() {
        return this.cityLabel;
    }

    @Nullable
    @Override
    public String getCity() {
        return this.city;
    }

    @Nullable
    @Override
    public String getCity2Label() {
        return this.city2Label;
    }

    @Nullable
    @Override
    public String getCity2() {
        return this.city2;
    }

    @Nullable
    @Override
    public String getZipLabel() {
        return this.zipLabel;
    }

    @Override
    public String getZip() {
        return this.zip;
    }

    @Nullable
    @Override
    public String getRegionLabel() {
        return this.regionLabel;
    }

    @Nullable
    @Override
    public String getRegion() {
        return this.region;
    }

    @Nullable
    @Override
    public String getCountryLabel() {
        return this.countryLabel;
    }

    // Returns the country field as stored; countryName and countryLabel are kept and returned
    // separately, so none is derived from another.
    @Nullable
    @Override
    public String getCountry() {
        return this.country;
    }

    @Nullable
    @Override
    public String getCountryName() {
        return this.countryName;
    }

    @Nullable
    @Override
    public String getEmailAddressLabel() {
        return this.emailAddressLabel;
    }

    @Nullable
    @Override
    public String getEmailAddress() {
        return this.emailAddress;
    }

    @Nullable
    @Override
    public String getDepartmentLabel() {
        return this.departmentLabel;
    }

    @Nullable
    @Override
    public String getDepartment() {
        return this.department;
    }

    @Nullable
    @Override
    public String getFunctionLabel() {
        return this.functionLabel;
    }

    @Nullable
    @Override
    public String getFunction() {
        return this.function;
    }

    @Nullable
    @Override
    public String getPhoneNumberLabel() {
        return this.phoneNumberLabel;
    }

    @Nullable
    @Override
    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Nullable
    @Override
    public String getFaxNumberLabel() {
        return this.faxNumberLabel;
    }

    @Override
    public String getFaxNumber() {
        return this.faxNumber;
    }

    @Nullable
    @Override
    public String getMobileNumberLabel() {
        return this.mobileNumberLabel;
    }

    @Nullable
    @Override
    public String getMobileNumber() {
        return this.mobileNumber;
    }

    @Nullable
    @Override
    public String getCompanyPhoneNumberLabel() {
        return this.companyPhoneNumberLabel;
    }

    @Nullable
    @Override
    public String getCompanyPhoneNumber() {
        return this.companyPhoneNumber;
    }

    @Nullable
    @Override
    public String getCompanyFaxNumberLabel() {
        return this.companyFaxNumberLabel;
    }

    @Override
    public String getCompanyFaxNumber() {
        return this.companyFaxNumber;
    }

    @Nullable
    @Override
    public String getAcademicTitleLabel() {
        return this.academicTitleLabel;
    }

    @Nullable
    @Override
    public LabelInfoImpl.AcademicTitle getAcademicTitle() {
        // Returns the LabelInfoImpl instance held in the field, the same reference the parcel code
        // writes.
        return this.academicTitle;
    }

    @Nullable
    @Override
    public String getBirthDateLabel() {
        return this.birthDateLabel;
    }

    @Nullable
    @Override
    public String getBirthDate() {
        return this.birthDate;
    }

    @Nullable
    @Override
    public String getTradeRegisterNumberLabel() {
        return this.tradeRegisterNumberLabel;
    }

    @Override
    public String getTradeRegisterNumber() {
        return this.tradeRegisterNumber;
    }

    @Nullable
    @Override
    public String getVatIdLabel() {
        return this.vatIdLabel;
    }

    @Override
    public String getVatId() {
        return this.vatId;
    }

    @Override
    public boolean isPrivacyPolicyAccepted() {
        return this.privacyPolicyAccepted;
    }

    @Nullable
    @Override
    public String getCustomerTypeLabel() {
        return this.customerTypeLabel;
    }

    @Nullable
    @Override
    public CustomerType getCustomerType() {
        // Returns the stored CustomerTypeImpl through the CustomerType interface, so callers see
        // only interface methods without a cast.
        return this.customerType;
    }

    @Nullable
    @Override
    public String getAddressIdLabel() {
        return this.addressIdLabel;
    }

    @Nullable
    @Override
    public String getAddressId() {
        return this.addressId;
    }

    @Nullable
    @Override
    public LabelInfoImpl.DeliveryCategory getDeliveryCategory() {
        // Returns the stored delivery category object itself; it is null when none was set.
        return this.deliveryCategory;
    }

    @Nullable
    @Override
    public String getPostNumberLabel() {
        return this.postNumberLabel;
    }

    @Nullable
    @Override
    public String getPostNumber() {
        return this.postNumber;
    }

    @Nullable
    @Override
    public String getPackstationNumberLabel() {
        return this.packstationNumberLabel;
    }

    @Nullable
    @Override
    public String getPackstationNumber() {
        return this.packstationNumber;
    }

    @Nullable
    @Override
    public String getPppShopName() {
        return this.pppShopName;
    }

    @Override
    public boolean isForcedInput() {
        // Reads the primitive flag, so the result is false whenever the field was never assigned.
        return this.forcedInput;
    }

    @Nullable
    @Override
    public String getStoreLabel() {
        return this.storeLabel;
    }

    @Override
    public String getStoreId() {
        return this.storeId;
    }

    @Nullable
    @Override
    public String getStoreTitle() {
        // storeId, storeTitle and storeLabel are independent fields; nothing here checks that a
        // title accompanies an id.
        return this.storeTitle;
    }
}
