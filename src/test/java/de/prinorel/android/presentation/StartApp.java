package de.prinorel.android.presentation;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): launches the local server, points the app at it, starts the
 * launcher activity under Robolectric until the main screen shows, and prints what it shows.
 * Run with {@code mvn -B test -Dtest=StartApp}; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() {
        try (AppDriver app = AppDriver.start()) {
            System.out.println("Local server: " + app.server.url());
            final Activity main = app.launch();
            AppDriver.waitFor(() -> AppDriver.texts(main.findViewById(R.id.fragment_shop_landing_page_contentContainer)).size() > 0);
            final AppCompatActivity screen = (AppCompatActivity) main;
            System.out.println("Screen: " + main.getClass().getSimpleName());
            System.out.println("Toolbar: " + (screen.getSupportActionBar() == null ? "" : screen.getSupportActionBar().getTitle()));
            System.out.println("Tabs: " + AppDriver.tabTitles(main));
            System.out.println("Start page:");
            for (String text : AppDriver.texts(main.findViewById(R.id.fragment_shop_landing_page_contentContainer))) {
                System.out.println("  " + text);
            }
        }
    }
}
