/*
 * Covers account creation from the My account tab and the behaviour of single registration steps.
 * The first test fills the form, checks the greeting and the server's customer details, then logs
 * out and logs in with the new credentials. The second builds RegistrationActivity_ directly for a
 * given step type through open. Each step's controller is paused, stopped and destroyed before the
 * next one is built, either in assertLoggedInResult or by hand.
 */
package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.type.RegistrationStepType;
import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Register from My account; the new account can log in. The order of the later registration steps. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    @Test
    public void registerNowCreatesAnAccountThatCanLogIn() {
        // Granted before the app starts, so the registration screen already holds the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            AccountSteps.tab(main, R.string.title_tab_my_account).findViewById(R.id.fragment_account_register_now_button).performClick();
            final Activity registration = app.follow();
            final List<EditText> fields = AccountSteps.fields(registration.findViewById(R.id.fragment_registration_container));
            final String[] values = {"Erika", "Neu", "erika.neu@example.com", "Geheim123!", "Geheim123!"};
            // The values assume this on-screen order of the fields: first name, last name, e-mail,
            // password and its repeat. A form with more than five fields would run past the array.
            for (int i = 0; i < fields.size(); i++) {
                fields.get(i).setText(values[i]);
            }
            // Choices outside the text fields get their first option, searched from the window's
            // root view.
            AccountSteps.pickFirstOptions(fields.get(0).getRootView());
            registration.findViewById(R.id.fragment_registration_confirm_button).performClick();
            // The registration's result is handed to the main screen, which then shows the new
            // name.
            AccountSteps.returnResult(registration, main);

            final TextView name = main.findViewById(R.id.fragment_account_register_user_name);
            assertTrue(AppDriver.waitFor(() -> "Erika Neu".equals(name.getText().toString())));
            assertTrue(AccountSteps.serverGet(app, "1/customerDetails").contains("erika.neu@example.com"));

            AccountSteps.tab(main, R.string.title_tab_more).findViewById(R.id.fragment_more_buttonLogout).performClick();
            AccountSteps.confirm();
            // Waits until the app's session is no longer logged in before the sign-in screen is
            // opened.
            assertTrue(AppDriver.waitFor(() -> !AccountSteps.sessionLoggedIn(app)));
            AccountSteps.tab(main, R.string.title_tab_my_account).findViewById(R.id.fragment_account_sign_in_button).performClick();
            final Activity login = app.follow();
            AccountSteps.signIn(login, "erika.neu@example.com", "Geheim123!");
            AccountSteps.assertFinishes(login);
            // The details call for the newly logged-in customer must carry the first name given at
            // registration.
            assertTrue(AccountSteps.serverGet(app, "1/customerDetails").contains("\"firstName\":\"Erika\""));
        }
    }

    /**
     * A step started through the intent extra shows the page of the step the code's order gives after the one before
     * it (address: main page → confirmation; payment: address → payment); skip and posting the payment form move on,
     * confirm and back on a later step end logged in, back on the main page ends without a result.
     */
    @Test
    public void laterStepsFollowTheCodesOrderAndEndLoggedIn() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = AccountSteps.loggedIn(app);
            final String thanks = "Vielen Dank für Ihre Registrierung";

            ActivityController<RegistrationActivity_> step = open(main, RegistrationStepType.REGISTRATION_PAYMENT);
            AccountSteps.assertShows(step.get(), "Vorkasse");
            // showsNow looks for a substring in the window's current texts, without waiting.
            assertFalse(showsNow(step, thanks));
            // Skip on the payment page moves on to the thanks page and leaves payment behind.
            step.get().findViewById(R.id.fragment_registration_skip_containers).performClick();
            AccountSteps.assertShows(step.get(), thanks);
            assertFalse(showsNow(step, "Vorkasse"));
            step.get().findViewById(R.id.fragment_registration_confirm_button).performClick();
            assertLoggedInResult(step);

            // A second payment step posts the form with Vorkasse chosen. The account's manage
            // content on the server must then list it.
            final ActivityController<RegistrationActivity_> paying = open(main, RegistrationStepType.REGISTRATION_PAYMENT);
            AccountSteps.choose(root(paying), "Vorkasse");
            paying.get().findViewById(R.id.fragment_registration_confirm_button).performClick();
            assertLoggedInResult(paying);
            assertTrue(AccountSteps.serverGet(app, "1/content/account/manage").contains("Vorkasse"));

            // step can be reassigned because assertLoggedInResult has already destroyed its
            // previous controller.
            step = open(main, RegistrationStepType.REGISTRATION_ADDRESS);
            AccountSteps.assertShows(step.get(), thanks);
            // Back on a later step still ends with the logged-in result.
            step.get().onBackPressed();
            assertLoggedInResult(step);

            step = open(main, RegistrationStepType.REGISTRATION_MAIN_PAGE);
            // Its result is unused; the call only looks up the main page's form fields before back
            // is pressed.
            AccountSteps.fields(step.get().findViewById(R.id.fragment_registration_container));
            step.get().onBackPressed();
            AccountSteps.assertFinishes(step.get());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(step.get()).getResultCode());
            // Destroyed by hand, because this cancelled path does not go through
            // assertLoggedInResult, which closes the other controllers.
            step.pause().stop().destroy();
        }
    }

    /** Starts the registration at the given step the way the app's intent builder does. */
    private static ActivityController<RegistrationActivity_> open(Activity main, RegistrationStepType type) {
        // The intent comes from the generated builder with the step extra. setup() runs create,
        // start and resume and makes the screen visible, and the 300 ms idle lets the step's page
        // load.
        final ActivityController<RegistrationActivity_> step = Robolectric.buildActivity(RegistrationActivity_.class,
                RegistrationActivity_.intent(main).mRegistrationStepType(type).get()).setup();
        AppDriver.idle(300);
        return step;
    }

    private static View root(ActivityController<RegistrationActivity_> step) {
        return step.get().getWindow().getDecorView();
    }

    private static boolean showsNow(ActivityController<RegistrationActivity_> step, String text) {
        return AppDriver.texts(root(step)).stream().anyMatch(t -> t.contains(text));
    }

    /** The step finished with RESULT_OK and "loggedIn"; it is then closed, so its fragment leaves the bus. */
    private static void assertLoggedInResult(ActivityController<RegistrationActivity_> step) {
        AccountSteps.assertFinishes(step.get());
        assertEquals(Activity.RESULT_OK, shadowOf(step.get()).getResultCode());
        // The default of false makes a result that lacks the extra fail.
        assertTrue(shadowOf(step.get()).getResultIntent().getBooleanExtra(RegistrationActivity.IS_LOGGED_IN, false));
        step.pause().stop().destroy();
    }
}
