/*
 * Carries a nullable list of account items, typed with a wildcard so a list of any AccountItem
 * subtype fits, alongside the Trace kept by BaseEvent.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.account.AccountItem;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned list of {@link de.prinorel.android.application.businessobject.interfaces.account.AccountItem}s.
 */
public class AccountManageServiceEvent extends BaseEvent {

    /**
     * A list containing {@link de.prinorel.android.application.businessobject.interfaces.account.AccountItem}s.
     */
    @Nullable
    public final List<? extends AccountItem> components;

    public AccountManageServiceEvent(@Nonnull Trace trace,@Nullable List<? extends AccountItem> components) {
        super(trace);
        // Keeps the caller's list reference, not a copy; null is stored as given and must be
        // checked by readers.
        this.components = components;
    }
}
