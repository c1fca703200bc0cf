package de.prinorel.android.application.event;

import de.prinorel.android.data.dto.search.category.TopCategory;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link de.prinorel.android.data.dto.search.category.TopCategory}.
 */
public class CategoryMainListServiceEvent extends BaseEvent {

    /**
     * A list of top-categories JSON objects.
     */
    @Nullable
    public final List<TopCategory> categories;

    /**
     * Unlike most events here, the list type is exact, List<TopCategory>, so a list of a subtype
     * will not compile. Null is accepted.
     */
    public CategoryMainListServiceEvent(@Nonnull Trace trace, @Nullable List<TopCategory> categories) {
        super(trace);
        this.categories = categories;
    }
}
