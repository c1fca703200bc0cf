/*
 * Holds the data of a bonus card order: title, salutation and name, birth date, company, a
 * two-line postal address, phone, mobile, fax and email, a client number, card type and a
 * newsletter choice. Values are read only through the BonusCardOrder getters, and the class has no
 * setters. In the shown code these fields are assigned only by
 * BonusCardOrderImpl$$Parcelable.read, which sets them directly from the same package.
 */
package de.prinorel.android.application.businessobject.immutable.bonuscard;

import de.prinorel.android.application.businessobject.interfaces.bonuscard.BonusCardOrder;

import java.util.Calendar;

import javax.annotation.Nullable;

public class BonusCardOrderImpl implements BonusCardOrder {

    protected String academicTitle;

    protected String salutation;

    protected String firstName;

    protected String lastName;

    protected Calendar birthDate;

    protected String companyName;

    protected String address1;

    protected String address2;

    /**
     * Postal code and city are plain strings, so a code with leading zeros or letters is kept
     * exactly as it was stored.
     */
    protected String zip;
    protected String city;

    protected String email;

    protected String phoneNumber;

    protected String mobilePhoneNumber;

    protected String faxNumber;

    protected String conradClientNumber;
    protected String cardType;

    protected boolean sendNewsletter;

    @Override
    @Nullable
    public String getAcademicTitle() {
        return academicTitle;
    }

    @Override
    @Nullable
    public String getSalutation() {
        return salutation;
    }

    @Override
    @Nullable
    public String getFirstName() {
        return firstName;
    }

    @Override
    @Nullable
    public String getLastName() {
        return lastName;
    }

    @Override
    @Nullable
    public Calendar getBirthDate() {
        return birthDate;
    }

    @Override
    @Nullable
    public String getCompanyName() {
        return companyName;
    }

    @Override
    @Nullable
    public String getAddress1() {
        return address1;
    }

    @Override
    @Nullable
    public String getAddress2() {
        return address2;
    }

    @Override
    @Nullable
    public String getZip() {
        return zip;
    }

    @Override
    @Nullable
    public String getCity() {
        return city;
    }

    @Override
    @Nullable
    public String getEmail() {
        return email;
    }

    @Override
    @Nullable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    @Nullable
    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    @Override
    @Nullable
    public String getFaxNumber() {
        return faxNumber;
    }

    @Override
    @Nullable
    public String getConradClientNumber() {
        return conradClientNumber;
    }

    @Override
    @Nullable
    public String getCardType() {
        return cardType;
    }

    @Override
    public boolean isSendNewsletter() {
        return sendNewsletter;
    }
}
