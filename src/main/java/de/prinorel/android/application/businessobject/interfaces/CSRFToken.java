package de.prinorel.android.application.businessobject.interfaces;

import javax.annotation.Nullable;

/**
 * Represents a CSRF token.
 */
public interface CSRFToken {

    /**
     * @return token
     */
    @Nullable
    String getToken();
}
