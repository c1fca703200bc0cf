/*
 * Covers the main screen's search box: suggestions fetched while typing, submitting to the result
 * list, each suggestion kind opening its own screen, the empty result state and paging. The same
 * main activity stays open through each test, so typing on it again after a follow starts a new
 * round. The paging test adds 35 products to the stub server's shop before launching, so the query
 * has more hits than one page holds.
 */
package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.BrowseSteps;
import de.prinorel.android.presentation.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Shop;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void typedQuerySuggestsFromTheServerAndListsTheHitsWithPriceAndAvailability() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            BrowseSteps.type(main, "lumio");
            final RecyclerView suggestions = main.findViewById(R.id.recyclerView_result);
            // The "Products" header only shows up once the server's suggestions have arrived, so
            // the full list is compared after it.
            assertTrue(AppDriver.waitFor(() -> BrowseSteps.rows(suggestions).contains("Products")));
            // Headers and entries form one flat row list, with categories ahead of products.
            assertEquals(List.of("Categories", "LED-Leuchtmittel", "Taschenlampen", "Products", "Lumio LED-Lampe E27 9 W warmweiß",
                    "Lumio LED-Lampe E14 5 W warmweiß", "Lumio Taschenlampe T1000 Akku"), BrowseSteps.rows(suggestions));

            BrowseSteps.submit(main);
            final Activity results = app.follow();
            assertTrue(results instanceof ProductSearchResultActivity_);
            final RecyclerView list = results.findViewById(R.id.activity_product_search_results_recyclerView);
            // Both conditions are awaited together so that the row contents compared below are
            // already in place.
            assertTrue(AppDriver.waitFor(() -> BrowseSteps.rows(list).size() == 3
                    && BrowseSteps.rows(list).get(0).contains("Sofort lieferbar")));
            assertEquals("3 results for “lumio”", ((android.widget.TextView) results.findViewById(R.id.activity_product_search_header_textView)).getText().toString());
            // A row holds title, a count in brackets, price, availability and delivery time; the
            // third row below carries two prices.
            assertEquals("Lumio LED-Lampe E27 9 W warmweiß | (41) | €4.99 | Sofort lieferbar | Lieferzeit 1-2 Werktage", BrowseSteps.rows(list).get(0));
            assertEquals("Lumio Taschenlampe T1000 Akku | (46) | €39.90 | €34.90 | Sofort lieferbar | Lieferzeit 1-2 Werktage", BrowseSteps.rows(list).get(2));
            // the row's picture is the product's image on the server, sized for the list
            final String image = ((NetworkImageView) ProductDetailTest.first(list.getChildAt(0), v -> v instanceof NetworkImageView)).getImageURL();
            // Only the prefix is compared, and the message shows the full URL when it differs.
            assertTrue(image, image.startsWith("https://www.shop.example/images/p/400101-1"));
        }
    }

    @Test
    public void eachSuggestionKindOpensItsScreen() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            // One suggestion list serves all four steps, because main stays the same activity.
            final RecyclerView suggestions = main.findViewById(R.id.recyclerView_result);

            // product suggestion: the product's detail page
            BrowseSteps.type(main, "lumio");
            assertTrue(AppDriver.waitFor(() -> BrowseSteps.rows(suggestions).contains("Products")));
            assertTrue(BrowseSteps.tap(suggestions, "Lumio LED-Lampe E14 5 W warmweiß"));
            final Activity detail = app.follow();
            assertTrue(detail instanceof ProductDetailActivity_);
            // The item number proves the detail page is for the tapped product, not only that a
            // detail page opened.
            assertTrue(AppDriver.waitFor(() -> AppDriver.texts(detail.getWindow().getDecorView()).contains("Item no. 400102")));

            // category suggestion: that category's result list
            BrowseSteps.type(main, "stirnlampe");
            assertTrue(AppDriver.waitFor(() -> BrowseSteps.rows(suggestions).contains("Taschenlampen")));
            assertTrue(BrowseSteps.tap(suggestions, "Taschenlampen"));
            final Activity category = app.follow();
            assertTrue(category instanceof CategoryProductSearchResultActivity_);
            final RecyclerView list = category.findViewById(R.id.activity_product_search_results_recyclerView);
            // The category list holds two hits, compared by title prefix below.
            assertTrue(AppDriver.waitFor(() -> BrowseSteps.rows(list).size() == 2));
            assertTrue(BrowseSteps.rows(list).get(0) + BrowseSteps.rows(list).get(1), BrowseSteps.rows(list).get(0).startsWith("Lumio Taschenlampe T1000 Akku")
                    && BrowseSteps.rows(list).get(1).startsWith("Solvo Stirnlampe H3"));

            // empty text: the top categories, one opens the category tree
            ((EditText) main.findViewById(R.id.searchEditText_input)).setText("");
            assertTrue(AppDriver.waitFor(() -> BrowseSteps.rows(suggestions).contains("Werkzeug (5)")));
            assertTrue(BrowseSteps.tap(suggestions, "Werkzeug (5)"));
            final Activity tree = app.follow();
            assertTrue(tree instanceof CategoryBrowsingActivity_);
            assertTrue(AppDriver.waitFor(() -> AppDriver.texts(tree.getWindow().getDecorView()).contains("Löttechnik (2)")));

            // a query searched before comes back as a search term, which searches again
            // (last: result screens of this test stay subscribed, as the driver never stops them)
            BrowseSteps.type(main, "lumio");
            BrowseSteps.submit(main);
            // The result screen is consumed without use, so the next follow returns the one opened
            // by the recent search.
            app.follow();
            BrowseSteps.type(main, "lum");
            assertTrue(AppDriver.waitFor(() -> BrowseSteps.rows(suggestions).contains("Recent searches")));
            // Recent searches come ahead of any other suggestion group.
            assertEquals(List.of("Recent searches", "lumio"), BrowseSteps.rows(suggestions).subList(0, 2));
            assertTrue(BrowseSteps.tap(suggestions, "lumio"));
            final Activity again = app.follow();
            assertTrue(again instanceof ProductSearchResultActivity_);
            assertTrue(AppDriver.waitFor(() -> AppDriver.texts(again.getWindow().getDecorView()).contains("3 results for “lumio”")));
        }
    }

    @Test
    public void queryWithoutHitsShowsTheNoResultState() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            BrowseSteps.type(main, "xyzzy");
            BrowseSteps.submit(main);
            final Activity results = app.follow();
            final View empty = results.findViewById(R.id.activity_product_search_empty_linear_layout);
            // The empty layout turns visible only after the server's answer, so visibility is
            // awaited.
            assertTrue(AppDriver.waitFor(() -> empty.getVisibility() == View.VISIBLE));
            assertEquals(List.of("No results for “xyzzy”", "Try a different search term or fewer filters."), AppDriver.texts(empty));
            // No rows are shown next to the empty state.
            assertEquals(0, BrowseSteps.rows(results.findViewById(R.id.activity_product_search_results_recyclerView)).size());
        }
    }

    @Test
    public void resultsLoadTheNextPageWhenScrolledToTheEnd() {
        try (AppDriver app = AppDriver.start()) {
            // The shop is locked while the 35 products go in, so the puts happen as one block.
            synchronized (app.server.shop()) {
                // i runs 10 to 44, making 35 products with prices 10 to 44 and numbers from
                // "500110" to "500144".
                for (int i = 10; i < 45; i++) {
                    final Shop.Product p = new Shop.Product();
                    p.number = "5001" + i;
                    p.ean = "40123450010" + i;
                    p.title = "Kabelwerk Patchkabel " + i + " m";
                    p.brand = "Kabelwerk";
                    p.category = "eingabegeraete";
                    p.description = "Patchkabel";
                    p.price = i;
                    p.stock = 10;
                    app.server.shop().products.put(p.number, p);
                }
            }
            final Activity main = app.launch();
            BrowseSteps.type(main, "patchkabel");
            BrowseSteps.submit(main);
            final Activity results = app.follow();
            final RecyclerView list = results.findViewById(R.id.activity_product_search_results_recyclerView);
            // The adapter is null until results arrive, hence the null check before the count.
            assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 30));
            // The first page holds 30 rows even though 35 products match.
            assertEquals(30, BrowseSteps.rows(list).size());

            // a phone-sized list scrolled to its end asks for the next page (from 30)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // The scroll is far larger than 30 rows, which puts the list at its end.
            list.scrollBy(0, 100000);
            // 35 rows: the first 30 plus the remaining 5 from the next page, which starts at 30.
            assertTrue(AppDriver.waitFor(() -> BrowseSteps.rows(list).size() == 35));
            assertTrue(BrowseSteps.rows(list).get(34).startsWith("Kabelwerk Patchkabel"));
        }
    }
}
