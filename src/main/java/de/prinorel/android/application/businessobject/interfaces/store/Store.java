/*
 * Read-only details of a physical store: location, type, contact data, opening times as plain text
 * and as HTML, image links and a path to its detail page. The shipping service flag is a boxed
 * Boolean and so has three states, true, false and null. Image URLs always come as a non-null
 * list.
 */
package de.prinorel.android.application.businessobject.interfaces.store;

import de.prinorel.android.application.businessobject.interfaces.Location;
import de.prinorel.android.application.businessobject.type.StoreType;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface Store {

    @Nullable
    String getId();

    @Nullable
    Location getLocation();

    @Nullable
    StoreType getStoreType();

    @Nullable
    String getName();

    @Nullable
    String getOpeningTimes();

    @Nullable
    String getOpeningTimesHtml();

    @Nullable
    String getPhoneNumber();

    @Nullable
    String getEmailAddress();

    @Nullable
    Boolean getShippingService();

    @Nonnull
    List<String> getImageURLs();

    @Nullable
    String getStoreDetailsPath();

    @Nullable
    String getStoreInfo();

}
