package de.prinorel.android.application.event;

import com.bazaarvoice.bvandroidsdk.Product;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link List} of {@link Product}.
 */
public class BazaarProductServiceEvent extends BaseEvent {

    /**
     * Uses the Bazaarvoice SDK Product type, not the app's own data Product. The list is stored
     * without copying.
     */
    public final List<Product> products;

    public BazaarProductServiceEvent(@Nonnull Trace trace, List<Product> products) {
        super(trace);
        this.products = products;
    }
}
