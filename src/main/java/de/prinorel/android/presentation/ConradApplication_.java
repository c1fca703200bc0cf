package de.prinorel.android.presentation;

import android.support.annotation.NonNull;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.ConfigurationServiceEvent;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.transport.event.bridge.ConfigRequestEvent;

/**
 * ConradApplication subclass named in the manifest. It keeps the running instance for static
 * access and fills the preferences before ConradApplication.onCreate runs.
 */
public final class ConradApplication_
    extends ConradApplication
{
    private static ConradApplication INSTANCE_;

    public static ConradApplication getInstance() {
        return INSTANCE_;
    }

    /**
     * Visible for testing purpose
     */
    public static void setForTesting(ConradApplication application) {
        INSTANCE_ = application;
    }

    @Override
    public void onCreate() {
        INSTANCE_ = this;
        init_();
        super.onCreate();
    }

    private void init_() {
        this.mPreferences = new PresentationPreferences_(this);
    }

    // Otto only finds handlers declared on the registered object's own class.
    @Override
    @Subscribe
    public void onReceiveConfiguration(@NonNull ConfigurationServiceEvent event) {
        super.onReceiveConfiguration(event);
    }

    @Override
    @Subscribe
    public void onReceiveConfigRequest(@NonNull ConfigRequestEvent event) {
        super.onReceiveConfigRequest(event);
    }
}
