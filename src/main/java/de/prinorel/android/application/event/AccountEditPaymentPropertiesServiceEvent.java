/*
 * Holds the forms result as a nullable final list plus the Trace kept in BaseEvent, so one object
 * carries both.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.immutable.form.FormImpl;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned list of {@link de.prinorel.android.application.businessobject.immutable.form.FormImpl}s.
 */
public class AccountEditPaymentPropertiesServiceEvent extends BaseEvent {

    /**
     * List of forms.
     */
    @Nullable
    public final List<? extends FormImpl> forms;

    public AccountEditPaymentPropertiesServiceEvent(@Nonnull Trace trace, @Nullable List<? extends FormImpl> forms) {
        super(trace);
        // Stored by reference; the wildcard type lets callers pass a list of any FormImpl subtype,
        // read back as FormImpl.
        this.forms = forms;
    }
}
