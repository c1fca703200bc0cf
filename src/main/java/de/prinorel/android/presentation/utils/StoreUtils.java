package de.prinorel.android.presentation.utils;

import android.location.Location;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.prinorel.android.application.businessobject.interfaces.order.Address;
import de.prinorel.android.application.businessobject.interfaces.store.Store;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

/**
 * Helper class providing static methods for working with stores - e. g. on a map.
 */
public final class StoreUtils {

	/**
	 * Comparator implementation for comparing two stores by the user's location.
	 */
	public static class StoreUserLocationComparator implements Comparator<Store>, Serializable {

		/**
		 * This must be set before compare runs whenever both stores have a position, or reading it
		 * throws NullPointerException.
		 */
		private Location mUserLocation;

		public void setUserLocation(@NonNull final Location userLocation) {
			mUserLocation = userLocation;
		}

		@Override
		public int compare(Store storeInList, Store newStore) {
			// A null store counts as having no position. If storeInList has no position, the
			// result is -1 unless newStore also has none, so stores without a position sort first.
			if(storeInList == null && newStore == null) {
				return 0;
			}
			final LatLng storeInListPos = StoreUtils.extractStorePosition(storeInList);
			final LatLng newStorePos = StoreUtils.extractStorePosition(newStore);
			if(storeInListPos == null) {
				return newStorePos == null ? 0 : -1;
			}
			if(newStorePos == null) {
				return 1;
			}
			// distanceBetween needs at least one slot. Index 0 gets the distance in metres, and
			// indices 1 and 2 the bearings.
			final float[] distToStoreInList = new float[LOCATION_RESULT_ARRAY_SIZE];
			final float[] distToNewStore = new float[LOCATION_RESULT_ARRAY_SIZE];
			final double userLat = mUserLocation.getLatitude();
			final double userLng = mUserLocation.getLongitude();
			Location.distanceBetween(storeInListPos.latitude, storeInListPos.longitude, userLat, userLng, distToStoreInList);
			Location.distanceBetween(newStorePos.latitude, newStorePos.longitude, userLat, userLng, distToNewStore);
			// The difference in metres is rounded to an int. So 1200.4 m and 1200.0 m compare
			// equal, as do any two stores whose distances differ by less than half a metre.
			return Math.round(distToStoreInList[0] - distToNewStore[0]);
		}

		@Override
		public boolean equals(Object o) {
			if(this == o) {
				return true;
			}
			if(!(o instanceof StoreUserLocationComparator)) {
				return false;
			}

			final StoreUserLocationComparator that = (StoreUserLocationComparator)o;

			// Equality and hashCode depend only on the user location.
			return mUserLocation != null ? mUserLocation.equals(that.mUserLocation) : that.mUserLocation == null;

		}

		@Override
		public int hashCode() {
			return mUserLocation != null ? mUserLocation.hashCode() : 0;
		}
	}

	/**
	 * Comparator implementation for comparing the names of a store.
	 */
	public static class StoreNameComparator implements Comparator<Store>, Serializable {

		@Override
		public int compare(final Store sotore1, final Store sotore2) {
			if(sotore1 == null && sotore2 == null) {
				return 0;
			} else {
				// A null store is treated as an empty name, and empty or null names sort before
				// all others.
				final String name1 = sotore1 == null ? "" : sotore1.getName();
				final String name2 = sotore2 == null ? "" : sotore2.getName();
				if(TextUtils.isEmpty(name1) && TextUtils.isEmpty(name2)) {
					return 0;
				} else if(TextUtils.isEmpty(name1)) {
					return -1;
				} else if(TextUtils.isEmpty(name2)) {
					return 1;
				} else {
					// The comparison ignores case, so "berlin" and "Berlin" compare equal.
					return name1.compareToIgnoreCase(name2);
				}
			}
		}
	}

	/**
	 * Helper constant for the size of the result of {@link Location#distanceBetween(double, double, double, double, float[])}.
	 */
	private static final int LOCATION_RESULT_ARRAY_SIZE = 3;

	/**
	 * Puts a {@link Marker} on the {@link GoogleMap} for a given {@link Store}. Will only show the store's title if the respective
	 * parameter is <code>true</code> and the store has a title.
	 *
	 * @param map
	 * 		The {@link GoogleMap} on which the {@link Marker} for the Store should be placed.
	 * @param store
	 * 		The {@link Store} for which the {@link Marker} is created.
	 * @param pinRes
	 * 		The drawable resource value for the icon in the Marker.
	 * @param displayTitle
	 * 		<code>true</code> if the name of the store should be displayed when the marker is clicked and <code>false</code> otherwise.
	 * @return The created {@link Marker} object if the operation was successful and <code>null</code> otherwise.
	 */
	@Nullable
	public static Marker addStoreOnMap(@NonNull GoogleMap map, @NonNull Store store, @DrawableRes int pinRes, boolean displayTitle) {
		final LatLng position = extractStorePosition(store);

		Marker marker = null;
		// A store without coordinates gets no marker, and null is returned.
		if(position != null) {
			final BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(pinRes);
			MarkerOptions options = new MarkerOptions().position(position).icon(markerIcon);
			String title = store.getName();
			if(displayTitle && !TextUtils.isEmpty(title)) {
				options.title(title);
			}
			marker = map.addMarker(options);
		}
		return marker;
	}

