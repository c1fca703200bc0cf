/*
 * Builds the two coordinators of a StoresMapFragment: one runs onDataLoaded after map and stores
 * arrive, and the other runs onLocationAndStoresLoaded after location and stores arrive.
 */
package de.prinorel.android.presentation.fragment.stores;

import me.panavtec.coordinator.Coordinator;

public class StoresMapFragment$$CoordinatorInjector {
  public static void coordinateInject(final StoresMapFragment target) {
    // The leading number matches LOAD_DATA_COORDINATOR_ID, and the trailing numbers match
    // RECEIVE_MAP_ACTION and RECEIVE_STORES_ACTION in StoresMapFragment.
    target.mDataCoordinator = new Coordinator(1, new Runnable() {
      @Override
      public void run() {
        target.onDataLoaded();
      }
    },1,2);
    // Pairs RECEIVE_LOCATION_ACTION with RECEIVE_STORES_ACTION under
    // LOAD_LOCATION_AND_STORES_COORDINATOR_ID.
    target.mLocationStoresCoordinator = new Coordinator(2, new Runnable() {
      @Override
      public void run() {
        target.onLocationAndStoresLoaded();
      }
    },3,2);
  }
}
