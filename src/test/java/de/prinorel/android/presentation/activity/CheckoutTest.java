/*
 * Robolectric tests that fill the cart and sign in, then walk the multi-step checkout. They check
 * the address lookup, required-field errors, delivery choices, the leave prompt, the placed order,
 * and both ways back from the PayPal screen. checkoutLoggedIn is the shared start: it follows the
 * checkout and then the sign-in activity, signs in, and hands the sign-in result back to the
 * checkout by hand. next advances a step by tapping the form button and waiting for the action-bar
 * title. Form fields are found by reflection: any view whose getFormField result has a matching
 * getName, then its first EditText or CompoundButton.
 */
package de.prinorel.android.presentation.activity;

import static de.prinorel.android.presentation.BrowseSteps.find;
import static de.prinorel.android.presentation.fragment.main.CartTest.cartTab;
import static de.prinorel.android.presentation.fragment.main.CartTest.cartWith;
import static de.prinorel.android.presentation.fragment.main.CartTest.entryTitles;
import static de.prinorel.android.presentation.fragment.main.CartTest.find;
import static de.prinorel.android.presentation.fragment.main.CartTest.footerView;
import static de.prinorel.android.presentation.fragment.main.CartTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fasterxml.jackson.databind.JsonNode;
import com.paypal.paypal_xo_android.PaypalxoActivity;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.main.CartTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Checkout from the cart to the order, and PayPal's return to the checkout. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Before
    public void grantAccounts() {
        // the sign-in screen keeps the credential in the account store
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
    }

    @Test
    public void checkoutTurnsTheCartIntoAnOrder() {
        try (AppDriver app = AppDriver.start()) {
            final Activity checkout = checkoutLoggedIn(app, "200101");
            // The address step counts as ready once its billing first-name field exists.
            assertTrue(AppDriver.waitFor(() -> field(checkout, "billing_firstname") != null));
            assertEquals("Address", title(checkout));
            // a new post code and house number bring the server's address suggestion into street and city
            type(checkout, "billing_postcode", "20095");
            type(checkout, "billing_housenumber", "5");
            // The street is checked only after the city has arrived, assuming both come from the
            // same lookup answer.
            assertTrue(AppDriver.waitFor(() -> "Hamburg".equals(text(checkout, "billing_city"))));
            assertEquals("Mönckebergstraße", text(checkout, "billing_street"));
            next(checkout, "Payment method");
            next(checkout, "Check order");
            assertTrue(shows(checkout.getWindow().getDecorView(), "Ferrox Akku-Bohrschrauber BS18 inkl. Akku"));
            assertTrue(shows(checkout.getWindow().getDecorView(), "20095 Hamburg"));
            // the order reference typed on this step goes with the order
            ((TextView) checkout.findViewById(R.id.view_checkout_order_referens_edittext)).setText("Projekt 42");
            // check clicks only an unchecked box, so it is harmless when the terms are already
            // ticked.
            check(checkout, "terms");
            next(checkout, "Order confirmation");
            assertTrue(AppDriver.waitFor(() -> find(checkout, "Vielen Dank für Ihre Bestellung!") != null));

            // The server keeps order events under this key. Exactly one must exist, and its
            // value's transaction_id is the order id that the confirmation and the account both
            // show.
            final List<JsonNode> logged = app.server.shop().kept("firebaseOrders");
            assertEquals(1, logged.size());
            final String orderId = logged.get(0).path("value").path("transaction_id").asText();
            assertTrue(orderId, AppDriver.texts(checkout.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(orderId)));
            // The order is read back from the server to check that the reference text reached it.
            assertTrue(AccountSteps.serverGet(app, "1/order/" + orderId).contains("\"customerReferenceNumber\":\"Projekt 42\""));

            // "continue shopping" → start screen; the cart is empty and the order is in the account
            checkout.findViewById(R.id.fragment_checkout_form_button).performClick();
            final Activity main = app.follow();
            final View cart = cartTab(main);
            assertTrue(AppDriver.waitFor(() -> find(cart, "Your shopping cart is empty.") != null));
            final TabLayout tabs = main.findViewById(R.id.activity_main_tabLayout);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // contentEquals compares against the tab's CharSequence text without converting it
                // to a String.
                if ("My account".contentEquals(tabs.getTabAt(i).getText())) {
                    tabs.getTabAt(i).select();
                }
            }
            // A fixed idle lets the tab switch settle before the orders entry is clicked.
            AppDriver.idle(500);
            main.findViewById(R.id.fragment_account_orders).performClick();
            final Activity orders = app.follow();
            assertTrue(AppDriver.waitFor(() -> AppDriver.texts(orders.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(orderId))));
        }
    }

    @Test
    public void checkoutRefusesEmptyFieldsTakesStorePickupAndLeavesBackToTheCart() {
        try (AppDriver app = AppDriver.start()) {
            final Activity checkout = checkoutLoggedIn(app, "200101");
            assertTrue(AppDriver.waitFor(() -> field(checkout, "billing_firstname") != null));
            // Clearing a required field must keep the checkout on Address and put the error text
            // inside that field's view.
            type(checkout, "billing_firstname", "");
            checkout.findViewById(R.id.fragment_checkout_form_button).performClick();
            // A fixed idle is used instead of waitFor because the expected outcome is that the
            // step does not change.
            AppDriver.idle(1000);
            assertEquals("Address", title(checkout));
            assertNotNull(find(field(checkout, "billing_firstname"), "Bitte füllen Sie dieses Feld aus."));

            type(checkout, "billing_firstname", "Erika");
            // a delivery address of the account is picked (the first one, preselected), so no new address is asked for
            tap(find(field(checkout, "deliveryCategory"), "An eine abweichende Lieferadresse"));
            AppDriver.idle(500);
            // With an existing delivery address picked, the shipping name field must be hidden.
            assertFalse(field(checkout, "shipping_lastname").isShown());
            // a new delivery address left empty is refused at its fields before posting; the checkout stays on the step
            tap(find(field(checkout, "shipping_addressId"), "Neue Lieferadresse (optional)"));
            checkout.findViewById(R.id.fragment_checkout_form_button).performClick();
            AppDriver.idle(1000);
            assertEquals("Address", title(checkout));
            assertNotNull(find(field(checkout, "shipping_lastname"), "Bitte füllen Sie dieses Feld aus."));
            // pickup in a store: the check-order step names the store as where the order goes
            tap(find(field(checkout, "deliveryCategory"), "Abholung in einer Filiale"));
            ((Spinner) field(checkout, "storeId")).setSelection(1);
            next(checkout, "Payment method");
            next(checkout, "Check order");
            assertTrue(shows(checkout.getWindow().getDecorView(), "Filiale Berlin-Mitte"));
            // back asks, and "yes" leaves to the cart, which is kept
            checkout.onBackPressed();
            // popup returns the newest window, which is the leave prompt opened by back.
            popup().findViewById(R.id.popup_leave_checkout_button_yes).performClick();
            // follow returns the screen the app opens after leaving, whose cart view must still
            // hold the single product.
            final View cart = app.follow().findViewById(R.id.fragment_cart_view);
            assertTrue(AppDriver.waitFor(() -> entryTitles(cart).equals(List.of("Ferrox Akku-Bohrschrauber BS18 inkl. Akku"))));
        }
    }

    @Test
    public void payPalReturnCancelsToCheckOrderOrCompletesTheOrder() {
        try (AppDriver app = AppDriver.start()) {
            final Activity checkout = checkoutLoggedIn(app, "200101");
            assertTrue(AppDriver.waitFor(() -> field(checkout, "billing_firstname") != null));
            // The address is left as prefilled after sign-in, and PayPal is chosen on the payment
            // step.
            next(checkout, "Payment method");
            tap(find(field(checkout, "paymentType"), "PayPal"));
            next(checkout, "Check order");
            check(checkout, "terms");
            // With PayPal chosen, the step after the order check is titled Payment rather than
            // Order confirmation.
            next(checkout, "Payment");

            // PayPal's page is left with "cancel": the payment is cancelled at the server and the order is to be checked again
            Activity paypal = payWithPayPal(app, checkout);
            returnFromPayPal(paypal, checkout, "cancel", "https://www.shop.example/de/paypal/cancel?token=" + token(paypal));
            // After a cancel, the terms box has to be ticked again before Payment can be reached.
            assertTrue(AppDriver.waitFor(() -> "Check order".equals(title(checkout))));

            check(checkout, "terms");
            next(checkout, "Payment");
            paypal = payWithPayPal(app, checkout);
            // A successful return carries the same token as paymentId.
            returnFromPayPal(paypal, checkout, "payment", "https://www.shop.example/de/paypal/acceptpayment?paymentId=" + token(paypal)
                    + "&token=EC-7&PayerID=PAYER-1&guid=G-1");
            assertTrue(AppDriver.waitFor(() -> find(checkout, "Vielen Dank für Ihre Bestellung!") != null));
            // The confirmation must name PayPal as the payment used.
            assertTrue(AppDriver.texts(checkout.getWindow().getDecorView()).contains("PayPal"));
        }
    }

    // ---- helpers ----

    /** Cart with the product → checkout button → sign-in screen → signed in → the checkout's first step. */
    static Activity checkoutLoggedIn(AppDriver app, String product) {
        // cartWith gives the cart view holding one unit of the product.
        final View cart = cartWith(app, product, "1");
        footerView(cart, R.id.view_cart_footer_buttonBilling).performClick();
        // The billing button starts the checkout, and the checkout starts sign-in, so the two
        // follows must run in this order.
        final Activity checkout = app.follow();
        final Activity auth = app.follow();
        assertTrue(auth instanceof AuthenticationActivity_);
        assertTrue(AppDriver.waitFor(() -> field(auth, "j_password") != null));
        type(auth, "j_username", "test.user@example.com");
        type(auth, "j_password", "Test1234!");
        auth.findViewById(R.id.fragment_authentication_sign_in_button).performClick();
        // The failure message carries the sign-in screen's texts, which show any error it
        // displayed.
        assertTrue("sign-in screen still open: " + AppDriver.texts(auth.getWindow().getDecorView()), AppDriver.waitFor(auth::isFinishing));
        // The sign-in result is delivered by hand, with the sign-in intent as the request it
        // answers.
        shadowOf(checkout).receiveResult(auth.getIntent(), shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        return checkout;
    }

    /**
     * The cast ties this helper to the checkout activity; String.valueOf turns a missing title
     * into "null" instead of throwing.
     */
    static String title(Activity checkout) {
        return String.valueOf(((CheckoutActivity) checkout).getSupportActionBar().getTitle());
    }

    /** Taps the step's button and waits for the step with the title. */
    static void next(Activity checkout, String title) {
        checkout.findViewById(R.id.fragment_checkout_form_button).performClick();
        // The failure message holds the expected and the shown title, the last toast and the
        // screen texts. The short idle after the wait lets the new step finish laying out.
        assertTrue("step " + title + ", shown " + title(checkout) + " " + AppDriver.toast() + AppDriver.texts(checkout.getWindow().getDecorView()), AppDriver.waitFor(() -> title.equals(title(checkout))));
        AppDriver.idle(300);
    }

    static Activity payWithPayPal(AppDriver app, Activity checkout) {
        // The pay button must open the PayPal activity, which follow returns.
        final View pay = checkout.findViewById(R.id.view_direct_paypal_pay_by_paypal);
        pay.performClick();
        final Activity paypal = app.follow();
        assertTrue(paypal instanceof PaypalxoActivity);
        return paypal;
    }

    static String token(Activity paypal) {
        // The token is the query parameter of the URL the PayPal screen was started with; it is
        // null if that parameter is absent.
        return Uri.parse(paypal.getIntent().getStringExtra("url")).getQueryParameter("token");
    }

    /** PayPal's return deep link reaches its screen, which brings the checkout back with the return URL. */
    static void returnFromPayPal(Activity paypal, Activity checkout, String opType, String returnUri) {
        // The return URL is encoded so its own query stays one parameter of the deep link.
        final Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(paypal.getString(R.string.paypalxo_deep_link)
                + "?opType=" + opType + "&return_uri=" + Uri.encode(returnUri)));
        // The link reaches the running PayPal screen as a new intent. That screen must start the
        // checkout class, whose intent is taken off the queue and delivered to the existing
        // checkout instance.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(paypal, link);
        final Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(checkout.getClass().getName(), back.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(checkout, back);
    }

    /** The form field view of the field with the name. */
    static View field(Activity activity, String name) {
        return field(activity.getWindow().getDecorView(), name);
    }

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * match, or null. A view without getFormField throws a reflective exception and is just
     * skipped.
     */
    static View field(View v, String name) {
        try {
            final Object formField = v.getClass().getMethod("getFormField").invoke(v);
            if (formField != null && name.equals(formField.getClass().getMethod("getName").invoke(formField))) {
                return v;
            }
        } catch (ReflectiveOperationException e) {
            // not a field view
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                final View f = field(((ViewGroup) v).getChildAt(i), name);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first EditText or CompoundButton in depth-first order, the given view included,
     * or null.
     */
    static View input(View v) {
        if (v instanceof EditText || v instanceof CompoundButton) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                final View f = input(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * A field that is not found gives null from both lookups, and the call then fails with a
     * NullPointerException.
     */
    static void type(Activity activity, String name, String text) {
        ((TextView) input(field(activity, name))).setText(text);
    }

    static String text(Activity activity, String name) {
        return ((TextView) input(field(activity, name))).getText().toString();
    }

    /**
     * A tap is used rather than setChecked, so the box's click listener runs as it would for a
     * user.
     */
    static void check(Activity activity, String name) {
        final CompoundButton box = (CompoundButton) input(field(activity, name));
        if (!box.isChecked()) {
            box.performClick();
        }
    }

    /**
     * A text found by find may sit inside a clickable row; the loop climbs parents until it
     * reaches the first clickable view.
     */
    static void tap(View v) {
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The root view of the popup window shown last. */
    @SuppressWarnings("unchecked")
    static View popup() {
        try {
            // The global window list is reached by reflection, and its last entry is taken as the
            // newest window. Any reflective failure becomes an AssertionError so the test fails.
            final Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            final Object instance = global.getMethod("getInstance").invoke(null);
            final List<View> views = (List<View>) global.getMethod("getWindowViews").invoke(instance);
            return views.get(views.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
