/*
 * Drives the main screen's bonus card tab end to end in one Robolectric test against the
 * AppDriver's server. Typed numbers are checked on the dashboard, and a valid one opens the card
 * detail. The detail's edit link leads to an edit screen that replaces or removes the card.
 * Screens started for a result do not report back by themselves here, so returnResult completes
 * each round trip by handing the finished screen's result code and intent to the main activity.
 * The helpers read the newest dialog and the detail's number view; the number reader returns null
 * while the detail is absent, so waitFor can keep polling.
 */
package de.prinorel.android.presentation.fragment.bonuscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.BarcodeScannerActivity;
import de.prinorel.android.presentation.activity.BonusCardEditActivity_;
import de.prinorel.android.presentation.activity.SimpleContentActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The bonus card tab adds a card by number or scan, shows it from the server, edits and removes it. */
@RunWith(RobolectricTestRunner.class)
public class BonusCardTest {

    @Test
    public void addShowEditRemoveAndScanCard() {
        final Context context = RuntimeEnvironment.getApplication();
        // The device has a camera with autofocus, so the scan buttons show.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS, true);
        // Camera permission is granted on the application before AppDriver starts, so it holds for
        // every activity the test opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            final TabLayout tabs = main.findViewById(R.id.activity_main_tabLayout);
            // If no tab has this title, indexOf gives -1 and getTabAt then returns null, so the
            // test fails right here instead of on a later step.
            tabs.getTabAt(AppDriver.tabTitles(main).indexOf("Bonus card")).select();
            AppDriver.idle(300);

            // A typed number that is no card number is refused.
            type(main, "12345");
            // A five-digit number is refused with a dialog; dialogMessage also dismisses that
            // dialog so it does not linger over the next input.
            assertEquals("This card number is not valid.", dialogMessage());

            // A typed customer card number (the germany flavour) is looked up and shown with its barcode.
            type(main, "9276000003");
            assertTrue("card shown", AppDriver.waitFor(() -> "9276000003".equals(cardNumber(main))));
            final ImageView barcode = main.findViewById(R.id.fragment_bonus_card_detail_imageViewBarcode);
            // A positive bitmap width shows the barcode was actually drawn into the image view,
            // not just that the view exists.
            assertTrue(((BitmapDrawable) barcode.getDrawable()).getBitmap().getWidth() > 0);

            // The info page comes from the server.
            main.findViewById(R.id.fragment_bonus_card_detail_textViewTermsOfUse).performClick();
            final Activity info = app.follow();
            assertTrue(info instanceof SimpleContentActivity_);
            assertTrue("info page", AppDriver.waitFor(() -> AppDriver.texts(info.getWindow().getDecorView()).contains("Ihre Kundenkarte")));

            // Edit to another number: the card is replaced.
            main.findViewById(R.id.fragment_bonus_card_detail_textViewEdit).performClick();
            // The request is peeked, not taken, before follow starts the edit screen; it is kept
            // because receiveResult must be given the same intent that was started.
            Intent editIntent = shadowOf(main).peekNextStartedActivityForResult().intent;
            Activity edit = app.follow();
            assertTrue(edit instanceof BonusCardEditActivity_);
            final EditText editNumber = edit.findViewById(R.id.fragment_bonus_card_edit_editTextBonusCardNumber);
            assertEquals("9276000003", editNumber.getText().toString());
            editNumber.setText("9276000004");
            editNumber.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // The done action is expected to finish the edit screen with its result, which
            // returnResult then delivers to the main screen.
            returnResult(main, editIntent, edit);
            assertTrue("edited card shown", AppDriver.waitFor(() -> "9276000004".equals(cardNumber(main))));

            // Remove the card: the dashboard returns.
            main.findViewById(R.id.fragment_bonus_card_detail_textViewEdit).performClick();
            editIntent = shadowOf(main).peekNextStartedActivityForResult().intent;
            edit = app.follow();
            edit.findViewById(R.id.fragment_bonus_card_edit_buttonRemoveBonusCard).performClick();
            // The short idle lets the confirmation dialog appear before the newest dialog is cast
            // to AlertDialog and its positive button is pressed.
            AppDriver.idle(100);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            returnResult(main, editIntent, edit);
            // Waiting for the dashboard's number field to exist shows that the detail has given
            // way to the dashboard.
            assertTrue("dashboard", AppDriver.waitFor(() -> main.findViewById(R.id.fragment_bonus_card_dashboard_editTextBonusCardNumber) != null));

            // Scan a card: the scanner screen answers with what its camera read.
            main.findViewById(R.id.fragment_bonus_card_dashboard_buttonScanBonusCard).performClick();
            final Intent scanIntent = shadowOf(main).peekNextStartedActivityForResult().intent;
            final Activity scanner = app.follow();
            ((BarcodeScannerActivity) scanner).onScanResult(null, "9276000000001", BarcodeFormat.CODE_128);
            // The scan callback has just been handed a CODE_128 reading directly, with a null
            // first argument, so the scanner must now be finishing with that number as its result.
            returnResult(main, scanIntent, scanner);
            assertTrue("scanned card shown", AppDriver.waitFor(() -> "9276000000001".equals(cardNumber(main))));
        }
    }

    static void type(Activity main, String number) {
        final EditText edit = main.findViewById(R.id.fragment_bonus_card_dashboard_editTextBonusCardNumber);
        edit.setText(number);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.idle(100);
    }

    static String dialogMessage() {
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // A failure here means no dialog was ever shown; dismissing it afterwards keeps it from
        // covering the next step.
        assertNotNull(dialog);
        final String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return message;
    }

    private static String cardNumber(Activity main) {
        final TextView number = main.findViewById(R.id.fragment_bonus_card_detail_textViewCardNumber);
        // Null while the detail fragment is not on screen, so polling conditions simply stay false
        // until the card appears.
        return number == null ? null : number.getText().toString();
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    private static void returnResult(Activity main, Intent request, Activity finished) {
        // Idling first lets the finish call go through; isFinishing is then checked so that a
        // screen which never finished fails here rather than later.
        AppDriver.idle(200);
        assertTrue(finished.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // A second idle lets the main screen handle the result and start loading the card before
        // the caller waits on it.
        AppDriver.idle(200);
    }
}
