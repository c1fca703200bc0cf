/*
 * Shows the settings screen with up navigation and a toolbar shadow, hosting a SettingsFragment in
 * the simple layout. The fragment starts from the tracking mode stored on the application object.
 * It reports changes back through onTrackingModeChanged, which writes the new mode to the same
 * place, so a fragment created later shows the updated value. Up navigation simply finishes the
 * activity.
 */
package de.prinorel.android.presentation.activity;

import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.squareup.otto.Bus;

import de.prinorel.android.application.service.interfaces.ConfigurationService;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.fragment.more.SettingsFragment;
import de.prinorel.android.presentation.fragment.more.SettingsFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_simple)
public class SettingsActivity extends AbstractFragmentActivityWithToolbar implements SettingsFragment.Callback {

    /**
     * After init this points at the fragment in the container in both cases: the newly built one,
     * or the one restored after recreation.
     */
    private SettingsFragment mSettingsFragment;

    @ViewById(R.id.activity_simple_main_container)
    FrameLayout mRootView;

    @Inject
    ErrorController mErrorController;

    @Inject
    ShadowApplier mShadowApplier;

    @Inject
    Bus mBus;

    @Inject
    ConfigurationService mConfigurationService;

    @AfterInject
    void inject() {
        // Reads the mActivityComponent field directly, so that field must already be non-null when
        // this runs, or the call throws a NullPointerException.
        mActivityComponent.inject(this);
    }

    @AfterViews
    void init() {

        enableUpNavigation();

        // Apply Shadow
        mShadowApplier.applyShadow(mRootView, getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));

        Fragment prevFragment = getSupportFragmentManager().findFragmentById(R.id.activity_simple_main_container);
        if (prevFragment == null) {
            // The fragment is seeded with the application's current tracking mode only when it is
            // first created here.
            mSettingsFragment = SettingsFragment_.builder().mTrackingEnabled(ConradApplication.getApplication().getTrackingMode()).build();
            FragmentHelper.addFragment(getSupportFragmentManager(), mSettingsFragment, R.id.activity_simple_main_container, false);
        } else {
            // The cast requires the container to hold a SettingsFragment; any other fragment there
            // would throw a ClassCastException.
            mSettingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.activity_simple_main_container);
        }
    }

    @OptionsItem(android.R.id.home)
    void homeSelected() {
        supportFinishAfterTransition();
    }

    @Override
    public void onTrackingModeChanged(boolean indicator) {
        // The new value is stored on the application object rather than in this activity, so it
        // outlives this screen.
        ConradApplication.getApplication().setTrackingMode(indicator);
    }
}
