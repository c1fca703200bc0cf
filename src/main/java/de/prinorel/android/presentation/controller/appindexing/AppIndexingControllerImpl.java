/*
 * Turns incoming VIEW intents into one of three listener callbacks and records page views with the
 * App Indexing API through Google Play services. onNewIntent sorts a link by its prefix. A server
 * link passes its single backend host parameter to the backend listener if the host is valid. A
 * content link passes its custom url parameter to the content listener, and any other link is
 * split into a path and a last segment for the deep-link listener. initialize must run before
 * start and stop; start and stop do nothing when services are unavailable, and start stores the
 * action it begins so stop can end it.
 */
package de.prinorel.android.presentation.controller.appindexing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallbacks;
import com.google.android.gms.common.api.Status;

import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.transport.BackendUrl;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Deep-linking Controller based on App Indexing
 */

public class AppIndexingControllerImpl implements AppIndexingController {

    /**
     * Query parameter names read from server links and content links respectively.
     */
    private static final String BACKEND_HOST_PARAMETER = "backendHost";
    private static final String CUSTOM_URL_PARAMETER = "customUrlParam";
    private final Context mContext;
    @SuppressWarnings("FieldCanBeLocal")
    private GoogleApiClient mApiClient;
    /**
     * Set only by initialize; while false, start and stop return without touching the API client.
     */
    private boolean mPlayServicesAvailable;
    /**
     * The action begun by the last start call; stop ends it and disconnects only when one exists.
     */
    @Nullable
    private Action mViewAction;

    /**
     * Filled by the members injector after construction, not through the constructor.
     */
    @Inject
    protected AnalyticsService mAnalyticsService;

    @Inject
    public AppIndexingControllerImpl(@NonNull Context context) {
        mContext = context;
    }

    @Override
    public void initialize() {
        int isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
        // Any result other than SUCCESS, such as a missing or outdated service, counts as
        // unavailable.
        mPlayServicesAvailable = (ConnectionResult.SUCCESS == isAvailable);
        if (!mPlayServicesAvailable) {
            Timber.w("GooglePlayServices is not available");
        }
        // The client is built even when services are unavailable, but start and stop only use it
        // when they are.
        mApiClient = new GoogleApiClient.Builder(mContext).addApi(AppIndex.API).build();
    }

    /**
     * Handles behaviour of the new intent being fired on the activity
     *
     * @param newIntent           the incoming intent
     * @param onDeepLinkListener  when deep-linking should be handled in the app
     * @param backendUrlListener  when updating backend should take place
     * @param contentUrlListener  when content should be opened in the app
     */
    @Override
    public void onNewIntent(@NonNull Intent newIntent,
                            @Nullable OnDeepLinkListener onDeepLinkListener,
                            @Nullable OnBackendUrlListener backendUrlListener,
                            @Nullable OnContentUrlListener contentUrlListener) {

        String action = newIntent.getAction();
        String data = newIntent.getDataString();
        // Intents with any other action or with no data string are ignored and no listener is
        // called.
        if (Intent.ACTION_VIEW.equals(action) && !TextUtils.isEmpty(data)) {
            Uri dataWeb = Uri.parse(data);
            // backend update
            if (data.startsWith("conrad-app-de://server")) {
                // A link such as ?backendHost=a&backendHost=b yields two values and is rejected,
                // as is a link with none; only exactly one value is passed on.
                List<String> parameters = dataWeb.getQueryParameters(BACKEND_HOST_PARAMETER);
                String message = "Invalid parameter arguments specified on app start";
                if (1 != parameters.size()) {
                    RuntimeException e = new IllegalArgumentException(message, null);
                    Timber.w(e, message);
                    return;
                }
                String host = parameters.get(0);
                // The host reaches the listener only if BackendUrl accepts it; an invalid host is
                // dropped without a log entry.
                if (null != backendUrlListener && BackendUrl.isValidBackendUrl(host)) {
                    backendUrlListener.onBackendUrl(host);
                }
            } else if (data.startsWith("conrad-app-de://content")) {
                // content url passed as query parameter
                final String url = dataWeb.getQueryParameter(CUSTOM_URL_PARAMETER);
                if (null != contentUrlListener) {
                    contentUrlListener.onContentUrl(url);
                }
            } else {
                String path;
                String value = "";
                // if there is no path - use the whole link, otherwise split off the last path segment
                if (TextUtils.isEmpty(dataWeb.getPath())) {
                    // Without a path the whole link becomes the path and the value stays empty.
                    path = data;
                } else {
                    String base = dataWeb.buildUpon().clearQuery().fragment(null).build().toString();
                    path = base.substring(0, base.lastIndexOf('/'));
                    String segment = dataWeb.getLastPathSegment();
                    value = null == segment ? "" : segment;
                }
                Timber.i("Deep-link with action %s, path %s, value %s", action, path, value);
                if (null != onDeepLinkListener) {
                    onDeepLinkListener.onDeepLink(path, value);
                }
            }
        }
    }

    /**
     * Start App Indexing
     *
     * @param type    the action type
     * @param title   the title of the page
     * @param webUrl  the (public) url
     * @param viewUri the deep-linking url
     */
    @Override
    public void start(@NonNull final String type, @NonNull final String title,
                      @Nullable Uri webUrl, @NonNull Uri viewUri) {

        if (mPlayServicesAvailable) {
            // A null client here means initialize was never called.
            if (null == mApiClient) {
                throw new IllegalStateException("Should call AppIndexingController#initialize() first");
            }

            mApiClient.connect();

            // Kept in a field so stop can pass the same action to end.
            mViewAction = Action.newAction(type, title, webUrl, viewUri);
            PendingResult<Status> result = AppIndex.AppIndexApi.start(mApiClient, mViewAction);
            Timber.i("App Indexing started for action type: %s, title %s, webUrl %s, appUri %s", type, title, webUrl, viewUri);
            // The callbacks only log; neither success nor failure changes any state.
            result.setResultCallback(new ResultCallbacks<Status>() {
                @Override
                public void onSuccess(@NonNull Status status) {
                    Timber.i("App Indexing API: Recorded item '%s' view successfully.", title);
                }

                @Override
                public void onFailure(@NonNull Status status) {
                    Timber.e("App Indexing API: There was an error recording the item '%s' view, status %s", title, status.toString());
                }
            });
        }
    }

    /**
     * Stop App Indexing
     */
    @Override
    public void stop() {
        if (mPlayServicesAvailable) {
            if (null == mApiClient) {
                throw new IllegalStateException("Should call AppIndexingController#start(...) first");
            }

            // Ending and disconnecting happen only once start has stored an action.
            if (null != mViewAction) {
                AppIndex.AppIndexApi.end(mApiClient, mViewAction);
                mApiClient.disconnect();
            }

            Timber.i("App Indexing stopped");
        }
    }
}
