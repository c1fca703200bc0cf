/*
 * Holds one store's details as protected fields that the same-package parcel wrapper fills
 * directly, and exposes them only through getters. Unlike ReviewImpl, the image list getter never
 * returns null, and the shipping flag is a primitive that gets boxed on the way out.
 */
package de.prinorel.android.application.businessobject.immutable.store;

import de.prinorel.android.application.businessobject.immutable.LocationImpl;
import de.prinorel.android.application.businessobject.interfaces.Location;
import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.application.businessobject.type.StoreType;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class StoreImpl implements Store {

    protected String id;
    protected String name;
    protected StoreType storeType;

    /**
     * The field is held as the concrete LocationImpl because the parcel wrapper passes it straight
     * to LocationImpl$$Parcelable. getLocation widens it to the Location interface.
     */
    protected LocationImpl location;
    protected String openingTimesHtml;
    protected String phoneNumber;
    protected String emailAddress;
    protected List<String> imageURLs;

    protected String openingTimes;
    /**
     * A primitive, so a store without this value reads as false rather than unknown.
     */
    protected boolean shippingService;
    protected String storeDetailsPath;
    protected String storeInfo;

    @Nullable
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public String getName() {
        return name;
    }

    @Nullable
    @Override
    public Location getLocation() {
        return location;
    }

    @Nullable
    @Override
    public StoreType getStoreType() {
        return storeType;
    }

    @Nullable
    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Nullable
    @Override
    public String getEmailAddress() {
        return emailAddress;
    }

    @Nullable
    @Override
    public String getOpeningTimes() {
        return openingTimes;
    }

    @Nullable
    @Override
    public String getOpeningTimesHtml() {
        return openingTimesHtml;
    }

    @Nonnull
    @Override
    public List<String> getImageURLs() {
        // This never returns null: a null list becomes an empty list. A non-null list comes back
        // as a read-only view that still reflects later changes to the backing list.
        return imageURLs != null ? Collections.unmodifiableList(imageURLs) : Collections.<String>emptyList();
    }

    @Nullable
    @Override
    public Boolean getShippingService() {
        // Autoboxed from the primitive field, so the result is never null despite the annotation.
        return shippingService;
    }

    @Nullable
    @Override
    public String getStoreInfo() {
        return storeInfo;
    }

    @Nullable
    @Override
    public String getStoreDetailsPath() {
        return storeDetailsPath;
    }
}
