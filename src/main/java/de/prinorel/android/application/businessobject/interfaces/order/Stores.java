/*
 * Read-only summary of a store, with its location typed as the concrete LocationImpl rather than
 * an interface; every getter may return null.
 */
package de.prinorel.android.application.businessobject.interfaces.order;

import de.prinorel.android.application.businessobject.immutable.LocationImpl;

import javax.annotation.Nullable;

public interface Stores {

    @Nullable
    String getId();

    @Nullable
    String getName();

    @Nullable
    String getStoreInfo();

    @Nullable
    String getOpeningTimesHtml();

    @Nullable
    LocationImpl getLocation();

}
