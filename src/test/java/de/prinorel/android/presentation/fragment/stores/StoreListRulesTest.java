package de.prinorel.android.presentation.fragment.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.stores.StoreAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Without a location the list stays by name; without the feature there is no partner stores entry. */
@RunWith(RobolectricTestRunner.class)
public class StoreListRulesTest {

    @Test
    public void noLocationKeepsNameOrderAndPartnerEntryFollowsFeature() {
        try (AppDriver app = AppDriver.start()) {
            synchronized (app.server.shop()) {
                ((ObjectNode) app.server.shop().settings().get("features")).put("partnerStores", false);
            }
            final Activity main = app.launch();
            final TabLayout tabs = main.findViewById(R.id.activity_main_tabLayout);
            tabs.getTabAt(AppDriver.tabTitles(main).indexOf("Stores")).select();
            AppDriver.idle(500);
            final RecyclerView list = main.findViewById(R.id.fragment_store_list_storesView);

            // No location permission: distances stay unknown and sorting by distance changes nothing.
            shadowOf(main).clickMenuItem(R.id.sort_by_distance);
            assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains("Distance unknown")));
            final List<String> names = FindStoresTest.storeNames(list);
            assertEquals(List.of("Filiale Berlin-Mitte", "Filiale Hamburg", "Filiale München", "Partner Elektro Leipzig"), names);

            // The last row is the partner store itself, not the partner stores entry.
            final StoreAdapter adapter = (StoreAdapter) list.getAdapter();
            assertEquals("Partner Elektro Leipzig", adapter.getItem(adapter.getItemCount() - 1).getName());
        }
    }
}
