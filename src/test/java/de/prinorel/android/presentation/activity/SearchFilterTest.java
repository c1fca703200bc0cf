/*
 * Searches from the main screen, follows to the results screen and works the filter list there,
 * checking the result titles after each server answer. Brand, sort and price choices pile up
 * within one session, so the price range only filters the three hits the brand facet left. The
 * rating test counts the unfiltered hits first and expects exactly one to drop out. Each test
 * closes its AppDriver through try-with-resources, and each check of data the server sends is
 * awaited with waitFor instead of read at once.
 */
package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.BrowseSteps;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchFilterTest {

    @Test
    public void facetSortAndPriceRangeNarrowAndOrderTheResults() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            BrowseSteps.type(main, "akku");
            BrowseSteps.submit(main);
            // The results screen is the activity started by the submit above, so follow must come
            // after submit.
            final Activity results = app.follow();
            final RecyclerView list = results.findViewById(R.id.activity_product_search_results_recyclerView);
            final RecyclerView filters = results.findViewById(R.id.activity_product_search_navigationView);
            // The boolean from waitFor is asserted, so a list that never reaches seven titles
            // fails the test here instead of at a later lookup.
            assertTrue(AppDriver.waitFor(() -> titles(list).size() == 7));
            // Filter rows read as "group | current choice", and before any choice every group
            // shows its default.
            assertTrue(BrowseSteps.rows(filters).containsAll(List.of("Sort | Relevance", "Preis | All", "Bewertung | All", "Marke | All")));

            // multiple-choice facet: the brand group opens with the server's counts, a brand narrows the hits
            assertTrue(BrowseSteps.tap(filters, "Marke"));
            // The brand counts 3 + 3 + 1 add up to the seven unfiltered hits.
            assertTrue(AppDriver.waitFor(() -> BrowseSteps.rows(filters).containsAll(List.of("Ampera (3)", "Ferrox (3)", "Lumio (1)"))));
            assertTrue(BrowseSteps.tap(filters, "Ampera"));
            assertTrue(AppDriver.waitFor(() -> titles(list).size() == 3));
            assertEquals(List.of("Ampera Mignon-Akku AA 2000 mAh 4 Stück", "Ampera Ladegerät AA/AAA Smart 4", "Ampera USB-Schnellladegerät 30 W"), titles(list));
            assertTrue(BrowseSteps.rows(filters).contains("Marke | Ampera"));
            // The header counts the filtered hits, three, not the seven from before.
            assertEquals("3 results for “akku”", ((TextView) results.findViewById(R.id.activity_product_search_header_textView)).getText().toString());
            // Picking a brand stores the opened group under the key "brand" in the presentation
            // preferences, not under its shown label.
            assertEquals("brand", new PresentationPreferences_(results).selectedFilterGroupCategory().get());

            // sort: the server orders the filtered hits by price
            assertTrue(BrowseSteps.tap(filters, "Sort"));
            assertTrue(BrowseSteps.tap(filters, "Price: high to low"));
            // The filtered list already has three rows before the sorted answer arrives, so
            // waiting on size alone could pass early; the first title tells the new order has
            // come.
            assertTrue(AppDriver.waitFor(() -> titles(list).size() == 3 && titles(list).get(0).equals("Ampera Ladegerät AA/AAA Smart 4")));
            assertEquals(List.of("Ampera Ladegerät AA/AAA Smart 4", "Ampera USB-Schnellladegerät 30 W", "Ampera Mignon-Akku AA 2000 mAh 4 Stück"), titles(list));
            assertTrue(BrowseSteps.rows(filters).contains("Sort | Price: high to low"));

            // price range: typed bounds, applied with the keyboard's done key
            assertTrue(BrowseSteps.tap(filters, "Preis"));
            // The price group's bound row must exist before the two editors can be looked up
            // inside the filter list.
            assertTrue(AppDriver.waitFor(() -> BrowseSteps.rows(filters).contains("11 | 25")));
            final EditText min = filters.findViewById(R.id.filter_adapter_price_min);
            final EditText max = filters.findViewById(R.id.filter_adapter_price_max);
            min.setText("15");
            max.setText("20");
            // Setting the text alone applies nothing; only the done action on the max field sends
            // the range, with the min text taken along.
            max.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // Of the three Ampera hits, only one lies between 15 and 20, because the brand choice
            // still holds.
            assertTrue(AppDriver.waitFor(() -> titles(list).size() == 1));
            assertEquals(List.of("Ampera USB-Schnellladegerät 30 W"), titles(list));
        }
    }

    @Test
    public void ratingKeepsTheHitsRatedAtLeastTheChosenStars() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            BrowseSteps.type(main, "lampe");
            BrowseSteps.submit(main);
            final Activity results = app.follow();
            final RecyclerView list = results.findViewById(R.id.activity_product_search_results_recyclerView);
            final RecyclerView filters = results.findViewById(R.id.activity_product_search_navigationView);
            assertTrue(AppDriver.waitFor(() -> titles(list).contains("Solvo Stirnlampe H3")));
            // The count is taken only after the awaited lamp is listed, so it is the full
            // unfiltered count.
            final int all = titles(list).size();

            assertTrue(BrowseSteps.tap(filters, "Bewertung"));
            assertTrue(AppDriver.waitFor(() -> BrowseSteps.rows(filters).stream().anyMatch(r -> r.startsWith("4 stars and up"))));
            assertTrue(BrowseSteps.tap(filters, "4 stars and up"));
            // Exactly one hit fewer: the Solvo lamp is expected to be the only one rated below
            // four stars.
            assertTrue(AppDriver.waitFor(() -> titles(list).size() == all - 1));
            // The message shows the remaining titles when the lamp is still there.
            assertTrue(titles(list).toString(), !titles(list).contains("Solvo Stirnlampe H3"));
        }
    }

    /**
     * Rows are fields joined by " | "; the escaped pipe makes split treat it literally, and index
     * 0 keeps the title, or the whole row when it has no separator.
     */
    private static List<String> titles(RecyclerView list) {
        final List<String> titles = new ArrayList<>();
        for (String row : BrowseSteps.rows(list)) {
            titles.add(row.split(" \\| ")[0]);
        }
        return titles;
    }
}
