/*
 * Robolectric tests that drive the app from its search view into the barcode scanner and check
 * which screen opens for a decoded code. The camera is never used: the test takes the result
 * handler the app gave the scanner view and feeds it a ZXing Result. The scan helper opens search,
 * taps the mic image, follows the started scanner, injects the code, and checks that the scanner
 * finished with RESULT_OK. It then passes that result back to the main activity by hand and
 * returns the next activity the app starts. EAN-13 and ITF codes reach the product page, and an
 * unknown EAN-13 reaches the error screen.
 */
package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;

import java.lang.reflect.Field;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerTest {

    @Before
    public void phoneWithCamera() {
        // a phone with an auto-focus camera the user lets the app use
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void scannedEanOpensItsProduct() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            // scan returns whatever activity the main screen starts after it receives the
            // scanner's result; for this EAN-13 code that must be the product page.
            final Activity detail = scan(app, main, "4012344002011", BarcodeFormat.EAN_13);
            assertTrue(detail instanceof ProductDetailActivity_);
            // The item number is polled for, because the page fills in after it starts; the name
            // check after it relies on that same wait.
            assertTrue(AppDriver.waitFor(() -> AppDriver.texts(detail.getWindow().getDecorView()).contains("Item no. 400201")));
            assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("Lumio Taschenlampe T1000 Akku"));
        }
    }

    @Test
    public void itfCodeIsTheProductNumberAndAnUnknownCodeShowsNotFound() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            // An ITF result takes the same path as an EAN one; the same main activity is reused
            // for both scans in this test.
            final Activity detail = scan(app, main, "00400202", BarcodeFormat.ITF);
            assertTrue(detail instanceof ProductDetailActivity_);
            assertTrue(AppDriver.waitFor(() -> AppDriver.texts(detail.getWindow().getDecorView()).contains("Solvo Stirnlampe H3")));

            final Activity error = scan(app, main, "4000000000006", BarcodeFormat.EAN_13);
            // The simple class name is the failure message, so a failure shows which screen opened
            // instead.
            assertTrue(error.getClass().getSimpleName(), error instanceof ErrorActivity_);
            assertTrue(AppDriver.texts(error.getWindow().getDecorView()).contains("The requested product was not found."));
        }
    }

    /** Search view, scan button, the scanner screen, a decoded code, and the screen the app opens for it. */
    private static Activity scan(AppDriver app, Activity main, String code, BarcodeFormat format) throws Exception {
        // A simulated menu selection opens the search view, whose mic image acts as the scan
        // button and must be visible before it is clicked.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_search));
        assertTrue(main.findViewById(R.id.imageView_mic).isShown());
        main.findViewById(R.id.imageView_mic).performClick();
        // The intent is only peeked, so it stays queued; it is kept as the request that the
        // scanner's result answers below.
        final Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        final Activity scanner = app.follow();
        assertTrue(scanner instanceof BarcodeScannerActivity_);
        // the camera is a device: the decoded result goes to the handler the app gave the scanner view
        final ZXingScannerView view = scanner.findViewById(R.id.fragment_barcode_scanner_barcodeScannerView);
        // The private handler field is read by reflection to reach the handler the activity
        // registered on the view.
        final Field handler = ZXingScannerView.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        ((ZXingScannerView.ResultHandler) handler.get(view)).handleResult(new Result(code, null, null, format));
        // Handling one result must finish the scanner at once with RESULT_OK, or main gets nothing
        // to act on.
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The result is delivered to main by hand, paired with the original request intent and the
        // scanner's result intent.
        shadowOf(main).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return app.follow();
    }
}
