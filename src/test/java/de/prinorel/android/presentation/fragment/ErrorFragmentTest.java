/*
 * Scans a barcode the server does not know, which sends the main screen to the error screen, then
 * taps its phone and mail links. Each tap's intent is taken from the application and checked
 * against the support strings. A mail app is registered for the mailto intent before the mail tap.
 */
package de.prinorel.android.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.ErrorActivity_;
import de.prinorel.android.presentation.activity.MainActivity;
import de.prinorel.android.presentation.fragment.main.MoreFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The error screen's support phone and e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ErrorFragmentTest {

    @Test
    public void errorScreenDialsAndMailsSupport() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            // A scanned barcode the server does not know leads to the error screen.
            ((MainActivity) main).onScanResult(null, "4006381333931", BarcodeFormat.EAN_13);
            // The error screen is started from the intent the main screen sent for it.
            final Activity error = AppDriver.startActivity(MoreFragmentTest.sent(ErrorActivity_.class));

            error.findViewById(R.id.fragment_error_text_view_phone).performClick();
            // getNextStartedActivity takes the intent off the queue, so the mail check below sees
            // the next one.
            final Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The number is the support phone string after "tel:".
            assertEquals(Uri.parse("tel:" + error.getString(R.string.layout_text_support_phone)), dial.getData());

            // The shadow package manager knows no app for a mailto intent until this one is
            // registered for it.
            final ResolveInfo mailApp = new ResolveInfo();
            mailApp.activityInfo = new ActivityInfo();
            mailApp.activityInfo.packageName = "org.example.mail";
            mailApp.activityInfo.name = "org.example.mail.Compose";
            shadowOf(error.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", error.getString(R.string.layout_text_support_mail), null)), mailApp);
            error.findViewById(R.id.fragment_error_text_view_mail).performClick();
            final Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            // For a mailto URI the scheme-specific part is the address itself.
            assertEquals(error.getString(R.string.layout_text_support_mail), mail.getData().getSchemeSpecificPart());
            // The subject comes from its own string resource.
            assertEquals(error.getString(R.string.text_error_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }
}
