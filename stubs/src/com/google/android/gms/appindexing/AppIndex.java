// Stand-in for com.google.android.gms:play-services-appindexing (not served on Maven Central):
// App Indexing needs Google's services, so nothing is indexed here. API is a real Play services
// Api (GoogleApiClient.Builder.addApi builds its client, which connects at once and does nothing);
// AppIndexApi.start/end answer with a successful status.
package com.google.android.gms.appindexing;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

public final class AppIndex {

    private static final Api.ClientKey<IndexingClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppIndex.API",
            new Api.AbstractClientBuilder<IndexingClient, Api.ApiOptions.NoOptions>() {
                @Override
                public IndexingClient buildClient(final Context context, final Looper looper,
                        final ClientSettings settings, final Api.ApiOptions.NoOptions options,
                        final GoogleApiClient.ConnectionCallbacks callbacks,
                        final GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new IndexingClient();
                }
            }, CLIENT_KEY);

    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        @Override
        public PendingResult<Status> start(final GoogleApiClient client, final Action action) {
            // The client and action are not looked at or sent anywhere, so a disconnected client
            // still gets success here, and end does the same.
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> end(final GoogleApiClient client, final Action action) {
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    };

    private AppIndex() {
    }

    /** Connects at once, needs no account, no sign-in and no Google Play services. */
    static final class IndexingClient implements Api.Client {
        private boolean mConnected;

        @Override
        public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            mConnected = true;
            callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        }

        @Override
        public void disconnect() {
            mConnected = false;
        }

        @Override
        public boolean isConnected() {
            return mConnected;
        }

        @Override
        public boolean isConnecting() {
            // Because connect finishes inline, the client is never left in a pending state, so
            // this can stay false.
            return false;
        }

        @Override
        public void getRemoteService(final IAccountAccessor accountAccessor, final Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(final BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(final String prefix, final FileDescriptor fd, final PrintWriter writer, final String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return null;
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }
    }
}
