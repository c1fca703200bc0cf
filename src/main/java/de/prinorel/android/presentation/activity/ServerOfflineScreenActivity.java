/*
 * Shows the server offline screen by placing a ServerOfflineScreenFragment in the simple layout.
 * It passes on the requested service and the requesting class it received as intent extras.
 */
package de.prinorel.android.presentation.activity;

import android.support.v4.app.Fragment;

import de.prinorel.android.application.event.ServerOnlineRefreshEvent;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.ServerOfflineScreenFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * Activity used to show a server offline screen.
 */
@EActivity(R.layout.activity_simple)
public class ServerOfflineScreenActivity extends AbstractFragmentActivity {

    /**
     * Both extras are forwarded unchanged to the fragment builder. A missing extra leaves the
     * field null, and that null reaches the fragment.
     */
    @Extra
    public ServerOnlineRefreshEvent.Service mServiceRequested;
    @Extra
    public Class mClazzRequester;

    @AfterInject
    void inject() {
        getActivityComponent().inject(this);
    }

    @AfterViews
    void init() {

        Fragment prevFragment = getSupportFragmentManager().findFragmentById(R.id.activity_simple_main_container);
        // Skips adding when the container already holds a fragment, as it does after recreation,
        // so the screen never shows two copies.
        if (prevFragment == null) {
            FragmentHelper.addFragment(getSupportFragmentManager(), ServerOfflineScreenFragment_
                    .builder().mClazzRequester(mClazzRequester).mServiceRequested(mServiceRequested).build(), R.id.activity_simple_main_container, false);
        }

    }
}
