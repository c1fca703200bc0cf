package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.AccountManageServiceEvent;
import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.AccountDataItemView;
import de.prinorel.android.transport.bus.MainBus;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account data shown from the server; billing address, shipping address (deleted), payment and e-mail edited. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    private static final String NEW_EMAIL = "max.neu@example.com";

    /** Account pages (AccountManageServiceEvent) the app has received. */
    private int pages;

    @Subscribe
    public void onAccountPage(AccountManageServiceEvent event) {
        pages++;
    }

    @Test
    public void billingAddressShippingAddressPaymentAndEmailAreEditedThroughTheServersForms() {
        try (AppDriver app = AppDriver.start()) {
            MainBus.getInstance().register(this); // dropped again when the driver closes
            final Activity main = AccountSteps.loggedIn(app);
            main.findViewById(R.id.fragment_account_data).performClick();
            final Activity data = app.follow();
            AccountSteps.assertShows(data, "Hauptstraße 1");
            AccountSteps.assertShows(data, AccountSteps.USER);

            final Activity billing = edit(app, data, 0);
            for (EditText field : form(billing)) {
                if ("Berlin".equals(field.getText().toString())) {
                    field.setText("Potsdam");
                }
            }
            save(billing);
            assertTrue(AccountSteps.serverGet(app, "1/content/account/manage").contains("Potsdam"));

            final Activity shipping = edit(app, data, 1);
            AccountSteps.assertShows(shipping, "Industriestraße");
            final int before = pages;
            AccountSteps.tap(shipping.getWindow().getDecorView(), shipping.getString(R.string.view_cart_entry_text_title_clear));
            AccountSteps.confirm();
            assertTrue(AppDriver.waitFor(() -> !AccountSteps.serverGet(app, "1/content/account/manage").contains("Industriestraße")));
            final String left = AccountSteps.serverGet(app, "1/content/account/manage");
            assertTrue(left.contains("Gartenweg"));
            assertFalse(left.contains("S-2"));
            shipping.onBackPressed();
            leave(shipping, before + 2); // the page after the delete, and after the back press

            final Activity payment = edit(app, data, 2);
            AccountSteps.choose(payment.getWindow().getDecorView(), "Vorkasse");
            save(payment);
            assertTrue(AccountSteps.serverGet(app, "1/content/account/manage").contains("Vorkasse"));

            final Activity email = edit(app, data, 3);
            final List<EditText> fields = form(email);
            fields.get(0).setText(NEW_EMAIL);
            fields.get(1).setText(AccountSteps.PASSWORD);
            save(email);
            AccountSteps.assertShows(data, NEW_EMAIL);
            assertTrue(AccountSteps.serverGet(app, "1/content/account/manage").contains(NEW_EMAIL));

            // Logged out, the user logs in with the new e-mail address.
            data.onBackPressed();
            leave(data, pages);
            AccountSteps.tab(main, R.string.title_tab_more).findViewById(R.id.fragment_more_buttonLogout).performClick();
            AccountSteps.confirm();
            assertFalse(AccountSteps.sessionLoggedIn(app));
            AccountSteps.tab(main, R.string.title_tab_my_account).findViewById(R.id.fragment_account_sign_in_button).performClick();
            final Activity login = app.follow();
            AccountSteps.signIn(login, NEW_EMAIL, AccountSteps.PASSWORD);
            AccountSteps.assertFinishes(login);
            assertTrue(AccountSteps.sessionLoggedIn(app));
        }
    }

    /** Taps "edit" on the account page's item at the index and returns the screen it opens. */
    private static Activity edit(AppDriver app, Activity data, int index) {
        AccountSteps.views(data.getWindow().getDecorView(), AccountDataItemView.class).get(index).getEditButton().performClick();
        return app.follow();
    }

    /** The fields of the screen's form once the server's form is shown. */
    private static List<EditText> form(Activity screen) {
        assertTrue(AppDriver.waitFor(() -> screen.findViewById(R.id.fragment_account_manage_content) != null));
        return AccountSteps.fields(screen.findViewById(R.id.fragment_account_manage_content));
    }

    /** Saves the screen's form: the screen closes and the account page is loaded again (by the form and by its back step). */
    private void save(Activity screen) {
        final int before = pages;
        screen.findViewById(R.id.fragment_account_manage_save_button).performClick();
        AccountSteps.assertFinishes(screen);
        leave(screen, before + 2);
    }

    /**
     * Waits until the app has received the account pages it asked for, then stops the screen the user left, as a
     * device does (Robolectric leaves it started, still on the bus). A page arriving later would turn the next
     * screen's form into the shipping address list, since each open manage screen takes every account page.
     */
    private void leave(Activity screen, int pagesReceived) {
        assertTrue("account page not reloaded", AppDriver.waitFor(() -> pages >= pagesReceived));
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
    }
}
