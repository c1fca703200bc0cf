/*
 * Exercises the Stores tab and the store screen using Robolectric's location and package manager
 * shadows. The first test grants location and simulates a position in Munich. It checks the list
 * order before and after sorting by distance, then opens the nearest store and checks its dial,
 * mail, route and share intents, the partner stores entry and the switch to the map. The other two
 * tests get a store screen from openStore, recreate it, and check that a downward fling still
 * closes it and that location listeners are registered again. click lays the list out tall so the
 * row it taps is bound.
 */
package de.prinorel.android.presentation.fragment.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.SimpleContentActivity_;
import de.prinorel.android.presentation.activity.StoreActivity_;
import de.prinorel.android.presentation.adapter.stores.StoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The Stores tab lists the served stores by distance, opens a store's details and actions, and the partner stores. A
 * store screen recreated as on a rotation keeps its fling gesture and its location updates.
 */
@RunWith(RobolectricTestRunner.class)
public class FindStoresTest {

    @Test
    public void storesByDistanceDetailsActionsAndPartnerStores() {
        final Context context = RuntimeEnvironment.getApplication();
        // Location is granted before the app starts, so the list can compute distances.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            final TabLayout tabs = main.findViewById(R.id.activity_main_tabLayout);
            // Picks the Stores tab by its title, not by a fixed index.
            tabs.getTabAt(AppDriver.tabTitles(main).indexOf("Stores")).select();
            AppDriver.idle(500);

            // The device is in Munich.
            final Location munich = new Location(LocationManager.GPS_PROVIDER);
            munich.setLatitude(48.14);
            munich.setLongitude(11.58);
            munich.setTime(System.currentTimeMillis());
            // The shadow passes this fix to the app's location listeners.
            shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(munich);
            final RecyclerView list = main.findViewById(R.id.fragment_store_list_storesView);
            // A row ending in " km" shows that the location reached the list.
            assertTrue("distances shown", AppDriver.waitFor(() -> AppDriver.texts(list).stream().anyMatch(t -> t.endsWith(" km"))));
            // Without sorting, the stores come in name order.
            assertEquals(List.of("Filiale Berlin-Mitte", "Filiale Hamburg", "Filiale München", "Partner Elektro Leipzig"), storeNames(list));

            shadowOf(main).clickMenuItem(R.id.sort_by_distance);
            AppDriver.idle(200);
            // After sorting by distance, Munich comes first and the partner store stays last.
            assertEquals(List.of("Filiale München", "Filiale Berlin-Mitte", "Filiale Hamburg", "Partner Elektro Leipzig"), storeNames(list));

            // The nearest store opens with the details page from the server.
            click(list, 1);
            final Activity store = app.follow();
            assertTrue(store instanceof StoreActivity_);
            // Waits for text from the details page the server serves for this store.
            assertTrue("details page", AppDriver.waitFor(() -> AppDriver.texts(store.findViewById(R.id.fragment_store_details_contentContainer)).stream().anyMatch(t -> t.startsWith("Reparaturannahme im 1. OG."))));

            store.findViewById(R.id.fragment_store_details_buttonPhoneNumber).performClick();
            Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // ACTION_DIAL only fills in the dialer with the number; it does not place the call.
            assertEquals(Intent.ACTION_DIAL, sent.getAction());
            assertEquals("tel:+49 89 1234560", sent.getDataString());

            // A mail app is installed.
            final ComponentName mailApp = new ComponentName("mail.app", "mail.app.Compose");
            final IntentFilter mailFilter = new IntentFilter(Intent.ACTION_SENDTO);
            mailFilter.addCategory(Intent.CATEGORY_DEFAULT);
            mailFilter.addDataScheme("mailto");
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(mailApp);
            // The mail app is registered with a SENDTO mailto filter before the click, so the
            // email button's intent has a handler.
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(mailApp, mailFilter);
            store.findViewById(R.id.fragment_store_details_buttonEmail).performClick();
            sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("mailto", sent.getData().getScheme());
            assertEquals("muenchen@shop.example", sent.getData().getSchemeSpecificPart());

            store.findViewById(R.id.fragment_store_details_buttonRoute).performClick();
            sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            // The route is a geo URI centred on 0,0 with the store's coordinates as the query;
            // only the start of the query is compared.
            assertTrue(sent.getDataString(), sent.getDataString().startsWith("geo:0,0?q=48.137"));

            shadowOf(store).clickMenuItem(R.id.action_share);
            sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Share sends a chooser, and the real share intent rides inside it as EXTRA_INTENT.
            final Intent shared = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Filiale München", shared.getStringExtra(Intent.EXTRA_SUBJECT));
            assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).contains("muenchen@shop.example"));

            // The partner stores entry (feature on in the served configuration) opens their page.
            click(list, list.getAdapter().getItemCount() - 1);
            final Activity partners = app.follow();
            assertTrue(partners instanceof SimpleContentActivity_);
            assertTrue("partner page", AppDriver.waitFor(() -> AppDriver.texts(partners.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Partner Elektro Leipzig"))));

            // The map action switches the tab to the map.
            shadowOf(main).clickMenuItem(R.id.option_list_stores_map_menu);
            AppDriver.idle(500);
            // The map fragment's view exists once the tab has switched.
            assertNotNull(main.findViewById(R.id.fragment_store_map_mapView));
        }
    }

    /** A store screen recreated as on a rotation still closes on a downward fling over its header. */
    @Test
    public void recreatedStoreScreenClosesOnFling() {
        try (AppDriver app = AppDriver.start()) {
            // recreate() destroys the activity and builds a new one as on a configuration change;
            // the gesture below must work on the new instance.
            final ActivityController<StoreActivity_> store = openStore(app).recreate();
            final View root = store.get().findViewById(R.id.activity_store_detail_main_content);
            // A finger moves down across the header and lets go.
            final long time = SystemClock.uptimeMillis();
            // The finger goes down at y 20, moves through y 40, 60, 80 and 100 at 20 to 50 ms
            // after the start, and lifts at y 120 after 60 ms: a fast 100 px drag downward.
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 20, 0));
            for (int y = 40; y <= 100; y += 20) {
                root.dispatchTouchEvent(MotionEvent.obtain(time, time + y / 2, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, 100, 120, 0));
            // The fling must finish the recreated activity.
            assertTrue("closed by the fling", store.get().isFinishing());
            // The hand-built controller is taken through teardown before the app closes.
            store.pause().stop().destroy();
        }
    }

    /** A store screen recreated as on a rotation asks for location updates again, for the distance it shows. */
    @Test
    public void recreatedStoreScreenFollowsTheLocation() {
        final LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        try (AppDriver app = AppDriver.start()) {
            final ActivityController<StoreActivity_> store = openStore(app);
            // openStore closed the main screen, so any registered listener here belongs to the
            // store screen.
            assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());
            store.recreate();
            // The new instance must register again after the old one is destroyed.
            assertFalse("updates after recreation", shadowOf(locations).getLocationUpdateListeners().isEmpty());
            store.pause().stop().destroy();
        }
    }

    /** Opens a store from the Stores tab; the main screen is closed, so only the store screen asks for locations. */
    private static ActivityController<StoreActivity_> openStore(AppDriver app) {
        // Location is granted first, so the store screen can ask for updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        final Activity main = app.launch();
        final TabLayout tabs = main.findViewById(R.id.activity_main_tabLayout);
        tabs.getTabAt(AppDriver.tabTitles(main).indexOf("Stores")).select();
        AppDriver.idle(500);
        click(main.findViewById(R.id.fragment_store_list_storesView), 1);
        // The click only queues the intent; it is taken from the queue here and started by hand
        // below.
        final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Closing the launched screens leaves the store screen as the only one asking for
        // locations.
        app.closeScreens();
        // setup() takes the new activity through create, start, resume and visible, so it is fully
        // shown.
        final ActivityController<StoreActivity_> store = Robolectric.buildActivity(StoreActivity_.class, intent).setup();
        AppDriver.idle(500);
        return store;
    }

    /**
     * Reads names from the adapter rather than from views, so rows that are not laid out count
     * too; null items, which are not stores, are skipped. It is package-private, so
     * StoreListRulesTest can use it.
     */
    static List<String> storeNames(RecyclerView list) {
        final StoreAdapter adapter = (StoreAdapter) list.getAdapter();
        final List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final Store store = adapter.getItem(i);
            if (store != null) {
                names.add(store.getName());
            }
        }
        return names;
    }

    private static void click(RecyclerView list, int position) {
        // A tall layout binds every row, as on a large screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        final View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
    }
}
