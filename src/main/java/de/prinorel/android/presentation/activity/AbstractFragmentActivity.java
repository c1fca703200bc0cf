/*
 * Base activity that builds a per-activity dependency-injection component as soon as a base
 * context is attached, then takes the shared handlers and managers from it and ties them to the
 * lifecycle. attachBaseContext runs before onCreate, so the managers already exist when onCreate
 * registers the authentication listener and activates the downloads manager. onResume and onPause
 * forward to the state handler and analytics, and onDestroy releases everything in turn. Process
 * errors from the exception handler appear as snackbar messages. A single-permission request
 * stores one callback for the custom request code, and URLs go either to the cart manager or to
 * the URL mapping manager.
 */
package de.prinorel.android.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import de.prinorel.android.application.event.AuthenticationServiceEvent;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.di.DaggerPresentationActivityComponent;
import de.prinorel.android.presentation.di.PresentationActivityComponent;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule;
import de.prinorel.android.presentation.handler.ExceptionHandler;
import de.prinorel.android.presentation.handler.StateHandler;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.DownloadsManager;
import de.prinorel.android.presentation.manager.UrlMappingManager;
import de.prinorel.android.presentation.utils.ErrorTextHandler;
import de.prinorel.android.presentation.utils.UrlUtils;
import de.prinorel.android.process.ProcessException;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Map;

import timber.log.Timber;

@SuppressFBWarnings(value = "DMI_INVOKING_TOSTRING_ON_ARRAY", justification = "invocation of toString on an array")
public abstract class AbstractFragmentActivity extends AppCompatActivity {
    private static final String TAG = "AbstractFragmentAct";
    /* The activity request code which is used for requesting custom permissions */
    private static final int CUSTOM_PERMISSION_REQUEST_CODE = 9;


    /**
     * Built by initDIComponent inside attachBaseContext; every protected manager field below is
     * read from it at that moment, so they are all null until a base context is attached.
     */
    protected PresentationActivityComponent mActivityComponent;
    protected ExceptionHandler mExceptionHandler;
    protected StateHandler mStateHandler;
    protected AuthenticationManager mAuthenticationManager;
    protected DownloadsManager mDownloadsManager;
    protected UrlMappingManager mUrlMappingManager;
    protected CartServiceManager mCartServiceManager;


    /**
     * Created in onCreate and kept in a field because onDestroy must unregister this same instance
     * from the authentication manager.
     */
    private AuthenticationManager.AuthNotificationListener mListener;
    /**
     * Holds the callback from the latest requestPermissions call that actually started a request;
     * each such call overwrites it, and it stays set after being invoked.
     */
    private DownloadsManager.PermissionsCallback mCallback;
    /**
     * Registered once from attachBaseContext; it reacts only to ProcessException errors and shows
     * nothing when the generated message is empty, so other error types get no snackbar from this
     * listener.
     */
    private final ExceptionHandler.ExceptionListener mExceptionListener = new ExceptionHandler.ExceptionListener() {
        @Override
        public void onError(@NonNull Trace trace) {
            final ConradException error = trace.getError();
            if (error instanceof ProcessException) {
                final String message = ErrorTextHandler.generateErrorMessage(ConradApplication_.getInstance(), error);
                if (!TextUtils.isEmpty(message)) {
                    mActivityComponent.getSnackBarErrorController().showError(AbstractFragmentActivity.this, message);
                }
            }
        }
    };

    /**
     * OnLogoClickListener interface
     */
    public interface OnLogoClickListener {
        void onLogoClick(final Toolbar toolbar, final Context context);
    }

    //--------------------------------------------------------------------------------
    // Lifecycle methods
    //--------------------------------------------------------------------------------
    @Override
    protected void attachBaseContext(final Context newBase) {
        // The component and managers are set up here rather than in onCreate because this runs
        // earlier, so onCreate and subclasses can rely on them being present.
        super.attachBaseContext(newBase);

        // Init DI component
        initDIComponent();

        // Get the managers
        mExceptionHandler = mActivityComponent.getExceptionHandler();
        mStateHandler = mActivityComponent.getStateHandler();
        mUrlMappingManager = mActivityComponent.getUrlMappingManager();
        mAuthenticationManager = mActivityComponent.getAuthenticationManager();
        mDownloadsManager = mActivityComponent.getDownloadsManager();
        mCartServiceManager = mActivityComponent.getCartServiceManager();

        // Init the exception notifier
        initProcessExceptionNotifier();
    }

