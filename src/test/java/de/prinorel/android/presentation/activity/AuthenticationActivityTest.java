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
import android.widget.TextView;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16: log in from My account, the stored credential, log out from More, the login's error paths. */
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
    public void emptyFieldIsRefusedAndWrongPasswordShowsTheServersMessage() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            AccountSteps.tab(main, R.string.title_tab_my_account).findViewById(R.id.fragment_account_sign_in_button).performClick();
            final Activity login = app.follow();
            final View form = login.findViewById(R.id.fragment_authentication_form_content);

            AccountSteps.signIn(login, AccountSteps.USER, "");
            AppDriver.idle(500);
            assertTrue(AppDriver.texts(form).contains("Bitte füllen Sie dieses Feld aus."));
            assertFalse(login.isFinishing());

            AccountSteps.signIn(login, AccountSteps.USER, "falsch123");
            AccountSteps.assertShows(login, "E-Mail-Adresse oder Passwort ist falsch.");
            assertFalse(login.isFinishing());
            assertFalse(AccountSteps.sessionLoggedIn(app));

        }
    }
}
