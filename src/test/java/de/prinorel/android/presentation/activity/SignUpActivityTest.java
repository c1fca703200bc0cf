package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 17, second way: a new customer signs up when going to the checkout and is logged in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Test
    public void newCustomerSignsUpInCheckoutAndIsLoggedIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            // The cart is filled in the session directly; adding from the product page is that page's own job.
            AccountSteps.server(app, "POST", "1/cart/entries?productNumber=100101&quantity=1");
            final View cart = AccountSteps.tab(main, R.string.title_tab_cart);
            assertTrue(AppDriver.waitFor(() -> cart.findViewById(R.id.view_cart_footer_buttonBilling) != null
                    && cart.findViewById(R.id.view_cart_footer_buttonBilling).isShown()));
            cart.findViewById(R.id.view_cart_footer_buttonBilling).performClick();
            assertTrue(app.follow() instanceof CheckoutActivity_);
            final Activity login = app.follow();
            login.findViewById(R.id.fragment_authentication_register_now_button).performClick();
            final Activity signUp = app.follow();
            assertTrue(signUp instanceof SignUpActivity_);
            final List<EditText> fields = AccountSteps.fields(signUp.getWindow().getDecorView());
            final String[] values = {"Paul", "Kunde", "paul.kunde@example.com", "Geheim123!", "Geheim123!"};
            for (int i = 0; i < fields.size(); i++) {
                fields.get(i).setText(values[i]);
            }
            AccountSteps.pickFirstOptions(fields.get(0).getRootView());
            signUp.findViewById(R.id.fragment_signup_sign_up_button).performClick();
            AccountSteps.returnResult(signUp, login);

            AccountSteps.assertFinishes(login);
            assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
            assertTrue(AccountSteps.serverGet(app, "1/customerDetails").contains("paul.kunde@example.com"));
            final AccountManager accounts = AccountManager.get(main);
            assertEquals("Geheim123!", accounts.getPassword(accounts.getAccountsByType("com.excelsisnet.android.conradshoppingtablet.Account")[0]));
        }
    }
}