    @Override
    protected void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Routes authentication events into showNotifications, so they share the toast path used
        // for other events.
        mListener = new AuthenticationManager.AuthNotificationListener() {
            @Override
            public void showEventNotifications(@NonNull final AuthenticationServiceEvent event) {
                AbstractFragmentActivity.this.showNotifications(event);
            }
        };

        // Init the authentication manager with the notification listener.
        mAuthenticationManager.initialize(this, mListener);

        // Activate the download manager of this activity.
        activateDownloadManager();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Both checks only log; the resume itself continues. isDestroyed exists only from API 17
        // on, hence the version guard.
        if(isFinishing()) {
            Timber.e(String.format("AndroidError: The activity is finished and is trying to be shown: %s", getClass().getName()));
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()){
            Timber.e(String.format("AndroidError: The activity is destroyed and is trying to be shown: %s", getClass().getName()));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The state handler and analytics are resumed after super, mirroring the order in onPause.
        mStateHandler.onResume();
        mActivityComponent.getAnalyticsService().onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        mStateHandler.onPause();
        mActivityComponent.getAnalyticsService().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: the state handler is cleared, the activity is passed to the leak watcher
        // under its simple class name, the exception handler is destroyed, then the downloads
        // manager is deactivated and the auth listener unregistered; those last two are
        // null-checked.
        mStateHandler.clear();
        mActivityComponent.getRefWatcher().watch(this, getClass().getSimpleName());
        mExceptionHandler.destroy();
        if (mDownloadsManager != null) {
            mDownloadsManager.deactivate(this);
        }

        if(mAuthenticationManager != null) {
            mAuthenticationManager.unregister(mListener);
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,final @NonNull String[] permissions,final @NonNull int[] grantResults) {
        // Only results for this class's request code are handled here; any other code goes to the
        // superclass so fragments and other requesters still receive their results.
        if (CUSTOM_PERMISSION_REQUEST_CODE == requestCode) {

            // Received permission result for custom permission.
            // Check if the only required permission has been granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only the first result is checked because requestPermissions asks for exactly one
                // permission; an empty result array, as after an interrupted request, is treated
                // as denied.
                if (mCallback != null) {
                    mCallback.onGranted(permissions);
                }
            } else {
                Log.d(TAG, "Permissions request denied for " + permissions);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //--------------------------------------------------------------------------------
    // Public methods
    //--------------------------------------------------------------------------------
    /**
     * Requests one Android permission if it has not been granted yet.
     *
     * @param permissionName the permission name defined in {@link android.Manifest.permission}
     * @param callback called when the permission was granted
     **/
    public void requestPermissions(final String permissionName, final DownloadsManager.PermissionsCallback callback) {

        // When the permission is already granted, the method returns without requesting and
        // without calling the callback, so the callback fires only after a granted dialog result.
        final int permission = ContextCompat.checkSelfPermission(this, permissionName);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            this.mCallback = callback;
            // Start requesting permission
            ActivityCompat.requestPermissions(this, new String[]{permissionName}, CUSTOM_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Thin delegate to the authentication manager; the listener may be null, as in the login and
     * logout delegates below.
     */
    public void refreshAuthenticationInfo(@Nullable final AuthenticationManager.AuthenticationUpdateListener listener) {
        mAuthenticationManager.refreshAuthenticationInfo(listener);
    }

    public void requestLogout(@Nullable final AuthenticationManager.AuthenticationUpdateListener listener) {
        mAuthenticationManager.requestLogout(listener);
    }

    public void requestLoginForm(@Nullable final AuthenticationManager.AuthenticationUpdateListener listener) {
        mAuthenticationManager.requestLoginForm(listener);
    }

    public void requestLogin(@NonNull final Map<String, String> queryParams, @Nullable final AuthenticationManager.AuthenticationUpdateListener listener) {
        mAuthenticationManager.requestLogin(queryParams, listener);
    }

    public void removeAuthListener(@NonNull final AuthenticationManager.AuthenticationUpdateListener listener) {
        mAuthenticationManager.removeAuthListener(listener);
    }

    @NonNull
    public PresentationActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    @NonNull
    public StateHandler getStateHandler() {
        return mStateHandler;
    }

    /**
     * Example: a URL containing "cart.html" with ac=XYZ hands XYZ to the cart manager; a cart URL
     * with no ac value does nothing and is not passed to the mapping service either.
     */
    public void handleUrl(@NonNull final String url, @Nullable final Bundle animationBundle) {
        if (url.contains("cart.html")) {
            // If this is the url to the cart, we have to get the action code from it.
            final String actionCode = UrlUtils.getParameterValue(url, "ac");
            if (!TextUtils.isEmpty(actionCode)) {
                // If there is an action code, we hand it to the cart service manager.
                mCartServiceManager.addActionCode(actionCode);
            }
        } else {
            handleUrlWithMappingService(url, animationBundle);
        }
    }

    /**
     * Public overload that treats the URL as not coming from a notification.
     */
    public void handleUrlWithMappingService(@NonNull final String url, @Nullable final Bundle animationBundle) {
        handleUrlWithMappingService(url, animationBundle, false);
    }

    /**
     * Subclasses that open URLs from notifications call this with fromNotification set to true.
     */
    protected void handleUrlWithMappingService(@NonNull final String url, @Nullable final Bundle animationBundle, final boolean fromNotification) {
        mUrlMappingManager.handleUrl(url, animationBundle, fromNotification);
    }

    /**
     * Hides the soft keyboard if its currently visible
     */
    public void hideKeyboard() {
        // Falls back to the decor view when nothing has focus so a window token is still
        // available; HIDE_NOT_ALWAYS keeps a keyboard the user opened explicitly.
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Unlike hideKeyboard, flags 0 hide the keyboard however it was shown, but nothing happens
     * when no view has focus.
     */
    public void hideKeyboardForced() {
        final View view = getCurrentFocus();
        if ( view != null ) {
            final InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Making the content container focusable in touch mode and giving it focus pulls focus away
     * from any input field inside it.
     */
    public void resetFocus() {
        final ViewGroup parent = (ViewGroup) findViewById(android.R.id.content);
        parent.setFocusableInTouchMode(true);
        parent.requestFocus();
    }

    /**
     * Adds a listener instead of replacing one, so the built-in snackbar listener stays
     * registered.
     */
    public void setExceptionListener(@NonNull final ExceptionHandler.ExceptionListener exceptionListener) {
        mExceptionHandler.addExceptionListener(exceptionListener);
    }

    /**
     * The event's trace is mapped to messages and shown through this activity's toast error
     * controller.
     */
    public void showNotifications(final BaseEvent event) {
        ConradApplication_.getApplication().mapAndShowNotifications(event.trace,
                mActivityComponent.getToastErrorController(),
                100);
    }

    /**
     * Called from onCreate; logs an error instead of throwing when the component supplied no
     * downloads manager.
     */
    protected void activateDownloadManager() {
        if (mDownloadsManager != null) {
            mDownloadsManager.activate(this);
        } else {
            Log.e(TAG, getClass().getSimpleName() + " internal error: mDownloadsManager is null");
        }
    }

    /**
     * The module receives this activity and the parent is the application-wide component, so
     * activity-scoped objects can depend on app-wide ones.
     */
    private void initDIComponent() {
        // Init activity component
        mActivityComponent = DaggerPresentationActivityComponent.builder()
                .presentationActivityModule(new PresentationActivityModule(this))
                .presentationComponent(ConradApplication_.getInstance().getComponent())
                .build();
    }

    private void initProcessExceptionNotifier() {
        mExceptionHandler.addExceptionListener(mExceptionListener);
    }

}
