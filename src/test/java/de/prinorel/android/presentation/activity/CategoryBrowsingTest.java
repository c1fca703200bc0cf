/*
 * Robolectric test that walks the category tree from the start screen's categories button, through
 * a main-category list and a sub-category list in the same activity, to a results screen. It then
 * opens the price filter and enters a range with no hits. The titles and pick helpers work on the
 * category ListView's adapter items rather than on its child views. Each item's string is a name
 * with a count in parentheses, and the assertions compare exactly those strings. The results
 * RecyclerView is read through BrowseSteps.rows.
 */
package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.BrowseSteps;
import de.prinorel.android.presentation.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryBrowsingTest {

    @Test
    public void categoryTreeWalksMainAndSubCategoriesToTheCategoryResults() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            // The landing page must show the categories entry before it can be clicked; waitFor
            // polls until it does.
            assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.fragment_shop_landing_page_categories).isShown()));
            main.findViewById(R.id.fragment_shop_landing_page_categories).performClick();
            final Activity browse = app.follow();
            assertTrue(browse instanceof CategoryBrowsingActivity_);
            // titles yields an empty list while the ListView or its adapter is missing, so the
            // wait is on any item before the exact list is compared.
            assertTrue(AppDriver.waitFor(() -> titles(browse).size() > 0));
            assertEquals(List.of("Computer & Büro (6)", "Werkzeug (5)", "Batterien & Akkus (4)", "Licht & Leuchten (4)"), titles(browse));

            // Picking a main category keeps the same activity and swaps the list contents. The
            // wait is on an expected sub-category rather than on size, since the old list is
            // non-empty too.
            pick(browse, "Werkzeug (5)");
            assertTrue(AppDriver.waitFor(() -> titles(browse).contains("Löttechnik (2)")));
            assertEquals(List.of("Akku-Bohrschrauber (2)", "Löttechnik (2)", "Werkbänke (1)"), titles(browse));

            // A sub-category has no further level, so picking it starts the results activity
            // instead of refilling the list.
            pick(browse, "Löttechnik (2)");
            final Activity results = app.follow();
            assertTrue(results instanceof CategoryProductSearchResultActivity_);
            final RecyclerView list = results.findViewById(R.id.activity_product_search_results_recyclerView);
            // Two rows match the count "(2)" shown for the category just picked.
            assertTrue(AppDriver.waitFor(() -> BrowseSteps.rows(list).size() == 2));
            assertTrue(AppDriver.texts(results.getWindow().getDecorView()).contains("2 results for “Löttechnik”"));
            // Rows are compared by prefix only, so text a row carries after the price does not
            // matter.
            assertTrue(BrowseSteps.rows(list).get(0).startsWith("Tekna Lötstation LS80 digital | (28) | €59.95"));
            assertTrue(BrowseSteps.rows(list).get(1).startsWith("Tekna Lötzinn bleifrei 100 g | (14) | €8.49"));

            // a price range without hits: the empty state replaces the header of the earlier results
            final RecyclerView filters = results.findViewById(R.id.activity_product_search_navigationView);
            // tap returns whether a row with that text was found. Tapping the price group adds its
            // input views, so the max field is waited for before typing.
            assertTrue(BrowseSteps.tap(filters, "Preis"));
            assertTrue(AppDriver.waitFor(() -> filters.findViewById(R.id.filter_adapter_price_max) != null));
            ((EditText) filters.findViewById(R.id.filter_adapter_price_min)).setText("20");
            final EditText max = filters.findViewById(R.id.filter_adapter_price_max);
            max.setText("30");
            // The done action on the max field sends the range, so min must be set first.
            max.onEditorAction(EditorInfo.IME_ACTION_DONE);
            final View empty = results.findViewById(R.id.activity_product_search_empty_linear_layout);
            assertTrue(AppDriver.waitFor(() -> empty.getVisibility() == View.VISIBLE));
            // The header of the earlier results is gone rather than just empty.
            assertEquals(View.GONE, results.findViewById(R.id.activity_product_search_header_textView).getVisibility());
        }
    }

    /**
     * The loop guard re-checks the list and adapter on every pass, so a screen without them gives
     * an empty list instead of a NullPointerException.
     */
    private static List<String> titles(Activity browse) {
        final ListView list = browse.findViewById(R.id.fragment_category_browsing_listView);
        final List<String> titles = new ArrayList<>();
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return titles;
    }

    private static void pick(Activity browse, String title) {
        // The position is the adapter index of the exact title string; a duplicate title resolves
        // to its first occurrence.
        final int position = titles(browse).indexOf(title);
        // The failure message lists the titles currently present.
        assertTrue(title + " not in " + titles(browse), position >= 0);
        final ListView list = browse.findViewById(R.id.fragment_category_browsing_listView);
        // The child at the adapter's index is passed as the clicked view, which matches only while
        // the list is scrolled to its top. The position doubles as the id.
        list.performItemClick(list.getChildAt(position), position, position);
    }
}
