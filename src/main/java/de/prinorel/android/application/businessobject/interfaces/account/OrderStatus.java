package de.prinorel.android.application.businessobject.interfaces.account;

import javax.annotation.Nullable;

/**
 * OrderStatus data.
 */
public interface OrderStatus {
    /**
     * Flag if order is active.
     */
    boolean isActive();

    /**
     * Display name of the status; it may be null, so callers need a fallback label.
     */
    @Nullable
    String getName();
}
