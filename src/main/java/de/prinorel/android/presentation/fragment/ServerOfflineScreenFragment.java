/*
 * Shows a retry screen for a service the server could not serve and repeats the request when the
 * button is pressed. init registers with the event bus and wires the button, and onDestroyView
 * unregisters. onClick sends a configuration request tagged with a private constant. The matching
 * ConfigurationServiceEvent is forwarded as a ServerOnlineRefreshEvent carrying the requester
 * class and service, and then the hosting activity finishes.
 */
package de.prinorel.android.presentation.fragment;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.ConfigurationServiceEvent;
import de.prinorel.android.application.event.ServerOnlineRefreshEvent;
import de.prinorel.android.application.service.interfaces.ConfigurationService;
import de.prinorel.android.presentation.R;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EFragment(R.layout.fragment_server_offline_screen)
public class ServerOfflineScreenFragment extends AbstractFragment implements View.OnClickListener {
    /**
     * Marks this screen's own configuration requests, so replies to other callers' requests pass
     * through onReceiveConfigurationEvent untouched.
     */
    private static final String TAG_APP_SERVER_OFFLINE_DIAGNOSTIC_REQUEST = "ServerOfflineDiagnosticRequest";

    @Inject
    Bus mBus;

    @Inject
    ConfigurationService mConfigurationService;

    @ViewById(R.id.fragment_server_offline_screen_refresh_button)
    Button mRefreshButton;

    @FragmentArg
    public ServerOnlineRefreshEvent.Service mServiceRequested;
    @FragmentArg
    public Class mClazzRequester;

    @AfterInject
    void inject() {
        // Fills mBus and mConfigurationService before the views are bound, which init depends on.
        getFragmentComponent().inject(this);
    }

    @AfterViews
    void init() {
        mBus.register(this);
        mRefreshButton.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBus.unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Only CONFIGURATION can be retried; any other service is logged and closes the activity
        // without sending a request.
        switch (mServiceRequested) {
            case CONFIGURATION:
                mConfigurationService.requestConfiguration(TAG_APP_SERVER_OFFLINE_DIAGNOSTIC_REQUEST);
                break;
            default:
                Timber.e("Unknown service to refresh");
                getActivity().finish();
                break;
        }
    }

    @Subscribe
    public void onReceiveConfigurationEvent(@NonNull ConfigurationServiceEvent event) {
        // The reply is forwarded whether or not its trace holds an error; judging the result is
        // left to whoever receives the ServerOnlineRefreshEvent.
        if (TAG_APP_SERVER_OFFLINE_DIAGNOSTIC_REQUEST.equals(event.trace.tag)) {
            mBus.post(new ServerOnlineRefreshEvent(event.trace, mClazzRequester, mServiceRequested));
            getActivity().finish();
        }
    }
}
