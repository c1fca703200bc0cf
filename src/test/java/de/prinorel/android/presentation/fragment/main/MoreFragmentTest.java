/*
 * Drives the More tab of a launched app through AppDriver and checks where each button leads. Info
 * buttons send SimpleContentActivity_ intents whose pages show server text, and support and social
 * buttons send WebActivity_ intents with their addresses. The partner button opens a dialog in
 * place, and app feedback opens a WebAppActivity_ whose bundled page exchanges JSON events with
 * the app over a JavaScript bridge. Each test gets a fresh app from start(), which stop() closes.
 * The static helpers tap, shows and sent are also used by other test classes to press a More
 * button, wait for text and take the next started activity of a given class.
 */
package de.prinorel.android.presentation.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AccountSteps;
import de.prinorel.android.presentation.activity.SimpleContentActivity_;
import de.prinorel.android.presentation.activity.WebActivity_;
import de.prinorel.android.presentation.activity.WebAppActivity_;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The More tab's info pages, support, social links, app feedback and partner dialog. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    /**
     * Set in start() and closed in stop(), so no server or screen state carries over from one test
     * to the next.
     */
    private AppDriver app;
    /**
     * The launched main screen whose tab bar and More buttons every test presses.
     */
    private Activity main;

    @Before
    public void start() {
        app = AppDriver.start();
        main = app.launch();
    }

    @After
    public void stop() {
        app.close();
    }

    /** Taps a button of the More tab. */
    public static void tap(Activity main, int id) {
        // The More tab is taken to be the last tab, so with five tabs the index selected below is
        // 4.
        final TabLayout tabs = main.findViewById(R.id.activity_main_tabLayout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // Selecting a tab does not show its fragment at once, so this polls until the button
        // exists and is shown; clicking earlier could hit a null or hidden view. If it never
        // appears, the assert fails the test.
        assertTrue(AppDriver.waitFor(() -> main.findViewById(id) != null && main.findViewById(id).isShown()));
        main.findViewById(id).performClick();
    }

    /**
     * Joins every text under the window's decor view with newlines and polls until the joined
     * string contains text. It returns the waitFor result instead of asserting, so each caller
     * decides how to fail.
     */
    public static boolean shows(Activity screen, String text) {
        return AppDriver.waitFor(() -> String.join("\n", AppDriver.texts(screen.getWindow().getDecorView())).contains(text));
    }

    /** The next activity intent of the given class the app sends (others, e.g. a repeated start route, are passed over). */
    public static Intent sent(Class<?> type) {
        // A one-element array lets the lambda hand back the matching intent, since a lambda can
        // only capture effectively final locals.
        final Intent[] next = new Intent[1];
        assertTrue("no " + type.getSimpleName() + " started", AppDriver.waitFor(() -> {
            // getNextStartedActivity removes each intent it returns from the queue, so an intent
            // of another class polled here is dropped and never seen again.
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Matches the component's full class name; implicit intents with no component are
            // skipped as well.
            return next[0] != null && next[0].getComponent() != null && type.getName().equals(next[0].getComponent().getClassName());
        }));
        // The last intent polled, which the assert above guarantees is of the requested class.
        return next[0];
    }

    @Test
    public void infoPagesShowTheServersContentForTheirConfiguredPaths() {
        // The button only sends the intent, so the test starts the activity itself and then waits
        // for the heading the server serves for that page.
        tap(main, R.id.fragment_more_buttonTerms);
        assertTrue(shows(AppDriver.startActivity(sent(SimpleContentActivity_.class)), "Allgemeine Geschäftsbedingungen"));
        tap(main, R.id.fragment_more_buttonImprint);
        assertTrue(shows(AppDriver.startActivity(sent(SimpleContentActivity_.class)), "Beispiel-Elektronik Versand GmbH"));
        tap(main, R.id.fragment_more_buttonPrivacy);
        assertTrue(shows(AppDriver.startActivity(sent(SimpleContentActivity_.class)), "Datenschutzerklärung"));
        // The data tracking note is a configured web page, opened through the URL mapping.
        tap(main, R.id.fragment_more_buttonDataTracking);
        // The expected address is built on the test server's base URL, which shows that the
        // mapping rewrote the page onto that server.
        assertEquals(app.server.url() + "/de/ueber-uns/rechtliches/cookies.html", sent(WebActivity_.class).getStringExtra(WebActivity_.M_URI_EXTRA));
        // The product and cart info links open the same screen with the configured product info paths.
        final Object[][] product = {{ContentType.PRODUCT_SHIPPING_CONTENT, "Versand und Lieferung"},
            {ContentType.PRODUCT_WARRANTY_CONTENT, "48 Monate Langzeit-Garantie"},
            {ContentType.PRODUCT_BATTERY_DEPOSIT_CONTENT, "Hinweise nach dem Batteriegesetz"},
            {ContentType.PRODUCT_SURCHARGE_CONTENT, "Sperrgutzuschlag"}, {ContentType.NOT_FOUND_PAGE, "Leider nichts gefunden"}};
        // Each row pairs a content type with a text its page must show. These pages are opened by
        // building the intent directly, not through a button.
        for (Object[] page : product) {
            final Intent intent = SimpleContentActivity_.intent(main).mContentType((ContentType) page[0]).get();
            // The content type is the failure message, so a failing row names itself.
            assertTrue(String.valueOf(page[0]), shows(AppDriver.startActivity(intent), (String) page[1]));
        }
    }

    @Test
    public void supportSocialLinksAndPartnerDialog() {
        tap(main, R.id.fragment_more_buttonSupport);
        // Support opens the in-app web view with the help page on the test server.
        assertEquals(app.server.url() + "/de/service/hilfe.html", sent(WebActivity_.class).getStringExtra(WebActivity_.M_URI_EXTRA));
        tap(main, R.id.view_control_social_buttonFacebook);
        // Each social button sends a WebActivity_ intent whose address stays on its own external
        // host.
        assertEquals("https://www.facebook.com/shop.example", sent(WebActivity_.class).getStringExtra(WebActivity_.M_URI_EXTRA));
        tap(main, R.id.view_control_social_buttonInstagram);
        assertEquals("https://www.instagram.com/shop.example/", sent(WebActivity_.class).getStringExtra(WebActivity_.M_URI_EXTRA));
        tap(main, R.id.view_control_social_buttonCommunity);
        assertEquals("https://community.shop.example/", sent(WebActivity_.class).getStringExtra(WebActivity_.M_URI_EXTRA));
        // No Google+ link is configured: its button is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.view_control_social_buttonGoogle).getVisibility());

        tap(main, R.id.fragment_more_buttonMila);
        // The partner button opens a dialog rather than a new activity, so the latest dialog is
        // checked instead of the sent intents.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is read from the app's string resource, so the check follows the resource
        // text.
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains(main.getString(R.string.dialog_mila_title)));
    }

    @Test
    public void appFeedbackPageTalksToTheAppThroughTheBridge() throws Exception {
        tap(main, R.id.fragment_more_buttonAppFeedback);
        final Activity feedback = AppDriver.startActivity(sent(WebAppActivity_.class));
        final WebView web = (WebView) ((ViewGroup) feedback.findViewById(R.id.web_app_container)).getChildAt(0);
        // The page is a bundled asset loaded with a route fragment; only the prefix is checked,
        // not the route's tail.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("file:///android_asset/webapp/index.html#/nav/n4/feedback/"));
        // Confirms that the asset this URL points at is packaged and not empty.
        assertTrue(RuntimeEnvironment.getApplication().getAssets().open("webapp/index.html").available() > 0);

        // The page asks for its configuration as its script does on load ...
        final Object bridge = shadowOf(web).getJavascriptInterface("NATIVE_BRIDGE");
        // The test does not know the bridge's class at compile time, so send is looked up and
        // called reflectively; setAccessible allows the call even if that class is not public.
        final Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        // The JSON name field selects the event; ConfigRequestEvent asks the app for the page's
        // configuration.
        send.invoke(bridge, "{\"name\":\"ConfigRequestEvent\"}");
        // Gives the app 200 ms to build and post its reply.
        AppDriver.idle(200);
        // The reply is delivered by loading a javascript: URL that calls window.onAndroidEvent, so
        // the last loaded URL carries the whole answer.
        final String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:window.onAndroidEvent('{"));
        assertTrue(answer, answer.contains("\"name\":\"ConfigResponseEvent\""));
        // the backend addresses, mapped as every request of the app
        assertTrue(answer, answer.contains("\"restWebUrl\":\"" + app.server.url() + "/mobile/de/de.api.json"));
        // The database address is the server base with a trailing slash, so "/feedback.json" is
        // appended to it directly.
        assertTrue(answer, answer.contains("\"firebaseDbRestUrl\":\"" + app.server.url() + "/\""));
        // the page posts its feedback to <firebaseDbRestUrl>/feedback.json, and the server keeps it
        AccountSteps.send(app, "POST", "/feedback.json", "{\"rating\":4,\"text\":\"Gute App\"}");
        // kept("feedback") returns what the server stored for that path; the first entry's
        // value.text must equal the posted text.
        assertEquals("Gute App", app.server.shop().kept("feedback").get(0).path("value").path("text").asText());

        // ... and its back button returns to the app.
        assertFalse(feedback.isFinishing());
        // The page's back event must finish the feedback activity, which was still running before.
        send.invoke(bridge, "{\"name\":\"NavigateBackToPreviousNativePage\"}");
        AppDriver.idle(200);
        assertTrue(feedback.isFinishing());
    }
}
