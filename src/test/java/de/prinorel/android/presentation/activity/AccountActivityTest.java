package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.test.platform.app.InstrumentationRegistry;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.AccountDataItemView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: account data shown from the server; billing address, shipping address (deleted), payment and e-mail edited. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Test
    public void billingAddressShippingAddressAndPaymentAreEditedThroughTheServersForms() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = AccountSteps.loggedIn(app);
            main.findViewById(R.id.fragment_account_data).performClick();
            final Activity data = app.follow();
            AccountSteps.assertShows(data, "Hauptstraße 1");
            AccountSteps.assertShows(data, AccountSteps.USER);
            List<AccountDataItemView> items = AccountSteps.views(data.getWindow().getDecorView(), AccountDataItemView.class);

            items.get(0).getEditButton().performClick();
            final Activity billing = app.follow();
            for (EditText field : AccountSteps.fields(billing.findViewById(R.id.fragment_account_manage_content))) {
                if ("Berlin".equals(field.getText().toString())) {
                    field.setText("Potsdam");
                }
            }
            billing.findViewById(R.id.fragment_account_manage_save_button).performClick();
            assertTrue(AppDriver.waitFor(() -> AccountSteps.serverGet(app, "1/content/account/manage").contains("Potsdam")));
            AccountSteps.assertFinishes(billing);
            leave(billing);

            items.get(1).getEditButton().performClick();
            final Activity shipping = app.follow();
            AccountSteps.assertShows(shipping, "Industriestraße");
            AccountSteps.tap(shipping.getWindow().getDecorView(), shipping.getString(R.string.view_cart_entry_text_title_clear));
            AccountSteps.confirm();
            assertTrue(AppDriver.waitFor(() -> !AccountSteps.serverGet(app, "1/content/account/manage").contains("Industriestraße")));
            final String left = AccountSteps.serverGet(app, "1/content/account/manage");
            assertTrue(left.contains("Gartenweg"));
            assertFalse(left.contains("S-2"));
            leave(shipping);

            items.get(2).getEditButton().performClick();
            final Activity payment = app.follow();
            assertTrue(AppDriver.waitFor(() -> !AccountSteps.views(payment.getWindow().getDecorView(), RadioButton.class).isEmpty()));
            for (RadioButton option : AccountSteps.views(payment.getWindow().getDecorView(), RadioButton.class)) {
                if (option.getText().toString().contains("Vorkasse")) {
                    option.performClick();
                }
            }
            payment.findViewById(R.id.fragment_account_manage_save_button).performClick();
            assertTrue(AppDriver.waitFor(() -> AccountSteps.serverGet(app, "1/content/account/manage").contains("Vorkasse")));
            leave(payment);
        }
    }

    /** The screen the user has left stops (Robolectric leaves a finished or covered screen started, still on the bus). */
    private static void leave(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
    }
}
