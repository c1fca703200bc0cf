/*
 * Opens product 100101 by deep link, switches to the store price tab, and picks a store on the
 * selection screen. The pick's result is handed back by hand to the product page with the intent
 * peeked at before the follow. The page then shows that store's stock and price, and its info
 * button opens the store page.
 */
package de.prinorel.android.presentation.activity;

import static de.prinorel.android.presentation.activity.ProductDetailTest.assertContains;
import static de.prinorel.android.presentation.activity.ProductDetailTest.click;
import static de.prinorel.android.presentation.activity.ProductDetailTest.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A product's availability in the store the user picks, and that store's page. */
@RunWith(RobolectricTestRunner.class)
public class StoreAvailabilityTest {

    @Test
    public void pickedStoreShowsItsStock() {
        try (AppDriver app = AppDriver.start()) {
            final Activity pdp = ProductDetailTest.openByDeepLink(app, "100101");
            final View page = pdp.getWindow().getDecorView();
            ((TabLayout) pdp.findViewById(R.id.view_product_price_tabLayout)).getTabAt(1).select();
            assertContains(AppDriver.texts(page), "Choose a store to see its price");

            click(pdp.findViewById(R.id.view_product_price_storePanelView));
            // The intent is peeked, not taken, so follow can still open the screen and
            // receiveResult can name the request.
            final Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            final Activity stores = app.follow();
            assertTrue(stores instanceof StoreSelectionActivity_);
            assertContains(AppDriver.texts(stores.getWindow().getDecorView()),
                    "Filiale Berlin-Mitte", "Filiale Hamburg", "Filiale München", "Partner Elektro Leipzig");
            click(text(stores.getWindow().getDecorView(), "Filiale Hamburg"));
            // Tapping a store ends the selection screen.
            assertTrue(stores.isFinishing());
            // Code and data set by the selection screen are passed to the product page.
            shadowOf(pdp).receiveResult(request, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
            assertTrue(AppDriver.waitFor(() -> text(page, "In Filiale Hamburg vorrätig (1 Stück)") != null));
            assertContains(AppDriver.texts(page), "Filiale Hamburg", "€649.00");

            click(pdp.findViewById(R.id.view_product_price_viewStoreInfo));
            final Activity store = app.follow();
            assertTrue(store instanceof StoreActivity_);
            final String shown = String.join("\n", AppDriver.texts(store.getWindow().getDecorView()));
            // The address lines come first; the message shows the whole text when they do not.
            assertTrue(shown, shown.startsWith("Filiale Hamburg\nMönckebergstraße, 7\n20095 Hamburg"));
        }
    }
}
