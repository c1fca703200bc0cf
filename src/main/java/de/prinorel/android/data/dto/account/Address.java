/*
 * Full postal and contact record of a customer address, covering personal, company, store and
 * Packstation data. Most value fields have a matching Label field that carries its display text,
 * for example city and cityLabel. A few, such as companyName3, companyName4, countryName and
 * storeTitle, have no label.
 */
package de.prinorel.android.data.dto.account;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class Address {

  // academicTitle, customerType, deliveryCategory and salutation are nested objects rather than
  // strings, while their labels stay plain strings.
  public AcademicTitle academicTitle;

  public String academicTitleLabel;

  public String addressId;

  public String addressIdLabel;

  // birthDate is a String, so this class does no date parsing or format checking.
  public String birthDate;

  public String birthDateLabel;

  public String city;

  public String city2;

  public String city2Label;

  public String cityLabel;

  public String companyFaxNumber;

  public String companyFaxNumberLabel;

  public String companyName;

  public String companyName2;

  public String companyName2Label;

  public String companyName3;

  public String companyName4;

  public String companyNameLabel;

  public String companyPhoneNumber;

  public String companyPhoneNumberLabel;

  // country and countryName are separate strings, and only country has a label.
  public String country;

  public String countryLabel;

  public String countryName;

  public CustomerType customerType;

  public String customerTypeLabel;

  public DeliveryCategory deliveryCategory;

  public String department;

  public String departmentLabel;

  public String emailAddress;

  public String emailAddressLabel;

  public String faxNumber;

  public String faxNumberLabel;

  public String firstName;

  public String firstNameLabel;

  // forcedInput and privacyPolicyAccepted are primitives, so they read as false when no value is
  // set, never null.
  public boolean forcedInput;

  public String function;

  public String functionLabel;

  public String houseNumber;

  public String houseNumberLabel;

  // labelFields is a list of strings kept apart from the individual Label fields.
  public List<String> labelFields;

  public String lastName;

  public String lastNameLabel;

  public String mobileNumber;

  public String mobileNumberLabel;

  public String packstationNumber;

  public String packstationNumberLabel;

  public String phoneNumber;

  public String phoneNumberLabel;

  public String postNumber;

  public String postNumberLabel;

  public String pppShopName;

  public boolean privacyPolicyAccepted;

  public String region;

  public String regionLabel;

  public Salutation salutation;

  public String salutationLabel;

  public String storeId;

  public String storeLabel;

  public String storeTitle;

  public String street;

  public String streetLabel;

  public String streetSupplement;

  public String streetSupplementLabel;

  public String tradeRegisterNumber;

  public String tradeRegisterNumberLabel;

  public String vatId;

  public String vatIdLabel;

  public String zip;

  public String zipLabel;
}
