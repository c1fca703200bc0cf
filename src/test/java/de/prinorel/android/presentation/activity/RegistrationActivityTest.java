package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.type.RegistrationStepType;
import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17: register from My account; the new account logs in; the later steps in their order. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    @Test
    public void registerNowCreatesAnAccountThatCanLogIn() {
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

    @Test
    public void paymentStepIsFollowedByTheConfirmation() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = AccountSteps.loggedIn(app);
            // No screen opens a later step; the activity is started the way its callers start it.
            final Activity payment = AppDriver.startActivity(RegistrationActivity_.intent(main)
                    .mRegistrationStepType(RegistrationStepType.REGISTRATION_PAYMENT).get());
            AccountSteps.assertShows(payment, "Rechnung");
            payment.findViewById(R.id.fragment_registration_skip_containers).performClick();
            AccountSteps.assertShows(payment, "Ihr Kundenkonto 4711001 ist eingerichtet.");
            payment.findViewById(R.id.fragment_registration_confirm_button).performClick();
            AccountSteps.assertFinishes(payment);
            final Intent result = org.robolectric.Shadows.shadowOf(payment).getResultIntent();
            assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(payment).getResultCode());
            assertTrue(result.getBooleanExtra(RegistrationActivity.IS_LOGGED_IN, false));
        }
    }
}
