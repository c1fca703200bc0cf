/*
 * Grants account access before the app starts, fills a cart, opens checkout from the cart footer,
 * and moves from the sign-in screen to sign-up. A first try with an address the server knows must
 * keep the screen open and the session logged out; a second try with a new address makes the
 * account. Robolectric does not pass results between activities, so they are handed back one by
 * one before the checkout form is checked and filled.
 */
package de.prinorel.android.presentation.activity;

import static de.prinorel.android.presentation.activity.CheckoutTest.field;
import static de.prinorel.android.presentation.activity.CheckoutTest.next;
import static de.prinorel.android.presentation.activity.CheckoutTest.text;
import static de.prinorel.android.presentation.activity.CheckoutTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.widget.EditText;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.BrowseSteps;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.main.CartTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new customer signs up during checkout, is logged in and goes on with the checkout. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Test
    public void newCustomerSignsUpDuringCheckoutAndGoesOnLoggedIn() {
        // Granted before AppDriver starts, since the stored account below is read through
        // AccountManager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        try (AppDriver app = AppDriver.start()) {
            CartTest.footerView(CartTest.cartWith(app, "200101", "1"), R.id.view_cart_footer_buttonBilling).performClick();
            final Activity checkout = app.follow();
            // Two follows: the checkout screen first, then the sign-in screen it opens because
            // nobody is logged in.
            final Activity auth = app.follow();
            assertTrue(auth instanceof AuthenticationActivity_);
            assertTrue(AppDriver.waitFor(() -> field(auth, "j_password") != null));
            auth.findViewById(R.id.fragment_authentication_register_now_button).performClick();
            final Activity signUp = app.follow();
            assertTrue(signUp instanceof SignUpActivity_);

            // an e-mail address the server knows: the server's message at the field, the screen stays
            final List<EditText> fields = AccountSteps.fields(signUp.findViewById(R.id.fragment_signup_form_content));
            // Values pair with fields by index, so the form must have no more than five fields.
            final String[] values = {"Jonas", "Neukunde", AccountSteps.USER, "Geheim123!", "Geheim123!"};
            for (int i = 0; i < fields.size(); i++) {
                fields.get(i).setText(values[i]);
            }
            AccountSteps.pickFirstOptions(fields.get(0).getRootView());
            signUp.findViewById(R.id.fragment_signup_sign_up_button).performClick();
            assertTrue(AppDriver.waitFor(() -> BrowseSteps.find(field(signUp, "email"), "Diese E-Mail-Adresse ist bereits registriert.") != null));
            // The refused sign-up keeps its screen open and does not log in.
            assertFalse(signUp.isFinishing());
            assertFalse(AccountSteps.sessionLoggedIn(app));

            // a new address: the account is made, the session logged in as it, and the checkout goes on with it
            fields.get(2).setText("jonas.neukunde@example.com");
            signUp.findViewById(R.id.fragment_signup_sign_up_button).performClick();
            // Order matters: sign-up returns to sign-in, and only then sign-in returns to
            // checkout.
            AccountSteps.returnResult(signUp, auth);
            AccountSteps.returnResult(auth, checkout);
            // The server's customer details now carry the new address.
            assertTrue(AccountSteps.serverGet(app, "1/customerDetails").contains("jonas.neukunde@example.com"));
            // the sign-up hands its e-mail and password to the sign-in screen, which keeps them for the re-login
            final Account[] stored = AccountManager.get(checkout).getAccounts();
            // Exactly one account is kept, holding the password typed at sign-up.
            assertEquals(1, stored.length);
            assertEquals("Geheim123!", AccountManager.get(checkout).getPassword(stored[0]));
            assertTrue(AppDriver.waitFor(() -> field(checkout, "billing_street") != null));
            // The last name given at sign-up fills the billing form.
            assertEquals("Neukunde", text(checkout, "billing_lastname"));
            type(checkout, "billing_street", "Hauptstraße");
            type(checkout, "billing_housenumber", "7");
            type(checkout, "billing_postcode", "10115");
            type(checkout, "billing_city", "Berlin");
            next(checkout, "Payment method");
        }
    }
}
