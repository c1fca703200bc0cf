/*
 * Splash screen that requests the remote configuration each time it starts. On success it
 * refreshes authentication, then requests stores and translations and notifies the host through
 * Callback.onConfigsReceived. The Otto bus is registered when views are bound and unregistered
 * when they are destroyed, and it delivers the configuration result event. handleConfigReadError
 * maps each failure to an indefinite snackbar: either a plain error with a settings action, or a
 * server-unavailable message that also starts an availability-checking service. While a snackbar
 * exists, regaining connectivity retries the request, and swiping a snackbar away calls
 * Callback.onExit.
 */
package de.prinorel.android.presentation.fragment;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.android.volley.TimeoutError;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.AuthenticationServiceEvent;
import de.prinorel.android.application.event.FirebaseDBServiceEvent;
import de.prinorel.android.application.service.interfaces.ConfigurationService;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.permission.PermissionController;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.I18nManager;
import de.prinorel.android.presentation.manager.StoreManager;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.service.connectivity.CCPAvailabilityService;
import de.prinorel.android.presentation.utils.ErrorTextHandler;
import de.prinorel.android.presentation.utils.NetworkUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.error.NoConnectionTransportError;
import de.prinorel.android.transport.error.PermanentlyGoneTransportError;
import de.prinorel.android.transport.error.ServerDataError;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * A simple fragment showing the splash image and performing the splash procedure
 *
 */
@EFragment(R.layout.fragment_splash_screen)
@SuppressWarnings("unused")
public class SplashScreenFragment extends AbstractFragmentWithCallback<SplashScreenFragment.Callback>
{
    @SuppressWarnings("WeakerAccess")
    @Pref
    PresentationPreferences_ mPreferences;
    @Inject
    AnalyticsService mAnalyticsService;
    @Inject
    PermissionController mPermissionController;
    /**
     * Bus to send and receive events of the application
     */
    @Inject
    Bus mBus;
    /**
     * Service to load the configuration with
     */
    @Inject
    ConfigurationService mConfigurationService;
    @Inject
    AuthenticationManager mAuthenticationManager;
    @Inject
    StoreManager mStoreManager;
    @Inject
    I18nManager mI18nManager;
    /**
     * Snackbar currently or last shown. Only hideSnackBar clears it; other dismissals keep the
     * reference, so the connectivity receiver still reacts afterwards.
     */
    private Snackbar mSnackbar;
    /**
     * Set when the availability service has been started for an outage, and cleared by
     * tryNotifyService on the next successful configuration read.
     */
    private boolean mServiceShouldBeNotified;
    /**
     * Threshold for ServerDataError codes: a code at or above this value is treated as server
     * unavailability rather than as a plain error.
     */
    private static final int SERVER_ERROR_CODE = 400 ;

