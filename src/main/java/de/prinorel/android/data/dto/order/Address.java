/*
 * Postal address DTO whose public string fields cover plain street delivery as well as pack
 * station and shop pickup data; Addressee extends it with personal and contact details. Every
 * value is a String, so a zip code or house number keeps leading zeros and suffixes such as
 * letters.
 */
package de.prinorel.android.data.dto.order;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Postal address.
 */
@SuppressWarnings({"PublicField"})
@SuppressFBWarnings(value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class Address {
    public String packStationCustomerNumber;

    public String street;

    public String postNumber;

    public String streetSupplement;

    public String houseNumber;

    public String city;

    public String country;

    public String region;

    public String zip;

    public String city2;

    public String packStationNumber;

    public String addressId;

    public String pppShopName;
}
