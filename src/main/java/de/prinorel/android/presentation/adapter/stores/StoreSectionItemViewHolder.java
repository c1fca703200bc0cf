/*
 * Binds one store row: the store name, a two-line street and city description, and a distance
 * label. The adapter calls bindAdapterItem with an item whose payload must be a Store, or the cast
 * throws. The item's mArg is read as a distance in meters. The three text views are looked up
 * once, so each rebind only resets and refills them.
 */
package de.prinorel.android.presentation.adapter.stores;

import android.view.View;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.Location;
import de.prinorel.android.application.businessobject.interfaces.order.Address;
import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.presentation.R;

public class StoreSectionItemViewHolder extends AbstractAdapterItemViewHolder<StoreAdapterItem> {

    /**
     * Street and house number, then a platform line separator, then zip and city. For example,
     * street "A", number "5", zip "1" and city "B" give "A 5" and "1 B" on two lines.
     */
    private static final String DESCRIPTION_TEMPLATE = "%s %s%n%s %s";
    private static final int METER_IN_KILOMETER = 1000;

    private final TextView mTextViewTitle;
    private final TextView mTextViewTitleSub;
    private final TextView mTextViewRange;

    StoreSectionItemViewHolder(View itemView) {
        super(itemView);

        mTextViewTitle = (TextView) itemView.findViewById(R.id.view_row_section_item_store_title);
        mTextViewTitleSub = (TextView) itemView.findViewById(R.id.view_row_section_item_store_title_sub);
        mTextViewRange = (TextView) itemView.findViewById(R.id.view_row_section_item_store_range);

    }

    @Override
    protected void bindAdapterItem(StoreAdapterItem itemType) {
        final Store store = (Store) itemType.getItem();
        final Location location = store.getLocation();
        // The views are cleared first, so without a location, or without an address, the matching
        // views stay empty.
        mTextViewTitle.setText(null);
        mTextViewTitleSub.setText(null);
        mTextViewRange.setText(null);
        if (location != null) {
            final Address address = store.getLocation().getAddress();
            mTextViewTitle.setText(store.getName());
            if (address != null) {
                mTextViewTitleSub.setText(address.getStreetSupplement());
                mTextViewTitleSub.setText(String.format(DESCRIPTION_TEMPLATE,
                        orEmpty(address.getStreet()), orEmpty(address.getHouseNumber()),
                        orEmpty(address.getZip()), orEmpty(address.getCity())));
                // mArg is taken as meters and shown in kilometers, so 2500 gives 2.5. Zero or a
                // negative value selects the zero-distance text. No distance is shown at all when
                // the store has no address.
                if (itemType.mArg > 0) {
                    mTextViewRange.setText(getResources().getString(R.string.fragment_list_store_list_item_template_distance,
                            itemType.mArg / (float) METER_IN_KILOMETER));
                } else {
                    mTextViewRange.setText(getResources().getString(R.string.fragment_list_store_list_item_zero_distance));
                }
            }
        }
    }

    /**
     * Maps null to an empty string so the format prints nothing for a missing field, not "null".
     */
    private static Object orEmpty(Object value) {
        return value != null ? value : "";
    }
}
