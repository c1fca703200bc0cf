/*
 * Tests run against a local shop server whose settings node is changed before the app asks for it,
 * each change made while holding the shop object's lock. One test turns on the shutdown page and
 * checks that its button opens the web shop in a browser. Another turns on the shutdown warning
 * and checks that its dialog is shown exactly once. A third marks the server unavailable, then
 * drives the availability service until the app reaches its start screen and posts the back-online
 * notification.
 */
package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import com.fasterxml.jackson.databind.node.ObjectNode;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.main.MoreFragmentTest;
import de.prinorel.android.presentation.service.connectivity.CCPAvailabilityService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Shutdown page and warning, server-availability polling. */
@RunWith(RobolectricTestRunner.class)
public class AppShutdownScreenActivityTest {

    /**
     * The shop's settings node; every caller here writes to it inside a block synchronized on the
     * shop object.
     */
    private static ObjectNode settings(AppDriver app) {
        return app.server.shop().settings();
    }

    /**
     * Texts of every dialog shown so far, not just the latest, so a dialog shown twice gives its
     * message twice.
     */
    private static List<String> shownTexts() {
        final List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            texts.addAll(AppDriver.texts(dialog.getWindow().getDecorView()));
        }
        return texts;
    }

    @Test
    public void shutdownPageSendsToTheWebShop() {
        try (AppDriver app = AppDriver.start()) {
            synchronized (app.server.shop()) {
                settings(app).put("showShutdownPage", true);
            }
            final Activity main = app.launch();
            final Activity shutdown = AppDriver.startActivity(MoreFragmentTest.sent(AppShutdownScreenActivity_.class));
            // With the shutdown page on, the main screen shows no tabs.
            assertEquals(0, AppDriver.tabTitles(main).size());
            final Button button = shutdown.findViewById(R.id.fragment_app_shutdown_screen_button);
            button.performClick();
            final Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(Uri.parse("https://www.shop-de.example"), web.getData());
        }
    }

    @Test
    public void shutdownWarningShowsOnceOnTheStartPage() {
        try (AppDriver app = AppDriver.start()) {
            // Epoch milliseconds; the expected message formats it with the activity's own date
            // format, so it matches whatever short date the test locale gives.
            final long date = 1893456000000L;
            synchronized (app.server.shop()) {
                settings(app).put("showShutdownWarningPopover", true).put("shutdownDate", date);
            }
            final Activity main = app.launch();
            final String message = main.getString(R.string.dialog_app_switch_off_message,
                    android.text.format.DateFormat.getDateFormat(main).format(new java.util.Date(date)));
            assertTrue(AppDriver.waitFor(() -> shownTexts().contains(message)));
            // Leaves a second for a repeated showing to appear before the count is taken.
            AppDriver.idle(1000);
            assertEquals(1, shownTexts().stream().filter(message::equals).count());
        }
    }

    @Test
    public void availabilityCheckPollsUntilTheServerIsBackAndNotifies() {
        try (AppDriver app = AppDriver.start()) {
            synchronized (app.server.shop()) {
                settings(app).put("unavailable", true);
            }
            final Activity splash = Robolectric.buildActivity(SplashScreenActivity_.class,
                    new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity_.class)).setup().get();
            final Intent[] check = new Intent[1];
            // Polls until a service start is recorded; the one-element array lets the lambda keep
            // the intent it found.
            assertTrue(AppDriver.waitFor(() -> (check[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null));
            assertEquals(CCPAvailabilityService.class.getName(), check[0].getComponent().getClassName());
            assertTrue(MoreFragmentTest.shows(splash, splash.getString(R.string.server_will_be_back_online_message)));

            // Availability is restored before the service runs, so its next poll finds the server
            // back.
            synchronized (app.server.shop()) {
                settings(app).put("unavailable", false);
            }
            // Builds the service from the very intent the splash screen started and sends it a
            // first start command.
            final ServiceController<CCPAvailabilityService> service = Robolectric.buildService(CCPAvailabilityService.class, check[0]).create().startCommand(0, 1);
            // Advances the main looper by one check period; dividing by 1000 means the constant
            // holds milliseconds, and integer division drops the rest, e.g. 2500 becomes 2 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(CCPAvailabilityService.SERVICE_CHECK_TIMEOUT / 1000));
            // The next poll reaches the server again, and the app goes on to its start screen.
            assertTrue(app.follow() instanceof MainActivity_);

            // A second start command carrying the stop extra; the back-online notification is then
            // read by its id.
            service.withIntent(new Intent(check[0]).putExtra("stopAvailabilityCheck", true)).startCommand(0, 2);
            final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            final android.app.Notification back = shadowOf(notifications).getNotification(CCPAvailabilityService.CCP_AVAILABLE_NOTIFICATION_ID);
            assertEquals(splash.getString(R.string.server_is_back_online_message), shadowOf(back).getContentText().toString());
        }
    }
}
