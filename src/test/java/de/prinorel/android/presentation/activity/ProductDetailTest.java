/*
 * Exercises the product page from its two entry points, a start page teaser and a shop-app-de deep
 * link through the splash screen, and checks texts, the last-seen cookie, images, sharing,
 * variants, the bundle, the energy label, the deposit and an unknown product. The static helpers
 * at the end are shared with other tests. first walks the view tree depth-first, and text and
 * click build on it. openPage and openByDeepLink both pass through shown, which waits until the
 * page offers "Add to cart". The cookie is read from the JVM-wide default CookieHandler.
 */
package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.BrowseSteps;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.dialog.EnergyEfficiencyDialogFragment;
import de.prinorel.android.presentation.fragment.dialog.EnergyEfficiencyDialogFragment_;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A product's page, reached from the start page, with what hangs off it. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    @Test
    public void productPageFromStartPageTeaser() {
        try (AppDriver app = AppDriver.start()) {
            final View start = app.launch().findViewById(R.id.fragment_shop_landing_page_contentContainer);
            // The result of this wait is not asserted. If the teaser never shows, text returns
            // null and click's assertNotNull fails instead.
            AppDriver.waitFor(() -> text(start, "Ferrox Akku-Bohrschrauber BS18 inkl. Akku") != null);
            click(text(start, "Ferrox Akku-Bohrschrauber BS18 inkl. Akku"));
            final Activity pdp = openPage(app);

            final List<String> texts = AppDriver.texts(pdp.getWindow().getDecorView());
            assertContains(texts, "Ferrox Akku-Bohrschrauber BS18 inkl. Akku", "Item no. 200101", "€129.00", "€149.00",
                    "Sofort lieferbar, Lieferzeit 1-2 Werktage", "Reviews", "Passendes Zubehör", "Ersatzteile", "Ferrox Ersatzakku 18 V 4,0 Ah",
                    "Ähnliche Artikel", "Ferrox Bit-Set 32-teilig", "Kunden kauften auch");
            // assertContains compares whole strings, so the review link, whose text may hold more
            // than this phrase, is matched by substring here.
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Show all 2 reviews")));

            // last seen: the web shop's cookie lists the product, and the start page shows it
            final String lastSeen = lastSeenCookie();
            // Only 200101 is listed, since it is the only product opened in this test.
            assertTrue(lastSeen, lastSeen.contains("\"last-seen-products\":[\"200101\"]"));

            // full-screen images
            click(first(pdp.findViewById(R.id.fragment_product_detail_imageViewPager), v -> v instanceof NetworkImageView && v.hasOnClickListeners()));
            final Activity images = app.follow();
            assertTrue(images instanceof ImageActivity_);
            // The image screen is finished by hand so it does not stay in front while the product
            // page's share menu is used.
            images.finish();

            // share: the chooser offers the product's web address to a mail app
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_SEND).setType("text/plain"), mailApp());
            shadowOf(pdp).clickMenuItem(R.id.action_share);
            // getNextStartedActivity takes the next queued start, which must be the chooser that
            // the share item launched.
            final Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            final Parcelable[] targets = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
            // Only the address up to the query string is fixed; the parameters after '?' are left
            // unchecked.
            assertTrue(((Intent) targets[0]).getStringExtra(Intent.EXTRA_TEXT).startsWith(
                    "https://www.shop.example/de/p/ferrox-akku-bohrschrauber-bs18-inkl-akku-200101.html?"));

            // Launching the main screen again rebuilds the start page, which now has a product to
            // list as recently viewed.
            final View again = app.launch().findViewById(R.id.fragment_shop_landing_page_contentContainer);
            AppDriver.waitFor(() -> text(again, "Recently viewed") != null);
            assertContains(AppDriver.texts(again), "Recently viewed", "Ferrox Akku-Bohrschrauber BS18 inkl. Akku");
        }
    }

    @Test
    public void productSeenAgainLeadsTheLastSeenCookie() {
        try (AppDriver app = AppDriver.start()) {
            final View start = app.launch().findViewById(R.id.fragment_shop_landing_page_contentContainer);
            AppDriver.waitFor(() -> text(start, "Ampera Mignon-Akku AA 2000 mAh 4 Stück") != null);
            for (String title : List.of("Ferrox Akku-Bohrschrauber BS18 inkl. Akku", "Ampera Mignon-Akku AA 2000 mAh 4 Stück",
                    "Ferrox Akku-Bohrschrauber BS18 inkl. Akku")) {
                // tapText reports whether the title was found and tapped, and that result is
                // asserted for each of the three visits: 200101, then 300101, then 200101 again.
                assertTrue(title, BrowseSteps.tapText(start, title));
                openPage(app);
            }
            final String lastSeen = lastSeenCookie();
            // The revisited product leads and appears once. The expected list is 200101, 300101,
            // not the three visits in their order.
            assertTrue(lastSeen, lastSeen.contains("\"last-seen-products\":[\"200101\",\"300101\"]"));
        }
    }

    // Each deep link in a test of its own: a finished splash screen is not destroyed under
    // Robolectric, so a second launch in one test would be answered by the first one too.

    @Test
    public void chosenVariantReplacesTheProductAndItsRecommendations() {
        try (AppDriver app = AppDriver.start()) {
            final Activity pdp = openByDeepLink(app, "100101");
            click(text(pdp.getWindow().getDecorView(), "8 GB RAM"));
            // The started request is only peeked, not taken, so follow can still open the
            // selection screen. The intent is kept so the result can be answered later.
            final Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            final Activity models = app.follow();
            assertTrue(models instanceof ProductModelSelectionActivity_);
            click(text(models.getWindow().getDecorView(), "16 GB RAM"));
            assertTrue(models.isFinishing());
            // The selection's result code and intent are handed back to the product page by hand
            // through receiveResult, which lets the page load the chosen variant.
            shadowOf(pdp).receiveResult(request, shadowOf(models).getResultCode(), shadowOf(models).getResultIntent());
            assertTrue(AppDriver.waitFor(() -> text(pdp.getWindow().getDecorView(), "Item no. 100102") != null));
            // Idles after the new item number appears so the rest of the page has settled before
            // its texts are read.
            AppDriver.idle(500);
            assertContains(AppDriver.texts(pdp.getWindow().getDecorView()), "Bitwerk Notebook 14\" Pro 16 GB", "16 GB RAM", "€749.00");

            // the page's recommendations, all of them
            click(text(pdp.getWindow().getDecorView(), "Show all"));
            final Activity list = app.follow();
            assertTrue(list instanceof RecommendationsListActivity_);
            assertContains(AppDriver.texts(list.getWindow().getDecorView()), "Kunden kauften auch", "Bitwerk Notebook 14\" Pro 8 GB", "Bitwerk Funkmaus M2 schwarz");
        }
    }

    @Test
    public void bundleRowsStartCheckedAndUncheckingOneDropsItFromTheTotal() {
        try (AppDriver app = AppDriver.start()) {
            final Activity pdp = openByDeepLink(app, "100101");
            // The first enabled checkbox in the bundle list is taken as the mouse row, and it must
            // start checked.
            final CheckBox mouse = (CheckBox) first(pdp.findViewById(R.id.recommendation_bundle_results_recyclerView),
                    v -> v instanceof CheckBox && v.isEnabled());
            assertTrue(mouse.isChecked());
            mouse.performClick();
            // The total is compared as an exact string, with a decimal comma and a trailing euro
            // sign, after one row is unchecked.
            assertEquals("649,00€", ((TextView) pdp.findViewById(R.id.bundle_total_price)).getText().toString());
        }
    }

    @Test
    public void energyLabelOpensInItsDialog() {
        try (AppDriver app = AppDriver.start()) {
            final Activity lamp = openByDeepLink(app, "400101");
            click(lamp.findViewById(R.id.view_product_price_networkImageViewEnergyEfficiencyLabel));
            // The dialog is looked up under the tag equal to the generated class's name, and its
            // fields are read directly.
            final EnergyEfficiencyDialogFragment dialog = (EnergyEfficiencyDialogFragment) ((AppCompatActivity) lamp).getSupportFragmentManager()
                    .findFragmentByTag(EnergyEfficiencyDialogFragment_.class.getName());
            assertEquals("https://www.shop.example/images/energy/label-400101.png", dialog.energyEfficiencyLabelUrl);
            assertEquals("Lumio LED-Lampe E27 9 W warmweiß", dialog.productTitle);
        }
    }

    @Test
    public void batteryDepositShowsBelowThePrice() {
        try (AppDriver app = AppDriver.start()) {
            final Activity battery = openByDeepLink(app, "300102");
            // The deposit view must hold exactly these two texts, in this order.
            assertEquals(List.of("plus €7.50", "Battery deposit"), AppDriver.texts(battery.findViewById(R.id.view_product_price_batteryInfo)));
        }
    }

    @Test
    public void unknownProductNumberClosesThePage() {
        try (AppDriver app = AppDriver.start()) {
            // Launched directly rather than through openByDeepLink, because shown would fail on a
            // page that never offers "Add to cart".
            final Activity unknown = app.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("shop-app-de://product/999999")));
            assertTrue(AppDriver.waitFor(unknown::isFinishing));
            // The latest toast's view must contain only this message.
            assertEquals(List.of("The requested product was not found."), AppDriver.texts(ShadowToast.getLatestToast().getView()));
        }
    }

    // ---- helpers shared by the product tests -----------------------------------------------------

    /** Follows to the product page and waits until its detail page is built. */
    static Activity openPage(AppDriver app) {
        return shown(app.follow());
    }

    /** The product's deep link through the splash screen. */
    static Activity openByDeepLink(AppDriver app, String number) {
        return shown(app.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("shop-app-de://product/" + number))));
    }

    private static Activity shown(Activity pdp) {
        // The class name serves as the failure message, so a wrong screen names itself.
        assertTrue(pdp.getClass().getName(), pdp instanceof ProductDetailActivity_);
        assertTrue("product page not shown", AppDriver.waitFor(() -> text(pdp.getWindow().getDecorView(), "Add to cart") != null));
        // A short idle after the button appears gives the page time to finish building before
        // callers read it.
        AppDriver.idle(300);
        return pdp;
    }

    static void assertContains(List<String> texts, String... expected) {
        for (String e : expected) {
            // Checks exact membership in the list, not substrings.
            assertTrue("missing '" + e + "' in " + texts, texts.contains(e));
        }
    }

    static TextView text(View root, String text) {
        // Only shown TextViews whose trimmed text equals the wanted text exactly count. When
        // nothing matches it returns null, which lets waitFor poll on it.
        return (TextView) first(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString().trim()));
    }

    static View first(View root, Predicate<View> test) {
        // Pre-order search: the root is tested before its children, and the first match in child
        // order wins.
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                final View found = first(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when nothing under root matches, including a root that is not a ViewGroup
        // and fails the test.
        return null;
    }

    /** Clicks the view, or the nearest ancestor that takes clicks. */
    static void click(View view) {
        assertNotNull("nothing to click", view);
        View v = view;
        // Climbs until it reaches a view with a click listener or the top of the hierarchy. If no
        // view has a listener, the topmost view is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Gives the click's effects, such as a started screen or a dialog, time to run before the
        // caller goes on.
        AppDriver.idle(200);
    }

    private static String lastSeenCookie() {
        // The cast requires the default handler to be a CookieManager; any other handler makes it
        // throw ClassCastException.
        for (HttpCookie cookie : ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies()) {
            if ("ccp_csls".equals(cookie.getName())) {
                // The cookie value is Base64-decoded and read as UTF-8 text, which holds the JSON
                // the tests search.
                return new String(Base64.decode(cookie.getValue(), Base64.DEFAULT), StandardCharsets.UTF_8);
            }
        }
        // On a missing cookie this message fails the callers' contains check and appears in their
        // assertion message.
        return "no ccp_csls cookie";
    }

    private static ResolveInfo mailApp() {
        // Builds a resolve entry for a mail app's compose activity. The package name is set on
        // both the activity and its application info so the entry is complete.
        final ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.google.android.gm";
        info.activityInfo.name = "com.google.android.gm.ComposeActivity";
        info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.google.android.gm";
        return info;
    }
}
