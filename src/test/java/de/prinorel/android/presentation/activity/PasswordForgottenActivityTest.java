package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recovery form from the login screen, a malformed e-mail refused, posted for a known and an unknown e-mail. */
@RunWith(RobolectricTestRunner.class)
public class PasswordForgottenActivityTest {

    @Test
    public void recoveryFormSendsANewPasswordOnlyToAKnownAddress() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            AccountSteps.tab(main, R.string.title_tab_my_account).findViewById(R.id.fragment_account_sign_in_button).performClick();
            final Activity login = app.follow();

            for (String email : new String[] {"nobody@example.com", AccountSteps.USER}) {
                login.findViewById(R.id.fragment_authentication_forgot_password_textView).performClick();
                final Activity recovery = app.follow();
                assertTrue(recovery instanceof PasswordForgottenActivity_);
                // a malformed address is refused at the field with what is wrong with it
                AccountSteps.fields(recovery.getWindow().getDecorView()).get(0).setText("a(at)b.de");
                AccountSteps.tap(recovery.getWindow().getDecorView(), recovery.getString(R.string.layout_text_submit));
                AccountSteps.assertShows(recovery, "Bitte geben Sie eine gültige E-Mail-Adresse ein.");
                AccountSteps.fields(recovery.getWindow().getDecorView()).get(0).setText(email);
                AccountSteps.tap(recovery.getWindow().getDecorView(), recovery.getString(R.string.layout_text_submit));
                AccountSteps.assertFinishes(recovery);
            }
            // The server answers both alike; only the known customer gets the mail with a new password.
            assertEquals(1, app.server.shop().kept("mails").size());
            assertEquals(AccountSteps.USER, app.server.shop().kept("mails").get(0).get("to").asText());
        }
    }
}
