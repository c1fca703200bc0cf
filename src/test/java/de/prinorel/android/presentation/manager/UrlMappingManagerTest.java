/*
 * Feeds links to the main screen's URL mapping and checks which screen each one opens and with
 * which extras; a start page button takes the same route. open calls handleUrlWithMappingService
 * and takes the next started intent of the expected class. The PDF test follows a download from
 * the queued request to the completion broadcast. It fills the FinishedDownloads shadow's static
 * cursor, which stop() clears, to answer the download query. It checks the toast shown without a
 * viewer, then the chooser once a viewer is registered.
 */
package de.prinorel.android.presentation.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.CategoryBrowsingActivity_;
import de.prinorel.android.presentation.activity.ProductDetailActivity_;
import de.prinorel.android.presentation.activity.ProductSearchResultActivity_;
import de.prinorel.android.presentation.activity.SimpleContentActivity_;
import de.prinorel.android.presentation.activity.WebActivity_;
import de.prinorel.android.presentation.fragment.main.MoreFragmentTest;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Links through the URL mapping to the app's screens, the web view and downloads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UrlMappingManagerTest.FinishedDownloads.class)
public class UrlMappingManagerTest {

    /** The system download manager's answer for a finished download (Robolectric's own lacks media type and file name). */
    @Implements(DownloadManager.class)
    public static class FinishedDownloads extends ShadowDownloadManager {
        /**
         * Static because Robolectric creates the shadow instance itself. While it is null, queries
         * fall back to the base shadow; stop() resets it so later tests get that default.
         */
        static MatrixCursor finished;

        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            // Returns the filled cursor for any query, whatever the query asks for.
            return finished != null ? finished : super.query(query);
        }
    }

    private AppDriver app;
    /**
     * Cast because handleUrlWithMappingService is declared on AbstractFragmentActivity.
     */
    private AbstractFragmentActivity main;

    @Before
    public void start() {
        app = AppDriver.start();
        main = (AbstractFragmentActivity) app.launch();
    }

    @After
    public void stop() {
        FinishedDownloads.finished = null;
        app.close();
    }

    private Intent open(String url, Class<?> screen) {
        // The link goes through the mapping with null as the second argument, and the expected
        // screen's intent is taken next; sent fails the test if none arrives.
        main.handleUrlWithMappingService(url, null);
        return MoreFragmentTest.sent(screen);
    }

    /**
     * A depth-first search that returns the first TextView whose text equals text exactly, or null
     * if none does; contentEquals also compares styled text.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startPageButtonOpensTheMappedContentPage() {
        final View[] button = new View[1];
        // The assignment inside the lambda keeps the found view for the click once the wait
        // succeeds.
        assertTrue(AppDriver.waitFor(() -> (button[0] = withText(main.findViewById(R.id.fragment_shop_landing_page_contentContainer), "Filialen und Partner")) != null));
        button[0].performClick();
        final Intent intent = MoreFragmentTest.sent(SimpleContentActivity_.class);
        // The button's link maps to a content page by its path, and that page must then show the
        // partner shops heading.
        assertEquals("/stores/partner-shops", intent.getStringExtra(SimpleContentActivity_.M_DYNAMIC_PATH_EXTRA));
        assertTrue(MoreFragmentTest.shows(AppDriver.startActivity(intent), "Partnerfilialen"));
    }

    @Test
    public void mappingTypesRouteToTheirScreensAndUnknownLinksToTheWebView() {
        // A product link yields the product number from the end of its file name, here 100101.
        assertEquals("100101", open("https://www.shop.example/de/p/ampera-mignon-akku-100101.html", ProductDetailActivity_.class)
                .getStringExtra(ProductDetailActivity_.M_PRODUCT_NUMBER_EXTRA));
        // The search and category extras are read by their key strings.
        assertEquals("akku", open("https://www.shop.example/de/search.html?search=akku", ProductSearchResultActivity_.class)
                .getStringExtra("mSearchQuery"));
        assertEquals("notebooks", open("https://www.shop.example/de/c/notebooks.html", CategoryBrowsingActivity_.class)
                .getStringExtra("mCategoryId"));
        assertEquals("/service/faq", open("https://www.shop.example/de/service/faq.html", SimpleContentActivity_.class)
                .getStringExtra(SimpleContentActivity_.M_DYNAMIC_PATH_EXTRA));
        // A product that does not exist maps to the not-found page.
        assertEquals("/error/404", open("https://www.shop.example/de/p/999999.html", SimpleContentActivity_.class)
                .getStringExtra(SimpleContentActivity_.M_DYNAMIC_PATH_EXTRA));
        // Shipping and cookie pages open the configured web pages.
        assertEquals(app.server.url() + "/de/service/lieferung.html", open("https://www.shop.example/de/service/lieferung.html", WebActivity_.class)
                .getStringExtra(WebActivity_.M_URI_EXTRA));
        // Other hosts and unknown shop pages go to the web view.
        assertEquals("https://www.example.org/info", open("https://www.example.org/info", WebActivity_.class).getStringExtra(WebActivity_.M_URI_EXTRA));
        // A shop page with no mapping still opens on the test server's host, while other hosts
        // keep their own address.
        assertEquals(app.server.url() + "/de/gibt-es-nicht.html", open("https://www.shop.example/de/gibt-es-nicht.html", WebActivity_.class)
                .getStringExtra(WebActivity_.M_URI_EXTRA));
    }

    @Test
    public void pdfLinkIsDownloadedAndOpenedWithAChooser() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // Write permission is granted before the link is handled, so the download can be queued.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.handleUrlWithMappingService("https://www.shop.example/medias/katalog-2024.pdf", null);
        final DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        final ShadowDownloadManager shadow = org.robolectric.shadow.api.Shadow.extract(downloads);
        // The link must queue exactly one download request.
        assertTrue(AppDriver.waitFor(() -> shadow.getRequestCount() == 1));
        long id = 0;
        // The test does not know the request's id, so it scans up from 0 to the first id that has
        // a request; the wait above guarantees one exists.
        while (shadow.getRequest(id) == null) {
            id++;
        }
        final ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(id));
        assertEquals(app.server.url() + "/medias/katalog-2024.pdf", request.getUri().toString());
        assertEquals("katalog-2024.pdf", request.getTitle().toString());
        // The app announces the download by its file name in a toast.
        assertEquals("Downloading katalog-2024.pdf …", AppDriver.toast());

        // The system download manager fetches the file and reports it finished.
        final HttpURLConnection http = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
        // The destination the app chose for the file; its parent folders are created because
        // nothing has written there yet.
        final File file = new File(request.getDestination().getPath());
        file.getParentFile().mkdirs();
        try (InputStream in = http.getInputStream()) {
            // Fetches the file from the test server in the system manager's place, so the file
            // holds real bytes.
            Files.write(file.toPath(), in.readAllBytes());
        }
        FinishedDownloads.finished = new MatrixCursor(new String[] {DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_MEDIA_TYPE,
            DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_LOCAL_FILENAME});
        // One successful row with the server's content type and the local file's URI and path,
        // which the shadow returns for any query.
        FinishedDownloads.finished.addRow(new Object[] {DownloadManager.STATUS_SUCCESSFUL, http.getContentType(), Uri.fromFile(file).toString(), file.getPath()});
        // The broadcast carries the id found above, so it refers to the queued request.
        final Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        // without a PDF viewer the app says so (the app reuses one toast: only a new show counts)
        ShadowToast.reset();
        context.sendBroadcast(complete);
        // With no activity registered for PDFs, the first broadcast must lead to this toast.
        assertTrue(AppDriver.waitFor(() -> "No PDF viewer is installed.".equals(AppDriver.toast())));
        final ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "org.example.pdfviewer";
        viewer.activityInfo.name = "org.example.pdfviewer.View";
        // Registers a handler for ACTION_VIEW with application/pdf, so a viewer resolves for the
        // second broadcast.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType("application/pdf"), viewer);
        context.sendBroadcast(complete);

        final Intent[] chooser = new Intent[1];
        // Polls the started activities, dropping each one until a chooser appears.
        assertTrue(AppDriver.waitFor(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction())));
        final Intent view = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The view intent must open the downloaded local file, which was written with some
        // content.
        assertEquals(Uri.fromFile(file), view.getData());
        assertTrue(file.length() > 0);
    }
}
