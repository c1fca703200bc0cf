/*
 * Runs the shop start page through one scenario. It waits for the server-built content and
 * compares the shown texts, then changes a product title on the test server and calls the swipe
 * layout's refresh listener to see the new title appear. Finally it opens a product from the page
 * and pauses and resumes the main screen, so that product shows under Recently viewed.
 * Try-with-resources closes the app at the end.
 */
package de.prinorel.android.presentation.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.BrowseSteps;
import de.prinorel.android.presentation.R;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopLandingPageTest {

    @Test
    public void startPageShowsServerContentReloadsOnPullAndListsLastSeenProducts() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            final View content = main.findViewById(R.id.fragment_shop_landing_page_contentContainer);
            // Waits for a late section so the later checks see the complete page; the wait's
            // result is not asserted, because containsAll below fails in its place.
            AppDriver.waitFor(() -> AppDriver.texts(content).contains("Top bewertet"));
            final List<String> shown = AppDriver.texts(content);
            // text, category slider, recommendations with prices, CTA buttons and social links, as the server built them
            assertTrue(shown.toString(), shown.containsAll(List.of("Willkommen im Shop", "Computer & Büro", "Batterien & Akkus",
                    "Ampera Mignon-Akku AA 2000 mAh 4 Stück", "€11.99", "€129.00 €149.00", "Filialen und Partner", "Facebook", "Instagram")));
            // The social media block must be visible because the served page has social links.
            assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_shop_landing_page_social_media_view).getVisibility());

            // pull to refresh: the swipe layout's refresh listener asks the server again
            synchronized (app.server.shop()) {
                // Only the server data changes here; the shown title changes only once the refresh
                // asks the server again.
                app.server.shop().products.get("300101").title = "Ampera Mignon-Akku AA 2100 mAh 4 Stück";
            }
            // Walks up the parents from the scroll view to the enclosing SwipeRefreshLayout; with
            // none above it, getParent eventually returns null and the loop throws.
            View scroll = main.findViewById(R.id.fragment_shop_landing_page_scrollView);
            while (!(scroll instanceof SwipeRefreshLayout)) {
                scroll = (View) scroll.getParent();
            }
            // Reading the private mListener field and calling onRefresh runs the refresh as a pull
            // would, without simulating a drag. This relies on the support library's field name.
            final Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(scroll)).onRefresh();
            assertTrue(AppDriver.waitFor(() -> AppDriver.texts(content).contains("Ampera Mignon-Akku AA 2100 mAh 4 Stück")));
            // Once the reload is done, the refresh spinner must be off again.
            assertTrue(!((SwipeRefreshLayout) scroll).isRefreshing());

            // a product opened from the page comes back as last seen when the start page shows again
            assertTrue(BrowseSteps.tapText(content, "Ferrox Akku-Bohrschrauber BS18 inkl. Akku"));
            // follow() starts the activity the tap sent, here the product detail.
            final Activity detail = app.follow();
            assertTrue(AppDriver.waitFor(() -> AppDriver.texts(detail.getWindow().getDecorView()).contains("Item no. 200101")));
            // Pausing and resuming the main screen brings it back as when the user returns from
            // the detail, which is when the last seen list is read.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
            AppDriver.idle(300);
            final List<String> again = AppDriver.texts(content);
            // The entry right after the Recently viewed heading must be the opened product. If the
            // heading is missing, indexOf gives -1 and the first text is compared instead, so the
            // assert still fails.
            assertEquals("Ferrox Akku-Bohrschrauber BS18 inkl. Akku", again.get(again.indexOf("Recently viewed") + 1));
        }
    }
}
