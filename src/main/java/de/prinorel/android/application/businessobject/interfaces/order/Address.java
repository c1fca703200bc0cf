/*
 * Read-only view of a postal address, from street, house number, zip, city and country to the
 * fields for pack station and shop delivery. Every getter may return null, so callers have to
 * check each field before use.
 */
package de.prinorel.android.application.businessobject.interfaces.order;

import javax.annotation.Nullable;

public interface Address {

    @Nullable
    String getAddressId();

    @Nullable
    String getRegion();

    @Nullable
    String getStreet();

    @Nullable
    String getStreetSupplement();

    @Nullable
    String getHouseNumber();

    @Nullable
    String getZip();

    @Nullable
    String getCity();

    @Nullable
    String getCity2();

    @Nullable
    String getCountry();

    @Nullable
    String getPackStationNumber();

    @Nullable
    String getPostNumber();

    @Nullable
    String getPppShopName();

    @Nullable
    String getPackStationCustomerNumber();

}
