/*
 * Holds a CSRF token string that is read through getToken; the protected field is set from this
 * package or from a subclass.
 */
package de.prinorel.android.application;

import de.prinorel.android.application.businessobject.interfaces.CSRFToken;

import javax.annotation.Nullable;

/**
 * CSRFToken implementation.
 */
public class CSRFTokenImpl implements CSRFToken {

    protected String csrfToken;

    @Nullable
    @Override
    public String getToken() {
        // Returns null until something assigns csrfToken.
        return csrfToken;
    }
}
