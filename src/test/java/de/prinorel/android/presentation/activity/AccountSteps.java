package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.BrowseSteps;
import de.prinorel.android.presentation.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the account tests share: opening a tab of the main screen, filling a form, logging in. */
public final class AccountSteps {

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
            fields.addAll(views(root, EditText.class));
            return !fields.isEmpty();
        }));
        return fields;
    }

    /** Types user and password into the login screen's form and taps "sign in". */
    static void signIn(Activity login, String user, String password) {
        final List<EditText> fields = fields(login.findViewById(R.id.fragment_authentication_form_content));
        fields.get(0).setText(user);
        fields.get(1).setText(password);
        login.findViewById(R.id.fragment_authentication_sign_in_button).performClick();
    }

    /** From the launcher through My account's sign-in button to a logged-in main screen (accounts permission granted). */
    static Activity loggedIn(AppDriver app) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        final Activity main = app.launch();
        tab(main, R.string.title_tab_my_account).findViewById(R.id.fragment_account_sign_in_button).performClick();
        final Activity login = app.follow();
        signIn(login, USER, PASSWORD);
        assertFinishes(login);
        return main;
    }

    /** Whether a text of the activity (a snackbar too) or the latest toast shows the given text. */
    static boolean shows(Activity activity, String text) {
        return AppDriver.waitFor(() -> AppDriver.toast().contains(text) || AppDriver.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)));
    }

    /** Fails, telling what the activity shows, unless it shows the text (see shows). */
    static void assertShows(Activity activity, String text) {
        assertTrue("'" + text + "' not in " + AppDriver.texts(activity.getWindow().getDecorView()) + " toast: "
                + AppDriver.toast(), shows(activity, text));
    }

    /** Fails, telling what the activity shows, unless it finishes. */
    static void assertFinishes(Activity activity) {
        assertTrue(activity.getClass().getSimpleName() + " still open: " + AppDriver.texts(activity.getWindow().getDecorView())
                + " toast: " + AppDriver.toast(), AppDriver.waitFor(activity::isFinishing));
    }

    /** Asks the server, with the app's session cookie, whether that session is logged in. */
    static boolean sessionLoggedIn(AppDriver app) {
        return serverGet(app, "1/authentication").contains("\"loggedIn\":true");
    }

    /** What the server answers the app's session for the given API path (e.g. "1/wishLists/default"). */
    static String serverGet(AppDriver app, String path) {
        return server(app, "GET", path);
    }

    /** Sends a request to the server's API in the app's session and returns the answer. */
    static String server(AppDriver app, String method, String path) {
        try {
            final String url = app.server.url() + "/mobile/de/de.api.json/" + path;
            final HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            for (Map.Entry<String, List<String>> h : CookieHandler.getDefault().get(URI.create(url), Map.of()).entrySet()) {
                c.setRequestProperty(h.getKey(), String.join("; ", h.getValue()));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Sends a JSON body to the server's path (e.g. "/reviews/…"), as another client of the shop would. */
    public static void send(AppDriver app, String method, String path, String json) {
        try {
            final HttpURLConnection c = (HttpURLConnection) new URL(app.server.url() + path).openConnection();
            c.setRequestMethod(method);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the visible button below the view whose text is the given one (the last such). */
    static void tap(View root, String text) {
        final Button[] found = new Button[1];
        assertTrue("no button " + text, AppDriver.waitFor(() -> {
            found[0] = null;
            find(root, text, found);
            return found[0] != null;
        }));
        found[0].performClick();
    }

    private static void find(View view, String text, Button[] found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Button && text.equalsIgnoreCase(((Button) view).getText().toString())) {
            found[0] = (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** Taps "yes" in the dialog the app showed last. */
    static void confirm() {
        AppDriver.idle(200);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        AppDriver.idle(200);
    }

    /** Hands the result the finished activity set back to the activity that started it. */
    static void returnResult(Activity finished, Activity caller) {
        assertFinishes(finished);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppDriver.idle(300);
    }

    /** Follows the activities the app started until one of the given type (earlier ones are skipped). */
    static Activity followTo(AppDriver app, Class<? extends Activity> type) {
        for (int i = 0; i < 4; i++) {
            final Activity next = app.follow();
            if (type.isInstance(next)) {
                return next;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " was started");
    }

    /** Taps the row at the position of a recycler view the way a finger does. */
    static void tapRow(RecyclerView list, int position) {
        assertTrue("no row " + position, AppDriver.waitFor(() -> list.getChildCount() > position));
        BrowseSteps.touch(list, list.getChildAt(position));
        AppDriver.idle(300);
    }

    /** Taps the option (radio button) whose text contains the given one, once the form shows options. */
    static void choose(View root, String option) {
        assertTrue("no options", AppDriver.waitFor(() -> !views(root, RadioButton.class).isEmpty()));
        for (RadioButton button : views(root, RadioButton.class)) {
            if (button.getText().toString().contains(option)) {
                button.performClick();
            }
        }
    }

    /** Ticks the check boxes and picks the first option in each selection list still showing its title row. */
    static void pickFirstOptions(View root) {
        for (CheckBox box : views(root, CheckBox.class)) {
            box.setChecked(true);
        }
        for (Spinner spinner : views(root, Spinner.class)) {
            if (spinner.getSelectedItemPosition() == 0 && spinner.getCount() > 1) {
                spinner.setSelection(1);
            }
        }
    }

    /** The visible views of the type below the view, in layout order. */
    static <T> List<T> views(View root, Class<T> type) {
        final List<T> found = new ArrayList<>();
        gather(root, type, found);
        return found;
    }

    private static <T> void gather(View view, Class<T> type, List<T> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                gather(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
