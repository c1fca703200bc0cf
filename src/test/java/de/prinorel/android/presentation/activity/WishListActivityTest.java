package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 21: the wish list from My account with quantity change, move to cart and delete. */
@RunWith(RobolectricTestRunner.class)
public class WishListActivityTest {

    @Test
    public void quantityIsChangedAnEntryMovedToTheCartAndOneDeleted() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = AccountSteps.loggedIn(app);
            main.findViewById(R.id.fragment_account_wish_list).performClick();
            final Activity wish = app.follow();
            final RecyclerView list = wish.findViewById(R.id.recyclerView);
            assertTrue(AppDriver.waitFor(() -> list.getChildCount() == 2));
            final View first = row(list, "Lumio Taschenlampe T1000 Akku");

            final EditText quantity = first.findViewById(R.id.view_wish_entry_editTextPieceCount);
            quantity.requestFocus();
            quantity.setText("3");
            quantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertTrue(AppDriver.waitFor(() -> AccountSteps.serverGet(app, "1/wishLists/default").matches("(?s).*\"400201\".*\"quantity\":3.*")));

            first.findViewById(R.id.view_wish_addToCartButton).performClick();
            assertTrue(AppDriver.waitFor(() -> AccountSteps.serverGet(app, "1/cart").contains("\"400201\"")));

            row(list, "Ferrox Bit-Set 32-teilig").findViewById(R.id.view_wish_removeButton).performClick();
            assertTrue(AppDriver.waitFor(() -> !AccountSteps.serverGet(app, "1/wishLists/default").contains("\"200102\"")));
            assertTrue(AppDriver.waitFor(() -> list.getChildCount() == 1));
            assertFalse(AppDriver.texts(list).contains("Ferrox Bit-Set 32-teilig"));
        }
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + AppDriver.texts(list));
    }
}