    @Override
    public void onStart()
    {
        super.onStart();
        // Rejects calls from any thread other than the main thread, because snackbar and fragment
        // state are touched here.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not called from main thread");
        }
        // A fresh start drops any snackbar left from an earlier failed attempt before retrying.
        hideSnackBar();
        // The request is posted through the state handler rather than run directly; its result
        // arrives later on the bus as a FirebaseDBServiceEvent.
        getStateHandler().post(new Runnable() {
            /**
             * Request the configuration
             */
            @Override
            public void run() {
                mConfigurationService.requestConfiguration();
            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Balances the registration in init, so bus events are received only while the view
        // hierarchy exists.
        mBus.unregister(this);
    }

    @AfterInject
    void inject()
    {
        getFragmentComponent().inject(this);
    }

    @AfterViews
    void init()
    {
        // Bus registration waits until views are bound, and the permission state is initialised at
        // the same point.
        mBus.register(this);
        mPermissionController.initPermissionsState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only delegates. The settings screen opened from the error snackbar returns here with
        // request code 0, and nothing further happens.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handle firebase configuration event
     *
     * @param event event to handle
     */
    @Subscribe
    public void onReceiveFireBaseConfigurationEvent(@NonNull final FirebaseDBServiceEvent event) {
        // Handling is posted through the state handler instead of being done inline in the
        // subscriber.
        getStateHandler().post(new Runnable() {
            @Override
            public void run() {
                showNotifications(event);
                // Any error in the trace goes to handleConfigReadError; only an error-free event
                // continues into authentication.
                if (event.trace.getError() != null){
                    handleConfigReadError(event.trace.getError());
                } else {
                    // On success, any availability check that was started is stopped first, and
                    // then authentication is refreshed with re-login enabled.
                    tryNotifyService();
                    mAuthenticationManager.setReLogin(true);
                    mAuthenticationManager.refreshAuthenticationInfo(new AuthenticationManager.AuthenticationUpdateListener() {
                        @Override
                        public void onAuthenticationUpdate(@NonNull AuthenticationServiceEvent event) {
                            // The listener removes itself on its first update, so the follow-up
                            // requests and onConfigsReceived run once per refresh. The
                            // authentication event is not inspected, so they run whatever the
                            // outcome.
                            mAuthenticationManager.removeAuthListener(this);
                            mStoreManager.requestStores();
                            mI18nManager.requestTranslations();
                            mCallback.onConfigsReceived(SplashScreenFragment.this);
                        }
                    });
                }
            }
        });
    }

    /**
     * AndroidAnnotations registers this broadcast receiver from onCreate until onDestroy.
     */
    @Receiver(actions = "android.net.conn.CONNECTIVITY_CHANGE", registerAt = Receiver.RegisterAt.OnCreateOnDestroy)
    public void onNetworkConnectionChanged()
    {
        // Acts only when a snackbar exists, that is, after a failure has been shown. Once the
        // device is online it dismisses the snackbar and retries; losing connectivity does
        // nothing.
        if (mSnackbar != null) {
            boolean isOnline = NetworkUtils.isOnline(getContext());
            if(isOnline) {
                mSnackbar.dismiss();
                mConfigurationService.requestConfiguration();
            }
        }
    }

    @Override
    @NonNull
    protected Class<Callback> getCallbackType() {
        return Callback.class;
    }

    /**
     * Cases are checked in order and the first match wins: timeout cause,
     * NoConnectionTransportError, PermanentlyGoneTransportError, ServerDataError, then everything
     * else. For example, a ServerDataError with code 503 passes the 400 threshold and starts the
     * availability check, while code 304 shows the plain error snackbar.
     */
    void handleConfigReadError(@NonNull ConradException exception) {
        AppError error = exception.getAppError();
        // A timeout is detected from the exception's cause rather than the AppError, so it takes
        // precedence over every error type below.
        if (exception.getCause() instanceof TimeoutError) {
            String msg = getString(R.string.server_no_response_in_timely_manner);
            showSnackAndStartAvailabilityCheck(msg);
        }
        else if (error instanceof NoConnectionTransportError){
            // Codes 0 and 1 go through the deferred network check; any other code of this error
            // type gets the plain error snackbar.
            if (error.code == 0
                    || error.code == 1){
                String msg = ErrorTextHandler.generateErrorMessage(getContext(), error);
                enqueueNetworkCheck(msg);
            }
            else {
                showSnackBarForError(error);
            }
        }
        else if (shouldUpdateApplicationReported(exception)) {
            showSnackBarForError(error);
        }
        else if (error instanceof ServerDataError) {
            if (((ServerDataError) error).code >= SERVER_ERROR_CODE ){
                // This message is a fixed literal, and the back-online notice is still appended to
                // it.
                String msg = "Failed to connect to server.";
                showSnackAndStartAvailabilityCheck(msg);
            } else {
                showSnackBarForError(error);
            }
        }
        else {
            showSnackBarForError(error);
        }
    }

    /**
     * Connectivity is checked again after posting. If the device is online, the failure is treated
     * as a server outage; if it is offline, a settings-oriented message replaces the given one.
     */
    void enqueueNetworkCheck(final String msg) {
        getStateHandler().post(new Runnable() {
            @Override
            public void run() {
                boolean hasNetwork = NetworkUtils.isOnline(getContext());
                if (hasNetwork) {
                    showSnackAndStartAvailabilityCheck(msg);
                }
                else {
                    String msg = getString(R.string.error_no_connection_check_settings);
                    showSnackBarForError(msg);
                }
            }
        });
    }

    void showSnackAndStartAvailabilityCheck(String msg) {
        // Appends a space and the back-online notice to the given message, for example after the
        // timeout text.
        msg += " " + getString(R.string.server_will_be_back_online_message);
        // The flag is set together with the service start so that tryNotifyService can later send
        // the stop request.
        mServiceShouldBeNotified = true;
        getActivity().startService(new Intent(getActivity(), CCPAvailabilityService.class));
        showSnackBarForNoConnection(msg);
    }

    /**
     * Uses an exact class comparison, so a subclass of PermanentlyGoneTransportError does not
     * match.
     */
    boolean shouldUpdateApplicationReported(@NonNull ConradException exception) {
        return exception.getAppError().getClass() == PermanentlyGoneTransportError.class;
    }

    /**
     * A callback to inform the object who created the fragment about key events.
     */
    public interface Callback
    {
        /**
         * Called when the user swipes an error snackbar away.
         */
        void onExit(@NonNull SplashScreenFragment fragment);

        /**
         * Called after authentication has refreshed and the store and translation requests have
         * been issued.
         */
        void onConfigsReceived(@NonNull SplashScreenFragment fragment);
    }

    /**
     * Outage snackbar that stays until dismissed; its action asks the availability service to stop
     * checking.
     */
    private void showSnackBarForNoConnection(String message) {
        if (mSnackbar != null) {
            mSnackbar.dismiss();
        }
        // Anchored to the activity's content view, so the fragment must be attached when this
        // runs.
        mSnackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.snackbar_action_do_not_notify, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopCCPAvailabilitCheck();
                    }
                })
                .setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        // Only a swipe counts as leaving. A dismissal from code, such as clearing
                        // the way for the next snackbar, does not call onExit.
                        if (event == DISMISS_EVENT_SWIPE && mCallback != null) {
                            mCallback.onExit(SplashScreenFragment.this);
                        }
                    }
                });

        ViewUtils.setSnackbar3LinesOfText(mSnackbar);
        mSnackbar.show();
    }

    /**
     * Turns the AppError into text with ErrorTextHandler and then shows it like any other message.
     */
    private void showSnackBarForError(AppError error) {
        String message = ErrorTextHandler.generateErrorMessage(getContext(), error);
        showSnackBarForError(message);
    }

    /**
     * @param message message to show in the snackbar
     */
    private void showSnackBarForError(String message) {
        // Only one snackbar is kept. Dismissing the previous one from code does not count as a
        // swipe.
        if (mSnackbar != null) {
            mSnackbar.dismiss();
        }
        mSnackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.snackbar_action_settings, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the system settings; the result comes back to onActivityResult
                        // with request code 0.
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivityForResult(intent, 0);
                    }
                })
                .setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        if (event == DISMISS_EVENT_SWIPE && mCallback != null) {
                            mCallback.onExit(SplashScreenFragment.this);
                        }
                    }
                });
        ViewUtils.setSnackbar3LinesOfText(mSnackbar);
        mSnackbar.show();
    }

    /**
     * The only place that clears mSnackbar, which turns off the connectivity retry until the next
     * failure.
     */
    private void hideSnackBar() {
        if (mSnackbar != null) {
            mSnackbar.dismiss();
            mSnackbar = null;
        }
    }

    /**
     * Sends the same stop intent as tryNotifyService but is triggered by the user and leaves
     * mServiceShouldBeNotified set, so a later success sends the stop intent again.
     */
    private void stopCCPAvailabilitCheck() {
        Intent serviceIntent = new Intent(getActivity(), CCPAvailabilityService.class)
                .putExtra("stopAvailabilityCheck", true);
        getActivity().startService(serviceIntent);
    }

    /**
     * Sends the stop request at most once per started check, resetting the flag before starting
     * the service.
     */
    private void tryNotifyService() {
        if (mServiceShouldBeNotified) {
            mServiceShouldBeNotified = false;
            Intent serviceIntent = new Intent(getActivity(), CCPAvailabilityService.class)
                    .putExtra("stopAvailabilityCheck", true);
            getActivity().startService(serviceIntent);
        }
    }
}
