/*
 * Declares login form, login, logout and login-info calls. requestLogin takes the form values as a
 * string-to-string map.
 */
package de.prinorel.android.application.service.interfaces;

import android.support.annotation.NonNull;

import de.prinorel.android.transport.Trace;

import java.util.Map;

import javax.annotation.Nonnull;

public interface AuthenticationService {

    Trace requestLoginForm(@Nonnull String loginFormType);

    Trace requestLogin(@NonNull Map<String, String> loginParams);

    Trace requestLogout();

    Trace requestLoginInfo();
}
