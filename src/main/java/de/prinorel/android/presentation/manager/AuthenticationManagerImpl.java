/*
 * Coordinates authentication requests with an AuthenticationService and handles the answers the
 * service posts on an Otto bus. Each request method registers an optional update listener, starts
 * a service call and stores the returned trace id. onReceiveAuthenticationEvent handles only the
 * event that carries that id: it notifies the notification listener and every update listener,
 * writes the login state to SharedPreferencesAuth and tells change listeners when the logged-in
 * flag flips. The manager registers itself as a change listener, and that is how login and logout
 * reach Firebase Analytics. initialize must run first, because it injects the dependencies and
 * registers with the bus.
 */
package de.prinorel.android.presentation.manager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.Authentication;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.event.AuthenticationServiceEvent;
import de.prinorel.android.application.service.interfaces.AuthenticationService;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.utils.ApplicationUtils;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.event.AuthenticationChangedEvent;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.form.FormFieldUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressWarnings("PMD.DoNotUseThreads")
@SuppressFBWarnings("DE_MIGHT_IGNORE")
public class AuthenticationManagerImpl implements AuthenticationManager, AuthenticationManager.AuthenticationChangeListener {

    @Inject
    ConradApplication mApplication;

    @Inject
    Bus mBus;

    @Inject
    ContentService mContentService;
    @Inject
    AuthenticationService mAuthenticationService;

    @Inject
    CredentialStoreManager mCredentialStoreManager;

    @Inject
    SharedPreferencesAuth mSharedPreferencesAuth;

    @Inject
    UrlProvider mUrlProvider;

    /**
     * Guards initialize so that injection and self-registration happen once, until unregister or
     * destroy reset the flag.
     */
    private boolean mInitialized;

    /**
     * Stays true once set, because neither unregister nor destroy unregisters from the bus; a
     * repeated initialize therefore does not register with the bus a second time.
     */
    private boolean mRegistered;

    @Nullable
    private AuthNotificationListener mAuthNotificationListener;

    /**
     * A HashSet, so adding the same listener twice keeps one entry and that listener is notified
     * once per event.
     */
    private final Set<AuthenticationUpdateListener> mAuthenticationListeners = new HashSet<>();

    private final Set<AuthenticationChangeListener> mAuthenticationChangeListeners = new HashSet<>();

    /**
     * Trace id of the answer being waited for; every new request overwrites it, so answers to
     * earlier requests are ignored.
     */
    private int mAuthRequestTraceId;

    /**
     * Allows one automatic login with stored credentials on the next logged-out answer; it is
     * cleared after any answer that carries authentication data.
     */
    private boolean mReLogin;
    /**
     * Customer id from the last answer that had authentication data; onAuthenticationChange sends
     * analytics only when this is non-empty.
     */
    private String mSapCustomerId;

    private static final String TRACKING_LOGIN_TYPE = "login_type";
    private static final String TRACKING_MANUAL_LOGIN = "manually";

    private static final String TRACKING_USER_PROP_LOGIN_STATUS = "login_status";
    private static final String TRACKING_USER_PROP_LOGGED_IN_VALUE = "logged in";
    private static final String TRACKING_USER_PROP_LOGGED_OUT_VALUE = "logged out";
    /**
     * Last known logged-in flag, starting as false, so a first answer that says logged out
     * triggers no change notification.
     */
    private boolean mCurrentStatus;

    @Override
    public void initialize(@NonNull final AbstractFragmentActivity activity, @Nullable final AuthNotificationListener authNotificationListener) {
        if (!mInitialized) {
            this.mAuthNotificationListener = authNotificationListener;

            // Injection has to come before bus registration and before any request, because the
            // request methods use the injected services.
            activity.getActivityComponent().inject(this);

            if (!mRegistered) {
                mBus.register(this);
                mRegistered = true;
            }

            // Makes login-state flips also drive the analytics calls in onAuthenticationChange.
            addAuthChangeListener(this);

            mInitialized = true;
        }
    }

