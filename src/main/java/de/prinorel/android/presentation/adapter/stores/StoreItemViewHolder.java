/*
 * Binds a Store to a row with a title, a two-line address and a distance label. The distance is
 * measured from a position set beforehand with setDistancePosition; without that position or
 * without a store position, the label is empty. Distances of a kilometre or more are shown rounded
 * in km, shorter ones in m.
 */
package de.prinorel.android.presentation.adapter.stores;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import de.prinorel.android.application.businessobject.interfaces.Location;
import de.prinorel.android.application.businessobject.interfaces.order.Address;
import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.StoreUtils;

import java.util.Locale;

/**
 * ViewHolder for each item inside the recycler view of the {@link StoreAdapter}
 * </p>
 * This view holder implementation provides some additional information as the range from the last
 * user location to each store item.
 */
public class StoreItemViewHolder extends AbstractAdapterItemViewHolder<Store> {
    /**
     * Street and house number go on the first line, zip and city on the second; %n inserts the
     * platform line separator.
     */
    private static final String DESCRIPTION_TEMPLATE = "%s %s%n%s %s";
    /**
     * A calculated distance equal to this value leaves the range label empty.
     */
    private static final int NO_DISTANCE = -1;
    private static final int METER_TO_KM_DIVIDER = 1000;

    private final TextView mTextViewTitle;
    private final TextView mTextViewTitleSub;
    private final TextView mTextViewRange;

    /**
     * Null until setDistancePosition is called, and while null the range label stays empty.
     */
    @Nullable
    private LatLng mDistancePosition;

    /**
     * Constructor of the view holder for store items
     *
     * @param view view on which the holder is built
     */
    public StoreItemViewHolder(View view) {
        super(view);
        mTextViewTitle =
                (TextView) view.findViewById(R.id.view_row_section_item_store_title);
        mTextViewTitleSub =
                (TextView) view.findViewById(R.id.view_row_section_item_store_title_sub);
        mTextViewRange = (TextView) view.findViewById(R.id.view_row_section_item_store_range);
    }

    /**
     * Sets the base position to calculate the distance between position and store
     *
     * @param distancePosition base position for the distance calculation
     */
    public void setDistancePosition(@Nullable LatLng distancePosition) {
        mDistancePosition = distancePosition;
    }

    @Override
    protected void bindAdapterItem(Store store) {
        mTextViewTitle.setText(store.getName());

        Location location = store.getLocation();
        Address address = location == null ? null : location.getAddress();
        // Without a location or an address, the subtitle and range are cleared, even if a distance
        // position is set.
        if (address == null) {
            mTextViewTitleSub.setText("");
            mTextViewTitleSub.setText("");
            mTextViewRange.setText("");
        } else {
            // Missing parts become empty strings and the rest are trimmed, so the template never
            // prints null.
            final String street = address.getStreet() == null ? "" : address.getStreet().trim();
            final String house = address.getHouseNumber() == null ? "" :
                    address.getHouseNumber().trim();
            final String zip = address.getZip() == null ? "" : address.getZip().trim();
            final String city = address.getCity() == null ? "" : address.getCity().trim();

            mTextViewTitleSub.setText(address.getStreetSupplement());
            mTextViewTitleSub.setText(String.format(DESCRIPTION_TEMPLATE, street, house, zip, city));

            LatLng storePositionLatLng = StoreUtils.extractStorePosition(store);
            if (mDistancePosition != null && storePositionLatLng != null) {

                float distance =
                        StoreUtils.calculateDistanceBetweenPositions(mDistancePosition, storePositionLatLng);
                if (NO_DISTANCE == distance) {
                    mTextViewRange.setText("");
                } else if (distance >= METER_TO_KM_DIVIDER) {
                    distance = distance / METER_TO_KM_DIVIDER;
                    // Math.round on a float returns an int, which %d requires; passing a float to
                    // %d would throw.
                    mTextViewRange.setText(String.format(Locale.getDefault(), "%d km",
                            Math.round(distance)));
                } else {
                    mTextViewRange.setText(String.format(Locale.getDefault(), "%d m",
                            Math.round(distance)));
                }
            } else {
                mTextViewRange.setText("");
            }
        }
    }
}
