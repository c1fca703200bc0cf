/*
 * Defines the contract for starting login, logout, login-form and login-info requests and for
 * reporting their results. Each request method takes an optional update listener that receives the
 * matching service event, while change listeners receive only the logged-in flag. initialize has
 * to run before any request method, because the implementation gets its services and its event
 * subscription from the activity there.
 */
package de.prinorel.android.presentation.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.prinorel.android.application.event.AuthenticationServiceEvent;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;

import java.util.Map;

public interface AuthenticationManager {

    /**
     * Keys of the parameter map passed to requestLogin; the user name and password keys are the
     * form field names sent to the server, and the token key names the form's CSRF field.
     */
    String KEY_RESOURCE = "resource";
    String KEY_USER_NAME = "j_username";
    String KEY_PASSWORD = "j_password";
    String KEY_AUTH_TOKEN = "csrf-token";

    void initialize(@NonNull AbstractFragmentActivity activity, @Nullable AuthNotificationListener authNotificationListener);

    /**
     * The implementation drops only the notification listener; the update and change listeners
     * stay registered.
     */
    void unregister(@Nullable AuthNotificationListener authNotificationListener);

    void destroy();

    void addAuthChangeListener(@Nullable AuthenticationChangeListener authenticationChangeListener);

    void refreshAuthenticationInfo(@Nullable AuthenticationUpdateListener authenticationUpdateListener);

    void requestLogout(@Nullable AuthenticationUpdateListener authenticationUpdateListener);

    void requestLoginForm(@Nullable AuthenticationUpdateListener authenticationUpdateListener);

    void requestLogin(@NonNull Map<String, String> params, @Nullable AuthenticationUpdateListener authenticationUpdateListener);

    void setReLogin(boolean reLogin);

    /**
     * Returns true only if the listener was registered before the call.
     */
    boolean removeAuthListener(@NonNull AuthenticationUpdateListener authListener);

    boolean removeAuthChangeListener(@NonNull AuthenticationChangeListener authChangeListener);

    /**
     * Gets each answer to the current request before the update listeners do, so that
     * notifications can be shown to the user.
     */
    interface AuthNotificationListener {

        void showEventNotifications(@NonNull AuthenticationServiceEvent authenticationServiceEvent);
    }

    interface AuthenticationUpdateListener {

        void onAuthenticationUpdate(@NonNull AuthenticationServiceEvent authenticationServiceEvent);
    }

    interface AuthenticationChangeListener {

        void onAuthenticationChange(boolean isLoggedIn);
    }
}
