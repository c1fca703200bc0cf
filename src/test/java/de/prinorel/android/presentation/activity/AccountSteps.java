package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;

import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Steps the account tests share: opening a tab of the main screen, filling a form, logging in. */
final class AccountSteps {

    static final String USER = "test.user@example.com";
    static final String PASSWORD = "Test1234!";

    private AccountSteps() {
    }

    /** Selects the main screen's tab with the given title and returns the activity's root view. */
    static View tab(Activity main, int title) {
        final TabLayout tabs = main.findViewById(R.id.activity_main_tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (main.getString(title).equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        AppDriver.idle(300);
        return main.getWindow().getDecorView();
    }

    /** The edit fields below the view, in layout order, once there are some. */
    static List<EditText> fields(View root) {
        final List<EditText> fields = new ArrayList<>();
        assertTrue("no form shown", AppDriver.waitFor(() -> {
            fields.clear();
            collect(root, fields);
            return !fields.isEmpty();
        }));
        return fields;
    }

    private static void collect(View view, List<EditText> fields) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            fields.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    /** Types user and password into the login screen's form and taps "sign in". */
    static void signIn(Activity login, String user, String password) {
        final List<EditText> fields = fields(login.findViewById(R.id.fragment_authentication_form_content));
        fields.get(0).setText(user);
        fields.get(1).setText(password);
        login.findViewById(R.id.fragment_authentication_sign_in_button).performClick();
    }

    /** From the launcher through My account's sign-in button to a logged-in main screen. */
    static Activity loggedIn(AppDriver app) {
        final Activity main = app.launch();
        tab(main, R.string.title_tab_my_account).findViewById(R.id.fragment_account_sign_in_button).performClick();
        final Activity login = app.follow();
        signIn(login, USER, PASSWORD);
        assertTrue("login screen still open", AppDriver.waitFor(login::isFinishing));
        return main;
    }

    /** Whether a text of the activity (a snackbar too) or the latest toast shows the given text. */
    static boolean shows(Activity activity, String text) {
        return AppDriver.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text)
                || AppDriver.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)));
    }

    /** Asks the server, with the app's session cookie, whether that session is logged in. */
    static boolean sessionLoggedIn(AppDriver app) throws Exception {
        final String url = app.server.url() + "/mobile/de/de.api.json/1/authentication";
        final HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, List<String>> h : CookieHandler.getDefault().get(URI.create(url), Map.of()).entrySet()) {
            c.setRequestProperty(h.getKey(), String.join("; ", h.getValue()));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"loggedIn\":true");
        }
    }
}
