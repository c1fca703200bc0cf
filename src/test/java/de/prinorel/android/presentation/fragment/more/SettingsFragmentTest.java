package de.prinorel.android.presentation.fragment.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.SettingsActivity_;
import de.prinorel.android.presentation.fragment.main.MoreFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 31: settings screen, tracking opt-out and opt-in, version, endpoint. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Whether an event tracked now reaches the analytics stand-in. */
    private static boolean analyticsRecords(String event) {
        final AnalyticsService analytics = ConradApplication.getApplication().getComponent().getAnalyticsService();
        analytics.trackEvent(event, null);
        synchronized (FirebaseAnalytics.LOGGED_EVENTS) {
            for (Pair<String, ?> logged : FirebaseAnalytics.LOGGED_EVENTS) {
                if (event.equals(logged.first)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void trackingSwitchTurnsTrackingOffAndOnAndScreenShowsVersion() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            MoreFragmentTest.tap(main, R.id.fragment_more_buttonSettings);
            final Activity settings = AppDriver.startActivity(MoreFragmentTest.sent(SettingsActivity_.class));
            final Switch tracking = settings.findViewById(R.id.fragment_settings_switch_tracking);
            assertTrue(tracking.isChecked());
            assertTrue(((TextView) settings.findViewById(R.id.fragment_settings_textViewVersion)).getText().toString().endsWith(" - 1f8383525"));
            // The app talks to its production address: no custom endpoint is shown.
            assertEquals(View.GONE, settings.findViewById(R.id.fragment_settings_textViewEndpointValue).getVisibility());
            assertTrue(analyticsRecords("before_opt_out"));

            tracking.performClick();
            assertFalse(ConradApplication.getApplication().getTrackingMode());
            assertFalse(ConradApplication.getApplication().isAllowedTracking(null, null));
            assertFalse(analyticsRecords("after_opt_out"));

            tracking.performClick();
            assertTrue(ConradApplication.getApplication().getTrackingMode());
            assertTrue(analyticsRecords("after_opt_in"));
            // A non-production backend never allows tracking, whatever the user chose.
            assertFalse(ConradApplication.getApplication().isAllowedTracking(true, false));
        }
    }
}
