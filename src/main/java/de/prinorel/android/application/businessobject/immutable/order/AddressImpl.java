/*
 * Holds one address as thirteen nullable strings, exposed read-only through the getters of the
 * Address interface. Nothing in the class assigns the fields. They are filled from within the
 * package, for example by AddressImpl$$Parcelable.read, and any field that is never filled is
 * returned as null.
 */
package de.prinorel.android.application.businessobject.immutable.order;

import de.prinorel.android.application.businessobject.interfaces.order.Address;

import javax.annotation.Nullable;

public class AddressImpl implements Address {
    /**
     * The fields are protected rather than private so that same-package code, such as the parcel
     * reader, can set them directly; no setter or constructor fills them.
     */
    protected String addressId;
    protected String city;
    protected String city2;
    protected String country;
    protected String houseNumber;
    protected String packStationCustomerNumber;
    protected String packStationNumber;
    protected String postNumber;
    protected String pppShopName;
    protected String region;
    protected String street;
    protected String streetSupplement;
    protected String zip;

    @Override
    @Nullable
    public String getAddressId() {
        return this.addressId;
    }

    @Override
    @Nullable
    public String getStreet() {
        return this.street;
    }

    @Override
    @Nullable
    public String getHouseNumber() {
        return this.houseNumber;
    }

    @Override
    @Nullable
    public String getStreetSupplement() {
        return this.streetSupplement;
    }

    @Override
    @Nullable
    public String getZip() {
        return this.zip;
    }

    @Override
    @Nullable
    public String getCity() {
        return this.city;
    }

    @Override
    @Nullable
    public String getCity2() {
        return this.city2;
    }

    @Override
    @Nullable
    public String getRegion() {
        return this.region;
    }

    @Override
    @Nullable
    public String getCountry() {
        return this.country;
    }

    @Override
    @Nullable
    public String getPostNumber() {
        return this.postNumber;
    }

    @Override
    @Nullable
    public String getPackStationNumber() {
        return this.packStationNumber;
    }

    @Override
    @Nullable
    public String getPackStationCustomerNumber() {
        return this.packStationCustomerNumber;
    }

    @Override
    @Nullable
    public String getPppShopName() {
        return this.pppShopName;
    }
}
