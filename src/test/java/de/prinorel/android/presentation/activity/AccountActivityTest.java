package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.AccountDataItemView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: account data shown from the server, the billing address edited, a shipping address deleted. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Test
    public void billingAddressIsEditedAndAShippingAddressDeleted() {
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

            items.get(1).getEditButton().performClick();
            final Activity shipping = app.follow();
            AccountSteps.assertShows(shipping, "Industriestraße");
            AccountSteps.tap(shipping.getWindow().getDecorView(), shipping.getString(R.string.view_cart_entry_text_title_clear));
            AccountSteps.confirm();
            assertTrue(AppDriver.waitFor(() -> !AccountSteps.serverGet(app, "1/content/account/manage").contains("Industriestraße")));
            final String left = AccountSteps.serverGet(app, "1/content/account/manage");
            assertTrue(left.contains("Gartenweg"));
            assertFalse(left.contains("S-2"));
        }
    }
}
