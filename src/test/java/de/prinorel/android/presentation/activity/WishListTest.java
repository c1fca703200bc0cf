package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.BrowseSteps;
import de.prinorel.android.presentation.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The wish list, filled from a product page, opened from the toolbar, changed, emptied into the cart. */
@RunWith(RobolectricTestRunner.class)
public class WishListTest {

    @Test
    public void addFromProductPageThenChangeDeleteAndMoveToCart() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = AccountSteps.loggedIn(app);
            final View start = AccountSteps.tab(main, R.string.title_tab_start);
            AppDriver.waitFor(() -> ProductDetailTest.text(start, "Ferrox Akku-Bohrschrauber BS18 inkl. Akku") != null);
            ProductDetailTest.click(ProductDetailTest.text(start, "Ferrox Akku-Bohrschrauber BS18 inkl. Akku"));
            final Activity pdp = ProductDetailTest.openPage(app);

            pdp.findViewById(R.id.view_product_buttonAddToWishList).performClick();
            AccountSteps.assertShows(pdp, "Added to your wish list.");
            assertTrue(wishList(app), wishList(app).contains("200101"));

            pdp.finish();
            main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_wish_list));
            final Activity wish = app.follow();
            assertTrue(wish.getClass().getName(), wish instanceof WishListActivity_);
            final RecyclerView list = wish.findViewById(R.id.recyclerView);
            assertTrue("rows: " + AppDriver.texts(wish.getWindow().getDecorView()), AppDriver.waitFor(() -> BrowseSteps.rows(list).size() == 3));
            AccountSteps.assertShows(wish, "4 items");
            // each entry's notes: the shipping text first, then the legal notes
            final String notes = ((TextView) wish.findViewById(R.id.view_wish_footer_textViewShipping)).getText().toString();
            assertTrue(notes, notes.endsWith(" " + wish.getString(R.string.b2c_online_cart_legal_notes)));

            // quantity of the first row typed and confirmed: the server keeps it
            final EditText count = row(list, 0).findViewById(R.id.view_wish_entry_editTextPieceCount);
            count.requestFocus();
            // a count too long for a number is left to the server, which refuses it
            count.setText("99999999999");
            count.onEditorAction(EditorInfo.IME_ACTION_DONE);
            AccountSteps.assertShows(wish, "4 items");
            count.requestFocus();
            count.setText("3");
            count.onEditorAction(EditorInfo.IME_ACTION_DONE);
            AccountSteps.assertShows(wish, "6 items");
            assertTrue(wishList(app), wishList(app).contains("\"quantity\":3"));

            // deleted: a row less here and on the server
            row(list, 1).findViewById(R.id.view_wish_removeButton).performClick();
            assertTrue(AppDriver.waitFor(() -> BrowseSteps.rows(list).size() == 2));
            final List<String> rows = BrowseSteps.rows(list);

            // moved to the cart: the server's cart holds the product, the snackbar says so
            row(list, 0).findViewById(R.id.view_wish_addToCartButton).performClick();
            AccountSteps.assertShows(wish, wish.getString(R.string.fragment_product_detail_message_product_in_cart));
            final String cart = AccountSteps.serverGet(app, "1/cart");
            assertTrue(rows + " / " + cart, cart.contains("\"quantity\":3"));
            assertEquals(2, count(wishList(app), "\"entryId\""));
        }
    }

    /** The row at the position, once the list (rebuilt after each answer) is laid out again. */
    private static View row(RecyclerView list, int position) {
        assertTrue("no row " + position, AppDriver.waitFor(() -> BrowseSteps.rows(list).size() > position));
        return list.getChildAt(position);
    }

    private static String wishList(AppDriver app) {
        return AccountSteps.serverGet(app, "1/wishLists/default");
    }

    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
