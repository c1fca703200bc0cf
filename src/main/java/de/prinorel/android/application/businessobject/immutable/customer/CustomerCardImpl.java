package de.prinorel.android.application.businessobject.immutable.customer;

import de.prinorel.android.application.businessobject.interfaces.customer.CustomerCard;

import javax.annotation.Nullable;

/**
 * <p>
 * Implementation of interface {@link CustomerCard}.
 * Calling the getter returns either expected objects or <code>null</code>.
 * </p>
 */
public class CustomerCardImpl implements CustomerCard {
    /**
     * This field is set only by CustomerCardImpl$$Parcelable.read and may be null.
     */
    protected String id;

    @Nullable
    @Override
    public String getId() {
        return id;
    }
}
