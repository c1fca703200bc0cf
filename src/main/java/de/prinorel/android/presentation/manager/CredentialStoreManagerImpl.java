/*
 * Stores a single user credential as an Android system account of one fixed account type, with the
 * password as the account password and the user id as account user data. Every operation first
 * checks the get-accounts permission and reports its absence through the callback. Saving replaces
 * an existing account by deleting it and retrying. Deleting uses the synchronous removal on newer
 * API levels and the callback-based one on older levels.
 */
package de.prinorel.android.presentation.manager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.controller.permission.Permission;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import timber.log.Timber;

public class CredentialStoreManagerImpl implements CredentialStoreManager {

    private final AccountManager mAccountManager;
    /**
     * Used only to read the app name, which becomes the account's name.
     */
    private final FragmentActivity mActivity;

    @Inject
    public CredentialStoreManagerImpl(@NonNull AbstractFragmentActivity activity) {
        mActivity = activity;
        mAccountManager = AccountManager.get(activity);
    }

    @Override
    public void requestCredentials(@NonNull RequestCallback requestCallback) {

        // Exactly one account yields its credentials. With several, only an error is logged; with
        // none, nothing happens. In both of those cases the callback is never invoked.
        if (Permission.GET_ACCOUNTS.isGranted()) {
            Account[] accounts = mAccountManager.getAccountsByType("com.excelsisnet.android.conradshoppingtablet.Account");
            if (accounts.length == 1) {
                Account account = accounts[0];
                String userId = mAccountManager.getUserData(account, "com.excelsisnet.android.conradshoppingtablet.Account.user_name");
                String password = mAccountManager.getPassword(account);
                requestCallback.onSuccess(userId, password);
            } else if (accounts.length > 1) {
                Timber.e("There were %d accounts for Conrad. Should not happen.", accounts.length);
            } // if accounts.length == 0 then just do nothing
        } else {
            requestCallback.onPermissionMissing();
        }
    }

    @Override
    public void saveCredential(@Nonnull final String userId, @Nonnull final String password,
                               @NonNull final SaveCallback saveCallback) {
        // Any exception thrown synchronously in this block ends in onFailure.
        try {
            boolean hasGetAccountsPermission = Permission.GET_ACCOUNTS.isGranted();
            if (hasGetAccountsPermission) {
                Account[] accounts = mAccountManager.getAccountsByType("com.excelsisnet.android.conradshoppingtablet.Account");
                // With no account present a new one is created, and addAccountExplicitly returning
                // false is reported as failure.
                if (accounts.length == 0) {
                    Account account = new Account(mActivity.getString(R.string.app_name), "com.excelsisnet.android.conradshoppingtablet.Account");
                    Bundle userData = new Bundle();
                    userData.putString("com.excelsisnet.android.conradshoppingtablet.Account.user_name", userId);
                    boolean success = mAccountManager.addAccountExplicitly(account, password, userData);
                    if (success) {
                        saveCallback.onSuccess();
                    } else {
                        Timber.e("There was an error while creating an account for the user %s in the android system", userId);
                        saveCallback.onFailure();
                    }
                } else {
                    // An existing account is removed first, and the save is retried on success.
                    // Deletion removes only the first account, so two accounts give the sequence
                    // delete, retry, delete, retry, create. A failure or a missing permission in
                    // the delete step is passed on to the save callback.
                    deleteCredential(new DeleteCallback() {
                        @Override
                        public void onSuccess() {
                            saveCredential(userId, password, saveCallback);
                        }
                        @Override
                        public void onPermissionMissing() {
                            saveCallback.onPermissionMissing();
                        }
                        @Override
                        public void onFailure() {
                            Timber.e("System credentials cannot be deleted for %s", userId);
                            saveCallback.onFailure();
                        }
                    });
                }
            } else {
                saveCallback.onPermissionMissing();
            }
        } catch (Exception e) {
            Timber.e(e, "Failed to save credentials to account manager");
            saveCallback.onFailure();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void deleteCredential(@Nullable final DeleteCallback callback) {
        if (Permission.GET_ACCOUNTS.isGranted()) {
            Account[] accounts = mAccountManager.getAccountsByType("com.excelsisnet.android.conradshoppingtablet.Account");
            // With no account, nothing is removed and no callback is invoked.
            if (accounts.length >= 1) {
                final Account account = accounts[0];
                // Above Lollipop, removeAccountExplicitly answers synchronously. Older levels use
                // removeAccount, whose result arrives through a Handler bound to the calling
                // thread's Looper, so that thread must have one.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (mAccountManager.removeAccountExplicitly(account)) {
                        Timber.i("Conrad Account was removed successfully");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        Timber.e("Conrad Account removing failed");
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                } else {
                    mAccountManager.removeAccount(account, new AccountManagerCallback<Boolean>() {
                        @Override
                        public void run(AccountManagerFuture<Boolean> future) {
                            // An exception from the result or any answer other than true counts as
                            // failure, so this callback calls exactly one of onSuccess or
                            // onFailure.
                            boolean removed = false;
                            try {
                                removed = Boolean.TRUE.equals(future.getResult());
                            } catch (Exception e) {
                                Timber.e(e, "Conrad Account removing threw an exception");
                            }
                            if (removed) {
                                Timber.i("Conrad Account was removed successfully");
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            } else {
                                Timber.e("Conrad Account removing failed");
                                if (callback != null) {
                                    callback.onFailure();
                                }
                            }
                        }
                    }, new Handler());
                }
            }
        } else if (callback != null) {
            // A missing permission is reported only when a callback was given.
            callback.onPermissionMissing();
        }
    }
}
