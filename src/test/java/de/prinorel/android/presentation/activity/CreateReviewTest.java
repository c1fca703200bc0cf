/*
 * Robolectric tests that open the review form from a product page reached by deep link. One test
 * fills the form, checks the preview fragment's texts, submits, and reads the product's reviews
 * and statistics straight from the test server over HTTP. The other submits incomplete or invalid
 * forms and checks that no preview appears, that a single toast asks for the required fields, and
 * which field errors are set. fill always ticks the form's checkbox and sets every text field, so
 * each refusal case differs only in the values passed. assertRefused clears the toast state after
 * each check so the next one sees only its own toast.
 */
package de.prinorel.android.presentation.activity;

import static de.prinorel.android.presentation.activity.ProductDetailTest.assertContains;
import static de.prinorel.android.presentation.activity.ProductDetailTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.ReviewRatingView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Writing a review from the product page, its preview, and the form's own checks. */
@RunWith(RobolectricTestRunner.class)
public class CreateReviewTest {

    @Test
    public void reviewIsPreviewedSubmittedAndCounted() throws IOException {
        try (AppDriver app = AppDriver.start()) {
            final Activity form = openForm(app);
            fill(form, 4, "Helles Licht", "Angenehm warmes Licht.", "Lichtfreund", "licht@example.com");
            // The advantage and disadvantage inputs are the first child of their containers.
            type(tag(form, R.id.fragment_create_review_advantages_container), "Sofort hell");
            type(tag(form, R.id.fragment_create_review_disadvantages_container), "Kein Dimmer");
            // Submitting a valid form shows a preview fragment first; nothing is sent yet.
            click(form.findViewById(R.id.fragment_create_review_submit_button));

            assertNotNull(((AppCompatActivity) form).getSupportFragmentManager().findFragmentByTag("PREVIEW_REVIEW_FRAGMENT"));
            final ViewGroup preview = form.findViewById(R.id.preview_review_root_view);
            // The preview shows the e-mail with an "E-mail: " prefix.
            assertContains(AppDriver.texts(preview), "Helles Licht", "Lichtfreund", "Angenehm warmes Licht.", "Sofort hell", "Kein Dimmer", "E-mail: licht@example.com");

            // Only the preview's button sends the review. The form then finishes and shows a
            // single thank-you toast.
            click(form.findViewById(R.id.preview_review_item_submit_button));
            assertTrue(AppDriver.waitFor(form::isFinishing));
            assertEquals(List.of("Thank you! Your review has been submitted."), AppDriver.texts(ShadowToast.getLatestToast().getView()));

            // the product's list and statistics now hold it
            final String reviews = get(app, "/reviews/products/400101/reviews");
            assertTrue(reviews, reviews.contains("\"title\":\"Helles Licht\"") && reviews.contains("Sofort hell") && reviews.contains("Kein Dimmer"));
            final String statistics = get(app, "/reviews/products/400101/statistics");
            assertTrue(statistics, statistics.contains("\"totalReviewCount\":1") && statistics.contains("\"averageOverallRating\":4.0"));
        }
    }

    @Test
    public void formRefusesMissingFieldsAndBadEmail() {
        try (AppDriver app = AppDriver.start()) {
            final Activity form = openForm(app);
            // With every field empty, both the title and the nickname carry their own error.
            click(form.findViewById(R.id.fragment_create_review_submit_button));
            assertRefused(form);
            assertEquals("Please enter a title.", String.valueOf(((TextInputLayout) form.findViewById(R.id.fragment_create_review_title_text)).getError()));
            assertEquals("Please enter a nickname.", String.valueOf(((TextInputLayout) form.findViewById(R.id.fragment_create_review_nickname)).getError()));

            // With title and nickname set and the body left empty, an address without "@" still
            // leads to the e-mail error.
            fill(form, 5, "Gut", "", "Lichtfreund", "licht-at-example");
            click(form.findViewById(R.id.fragment_create_review_submit_button));
            assertRefused(form);
            assertEquals("Please enter your e-mail address.", String.valueOf(((TextInputLayout) form.findViewById(R.id.fragment_create_review_email)).getError()));

            // Zero stars with every other field valid is refused too, and only the toast is
            // checked for it.
            fill(form, 0, "Gut", "", "Lichtfreund", "licht@example.com");
            click(form.findViewById(R.id.fragment_create_review_submit_button));
            assertRefused(form);
        }
    }

    /** The product page of a product without reviews offers to write the first one. */
    private static Activity openForm(AppDriver app) {
        final Activity pdp = ProductDetailTest.openByDeepLink(app, "400101");
        click(pdp.findViewById(R.id.view_product_create_review));
        final Activity form = app.follow();
        assertTrue(form instanceof CreateReviewActivity_);
        // the time a user takes to read the form (its fields finish setting up after 200 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return form;
    }

    /**
     * The stars go through the rating bar, so 0 leaves the form without a rating.
     */
    private static void fill(Activity form, int stars, String title, String text, String nickname, String email) {
        ((ReviewRatingView) form.findViewById(R.id.fragment_create_review_overall_rating)).getRatingBar().setRating(stars);
        edit(form, R.id.fragment_create_review_title_text).setText(title);
        edit(form, R.id.fragment_create_review_body).setText(text);
        edit(form, R.id.fragment_create_review_nickname).setText(nickname);
        ((CheckBox) form.findViewById(R.id.fragment_create_review_check_box)).setChecked(true);
        edit(form, R.id.fragment_create_review_email).setText(email);
    }

    private static EditText edit(Activity form, int id) {
        // Each id names a TextInputLayout, and its inner EditText is the one written to.
        return ((TextInputLayout) form.findViewById(id)).getEditText();
    }

    private static EditText tag(Activity form, int container) {
        return ((TextInputLayout) ((ViewGroup) form.findViewById(container)).getChildAt(0)).getEditText();
    }

    /**
     * Focus is requested before typing, as a user's tap would.
     */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    private static void assertRefused(Activity form) {
        assertNull(((AppCompatActivity) form).getSupportFragmentManager().findFragmentByTag("PREVIEW_REVIEW_FRAGMENT"));
        assertEquals(List.of("Please fill in all required fields."), AppDriver.texts(ShadowToast.getLatestToast().getView()));
        // Resetting keeps this toast from satisfying the next refusal check.
        ShadowToast.reset();
    }

    private static String get(AppDriver app, String path) throws IOException {
        // The whole body is read from the test server's base URL plus path and decoded as UTF-8;
        // the try closes the stream.
        try (InputStream in = new URL(app.server.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
