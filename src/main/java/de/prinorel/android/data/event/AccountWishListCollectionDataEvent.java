/*
 * Event pairing a Trace with an AccountWishListCollectionDataResponse. BaseEvent receives the
 * trace, and the response stays in a public final field set only here. Null is accepted, so
 * receivers must check the field before using it.
 */
package de.prinorel.android.data.event;

import de.prinorel.android.data.response.AccountWishListCollectionDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AccountWishListCollectionDataEvent extends BaseEvent {

    @Nullable
    public final AccountWishListCollectionDataResponse response;

    public AccountWishListCollectionDataEvent(@Nonnull Trace trace, @Nullable AccountWishListCollectionDataResponse response) {
        super(trace);
        this.response = response;
    }

}
