/*
 * Opens settings from the More tab and checks that the tracking switch, the app's tracking mode
 * and the logged analytics events agree. Tracking starts on and events are logged. Switching it
 * off stops logging, and a reopened screen shows the switch off, while switching it back on logs
 * events again. analyticsRecords tracks an event under a new name each time and scans the logged
 * events for that name. The screen's version text and the hidden endpoint field are checked too.
 */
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
import de.prinorel.android.presentation.BuildConfig;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.SettingsActivity_;
import de.prinorel.android.presentation.fragment.main.MoreFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings screen, tracking opt-out and opt-in, version, endpoint. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Whether an event tracked now reaches the analytics stand-in. */
    private static boolean analyticsRecords(String event) {
        // Uses the analytics service from the app's component, the same one the app tracks
        // through.
        final AnalyticsService analytics = ConradApplication.getApplication().getComponent().getAnalyticsService();
        analytics.trackEvent(event, null);
        // Iterates under the list's monitor, so an add that also locks it cannot change the list
        // mid-scan.
        synchronized (FirebaseAnalytics.LOGGED_EVENTS) {
            for (Pair<String, ?> logged : FirebaseAnalytics.LOGGED_EVENTS) {
                // Events match by name only, so each check uses its own name (before_opt_out,
                // after_opt_out, after_opt_in) and an earlier event cannot satisfy a later check.
                if (event.equals(logged.first)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Taps the settings button with the More tab helpers, then starts the sent SettingsActivity_
     * intent by hand.
     */
    private static Activity openSettings(Activity main) {
        MoreFragmentTest.tap(main, R.id.fragment_more_buttonSettings);
        return AppDriver.startActivity(MoreFragmentTest.sent(SettingsActivity_.class));
    }

    @Test
    public void trackingSwitchTurnsTrackingOffAndOnAndScreenShowsVersion() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            final Activity settings = openSettings(main);
            final Switch tracking = settings.findViewById(R.id.fragment_settings_switch_tracking);
            // Tracking is on when the app starts.
            assertTrue(tracking.isChecked());
            // The manifest's version, which the build also gives BuildConfig.
            assertEquals(BuildConfig.VERSION_NAME + " - (" + BuildConfig.VERSION_CODE + ") - 1f8383525",
                    ((TextView) settings.findViewById(R.id.fragment_settings_textViewVersion)).getText().toString());
            // The app talks to its production address: no custom endpoint is shown.
            assertEquals(View.GONE, settings.findViewById(R.id.fragment_settings_textViewEndpointValue).getVisibility());
            assertTrue(analyticsRecords("before_opt_out"));

            // One click turns the switch off, and the application's tracking mode must follow it.
            tracking.performClick();
            assertFalse(ConradApplication.getApplication().getTrackingMode());
            // An event tracked after opting out must not reach the log.
            assertFalse(analyticsRecords("after_opt_out"));

            // Opened again, the switch shows the choice and can still be switched on.
            settings.onBackPressed();
            final Switch reopened = openSettings(main).findViewById(R.id.fragment_settings_switch_tracking);
            // A new settings screen reads the stored choice, so the switch shows off.
            assertFalse(reopened.isChecked());
            assertTrue(reopened.isClickable());
            reopened.performClick();
            assertTrue(ConradApplication.getApplication().getTrackingMode());
            // Once tracking is switched back on, a new event is logged again.
            assertTrue(analyticsRecords("after_opt_in"));
        }
    }
}
