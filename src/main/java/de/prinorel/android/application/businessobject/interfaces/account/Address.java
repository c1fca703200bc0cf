/*
 * Describes one address in the account area, covering personal and company names, contact numbers,
 * street, city and packstation data, VAT and trade register ids, birth date and customer type.
 * Most values come with a matching getter ending in Label that gives its label text. Apart from
 * setFirstName every member is a getter.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Representation of an address.
 */
@SuppressFBWarnings(
        value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write"
)
public interface Address {
    @Nullable
    String getStoreLabel();

    @Nullable
    String getCompanyFaxNumberLabel();

    @Nullable
    String getCityLabel();

    @Nullable
    String getVatIdLabel();

    @Nullable
    String getFaxNumberLabel();

    @Nullable
    String getCity2Label();

    @Nullable
    String getTradeRegisterNumberLabel();

    @Nullable
    String getCountry();

    @Nullable
    String getCountryLabel();

    // Salutation, delivery category and academic title are LabelInfo objects with a code and a
    // name instead of plain strings.
    @Nullable
    LabelInfo getSalutation();

    @Nullable
    String getPackstationNumberLabel();

    // This getter, like those for company fax, store id, VAT id, fax, house number and zip,
    // carries no nullability annotation, so its null contract is not declared here.
    String getTradeRegisterNumber();

    @Nullable
    String getCompanyPhoneNumberLabel();

    String getCompanyFaxNumber();

    @Nullable
    String getCountryName();

    @Nullable
    String getEmailAddressLabel();

    @Nullable
    String getPackstationNumber();

    @Nullable
    String getRegionLabel();

    String getStoreId();

    @Nullable
    String getSalutationLabel();

    @Nullable
    String getCustomerTypeLabel();

    @Nullable
    String getFirstNameLabel();

    @Nullable
    LabelInfo getDeliveryCategory();

    @Nullable
    String getFunction();

    String getVatId();

    @Nullable
    String getStreetLabel();

    @Nullable
    String getStreetSupplementLabel();

    @Nullable
    List<String> getLabelFields();

    @Nullable
    String getCompanyName3();

    @Nullable
    String getCompanyNameLabel();

    @Nullable
    String getPhoneNumberLabel();

    @Nullable
    String getCompanyPhoneNumber();

    @Nullable
    String getLastNameLabel();

    @Nullable
    String getStoreTitle();

    @Nullable
    String getBirthDate();

    String getFaxNumber();

    @Nullable
    String getFunctionLabel();

    @Nullable
    String getDepartmentLabel();

    @Nullable
    String getBirthDateLabel();

    @Nullable
    String getStreet();

    @Nullable
    String getLastName();

    @Nullable
    String getFirstName();

    @Nullable
    String getPostNumberLabel();

    @Nullable
    String getCompanyName2Label();

    @Nullable
    String getMobileNumber();

    @Nullable
    String getMobileNumberLabel();

    @Nullable
    String getCompanyName();

    @Nullable
    String getPhoneNumber();

    @Nullable
    String getPppShopName();

    @Nullable
    String getRegion();

    @Nullable
    String getCity();

    @Nullable
    String getEmailAddress();

    @Nullable
    LabelInfo getAcademicTitle();

    @Nullable
    String getPostNumber();

    @Nullable
    String getAcademicTitleLabel();

    String getHouseNumber();

    @Nullable
    String getCompanyName4();

    // Primitive boolean, so it always yields a value; isForcedInput below is the same.
    boolean isPrivacyPolicyAccepted();

    @Nullable
    String getStreetSupplement();

    // Customer type is a separate object with code, name and a B2B flag.
    @Nullable
    CustomerType getCustomerType();

    boolean isForcedInput();

    @Nullable
    String getCity2();

    String getZip();

    @Nullable
    String getZipLabel();

    @Nullable
    String getAddressId();

    @Nullable
    String getCompanyName2();

    @Nullable
    String getDepartment();

    @Nullable
    String getAddressIdLabel();

    @Nullable
    String getHouseNumberLabel();

    // The only setter on this interface, so implementations must allow the first name to change;
    // no other field can be changed through it.
    public void setFirstName(String firstName);
}
