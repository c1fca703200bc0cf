/*
 * Starts the app under Robolectric against AppDriver's local server and checks the main screen, or
 * the error shown on the way. Error cases are set up before the splash screen runs, by stopping
 * the server, clearing the active network, or writing flags into the server's shop settings. Each
 * test holds the driver in try-with-resources, so its screens, server and bus subscriptions are
 * gone before the next test.
 */
package de.prinorel.android.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import de.prinorel.android.presentation.activity.AppShutdownScreenActivity_;
import de.prinorel.android.presentation.activity.MainActivity_;
import de.prinorel.android.presentation.activity.SplashScreenActivity_;
import de.prinorel.android.presentation.service.connectivity.CCPAvailabilityService;

import java.lang.ref.WeakReference;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** App start: launcher to the main screen, and the start's error paths. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainScreenWithTheLandingPageFromTheServer() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            assertTrue(main instanceof MainActivity_);
            final List<String> tabs = AppDriver.tabTitles(main);
            // Only the first and last tab positions are fixed; cart and stores may sit anywhere
            // between them.
            assertEquals(main.getString(R.string.title_tab_start), tabs.get(0));
            assertEquals(main.getString(R.string.title_tab_more), tabs.get(tabs.size() - 1));
            assertTrue(tabs.contains(main.getString(R.string.title_tab_cart)));
            assertTrue(tabs.contains(main.getString(R.string.title_tab_stores)));
            // The landing page arrives from the server after the screen shows, so this polls for
            // up to 20 seconds.
            assertTrue(AppDriver.waitFor(() -> landingTexts(main).contains("Top bewertet")));
            assertNotNull(main.findViewById(R.id.searchEditText_input));
        }
    }

    @Test
    public void serverNotReachableShowsServerUnavailableAndStartsTheAvailabilityCheck() {
        try (AppDriver app = AppDriver.start()) {
            // The backend setting still names the stopped server, so the app's requests fail.
            app.server.stop();
            // launch() waits for a next activity and fails when none is started, so the splash
            // screen is built directly.
            final Activity splash = splash();
            final String message = splash.getString(R.string.server_will_be_back_online_message);
            assertTrue(AppDriver.waitFor(() -> screenText(splash).contains(message)));
            // The next service the application was asked to start must be the availability check.
            final Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(CCPAvailabilityService.class.getName(), service.getComponent().getClassName());
        }
    }

    @Test
    public void noNetworkPointsToTheSettings() {
        try (AppDriver app = AppDriver.start()) {
            app.server.stop();
            final ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network info, the app sees no connection.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            final Activity splash = splash();
            final String message = splash.getString(R.string.error_no_connection_check_settings);
            assertTrue(AppDriver.waitFor(() -> screenText(splash).contains(message)));
        }
    }

    @Test
    public void goneConfigurationShowsTheUpdateDialogWithTheServersMessage() {
        try (AppDriver app = AppDriver.start()) {
            // The write is made under the shop object's lock, so a server thread that reads the
            // settings under that lock sees the change.
            synchronized (app.server.shop()) {
                app.server.shop().settings().put("forcedUpdateMessage", "Bitte die neue Version installieren.");
            }
            splash();
            // The dialog opens only after the server's answer arrives, so the test waits for it.
            assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null));
            final Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Bitte die neue Version installieren.",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        }
    }

    @Test
    public void shutdownPageReplacesTheTabs() {
        try (AppDriver app = AppDriver.start()) {
            synchronized (app.server.shop()) {
                app.server.shop().settings().put("showShutdownPage", true);
            }
            final Activity main = app.launch();
            assertEquals(0, AppDriver.tabTitles(main).size());
            // After the main screen, the app starts the shutdown screen; follow() picks up that
            // intent.
            assertTrue(app.follow() instanceof AppShutdownScreenActivity_);
        }
    }

    @Test
    public void mainScreenRecreatedOnRotationLetsTheOldOneGo() {
        try (AppDriver app = AppDriver.start()) {
            // Only a weak reference is kept, so the test itself does not keep the old activity
            // alive.
            final WeakReference<Activity> old = new WeakReference<>(app.launch());
            old.get().recreate();
            AppDriver.idle(500);
            // A single gc call is not bound to collect the activity, so up to 20 rounds of gc and
            // idling run.
            for (int i = 0; i < 20 && old.get() != null; i++) {
                System.gc();
                AppDriver.idle(50);
            }
            assertNull(old.get());
        }
    }

    private static Activity splash() {
        return Robolectric.buildActivity(SplashScreenActivity_.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private static String screenText(Activity activity) {
        // Joins all visible texts of the window's decor view with newlines, for a substring check
        // on the message.
        return String.join("\n", AppDriver.texts(activity.getWindow().getDecorView()));
    }

    private static List<String> landingTexts(Activity main) {
        return AppDriver.texts(main.findViewById(R.id.fragment_shop_landing_page_contentContainer));
    }
}
