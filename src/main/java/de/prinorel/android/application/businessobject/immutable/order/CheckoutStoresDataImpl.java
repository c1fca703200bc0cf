/*
 * Holds one store's data for checkout: id, name, store info, opening times as HTML and a location,
 * exposed through the Stores interface. The fields are protected without setters and are filled
 * from outside, for example by CheckoutStoresDataImpl$$Parcelable.read. Every getter returns its
 * field as stored and may give null.
 */
package de.prinorel.android.application.businessobject.immutable.order;

import de.prinorel.android.application.businessobject.immutable.LocationImpl;
import de.prinorel.android.application.businessobject.interfaces.order.Stores;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "the order id field should be written in the backend")
public class CheckoutStoresDataImpl implements Stores {

    @Nullable
    @Override
    public String getId() {
        return id;
    }

    protected String id, name, storeInfo, openingTimesHtml;
    protected LocationImpl location;

    @Nullable
    @Override
    public String getName() {
        return name;
    }

    @Nullable
    @Override
    public String getStoreInfo() {
        return storeInfo;
    }

    @Nullable
    @Override
    public String getOpeningTimesHtml() {
        return openingTimesHtml;
    }

    /**
     * Returns the concrete LocationImpl rather than an interface type.
     */
    @Nullable
    @Override
    public LocationImpl getLocation() {
        return this.location;
    }

}
