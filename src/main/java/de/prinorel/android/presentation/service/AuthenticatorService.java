package de.prinorel.android.presentation.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import de.prinorel.android.presentation.manager.AccountAuthenticationManager;

/**
 * A bound Service that instantiates the authenticator
 * when bound.
 */
public class AuthenticatorService extends Service {
    /*
     * Returns an IBinder for an instance of Authenticator
     * that talks to the Authenticator.
     *
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        /*
         * Get the object that Android uses to communicate
         * with the authenticator.
         */
        AccountAuthenticationManager accountAuthenticationManager = new AccountAuthenticationManager(this);
        // Return an IBinder for the authenticator.
        return accountAuthenticationManager.getIBinder();
    }
}
