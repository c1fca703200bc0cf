/*
 * Drives the orders screen end to end under Robolectric: a logged-in account opens its order list,
 * the period field filters it, and a row opens that order's detail screen. Each check goes through
 * AppDriver.waitFor and asserts its result, so the list can fill asynchronously without racing the
 * assertions.
 */
package de.prinorel.android.presentation.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account's orders, the period filter, one order with its items. */
@RunWith(RobolectricTestRunner.class)
public class OrdersListActivityTest {

    @Test
    public void ordersOfThePeriodAndOneOrdersItems() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = AccountSteps.loggedIn(app);
            main.findViewById(R.id.fragment_account_orders).performClick();
            final Activity orders = app.follow();
            final RecyclerView list = orders.findViewById(R.id.orders_list_recyclerView);
            // Both orders of the account must be listed before the filter is touched. The later
            // counts of one and two are compared against this starting state.
            assertTrue(AppDriver.waitFor(() -> list.getChildCount() == 2));
            AccountSteps.assertShows(orders, "8100023456");
            AccountSteps.assertShows(orders, "8100012345");

            // The order of 120 days ago lies outside one month, inside six.
            final EditText period = orders.findViewById(R.id.fragment_orders_list_period_in_month);
            period.setText("1");
            // The Done editor action is sent after each text change, the way a keyboard submits
            // the field.
            period.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // With one month only the recent order may remain, so the condition checks both the
            // row count and that the remaining row is 8100023456.
            assertTrue(AppDriver.waitFor(() -> list.getChildCount() == 1 && AppDriver.texts(list).toString().contains("8100023456")));
            period.setText("6");
            period.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertTrue(AppDriver.waitFor(() -> list.getChildCount() == 2));

            // Row index 1, the second row, is expected to open order 8100012345, as the following
            // assertions check.
            AccountSteps.tapRow(list, 1);
            final Activity order = AccountSteps.followTo(app, OrderActivity_.class);
            AccountSteps.assertShows(order, "8100012345");
            AccountSteps.assertShows(order, "Bitwerk Notebook 14\" Pro 8 GB");
            AccountSteps.assertShows(order, "Bitwerk Funkmaus M2 schwarz");
            AccountSteps.assertShows(order, order.getString(R.string.layout_text_tracking_link));
            // One tap opens the order once, however often the list was refreshed before.
            AppDriver.idle(1000);
            // After a second of idling no further activity may be queued. A second queued start
            // would mean the order was opened more than once.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
