/*
 * Form data for ordering a bonus card: salutation, title and names, company, address, phone,
 * mobile and fax numbers, email, birth date, card type, client number and newsletter consent. It
 * is written here and read on the server.
 */
package de.prinorel.android.data.dto.bonuscard;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;

@SuppressFBWarnings(
    value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "the fields are read on the app server side")
public class BonusCardOrder {

  public String academicTitle;
  public String address1;
  public String address2;
  // A Calendar rather than a string, so its JSON form follows the mapper's date settings.
  public Calendar birthDate;
  public String cardType;
  public String city;
  public String companyName;
  public String conradClientNumber;
  public String email;
  public String faxNumber;
  public String firstName;
  public String lastName;
  public String mobilePhoneNumber;
  public String phoneNumber;
  public String salutation;
  public boolean sendNewsletter;
  public String zip;
}
