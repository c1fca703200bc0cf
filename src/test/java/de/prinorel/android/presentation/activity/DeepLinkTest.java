package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.main.MoreFragmentTest;

import java.net.CookieHandler;
import java.net.CookieManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** VIEW intents through the splash screen: product, content and backend links. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private AppDriver app;

    @Before
    public void start() {
        app = AppDriver.start();
    }

    @After
    public void stop() {
        app.close();
    }

    /** The scheme the manifest declares for the given host of the app's own links. */
    private static String scheme(String host) {
        final ComponentName splash = new ComponentName(RuntimeEnvironment.getApplication(), SplashScreenActivity_.class);
        for (IntentFilter filter : shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getIntentFiltersForActivity(splash)) {
            for (int i = 0; i < filter.countDataAuthorities(); i++) {
                if (host.equals(filter.getDataAuthority(i).getHost())) {
                    return filter.getDataScheme(0);
                }
            }
        }
        throw new AssertionError("no link for " + host);
    }

    /** Launches the app with the intent; the finished splash screen is then destroyed, as Android would. */
    private Activity launch(Intent intent) {
        AppDriver.idle(200);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // intents sent before this launch are passed over
        }
        final ActivityController<SplashScreenActivity_> splash = Robolectric.buildActivity(SplashScreenActivity_.class,
                intent.setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity_.class)).setup();
        final Activity next = app.follow();
        if (splash.get().isFinishing()) {
            splash.pause().stop().destroy();
        }
        return next;
    }

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void productLinksOpenTheProductPage() {
        final Activity product = launch(view(scheme("product") + "://product/100101"));
        assertTrue(product instanceof ProductDetailActivity_);
        assertTrue(MoreFragmentTest.shows(product, "Bitwerk Notebook 14\" Pro 8 GB"));
        // A web shop link: the run of six or more digits in its last segment is the product number.
        assertEquals("200101", ((ProductDetailActivity_) launch(view("https://www.shop.example/de/p/ferrox-akku-bohrschrauber-bs18-200101.html")))
                .getIntent().getStringExtra(ProductDetailActivity_.M_PRODUCT_NUMBER_EXTRA));
        // Without a product number, and on another host, the app opens its start screen.
        final Activity other = launch(view(scheme("product") + "://product/angebote"));
        assertTrue(other.getIntent().toString(), other instanceof MainActivity_);
        assertTrue(launch(view("https://www.shop.example/at/p/200101.html")) instanceof MainActivity_);
        // A product link that ends in a slash, with no segment after it, opens the start screen too.
        assertTrue(launch(view(scheme("product") + "://product/")) instanceof MainActivity_);
    }

    @Test
    public void contentLinkOpensTheMappedPage() {
        // A content link (e.g. from a notification) while the app runs.
        launch(new Intent(Intent.ACTION_MAIN));
        Robolectric.buildActivity(SplashScreenActivity_.class, view(scheme("content") + "://content?customUrlParam="
                + Uri.encode("https://www.shop.example/de/service/faq.html")).setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity_.class)).setup();
        final Activity page = AppDriver.startActivity(MoreFragmentTest.sent(SimpleContentActivity_.class));
        assertTrue(MoreFragmentTest.shows(page, "Häufige Fragen"));
    }

    @Test
    public void backendLinkSwitchesToAWhitelistedHostOnly() {
        final String server = scheme("server") + "://server?backendHost=";
        // A host that is not one of the app's backends is ignored, and so is a known host without a scheme.
        assertTrue(launch(view(server + "www.example.org")) instanceof MainActivity_);
        assertTrue(launch(view(server + "www.shop.example")) instanceof MainActivity_);
        assertFalse(ConradApplication.getApplication().getComponent().getUrlProvider().isCustomEndpointSet());
        // A link that names no host is ignored too.
        assertTrue(launch(view(scheme("server") + "://server")) instanceof MainActivity_);

        final CookieManager cookies = (CookieManager) CookieHandler.getDefault();
        final String session = cookies.getCookieStore().getCookies().get(0).toString();
        assertTrue(ConradApplication.getApplication().getTrackingMode());
        final String address = app.server.url() + "/";
        Robolectric.buildActivity(SplashScreenActivity_.class, view(server + Uri.encode(address)).setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity_.class)).setup();
        assertTrue(cookies.getCookieStore().getCookies().stream().noneMatch(c -> c.toString().equals(session)));
        assertFalse(ConradApplication.getApplication().getTrackingMode());
        // Soft restart: the splash screen starts again and leads to the start screen on the new backend.
        final Activity splash = app.follow();
        assertTrue(splash instanceof SplashScreenActivity_);
        final Activity main = app.follow();
        assertTrue(main instanceof MainActivity_);
        assertEquals(address + "mobile/de/de.api.json/", ConradApplication.getApplication().getComponent().getUrlProvider().provideRestServiceUrl());
        MoreFragmentTest.tap(main, R.id.fragment_more_buttonSettings);
        final Activity settings = AppDriver.startActivity(MoreFragmentTest.sent(SettingsActivity_.class));
        final TextView endpoint = settings.findViewById(R.id.fragment_settings_textViewEndpointValue);
        assertEquals(View.VISIBLE, endpoint.getVisibility());
        assertEquals(address + "mobile/de/de.api.json/", endpoint.getText().toString());
        assertFalse(settings.findViewById(R.id.fragment_settings_switch_tracking).isClickable());
    }
}