	/**
	 * Calculates the distance in m between two {@link LatLng}s.
	 *
	 * @param pos1
	 * 		The first position.
	 * @param pos2
	 * 		The second position.
	 * @return The distance in m between the two positions.
	 */
	public static float calculateDistanceBetweenPositions(@NonNull LatLng pos1, @NonNull LatLng pos2) {
		// Only index 0, the distance in metres, is used.
		final float[] result = new float[LOCATION_RESULT_ARRAY_SIZE];
		Location.distanceBetween(pos1.latitude, pos1.longitude, pos2.latitude, pos2.longitude, result);
		return result[0];
	}

	/**
	 * Builds an address String for the store; returns an empty String if the store or parts of its location are missing.
	 *
	 * @param store
	 * 		The {@link Store} from which an address is to be extracted.
	 * @return The address string as defined by the submitted {@link Store}.
	 */
	@NonNull
	public static String extractAddress(@Nullable Store store) {
		if(store == null) {
			return "";
		}
		// A missing location or address throws NullPointerException and yields "". A null field
		// itself is left out as "". For example, "Main", "5", "12345" and "Town" give
		// "Main, 5\n12345 Town".
		try {
			Address storeAddress = store.getLocation().getAddress();
			return (storeAddress.getStreet() == null ? "" : storeAddress.getStreet()) + ", "
					+ (storeAddress.getHouseNumber() == null ? "" : storeAddress.getHouseNumber()) + "\n"
					+ (storeAddress.getZip() == null ? "" : storeAddress.getZip()) + " "
					+ (storeAddress.getCity() == null ? "" : storeAddress.getCity());
		} catch(final NullPointerException e) {
			Timber.w(e, "NullPointerException while building address string from address object");
		}
		return "";
	}

	/**
	 * Extracts the position of a {@link Store} in form of a {@link LatLng}.
	 *
	 * @param store
	 * 		The {@link Store} from which to extract the position.
	 * @return The position as {@link LatLng} or <code>null</code> if the store does not have a position.
	 */
	@Nullable
	public static LatLng extractStorePosition(@Nullable final Store store) {
		LatLng position = null;
		if(store != null) {
			try {
				// A missing location or coordinates object is caught here, and the warning
				// includes the store's country.
				position = new LatLng(store.getLocation().getCoordinates().getLatitude(), store.getLocation().getCoordinates().getLongitude());
			} catch(final NullPointerException e) {
				Timber.w(e, "Coordinates not available for Store %s with id %s for country %s", store.getName(), store.getId(),
						extractStoreCountry(store));
			}
		}
		return position;
	}

	/**
	 * Extracts the country for a {@link Store}.
	 *
	 * @param store
	 * 		The {@link Store} from which to extract the country.
	 * @return The country of the {@link Store}, or an empty String if the store or its location is missing.
	 */
	@NonNull
	public static String extractStoreCountry(@Nullable final Store store) {
		String storeCountry = "";
		try {
			if(store != null) {
				storeCountry = store.getLocation().getAddress().getCountry();
			}
		} catch(final NullPointerException e) {
			// The store is non-null here, since the exception can only arise inside the null
			// check.
			Timber.w(e, "Country not available for Store %s with id %s", store.getName(), store.getId());
		}
		return storeCountry;
	}

	/**
	 * Sorts a list of {@link Store}s with a given {@link Comparator}.
	 *
	 * @param stores
	 * 		The list to be sorted.
	 * @param comparator
	 * 		The {@link Comparator} to apply.
	 * @return The sorted list
	 */
	public static List<Store> sortStores(@NonNull final List<Store> stores, @NonNull final Comparator<Store> comparator) {
		// The sort works on a copy, so the caller's list keeps its order.
		final List<Store> sortedList = new ArrayList<>(stores);
		Collections.sort(sortedList, comparator);
		return sortedList;
	}

	/**
	 * Sorts a copy of the given stores by name, ignoring case. Missing stores or names count as an empty name.
	 *
	 * @return A new list sorted with our rules.
	 */
	public static List<Store> sortStoreProducts(@NonNull List<? extends Store> source) {
		final List<Store> result = new ArrayList<>(source);
		// Collections.sort is stable, so stores with equal names keep their input order.
		Collections.sort(result, new Comparator<Store>() {
			@Override
			public int compare(Store store1, Store store2) {
				String firstTitle = !(store1 == null || store1.getName() == null) ? store1.getName() : "";
				String secondTitle = !(store2 == null || store2.getName() == null) ? store2.getName() : "";
				return firstTitle.compareToIgnoreCase(secondTitle);
			}
		});
		return result;
	}

	private StoreUtils() {
	}
}
