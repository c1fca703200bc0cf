package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 17: register from My account; the new account can log in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    @Test
    public void registerNowCreatesAnAccountThatCanLogIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            AccountSteps.tab(main, R.string.title_tab_my_account).findViewById(R.id.fragment_account_register_now_button).performClick();
            final Activity registration = app.follow();
            final List<EditText> fields = AccountSteps.fields(registration.findViewById(R.id.fragment_registration_container));
            final String[] values = {"Erika", "Neu", "erika.neu@example.com", "Geheim123!", "Geheim123!"};
            for (int i = 0; i < fields.size(); i++) {
                fields.get(i).setText(values[i]);
            }
            AccountSteps.pickFirstOptions(fields.get(0).getRootView());
            registration.findViewById(R.id.fragment_registration_confirm_button).performClick();
            AccountSteps.returnResult(registration, main);

            final TextView name = main.findViewById(R.id.fragment_account_register_user_name);
            assertTrue(AppDriver.waitFor(() -> "Erika Neu".equals(name.getText().toString())));
            assertTrue(AccountSteps.serverGet(app, "1/customerDetails").contains("erika.neu@example.com"));

            AccountSteps.tab(main, R.string.title_tab_more).findViewById(R.id.fragment_more_buttonLogout).performClick();
            AccountSteps.confirm();
            assertTrue(AppDriver.waitFor(() -> !AccountSteps.sessionLoggedIn(app)));
            AccountSteps.tab(main, R.string.title_tab_my_account).findViewById(R.id.fragment_account_sign_in_button).performClick();
            final Activity login = app.follow();
            AccountSteps.signIn(login, "erika.neu@example.com", "Geheim123!");
            AccountSteps.assertFinishes(login);
            assertTrue(AccountSteps.serverGet(app, "1/customerDetails").contains("\"firstName\":\"Erika\""));
        }
    }
}
