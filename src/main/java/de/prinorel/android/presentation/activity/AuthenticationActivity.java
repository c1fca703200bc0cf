/*
 * Hosts AuthenticationFragment and carries out what it asks for: login, saving credentials,
 * password recovery, registration, and leaving without an account. A login goes through an auth
 * listener. On success, the username and password from the form are saved, which may ask once for
 * the GET_ACCOUNTS permission, and the activity then finishes with RESULT_OK. Registration screens
 * are started with REQUEST_CODE_SIGN_UP, and their result returns to onSignUpResult. That method
 * completes a new registration, saves the returned credentials, or finishes the activity.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.FrameLayout;

import de.prinorel.android.application.businessobject.interfaces.Authentication;
import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.application.businessobject.type.RegistrationStepType;
import de.prinorel.android.application.event.AuthenticationServiceEvent;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.permission.Permission;
import de.prinorel.android.presentation.controller.permission.PermissionController;
import de.prinorel.android.presentation.controller.permission.PermissionListener;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.AuthenticationFragment;
import de.prinorel.android.presentation.fragment.AuthenticationFragment_;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.CredentialStoreManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.form.FormFieldUtils;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

/**
 * Activity manages authentication flow.
 * Provides all business logic to fragment.
 */
@EActivity(R.layout.activity_simple)
public class AuthenticationActivity extends AbstractFragmentActivityWithToolbar implements AuthenticationFragment.Callback {

    /**
     * Request code for both registration screens; their results arrive in onSignUpResult.
     */
    public static final int REQUEST_CODE_SIGN_UP = 1;
    /**
     * Result this activity sets when the user skips registration. onSignUpResult also treats this
     * code from a registration screen as a skip and finishes.
     */
    public static final int RESULT_WITHOUT_REGISTRATION = 1;

    @Inject
    ConfigurationManager mConfigurationManager;
    @Inject
    CredentialStoreManager mCredentialStoreManager;
    @Inject
    ErrorController mErrorController;
    @Inject
    ProgressController mProgressController;
    @Inject
    PermissionController mPermissionController;
    @Inject
    ShadowApplier mShadowApplier;
    @Inject
    SharedPreferencesAuth mSharedPreferencesAuth;

    @ViewById(R.id.activity_simple_main_container)
    FrameLayout mRootView;

    /**
     * Passed unchanged into the fragment builder.
     */
    @Extra
    boolean mCleanView;


    /**
     * Chooses RegistrationActivity or SignUpActivity in onRegisterNow and allows the direct
     * logged-in path in onSignUpResult. It is kept in instance state, so the choice survives
     * recreation.
     */
    @Extra
    @InstanceState
    boolean mIsNewRegistration;

    /**
     * Set once the GET_ACCOUNTS check has started and kept across recreation. A missing permission
     * is therefore asked for at most once; after that, login completes without saving.
     */
    @InstanceState
    boolean mPermissionRequested;

    /**
     * One-shot permission listener while a check is pending. It clears itself when it fires, and
     * onDestroy unregisters it if it is still set.
     */
    private PermissionListener mPermissionListener;

    @AfterInject
    void inject() {
        getActivityComponent().inject(this);
    }

