/*
 * Runs three cart scenarios against the AppDriver's server and holds static helpers for reading
 * and driving the cart screen. The cart is a RecyclerView whose item rows are followed by one last
 * adapter item, the footer, which holds the add-by-number, voucher and gift card forms and the
 * totals. A RecyclerView binds only rows near the visible area, so entry scrolls to a position and
 * idles before reading its view holder, and footerView goes through entry to the last position.
 * Prices are computed by the server, so tests poll with waitTotal or AppDriver.waitFor instead of
 * reading once.
 */
package de.prinorel.android.presentation.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.BrowseSteps;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.ProductListActivity_;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Putting products into the cart, editing it on the cart tab, vouchers and gift cards. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void addToCartFromProductPageBundleAndProductNumber() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            final Activity pdp = open(app, main, "Ferrox Akku-Bohrschrauber BS18 inkl. Akku");
            waitShown(pdp, R.id.view_product_buttonAddToCart).performClick();
            assertTrue(AppDriver.waitFor(() -> find(pdp, "The product was added to the cart.") != null));

            // "Customers also bought" → the soldering station, whose page offers it with its solder as a bundle
            final Activity station = open(app, pdp, "Tekna Lötstation LS80 digital");
            waitShown(station, R.id.recommendation_bundle_buttonAddToCart).performClick();
            assertTrue(AppDriver.waitFor(() -> find(station, "Go to cart") != null));
            find(station, "Go to cart").performClick();
            // Go to cart opens a separate screen; the test then works on that screen's cart view
            // rather than on the main screen's tab.
            final Activity cartScreen = app.follow();
            final View cart = cartScreen.findViewById(R.id.fragment_cart_view);
            // This wait is not asserted on its own; the exact list compared next fails if the
            // third entry never came.
            AppDriver.waitFor(() -> entryTitles(cart).size() == 3);
            assertEquals(List.of("Ferrox Akku-Bohrschrauber BS18 inkl. Akku", "Tekna Lötstation LS80 digital", "Tekna Lötzinn bleifrei 100 g"),
                    entryTitles(cart));

            addByNumber(cart, "300101", "2");
            assertTrue(AppDriver.waitFor(() -> entryTitles(cart).size() == 4));
            // 129.00 + 59.95 + 8.49 + 2 × 11.99, free shipping from 99 €
            assertEquals("€221.42", footerText(cart, R.id.view_cart_textViewInvoiceTotalPriceValue));
        }
    }

    @Test
    public void cartTabChangesQuantityWarrantyDeletesAndOpensAccessories() {
        try (AppDriver app = AppDriver.start()) {
            final View cart = cartWith(app, "100101", "2");
            // Two pieces at 649.00 each: 2 × 649.00 = 1,298.00.
            assertEquals("€1,298.00", footerText(cart, R.id.view_cart_textViewInvoiceTotalPriceValue));

            setQuantity(cart, 0, "1");
            // Lowering the quantity to one halves the total to 649.00.
            waitTotal(cart, "€649.00");

            final View warranty = entry(cart, 0).findViewById(R.id.view_cart_entry_checkBoxExtraWarranty);
            // The box is marked pressed before the click, as a touch would leave it.
            warranty.setPressed(true);
            warranty.performClick();
            // The extra warranty adds 79.00: 649.00 + 79.00 = 728.00.
            waitTotal(cart, "€728.00");

            // a quantity above the limit is refused by the server; the cart stays as it was
            setQuantity(cart, 0, "1000");
            assertTrue(AppDriver.waitFor(() -> shows(cart, "Bitte geben Sie eine Menge zwischen 1 und 999 an.")));
            waitTotal(cart, "€728.00");
            // so is a quantity too long for a number, without a crash
            setQuantity(cart, 0, "99999999999");
            AppDriver.idle(500);
            waitTotal(cart, "€728.00");

            addByNumber(cart, "200202", "");
            // An empty quantity field still adds the product, so the cart grows to two entries.
            assertTrue(AppDriver.waitFor(() -> entryTitles(cart).size() == 2));
            // an unknown number is refused with the server's message
            addByNumber(cart, "999999", "1");
            assertTrue(AppDriver.waitFor(() -> shows(cart, "Der Artikel 999999 wurde nicht gefunden.")));
            // a quantity too long for a number counts as none; the number is still looked up, without a crash
            addByNumber(cart, "999998", "99999999999");
            assertTrue(AppDriver.waitFor(() -> shows(cart, "Der Artikel 999998 wurde nicht gefunden.")));

            BrowseSteps.find(entry(cart, 0), "Essential accessories").performClick();
            final Activity accessories = app.follow();
            assertTrue(accessories instanceof ProductListActivity_);
            // The accessories list is filled from the server, so the test waits for one of its
            // products to appear.
            assertTrue(AppDriver.waitFor(() -> find(accessories, "Bitwerk Funkmaus M2 schwarz") != null));

            entry(cart, 0).findViewById(R.id.view_cart_entry_textViewRemove).performClick();
            // After the first row is removed, only the product added by number 200202 is left.
            assertTrue(AppDriver.waitFor(() -> entryTitles(cart).equals(List.of("Tekna Lötzinn bleifrei 100 g"))));
            // 8.49 + 5.95 shipping
            waitTotal(cart, "€14.44");
        }
    }

    @Test
    public void voucherAndGiftCardAreRedeemedRefusedAndRemoved() {
        try (AppDriver app = AppDriver.start()) {
            // cartWith leaves only product 200101 in the cart, one piece at 129.00.
            final View cart = cartWith(app, "200101", "1");
            final TextView total = footerView(cart, R.id.view_cart_textViewInvoiceTotalPriceValue);
            assertEquals("€129.00", total.getText().toString());

            redeemVoucher(cart, "GIBTSNICHT");
            assertTrue(AppDriver.waitFor(() -> shows(cart, "Der Aktionscode GIBTSNICHT ist ungültig.")));
            // The lower-case code is accepted; the ten euro discount gives 129.00 − 10.00 = 119.00
            // and shows as a negative discount row.
            redeemVoucher(cart, "spar10");
            waitTotal(cart, "€119.00");
            assertEquals("-€10.00", footerText(cart, R.id.view_cart_textViewCouponDiscountValue));

            // A wrong PIN for an existing card number is refused with the server's message.
            redeemGiftCard(cart, "6000000000000001", "9999");
            assertTrue(AppDriver.waitFor(() -> shows(cart, "Gutscheinkartennummer oder PIN ist falsch.")));
            redeemGiftCard(cart, "6000000000000001", "1234");
            // 119.00 − 25.00 balance of the card
            waitTotal(cart, "€94.00");

            footerView(cart, R.id.view_cart_gift_card_item_textViewRemove).performClick();
            // Removing the gift card gives its 25.00 back, restoring 119.00.
            waitTotal(cart, "€119.00");
            // Enter on the PIN field redeems the card once: no second request is refused as already redeemed
            expand(cart, R.id.view_cart_footer_expandableLinearLayoutGiftCard);
            ((EditText) footerView(cart, R.id.view_cart_gift_card_editTextCode)).setText("6000000000000001");
            final EditText pin = footerView(cart, R.id.view_cart_gift_card_editTextPin);
            pin.setText("1234");
            pin.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            pin.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            waitTotal(cart, "€94.00");
            AppDriver.idle(1000);
            assertFalse(shows(cart, "Die Gutscheinkarte ist bereits eingelöst."));
            footerView(cart, R.id.view_cart_gift_card_item_textViewRemove).performClick();
            waitTotal(cart, "€119.00");
            footerView(cart, R.id.view_cart_voucher_content_textViewRemove).performClick();
            waitTotal(cart, "€129.00");
            // With no voucher left, the discount row is hidden, not just emptied.
            assertFalse(footerView(cart, R.id.view_cart_textViewCouponDiscountValue).isShown());
        }
    }

    // ---- helpers (shared with the checkout tests) ----

    /** Main screen on its cart tab, with the product put into the cart through the add-by-number field. */
    public static View cartWith(AppDriver app, String number, String quantity) {
        final Activity main = app.launch();
        // The returned tab view is not used further; the cart this helper returns comes from the
        // Go to cart screen.
        final View cart = cartTab(main);
        // an empty cart shows no form: put the first product in from its page
        final Activity pdp = open(app, main, "Ampera Mignon-Akku AA 2000 mAh 4 Stück");
        waitShown(pdp, R.id.view_product_buttonAddToCart).performClick();
        AppDriver.waitFor(() -> find(pdp, "Go to cart") != null);
        find(pdp, "Go to cart").performClick();
        final View tab = app.follow().findViewById(R.id.fragment_cart_view);
        assertTrue(AppDriver.waitFor(() -> entryTitles(tab).size() == 1));
        // With one product in, the cart shows its footer, so the requested product can now be
        // added by number.
        addByNumber(tab, number, quantity);
        assertTrue("cart " + entryTitles(tab) + " " + AppDriver.toast(), AppDriver.waitFor(() -> entryTitles(tab).size() == 2));
        AppDriver.idle(500);
        final String first = "Ampera Mignon-Akku AA 2000 mAh 4 Stück";
        // The helper product is found by title rather than by an assumed position, then removed so
        // that only the requested product stays.
        entry(tab, entryTitles(tab).indexOf(first)).findViewById(R.id.view_cart_entry_textViewRemove).performClick();
        assertTrue("cart " + entryTitles(tab), AppDriver.waitFor(() -> entryTitles(tab).size() == 1 && !entryTitles(tab).contains(first)));
        return tab;
    }

    /**
     * Selects every tab titled exactly Cart, comparing with contentEquals because a tab's text is
     * a CharSequence; with no such tab nothing is selected, and the find may return null.
     */
    public static View cartTab(Activity main) {
        final TabLayout tabs = main.findViewById(R.id.activity_main_tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Cart".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        AppDriver.idle(500);
        return main.findViewById(R.id.fragment_cart_view);
    }

    /** Taps the row showing the text and follows to the screen it opens. */
    public static Activity open(AppDriver app, Activity from, String text) {
        assertTrue(text, AppDriver.waitFor(() -> find(from, text) != null));
        BrowseSteps.tapText(from.getWindow().getDecorView(), text);
        return app.follow();
    }

    public static View waitShown(Activity activity, int id) {
        // isShown needs the view and all its ancestors to be visible and attached, so a view that
        // is laid out but hidden keeps the wait going.
        assertTrue(AppDriver.waitFor(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown()));
        return activity.findViewById(id);
    }

    public static View find(Activity activity, String text) {
        return BrowseSteps.find(activity.getWindow().getDecorView(), text);
    }

    /** The text is on the screen of the view, in a snackbar there, in the toast or the dialog last shown. */
    public static boolean shows(View any, String text) {
        final Toast toast = ShadowToast.getLatestToast();
        // && binds tighter than ||, so the toast is searched only when one exists and has a view.
        if (BrowseSteps.find(any.getRootView(), text) != null || toast != null && toast.getView() != null && BrowseSteps.find(toast.getView(), text) != null) {
            return true;
        }
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts only while it is still showing, so a dismissed dialog cannot match old
        // text.
        return dialog != null && dialog.isShowing() && BrowseSteps.find(dialog.getWindow().getDecorView(), text) != null;
    }

    static RecyclerView list(View cart) {
        return cart.findViewById(R.id.view_cart_recyclerViewCartItems);
    }

    public static List<String> entryTitles(View cart) {
        final List<String> titles = new java.util.ArrayList<>();
        final RecyclerView list = list(cart);
        // An absent or hidden list yields an empty list, which callers read as an empty cart.
        if (list == null || !list.isShown()) {
            return titles;
        }
        // The adapter count includes the footer; rows without a title view, such as the footer,
        // are skipped, so the result holds the entry titles only.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            final View row = entry(cart, i);
            final View title = row == null ? null : row.findViewById(R.id.view_cart_entry_textViewTitle);
            if (title != null) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        return titles;
    }

    /** The list row at the position, scrolled into view. */
    public static View entry(View cart, int position) {
        final RecyclerView list = list(cart);
        if (list == null) {
            return null;
        }
        // scrollToPosition makes the list lay out a holder for that position, and the short idle
        // lets that layout run before the lookup.
        list.scrollToPosition(position);
        AppDriver.idle(50);
        final RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the position still has no bound holder.
        return holder == null ? null : holder.itemView;
    }

    /** A view of the list footer (forms, totals), scrolled into view. */
    public static <T extends View> T footerView(View cart, int id) {
        // The footer is the last adapter position, count − 1; for example, two entries plus the
        // footer give a count of 3 and position 2.
        final View footer = list(cart) == null ? null : entry(cart, list(cart).getAdapter().getItemCount() - 1);
        return footer == null ? null : footer.findViewById(id);
    }

    /** Waits until the cart shows the invoice total the server computed. */
    public static void waitTotal(View cart, String total) {
        final String[] shown = new String[1];
        // The one-element array lets the lambda keep the text it read; a missing list reads as
        // null, which never equals the expected total, so polling continues.
        assertTrue("total " + shown[0] + " " + AppDriver.toast(), AppDriver.waitFor(() -> total.equals(
                shown[0] = list(cart) == null ? null : footerText(cart, R.id.view_cart_textViewInvoiceTotalPriceValue))));
    }

    public static String footerText(View cart, int id) {
        final TextView text = footerView(cart, id);
        return text == null ? null : text.getText().toString();
    }

    public static void addByNumber(View cart, String number, String quantity) {
        ((EditText) footerView(cart, R.id.view_cart_find_product_by_product_number_adder_editTextArticle)).setText(number);
        ((EditText) footerView(cart, R.id.view_cart_find_product_by_product_number_adder_editTextPieceCount)).setText(quantity);
        footerView(cart, R.id.view_cart_find_product_by_product_number_adder_buttonFind).performClick();
    }

    static void setQuantity(View cart, int position, String quantity) {
        final EditText count = entry(cart, position).findViewById(R.id.view_cart_entry_editTextPieceCount);
        count.setText(quantity);
        // The done editor action submits the quantity, as the keyboard's done key would.
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    static void expand(View cart, int containerId) {
        final ViewGroup container = footerView(cart, containerId);
        // Child 0 is the header and child 1 the content; the header is clicked only while the
        // content is hidden, so calling again never collapses an open section.
        if (!container.getChildAt(1).isShown()) {
            container.getChildAt(0).performClick();
        }
    }

    static void redeemVoucher(View cart, String code) {
        expand(cart, R.id.view_cart_footer_expandableLinearLayoutVoucher);
        ((EditText) footerView(cart, R.id.view_cart_voucher_editTextCode)).setText(code);
        footerView(cart, R.id.view_cart_voucher_buttonRedeem).performClick();
    }

    static void redeemGiftCard(View cart, String number, String pin) {
        expand(cart, R.id.view_cart_footer_expandableLinearLayoutGiftCard);
        ((EditText) footerView(cart, R.id.view_cart_gift_card_editTextCode)).setText(number);
        ((EditText) footerView(cart, R.id.view_cart_gift_card_editTextPin)).setText(pin);
        // Both number and PIN are set before the redeem click; their fields sit in the gift card
        // section that expand has just opened.
        footerView(cart, R.id.view_cart_gift_card_buttonRedeem).performClick();
    }
}
