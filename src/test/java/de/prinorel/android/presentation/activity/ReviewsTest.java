/*
 * Tests the reviews of product 100101: the three newest on its product page, one review on its own
 * screen, the full list with paging and sorting, and helpful votes. Reviews are added through
 * postReview, which posts JSON to the test server's review endpoint. Each review screen opened is
 * ended with close, because a screen left started would still react to the events of later ones.
 * titles reads the list's Review items from the AllReviewsAdapter and skips its other items.
 */
package de.prinorel.android.presentation.activity;

import static de.prinorel.android.presentation.activity.ProductDetailTest.assertContains;
import static de.prinorel.android.presentation.activity.ProductDetailTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bazaarvoice.bvandroidsdk.Review;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.BrowseSteps;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.reviews.allreviews.AllReviewsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowDialog;

/** A product's reviews on its page, one review, all of them page by page and sorted, and a vote. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {

    @Test
    public void readPageAndVoteHelpful() {
        try (AppDriver app = AppDriver.start()) {
            for (int i = 1; i <= 9; i++) {
                // The ratings 1 + i % 5 give 2, 3, 4, 5, 1, 2, 3, 4, 5 for i = 1 to 9. With the
                // three reviews the product shows without posting, the total becomes 12.
                postReview(app, "100101", 1 + i % 5, "Titel " + i);
            }
            final Activity pdp = ProductDetailTest.openByDeepLink(app, "100101");
            final RecyclerView block = pdp.findViewById(R.id.view_product_reviewContainer);
            assertTrue(AppDriver.waitFor(() -> AppDriver.texts(block).contains("Show all 12 reviews")));
            // Each of the three newest reviews gives its text and nickname, newest first, followed
            // by the link row.
            assertEquals(List.of("Text zu Titel 9", "Tester", "Text zu Titel 8", "Tester", "Text zu Titel 7", "Tester", "Show all 12 reviews"),
                    AppDriver.texts(block));

            // Position 1 is the second review, Titel 8.
            tap(block, 1);
            final Activity single = app.follow();
            assertTrue(single instanceof SingleReviewActivity_);
            AppDriver.waitFor(() -> ProductDetailTest.text(single.getWindow().getDecorView(), "Titel 8") != null);
            assertContains(AppDriver.texts(single.getWindow().getDecorView()), "Titel 8", "Text zu Titel 8", "Tester");
            // helpful: the screen shows the server's count after the vote
            assertEquals("0", singleLikes(single));
            click(single.findViewById(R.id.single_review_item_like_image));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(AppDriver.waitFor(() -> "1".equals(singleLikes(single))));
            assertContains(AppDriver.texts(single.getWindow().getDecorView()), "Titel 8");
            close(single);

            // Positions 0 to 2 are reviews, so position 3 is the link to all reviews.
            tap(block, 3);
            final Activity all = app.follow();
            assertTrue(all instanceof AllReviewsActivity_);
            final RecyclerView list = all.findViewById(R.id.activity_all_reviews_recycler_view);
            // The list holds 11 items at first. After the next page loads it holds 13, twelve of
            // which are Reviews according to titles.
            assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 11));
            // the header: the product's name from the server's product data, the statistics, the sort
            assertContains(AppDriver.texts(list), "Bitwerk Notebook 14\" Pro 8 GB", "2 of 12 reviewers (16%) recommend this product.",
                    "Newest first", "Titel 9");

            // the next page when the end of the list comes near
            list.scrollBy(0, 100000);
            AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 13);
            assertEquals(List.of("Titel 9", "Titel 8", "Titel 7", "Titel 6", "Titel 5", "Titel 4", "Titel 3", "Titel 2", "Titel 1",
                    "Ordentlich", "Gutes Arbeitsgerät", "Schnell und leise"), titles(list));

            // helpful: the vote is counted and the list shows the new count
            list.scrollToPosition(0);
            AppDriver.idle(200);
            // Position 1 is the first review row, the one after the header with the product name,
            // statistics and sort.
            final View first = list.getLayoutManager().findViewByPosition(1);
            assertEquals("0", ((TextView) first.findViewById(R.id.all_review_tem_like_count)).getText().toString());
            click(first.findViewById(R.id.all_review_tem_like_image));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // After the vote the list is back at 11 items and the first row shows 1. likes returns
            // null for a row that is not laid out, so the wait keeps polling instead of throwing.
            assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 11
                    && "1".equals(likes(list.getLayoutManager().findViewByPosition(1)))));
            close(all);
        }
    }

    /** The sort options of the list, each in the order the review service gives. */
    @Test
    public void sortOptions() {
        try (AppDriver app = AppDriver.start()) {
            final Activity pdp = ProductDetailTest.openByDeepLink(app, "100101");
            final RecyclerView block = pdp.findViewById(R.id.view_product_reviewContainer);
            // the block may first show reviews kept from an earlier page (ReviewInstanceState)
            assertTrue(AppDriver.waitFor(() -> AppDriver.texts(block).contains("Show all 3 reviews")));
            // The last item of the block is the Show all row.
            tap(block, block.getAdapter().getItemCount() - 1);
            final Activity all = app.follow();
            final RecyclerView list = all.findViewById(R.id.activity_all_reviews_recycler_view);
            AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 4);
            assertEquals(List.of("Ordentlich", "Gutes Arbeitsgerät", "Schnell und leise"), titles(list));
            // a selection reports once, from the spinner's layout, as on a device
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
            final String[][] expected = {
                {"Oldest first", "Schnell und leise", "Gutes Arbeitsgerät", "Ordentlich"},
                {"Lowest rating", "Ordentlich", "Gutes Arbeitsgerät", "Schnell und leise"},
                {"Least helpful", "Ordentlich", "Schnell und leise", "Gutes Arbeitsgerät"},
            };
            try {
                // Each spinner position pairs with expected[i], which holds the label and then the
                // three titles in order; subList(1, 4) takes the titles.
                final int[] positions = {1, 3, 4};
                for (int i = 0; i < positions.length; i++) {
                    // Looked up on each pass, since the header row may be rebound after the list
                    // reloads.
                    final AppCompatSpinner sort = list.findViewById(R.id.all_review_header_spinner);
                    sort.setSelection(positions[i]);
                    final List<String> order = List.of(expected[i]).subList(1, 4);
                    assertTrue(expected[i][0], AppDriver.waitFor(() -> order.equals(titles(list))));
                    assertContains(AppDriver.texts(list), expected[i][0]);
                }
            } finally {
                System.clearProperty("robolectric.useRealSpinnerSelection");
                close(all);
            }
        }
    }

    /**
     * Back from a review screen: it closes and stops listening. Under Robolectric finish() alone
     * leaves it started, and it would go on answering the review events of later screens.
     */
    private static void close(Activity screen) {
        screen.finish();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(screen);
    }

    private static List<String> titles(RecyclerView list) {
        final AllReviewsAdapter adapter = (AllReviewsAdapter) list.getAdapter();
        final List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only Review items count; the header and any other rows are skipped.
            if (adapter.getItem(i) instanceof Review) {
                titles.add(((Review) adapter.getItem(i)).getTitle());
            }
        }
        return titles;
    }

    private static String likes(View row) {
        return row == null ? null : ((TextView) row.findViewById(R.id.all_review_tem_like_count)).getText().toString();
    }

    private static String singleLikes(Activity single) {
        return ((TextView) single.findViewById(R.id.single_review_item_like_count)).getText().toString();
    }

    static void postReview(AppDriver app, String product, int rating, String title) {
        // The review text is "Text zu " plus the title, which is what the product page block
        // shows.
        AccountSteps.send(app, "POST", "/reviews/products/" + product + "/reviews", "{\"rating\":" + rating + ",\"title\":\"" + title
                + "\",\"reviewText\":\"Text zu " + title + "\",\"userNickname\":\"Tester\",\"userEmail\":\"tester@example.com\"}");
    }

    /** A finger tap on the list's item at the position. */
    static void tap(RecyclerView list, int position) {
        // findViewByPosition finds only laid-out rows, so the position must be on screen.
        BrowseSteps.touch(list, list.getLayoutManager().findViewByPosition(position));
        AppDriver.idle(200);
    }
}
