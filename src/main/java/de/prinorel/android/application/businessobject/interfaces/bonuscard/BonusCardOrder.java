/*
 * Form data for ordering a bonus card: the applicant's salutation, academic title and name, email
 * and phone numbers, a two-line postal address with zip and city, card type, client number,
 * company, birth date and newsletter consent. Every value except the newsletter flag is nullable,
 * so consumers must handle absent fields.
 */
package de.prinorel.android.application.businessobject.interfaces.bonuscard;

import java.util.Calendar;

import javax.annotation.Nullable;

/**
 * Bonus Card order data.
 */
public interface BonusCardOrder {
    @Nullable
    String getSalutation();

    @Nullable
    String getAcademicTitle();

    @Nullable
    String getFirstName();

    @Nullable
    String getLastName();

    @Nullable
    String getEmail();

    @Nullable
    String getMobilePhoneNumber();

    @Nullable
    String getPhoneNumber();

    @Nullable
    String getFaxNumber();

    @Nullable
    String getAddress1();

    @Nullable
    String getAddress2();

    @Nullable
    String getZip();

    @Nullable
    String getCity();

    @Nullable
    String getCardType();

    @Nullable
    String getConradClientNumber();

    boolean isSendNewsletter();

    @Nullable
    String getCompanyName();

    @Nullable
    Calendar getBirthDate();
}