    @AfterViews
    void init() {
        mShadowApplier.applyShadow(mRootView, getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));
        enableUpNavigation();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.activity_simple_main_container);
        // The fragment is added only to an empty container, so a restored fragment is not
        // duplicated.
        if (fragment == null) {
            FragmentHelper.addFragment(fragmentManager,
                    AuthenticationFragment_.builder().mCleanView(mCleanView).build(),
                    R.id.activity_simple_main_container, false);
        }
    }

    @OnActivityResult(REQUEST_CODE_SIGN_UP)
    public void onSignUpResult(final int resultCode, @Nullable final Intent data) {
        getStateHandler().post(new Runnable() {
            @Override
            public void run() {
                // Only RESULT_OK with an intent is handled as a sign-up. Result codes other than
                // that and RESULT_WITHOUT_REGISTRATION leave this activity open.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    // A new registration that reports "loggedIn" is stored as logged in and opens
                    // the main screen; this activity is not finished on this path.
                    if (data.hasExtra("loggedIn") && mIsNewRegistration) {
                        mSharedPreferencesAuth.putLoggedIn(true);
                        finishRegistrationFlow();
                    } else {
                        // Otherwise the returned id and password are saved, and login completes
                        // through updateCredentials. If either is empty, nothing further happens
                        // there.
                        final String userId = data.getStringExtra(SignUpActivity.KEY_DATA_USER_ID);
                        final String userPassword = data.getStringExtra(SignUpActivity.KEY_DATA_USER_PASS);
                        mProgressController.showProgress();
                        updateCredentials(userId, userPassword);
                    }
                } else if (RESULT_WITHOUT_REGISTRATION == resultCode) {
                    supportFinishAfterTransition();
                }
            }
        });
    }

    @Override
    public void showProgress() {
        mProgressController.showProgress();
    }

    @Override
    public void hideProgress() {
        mProgressController.hideProgress();
    }

    @Override
    public void prepareLogin(@NonNull final Map<String, String> queryParams, @NonNull final AuthenticationFragment.RequestLoginCallback requestCallback) {
        mProgressController.showProgress();
        requestLogin(queryParams, new AuthenticationManager.AuthenticationUpdateListener() {
            @Override
            public void onAuthenticationUpdate(@NonNull AuthenticationServiceEvent eventNullable) {
                // Progress is hidden on every update. An error with an exception goes to both the
                // fragment's failure callback and an error dialog. A trace error without an
                // exception takes neither branch. Without an error, a logged-in result saves the
                // form's j_username and j_password and requests the cart; a result that is not
                // logged in shows the standard error.
                mProgressController.hideProgress();
                if (eventNullable.hasTraceError() && eventNullable.trace.getError() != null) {
                    requestCallback.onFailure(eventNullable.trace.getError());
                    mErrorController.showError(AuthenticationActivity.this, eventNullable.trace.getError());
                } else if (!eventNullable.hasTraceError()) {
                    Authentication authentication = eventNullable.authentication; // retrieve auth info
                    if (authentication != null && authentication.isLoggedIn()) {
                        updateCredentials(FormFieldUtils.findFieldValue(queryParams, "j_username"),
                                FormFieldUtils.findFieldValue(queryParams, "j_password"));
                        mCartServiceManager.requestCart();
                    } else {
                        mErrorController.showError(AuthenticationActivity.this, getString(R.string.error_standard_message));
                    }
                }
                // The listener removes itself after its first update, so each login request is
                // answered once.
                removeAuthListener(this);
            }
        });
    }

    private void updateCredentials(@Nullable final String email, @Nullable final String password) {
        // A null or empty email or password skips saving, and this method then neither finishes
        // the activity nor hides any progress.
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            mProgressController.showProgress();
            saveCredential(email, password, new CredentialStoreManager.SaveCallback() {
                @Override
                public void onSuccess() {
                    // Success and failure both finish the login, so a failed save never blocks it.
                    mProgressController.hideProgress();
                    onLogInSuccess();
                }

                @Override
                public void onFailure() {
                    mProgressController.hideProgress();
                    onLogInSuccess();
                }

                @Override
                public void onPermissionMissing() {
                    mProgressController.hideProgress();
                    // If the permission was already asked for once, login completes without
                    // saving.
                    if (mPermissionRequested) {
                        onLogInSuccess();
                    } else {
                        // A granted permission retries the whole save through updateCredentials; a
                        // denied one completes login without saving. Either way the listener
                        // unregisters itself.
                        mPermissionListener = new PermissionListener() {
                            @Override
                            public void onPermissionUpdated(@NonNull final Permission permission) {
                                if (permission.isGranted()) {
                                    updateCredentials(email, password);
                                } else {
                                    onLogInSuccess();
                                }
                                Permission.GET_ACCOUNTS.unregisterListener(this);
                                mPermissionListener = null;
                            }
                        };
                        Permission.GET_ACCOUNTS.registerListener(mPermissionListener);
                        mPermissionController.checkPermission(Permission.GET_ACCOUNTS);
                        // The flag is set after the check starts, so a recreated activity does not
                        // ask again.
                        mPermissionRequested = true;
                    }
                }
            });
        }
    }

    @Override
    public void saveCredential(@NonNull final String id, @NonNull final String password, @NonNull final CredentialStoreManager.SaveCallback callback) {
        mCredentialStoreManager.saveCredential(id, password, callback);
    }

    @Override
    public void deleteCredential() {
        // Passes a null callback, so the outcome of the deletion is not reported here.
        mCredentialStoreManager.deleteCredential(null);
    }

    @Override
    public void onLogInSuccess() {
        onLoginSuccessInternal();
    }

    @Override
    public void onForgotPassword() {
        Configuration config = mConfigurationManager.getConfiguration();
        // Recovery needs a configuration with a non-empty recovery path. Otherwise only an error
        // is logged and no screen opens.
        if (config == null || TextUtils.isEmpty(config.getPasswordRecoveryPath())) {
            Timber.e("There is no path or url to request recovery password");
        } else {
            PasswordForgottenActivity_.intent(this).mContentType(ContentType.DYNAMIC_CONTENT)
                    .mTitle(getString(R.string.title_activity_simple_password_recover))
                    .mDynamicPath(config.getPasswordRecoveryPath()).start();
        }
    }

    @Override
    public void onRegisterNow() {
        if (mIsNewRegistration) {
            RegistrationActivity_.intent(this).mRegistrationStepType(RegistrationStepType.REGISTRATION_MAIN_PAGE)
                    .startForResult(REQUEST_CODE_SIGN_UP);
        } else {
            SignUpActivity_.intent(this).startForResult(REQUEST_CODE_SIGN_UP);
        }
    }

    @Override
    public void onWithoutRegistration() {
        // The caller receives RESULT_WITHOUT_REGISTRATION, which differs from the RESULT_OK set
        // after a login.
        setResult(RESULT_WITHOUT_REGISTRATION);
        supportFinishAfterTransition();
        Timber.i("Continue without registration");
    }

    @Override
    public void onErrorFinish() {
        supportFinishAfterTransition();
        Timber.i("Can't provide auth feature at the moment");
    }

    @OptionsItem(android.R.id.home)
    void homeSelected() {
        supportFinishAfterTransition();
    }

    @Override
    protected void onDestroy() {
        // A pending listener is unregistered here so it cannot fire into a destroyed activity.
        if (mPermissionListener != null) {
            Permission.GET_ACCOUNTS.unregisterListener(mPermissionListener);
            mPermissionListener = null;
        }
        super.onDestroy();
    }

    private void onLoginSuccessInternal() {
        setResult(Activity.RESULT_OK);
        supportFinishAfterTransition();
        Timber.i("Login success");
    }

    private void finishRegistrationFlow() {
        // Opens the main screen on the My Account tab; this method does not finish the current
        // activity.
        MainActivity_.intent(this).mTabByTitleToDisplay(R.string.title_tab_my_account).start();
    }
}