    @Override
    public void unregister(@Nullable final AuthNotificationListener authNotificationListener) {
        this.mAuthNotificationListener = null;
        mInitialized = false;
    }

    @Override
    public void destroy() {
        // Acts only while initialized, so destroy called after unregister leaves both listener
        // sets in place.
        if (mInitialized) {
            mInitialized = false;
            mAuthenticationListeners.clear();
            mAuthenticationChangeListeners.clear();
        }
    }

    @Override
    public void addAuthChangeListener(@Nullable final AuthenticationChangeListener authenticationChangeListener) {
        if (authenticationChangeListener != null) {

            mAuthenticationChangeListeners.add(authenticationChangeListener);
        }
    }

    @Override
    public void refreshAuthenticationInfo(@Nullable final AuthenticationUpdateListener authenticationUpdateListener) {
        ensureInitializedState();

        addAuthListener(authenticationUpdateListener);

        // Replaces any pending trace id, so from here on an answer to an earlier request is
        // ignored.
        mAuthRequestTraceId = mAuthenticationService.requestLoginInfo().id;
    }

    @Override
    public void requestLogout(@Nullable final AuthenticationUpdateListener authenticationUpdateListener) {
        ensureInitializedState();

        addAuthListener(authenticationUpdateListener);

        mAuthRequestTraceId = mAuthenticationService.requestLogout().id;

        // Local state is cleared at once, without waiting for the answer; the permanent-logout
        // flag is cleared again only when a later answer reports logged in, and while it is set a
        // logged-out answer does not clear these fields again.
        mSharedPreferencesAuth.putPermanentLogout(true);
        mSharedPreferencesAuth.putLoggedIn(false);
        mSharedPreferencesAuth.putFirstName("");
        mSharedPreferencesAuth.putLastName("");
        mSharedPreferencesAuth.putSapCustomerId("");
    }

    @Override
    public void requestLoginForm(@Nullable AuthenticationUpdateListener authenticationUpdateListener) {
        ensureInitializedState();

        addAuthListener(authenticationUpdateListener);

        mAuthRequestTraceId = mAuthenticationService.requestLoginForm(mUrlProvider.provideLoginPath()).id;
    }

    @Override
    public void requestLogin(@NonNull final Map<String, String> params, @Nullable final AuthenticationUpdateListener authenticationUpdateListener) {
        ensureInitializedState();

        addAuthListener(authenticationUpdateListener);

        try {
            // Both values are stored encrypted and read back by onReceiveAuthenticationEvent for
            // the automatic re-login; if encrypting or storing fails, the error is only logged and
            // the login request is still sent.
            mSharedPreferencesAuth.putTokenB(ApplicationUtils.encrypt(params.get(KEY_USER_NAME)));
            mSharedPreferencesAuth.putTokenA(ApplicationUtils.encrypt(params.get(KEY_PASSWORD)));
        } catch (Exception e) {
            Timber.e(e, "Error while storing login credentials");
        }

        mAuthRequestTraceId = mAuthenticationService.requestLogin(params).id;
    }

    @Override
    public void setReLogin(final boolean reLogin) {
        mReLogin = reLogin;
    }

    @Override
    public boolean removeAuthListener(@NonNull final AuthenticationUpdateListener authListener) {
        return mAuthenticationListeners.remove(authListener);
    }

    @Override
    public boolean removeAuthChangeListener(@NonNull final AuthenticationChangeListener authChangeListener) {
        return mAuthenticationChangeListeners.remove(authChangeListener);
    }

    @Override
    public void onAuthenticationChange(boolean isLoggedIn) {
        // Nothing is tracked until an answer with a non-empty customer id has arrived;
        // mSapCustomerId is set before the change listeners run, so the id from the same answer is
        // used here.
        if (!TextUtils.isEmpty(mSapCustomerId)) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mApplication);

