package de.prinorel.android.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import de.prinorel.android.presentation.activity.SplashScreenActivity_;
import de.prinorel.android.transport.bus.MainBus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.LocalServer;

import timber.log.Timber;

/**
 * Runs the app the way Android starts it, with Robolectric as the host: the local server is
 * launched, the app's backend setting points at it, and activities are started from the intents
 * the app itself sends.
 */
public final class AppDriver implements AutoCloseable {

    public final LocalServer server;

    private AppDriver(LocalServer server) {
        this.server = server;
    }

    /** Starts the local server and points the app's backend setting at it. */
    public static AppDriver start() {
        final LocalServer server = LocalServer.start();
        System.setProperty("backend.address", server.url());
        return new AppDriver(server);
    }

    /** Launcher to the activity the splash screen routes to. */
    public Activity launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    public Activity launch(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity_.class);
        final ActivityController<SplashScreenActivity_> splash = Robolectric.buildActivity(SplashScreenActivity_.class, intent).setup();
        final Activity next = follow();
        // The splash screen has finished itself; destroying it ends its bus subscriptions.
        splash.pause().stop().destroy();
        return next;
    }

    /** Starts the activity the app asked for last, and waits for its requests to be answered. */
    public Activity follow() {
        final Intent[] next = new Intent[1];
        if (!waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)) {
            throw new AssertionError("no activity was started");
        }
        return startActivity(next[0]);
    }

    /** The screens started through this driver, stopped when it closes as a device would stop them. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static Activity startActivity(Intent intent) {
        try {
            final Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            final ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            STARTED.add(controller);
            final Activity activity = controller.get();
            idle(500);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper while the app's background requests are answered, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) {
        final long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(20);
        }
        return false;
    }

    /** Runs the main looper for the given time. */
    public static void idle(long millis) {
        final long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    public static List<String> tabTitles(Activity activity) {
        final TabLayout tabs = activity.findViewById(R.id.activity_main_tabLayout);
        final List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The texts of the visible text views below the given view, in layout order. */
    public static List<String> texts(View view) {
        final List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The text of the latest toast (the app's toasts carry their own text view). */
    public static String toast() {
        final Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : toast.getView() == null ? String.valueOf(ShadowToast.getTextOfLatestToast())
                : String.join(" ", texts(toast.getView()));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Stops and destroys the screens this driver started, as when the app's process ends. */
    public void closeScreens() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            try {
                STARTED.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen the test finished and destroyed itself
            }
        }
        STARTED.clear();
    }

    /**
     * Stops the screens this driver started and the server, and drops the bus subscriptions and log trees of
     * this test's application: the bus and Timber are process-wide singletons, so they would otherwise still
     * answer the next test's events.
     */
    @Override
    public void close() {
        closeScreens();
        MainBus.getInstance().unregister(RuntimeEnvironment.getApplication());
        Timber.uprootAll();
        System.clearProperty("backend.address");
        server.stop();
        BrowseSteps.forgetEarlierScreens();
    }
}
