package de.prinorel.android.presentation;

import android.app.Activity;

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
            System.out.println("Screen: " + main.getClass().getSimpleName());
            final android.support.v7.widget.Toolbar toolbar = ((de.prinorel.android.presentation.activity.AbstractFragmentActivityWithToolbar) main).getCustomToolbar();
            final StringBuilder items = new StringBuilder();
            for (int i = 0; i < toolbar.getMenu().size(); i++) {
                if (toolbar.getMenu().getItem(i).isVisible()) {
                    items.append(" [").append(toolbar.getMenu().getItem(i).getTitle()).append(']');
                }
            }
            final android.widget.EditText search = main.findViewById(R.id.searchEditText_input);
            System.out.println("Toolbar: search view" + (search == null ? "" : " \"" + search.getHint() + "\"") + items);
            System.out.println("Tabs: " + AppDriver.tabTitles(main));
            System.out.println("Start page:");
            for (String text : AppDriver.texts(main.findViewById(R.id.fragment_shop_landing_page_contentContainer))) {
                System.out.println("  " + text);
            }
        }
    }
}
