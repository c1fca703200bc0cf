/*
 * Answers the system's authenticator calls for the app's account type without doing any work, and
 * keeps no state between calls. Adding an account and confirming credentials return null, and the
 * feature check reports false for any features. Editing properties, fetching or labelling tokens
 * and updating credentials throw UnsupportedOperationException. No method reads its arguments.
 */
package de.prinorel.android.presentation.manager;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

/**
 * Authenticator for the app's account type. The app adds its accounts itself (see
 * CredentialStoreManagerImpl) and keeps no auth tokens, so every request to the authenticator is
 * answered with "nothing to do".
 */
public class AccountAuthenticationManager extends AbstractAccountAuthenticator {

    public AccountAuthenticationManager(Context context) {
        super(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        // Returns null without touching the response; this method creates no account.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
            throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) throws NetworkErrorException {
        // Callers asking for a token get UnsupportedOperationException, since this class holds no
        // token to return.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) throws NetworkErrorException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
            throws NetworkErrorException {
        final Bundle result = new Bundle();
        // KEY_BOOLEAN_RESULT false tells the AccountManager caller that the account lacks the
        // requested features; an empty features array gets the same answer.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
