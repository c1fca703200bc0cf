package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in from My account, the stored credential, re-login at a second start, log out from More, the error paths. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    private static final String ACCOUNT_TYPE = "com.excelsisnet.android.conradshoppingtablet.Account";

    @Before
    public void grantAccounts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
    }

    @Test
    public void logInStoresTheCredentialAndLogOutEndsTheSession() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = AccountSteps.loggedIn(app);
            final TextView name = main.findViewById(R.id.fragment_account_register_user_name);
            assertTrue(AppDriver.waitFor(() -> "Max Mustermann".equals(name.getText().toString())));
            assertEquals("4711001", ((TextView) main.findViewById(R.id.fragment_account_register_client_number)).getText().toString());
            assertTrue(AccountSteps.sessionLoggedIn(app));

            final AccountManager accounts = AccountManager.get(main);
            final Account[] stored = accounts.getAccountsByType(ACCOUNT_TYPE);
            assertEquals(1, stored.length);
            assertEquals(AccountSteps.PASSWORD, accounts.getPassword(stored[0]));
            assertEquals(AccountSteps.USER, accounts.getUserData(stored[0], ACCOUNT_TYPE + ".user_name"));
            // The login kept for the re-login at start is stored encrypted.
            final PresentationPreferences_ prefs = new PresentationPreferences_(RuntimeEnvironment.getApplication());
            assertFalse(prefs.tokenA().get().isEmpty());
            assertNotEquals(AccountSteps.PASSWORD, prefs.tokenA().get());
            assertNotEquals(AccountSteps.USER, prefs.tokenB().get());

            AccountSteps.tab(main, R.string.title_tab_more).findViewById(R.id.fragment_more_buttonLogout).performClick();
            AccountSteps.confirm();
            AccountSteps.assertShows(main, main.getString(R.string.fragment_more_info_logout_success));
            assertFalse(AccountSteps.sessionLoggedIn(app));
            AccountSteps.tab(main, R.string.title_tab_my_account);
            assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_account_unregister).getVisibility());
        }
    }

    @Test
    public void emptyFieldIsRefusedAndTheRightPasswordAfterAWrongOneLogsIn() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            AccountSteps.tab(main, R.string.title_tab_my_account).findViewById(R.id.fragment_account_sign_in_button).performClick();
            final Activity login = app.follow();
            final View form = login.findViewById(R.id.fragment_authentication_form_content);

            AccountSteps.signIn(login, AccountSteps.USER, "");
            AppDriver.idle(500);
            assertTrue(AppDriver.texts(form).contains("Bitte füllen Sie dieses Feld aus."));
            assertFalse(login.isFinishing());

            final EditText typed = AccountSteps.fields(form).get(0);
            AccountSteps.signIn(login, AccountSteps.USER, "falsch123");
            AccountSteps.assertShows(login, "Incorrect login or password.");
            assertFalse(login.isFinishing());
            assertFalse(AccountSteps.sessionLoggedIn(app));

            // The right password after a wrong one logs in at the first tap (once the form is shown again).
            AppDriver.waitFor(() -> AccountSteps.views(form, EditText.class).indexOf(typed) < 0);
            AccountSteps.signIn(login, AccountSteps.USER, AccountSteps.PASSWORD);
            AccountSteps.assertFinishes(login);
            assertTrue(AccountSteps.sessionLoggedIn(app));
        }
    }

    @Test
    public void secondStartLogsInAgainWithTheStoredCredential() {
        try (AppDriver app = AppDriver.start()) {
            AccountSteps.loggedIn(app);
            // The server ends the session (as when it expires); the app keeps its cookie and its stored login.
            AccountSteps.server(app, "POST", "1/authentication/logout");
            assertFalse(AccountSteps.sessionLoggedIn(app));

            final Activity main = secondStart(app);
            assertTrue("no re-login", AppDriver.waitFor(() -> AccountSteps.sessionLoggedIn(app)));
            AccountSteps.tab(main, R.string.title_tab_my_account);
            final TextView name = main.findViewById(R.id.fragment_account_register_user_name);
            assertTrue(AppDriver.waitFor(() -> "Max Mustermann".equals(name.getText().toString())));
        }
    }

    @Test
    public void noReLoginAfterLogOutNorWithAPasswordChangedOnTheServer() {
        try (AppDriver app = AppDriver.start()) {
            // Logged out by the user: the next start does not log in again.
            Activity main = AccountSteps.loggedIn(app);
            AccountSteps.tab(main, R.string.title_tab_more).findViewById(R.id.fragment_more_buttonLogout).performClick();
            AccountSteps.confirm();
            assertTrue(AppDriver.waitFor(() -> !AccountSteps.sessionLoggedIn(app)));
            main = secondStart(app);
            AppDriver.idle(1500);
            assertFalse(AccountSteps.sessionLoggedIn(app));
            AccountSteps.tab(main, R.string.title_tab_my_account);
            assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_account_unregister).getVisibility());

            main.findViewById(R.id.fragment_account_sign_in_button).performClick();
            final Activity login = app.follow();
            AccountSteps.signIn(login, AccountSteps.USER, AccountSteps.PASSWORD);
            AccountSteps.assertFinishes(login);
            // The password is reset on the server (from another device) and the session ends.
            AccountSteps.send(app, "PUT", "/mobile/de/de.api.json/1/customerDetails", "{\"email\":\"" + AccountSteps.USER + "\"}");
            AccountSteps.server(app, "POST", "1/authentication/logout");
            main = secondStart(app);
            AppDriver.idle(1500);
            assertFalse(AccountSteps.sessionLoggedIn(app));
            AccountSteps.tab(main, R.string.title_tab_my_account);
            // The app keeps the stored user; the account requests the server refuses tell the user so.
            AccountSteps.assertShows(main, "Incorrect login or password");
        }
    }

    /**
     * Closes the screens open so far, as when the app's process ends, and starts the app from the launcher again. The
     * server and the bus subscriptions of the app's managers stay (close() drops those, and the managers subscribe
     * only once per application).
     */
    private static Activity secondStart(AppDriver app) {
        app.closeScreens();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens asked for before the restart are not started any more
        }
        return app.launch();
    }
}