            if (isLoggedIn) {
                Bundle bundle = new Bundle();
                bundle.putString(TRACKING_LOGIN_TYPE, TRACKING_MANUAL_LOGIN);

                firebaseAnalytics.setUserProperty(TRACKING_USER_PROP_LOGIN_STATUS,TRACKING_USER_PROP_LOGGED_IN_VALUE);
                firebaseAnalytics.setUserId(mSapCustomerId);
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
            } else {

                firebaseAnalytics.setUserProperty(TRACKING_USER_PROP_LOGIN_STATUS,TRACKING_USER_PROP_LOGGED_OUT_VALUE);
                // Clears the analytics user id, so later events are no longer tied to the customer
                // id that was logged in.
                firebaseAnalytics.setUserId(null);
            }
        }

    }

    @Subscribe
    public void onReceiveAuthenticationEvent(@NonNull final AuthenticationServiceEvent authenticationServiceEvent) {
        // Events for other requests, including answers to superseded requests, fall through
        // without any effect.
        if (authenticationServiceEvent.trace.id == mAuthRequestTraceId) {

            if (mAuthNotificationListener != null) {
                mAuthNotificationListener.showEventNotifications(authenticationServiceEvent);
            }

            // Reset before the listeners run, so a request started from inside a listener keeps
            // its new trace id.
            mAuthRequestTraceId = 0;

            fireAuthenticationUpdate(authenticationServiceEvent);

            final Authentication authentication = authenticationServiceEvent.authentication;
            if (authentication != null) {

                mSapCustomerId = authentication.getSapCustomerId();

                // Copying lets change listeners add or remove listeners while they are being
                // notified.
                final Set<AuthenticationChangeListener> authenticationChangeListenersCopy = new HashSet<>(mAuthenticationChangeListeners);

                // The bus event and the listener calls happen only on a flip; for example, two
                // logged-in answers in a row notify only once.
                if (mCurrentStatus != authenticationServiceEvent.authentication.isLoggedIn()) {
                    mCurrentStatus = authenticationServiceEvent.authentication.isLoggedIn();
                    mBus.post(new AuthenticationChangedEvent(mCurrentStatus));

                    for (AuthenticationChangeListener listener : authenticationChangeListenersCopy) {
                        notifyAuthChange(listener, mCurrentStatus);
                    }
                }

                if(authentication.isLoggedIn()) {
                    mSharedPreferencesAuth.putLoggedIn(true);
                    mSharedPreferencesAuth.putFirstName(authenticationServiceEvent.authentication.getFirstName());
                    mSharedPreferencesAuth.putLastName(authenticationServiceEvent.authentication.getLastName());
                    mSharedPreferencesAuth.putSapCustomerId(authenticationServiceEvent.authentication.getSapCustomerId());


                    // Any logged-in answer ends a permanent logout.
                    if(mSharedPreferencesAuth.isPermanentLogout()) {
                        mSharedPreferencesAuth.putPermanentLogout(false);
                    }
                }else{
                    // Try to log in again with the stored credentials
                    if(mSharedPreferencesAuth.isLogin() && mReLogin && !TextUtils.isEmpty(mSharedPreferencesAuth.getTokenB()) && !TextUtils.isEmpty(mSharedPreferencesAuth.getTokenA())) {

                        // Reached only when re-login is allowed, the stored login flag is set and
                        // both stored tokens are non-empty. The decrypted user name and password,
                        // plus the REST authentication resource, form a new login; its trace id
                        // replaces the current one, so its answer is handled here again. A failure
                        // while decrypting skips the attempt.
                        try {
                            final Map<String, String> params = new ConcurrentHashMap<String, String>();
                            params.put(KEY_USER_NAME, ApplicationUtils.decrypt(mSharedPreferencesAuth.getTokenB()));
                            params.put(KEY_PASSWORD, ApplicationUtils.decrypt(mSharedPreferencesAuth.getTokenA()));
                            params.put(KEY_RESOURCE, mUrlProvider.provideRestServiceUrl() + "1/authentication");

                            mAuthRequestTraceId = mAuthenticationService.requestLogin(params).id;
                        } catch (Exception e) {
                            Timber.e(e, "Error while logging in with stored credentials");
                        }
                    }else if(!mSharedPreferencesAuth.isPermanentLogout()) {
                        // Clears stored user data unless the user logged out explicitly, in which
                        // case requestLogout has already cleared it.
                        mSharedPreferencesAuth.putLoggedIn(false);
                        mSharedPreferencesAuth.putFirstName("");
                        mSharedPreferencesAuth.putLastName("");
                        mSharedPreferencesAuth.putSapCustomerId("");
                    }
                }

                // Re-login is one-shot: the flag is cleared even after a re-login has just been
                // started, so a re-login that answers logged out does not start another.
                mReLogin = false;
            }
        }
    }

    /**
     * Asks the credential store for saved credentials; without a form it only requests the login
     * form, otherwise it reads the token and resource fields from the form and logs in. The
     * permission-missing and failure callbacks do nothing.
     */
    private void loginWithSavedCredentials(@Nullable final Form form) {
        mCredentialStoreManager.requestCredentials(new CredentialStoreManager.RequestCallback() {

            @Override
            public void onSuccess(@NonNull String id, @NonNull String password) {
                if (form == null) {
                    mAuthRequestTraceId = mAuthenticationService.requestLoginForm(mUrlProvider.provideLoginPath()).id;
                } else {
                    final String token = FormFieldUtils.findFieldValue(form.getFormFields(), KEY_AUTH_TOKEN);
                    final String resource = FormFieldUtils.findFieldValue(form.getFormFields(), KEY_RESOURCE);

                    requestLogin(id, password, token, resource);
                }
            }

            @Override
            public void onPermissionMissing() {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void requestLogin(@NonNull final String id, @NonNull final String password,
                              @Nullable final String token, @Nullable final String resource) {
        // Does nothing when either credential is empty. ConcurrentHashMap rejects null values, so
        // the emptiness checks also keep null out; the map ends up with two to four entries.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(password)) {
            final Map<String, String> params = new ConcurrentHashMap<>(3);
            params.put(KEY_USER_NAME, id);
            params.put(KEY_PASSWORD, password);

            if (!TextUtils.isEmpty(token)) {
                params.put(KEY_AUTH_TOKEN, token);
            }

            if (!TextUtils.isEmpty(resource)) {
                params.put(KEY_RESOURCE, resource);
            }

            // Passes no listener; the answer still reaches the listeners already registered, and
            // requestLogin stores the credentials again.
            requestLogin(params, null);
        }
    }

    private void ensureInitializedState() {

    }

    private void addAuthListener(@Nullable final AuthenticationUpdateListener authenticationUpdateListener) {
        if (authenticationUpdateListener != null) {

            mAuthenticationListeners.add(authenticationUpdateListener);
        }
    }

    private void fireAuthenticationUpdate(@NonNull final AuthenticationServiceEvent authenticationServiceEvent) {
        // Iterating a copy lets a listener remove itself during notification without a
        // ConcurrentModificationException.
        final Set<AuthenticationUpdateListener> authenticationListenersCopy = new HashSet<>(mAuthenticationListeners);
        for (AuthenticationUpdateListener listener : authenticationListenersCopy) {
            notifyAuthUpdate(listener, authenticationServiceEvent);
        }
    }

    private void notifyAuthUpdate(final AuthenticationUpdateListener authUpdateListener, @NonNull final AuthenticationServiceEvent authenticationServiceEvent) {
        // A failing listener is only logged, so it stops neither the other listeners nor the rest
        // of the event handling.
        try {
            authUpdateListener.onAuthenticationUpdate(authenticationServiceEvent);
        } catch (Exception e) {
            Timber.e(e, "Error while notifying authentication update");
        }
    }

    private void notifyAuthChange(final AuthenticationChangeListener authListener, final boolean isLoggedIn) {
        try {
            authListener.onAuthenticationChange(isLoggedIn);
        } catch (Exception e) {
            Timber.e(e, "Error while notifying authentication change");
        }
    }
}
