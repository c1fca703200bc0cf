/*
 * Carries a nullable list of catalogs, typed with a wildcard so a list of any Catalog subtype
 * fits, together with the Trace held by BaseEvent.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.Catalog;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link de.prinorel.android.application.businessobject.interfaces.Catalog}.
 */
public class CatalogListServiceEvent extends BaseEvent {

    /**
     * A list containing {@link de.prinorel.android.application.businessobject.interfaces.Catalog}s.
     */
    @Nullable
    public final List<? extends Catalog> catalogs;

    public CatalogListServiceEvent(@Nonnull Trace trace,@Nullable List<? extends Catalog> catalogs) {
        super(trace);
        // Keeps the caller's list reference rather than a copy; null is stored as given.
        this.catalogs = catalogs;
    }
}
