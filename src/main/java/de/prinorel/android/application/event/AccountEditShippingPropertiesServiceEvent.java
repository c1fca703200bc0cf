/*
 * Packs a nullable list of forms and the Trace given to BaseEvent into one event whose payload
 * field is final.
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
public class AccountEditShippingPropertiesServiceEvent extends BaseEvent {

    /**
     * List of forms.
     */
    @Nullable
    public final List<? extends FormImpl> forms;

    public AccountEditShippingPropertiesServiceEvent(@Nonnull Trace trace, @Nullable List<? extends FormImpl> forms) {
        super(trace);
        // Neither argument is checked here; the Nonnull mark on trace is an annotation only, and a
        // null forms list is kept as is.
        this.forms = forms;
    }
}
