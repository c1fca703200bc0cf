/*
 * Declares store lookups, either all stores or one by id, and product availability across all
 * stores or in a single store.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;

public interface StoreService {

    Trace requestStores();

    Trace requestStore(@Nonnull String storeId);

    Trace requestProductAvailabilities(@Nonnull String productId);

    Trace requestProductAvailability(@Nonnull String productId, @Nonnull String storeId);

}
