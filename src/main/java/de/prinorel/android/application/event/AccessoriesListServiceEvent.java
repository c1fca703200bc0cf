package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the returned extended information of accessory articles.
 */

public class AccessoriesListServiceEvent extends BaseEvent {

    /**
     * List of products
     */
    @Nullable
    public final List<Product> products;

    /**
     * The list is stored as given, not copied, so later changes by the sender show through here; a
     * null list stays null.
     */
    public AccessoriesListServiceEvent(@Nonnull Trace trace, @Nullable List<Product> products) {
        super(trace);
        this.products = products;
    }

}
