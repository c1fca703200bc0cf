/*
 * Checks the brochures tab: it lists the catalogs from the server, and tapping one opens a web
 * screen that loads the catalog PDF. When the web view client is told about that resource, the app
 * enqueues a download of it with the DownloadManager. findWebView searches the window's views
 * depth first for the web view, so its shadow can report the loaded URL and client.
 */
package de.prinorel.android.presentation.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import de.prinorel.android.presentation.activity.WebActivity_;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.BrowseSteps;
import de.prinorel.android.presentation.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    @Test
    public void brochuresTabListsTheCatalogsAndOpensOneWhosePdfIsDownloaded() {
        // The permission is granted before AppDriver starts, so every screen of the test already
        // holds it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            final TabLayout tabs = main.findViewById(R.id.activity_main_tabLayout);
            tabs.getTabAt(AppDriver.tabTitles(main).indexOf("Brochures")).select();
            AppDriver.idle(300);
            final RecyclerView list = main.findViewById(R.id.fragment_catalog_recyclerView);
            // This wait is not asserted by itself; the exact row list checked next fails if
            // nothing loaded.
            AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 0);
            assertEquals(List.of("Hauptkatalog 2024 | Über 800 Seiten Technik", "Werkstatt-Spezial | Werkzeug und Löttechnik",
                    "Licht-Magazin | LED für jedes Zimmer"), BrowseSteps.rows(list));

            assertTrue(BrowseSteps.tap(list, "Werkstatt-Spezial"));
            final Activity web = app.follow();
            assertTrue(web instanceof WebActivity_);
            assertTrue(AppDriver.texts(web.getWindow().getDecorView()).contains("Werkstatt-Spezial"));
            final WebView view = findWebView(web.getWindow().getDecorView());
            final String pdf = shadowOf(view).getLastLoadedUrl();
            // The web screen's last load is the catalog's PDF address.
            assertEquals("https://www.shop.example/medias/werkstatt-spezial.pdf", pdf);
            // the page engine reports the loaded resource to the app's web view client (the engine is not run here)
            shadowOf(view).getWebViewClient().onLoadResource(view, pdf);
            AppDriver.idle(300);
            final DownloadManager downloads = (DownloadManager) web.getSystemService(Context.DOWNLOAD_SERVICE);
            // Exactly one request was enqueued, and its URI is the PDF that was reported as
            // loaded.
            assertEquals(1, shadowOf(downloads).getRequestCount());
            assertEquals(pdf, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        }
    }

    private static WebView findWebView(android.view.View view) {
        // Returns the first web view in depth-first order, or null when the tree has none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                final WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
