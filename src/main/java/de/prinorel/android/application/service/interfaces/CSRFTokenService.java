/*
 * Declares a single call that requests a CSRF token as a Trace.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

public interface CSRFTokenService {

    Trace requestCSRFToken();

}
