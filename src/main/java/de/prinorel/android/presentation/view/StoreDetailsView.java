/*
 * Displays a store's title, its multi-line address and a separately supplied distance. setStore
 * keeps the store and calls updateUI, which fills the title and address. setDistance(float)
 * formats the distance on its own, so the two may be called in either order. AndroidAnnotations
 * injects the TextViews from the view_store_details layout; the constructors here do not set them.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.Location;
import de.prinorel.android.application.businessobject.interfaces.order.Address;
import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.presentation.R;

import java.util.Locale;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_store_details)
public class StoreDetailsView extends FrameLayout {

    public static final int NO_DISTANCE = -1;
    private static final int METER_TO_KM_DIVIDER = 1000;
    @ViewById(R.id.view_store_details_textViewStoreDistance)
    TextView mTextViewDistance;
    @ViewById(R.id.view_store_details_textViewStoreTitle)
    TextView mTextViewTitle;
    @ViewById(R.id.view_store_details_textViewStoreAddress)
    TextView mTextViewAddress;
    private Store mStore;

    public StoreDetailsView(Context context) {
        super(context);
    }

    public StoreDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StoreDetailsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setStore(@NonNull final Store store) {
        mStore = store;
        updateUI();
    }

    public void setDistance(float distance) {
        // NO_DISTANCE (-1) empties the text. Any other negative value falls through to the metre
        // branch, so -5 shows as "-5 m".
        if (NO_DISTANCE == distance) {
            mTextViewDistance.setText("");
        } else if (distance >= METER_TO_KM_DIVIDER) {
            // Distance is in metres, and rounding to whole kilometres turns 1499 into 1 km and
            // 1500 into 2 km.
            final float distanceKilometers = distance / METER_TO_KM_DIVIDER;
            mTextViewDistance.setText(String.format(Locale.getDefault(), "%d km", Math.round(distanceKilometers)));
        } else {
            // Below 1000 the value is rounded to whole metres, so 999.6 shows as "1000 m".
            mTextViewDistance.setText(String.format(Locale.getDefault(), "%d m", Math.round(distance)));
        }
    }

    private void setTitle(@Nullable CharSequence title) {
        // A null title leaves the previous text in place rather than clearing it.
        if (title != null) {
            mTextViewTitle.setText(title);
        }
    }

    private void setAddress(@Nullable CharSequence address) {
        if (address != null) {
            mTextViewAddress.setText(address);
        }
    }

    /**
     * Overloads the public float setDistance. Calls with a CharSequence, such as the empty string
     * in updateUI, resolve here.
     */
    private void setDistance(@Nullable CharSequence distance) {
        if (distance != null) {
            mTextViewDistance.setText(distance);
        }
    }

    private void updateUI() {
        // Clears all three texts when no store is set. setStore's non-null contract normally keeps
        // this branch from running.
        if (null == mStore) {
            setDistance("");
            setAddress("");
            setTitle("");
            return;
        }

        // Distance is not touched here, so a value from setDistance survives a change of store.
        setAddress(extractAddress(mStore.getLocation()));
        setTitle(mStore.getName());
    }

    @NonNull
    private String extractAddress(@Nullable final Location location) {
        if (location == null)
            return "";
        final Address address = location.getAddress();
        if (address == null)
            return "";

        final String street = address.getStreet();
        final String houseNumber = address.getHouseNumber();
        final String streetSupplement = address.getStreetSupplement();
        final String zip = address.getZip();
        final String city = address.getCity();

        // Each part is added only if it is non-empty, and its separator only if something precedes
        // it, so the text never starts with a separator. Example: street "S", number "7", no
        // supplement, zip "Z" and city "C" give "S, 7" and then "Z C" on the next line. Without
        // the street, the result is "7" and then "Z C".
        final StringBuilder addressBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(street))
            addressBuilder.append(street);

        if (!TextUtils.isEmpty(houseNumber)) {
            if (addressBuilder.length() > 0)
                addressBuilder.append(',').append(' ');

            addressBuilder.append(houseNumber);
        }

        if (!TextUtils.isEmpty(streetSupplement)) {
            if (addressBuilder.length() > 0)
                addressBuilder.append('\n');

            addressBuilder.append(streetSupplement);
        }

        if (!TextUtils.isEmpty(zip)) {
            if (addressBuilder.length() > 0)
                addressBuilder.append('\n');

            addressBuilder.append(zip);
        }

        if (!TextUtils.isEmpty(city)) {
            if (addressBuilder.length() > 0)
                addressBuilder.append(' ');

            addressBuilder.append(city);
        }

        return addressBuilder.toString();

    }

}
