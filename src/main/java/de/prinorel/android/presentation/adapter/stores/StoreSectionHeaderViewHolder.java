/*
 * Binds a section header row whose title is picked from the StoreType the item wraps. Its top
 * padding and the distance info block depend on whether the row is at adapter position 0. The info
 * block also needs the item's mShowDistanceInformation flag, which the filter sets when a location
 * is known.
 */
package de.prinorel.android.presentation.adapter.stores;

import android.content.res.Resources;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.view.View;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.type.StoreType;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;

/**
 * View holder implementation for the stores Adapter section header.
 */
class StoreSectionHeaderViewHolder extends AbstractAdapterItemViewHolder<StoreAdapterItem> {

    private final TextView mStoreHeaderTitle;
    private final TextView mStoreHeaderDescription;
    private final View mDividerTop;
    private final View mDividerBottom;

    /**
     * @param itemView view on which the view holder is constructed
     */
    StoreSectionHeaderViewHolder(View itemView) {
        super(itemView);

        mStoreHeaderTitle = (TextView) itemView.findViewById(R.id.view_row_section_header_store_title);
        mStoreHeaderDescription =
                (TextView) itemView.findViewById(R.id.view_row_section_header_store_description);
        mDividerTop = itemView.findViewById(R.id.activity_product_search_large_amount_divider_top);
        mDividerBottom = itemView
                .findViewById(R.id.activity_product_search_large_amount_divider_bottom);
    }

    @Override
    protected void bindAdapterItem(StoreAdapterItem item) {
        final Resources resources = getResources();
        // Only the top padding changes: the first row gets indent_m and every later header gets
        // indent_l, while the other three sides keep the title's current padding, so rebinding
        // does not accumulate.
        int padding = mStoreHeaderTitle.getPaddingLeft();
        int paddingTop = getAdapterPosition() == 0 ?
                resources.getDimensionPixelSize(R.dimen.indent_m) :
                resources.getDimensionPixelSize(R.dimen.indent_l);
        int paddingRight = mStoreHeaderTitle.getPaddingRight();
        int paddingBottom = mStoreHeaderTitle.getPaddingBottom();
        mStoreHeaderTitle.setPadding(padding, paddingTop, paddingRight, paddingBottom);
        StoreType storeType = item.getItem();
        // One store type has its own title; every other type, including the appended partner
        // section, gets the partner store title.
        if (StoreType.CONRAD == storeType) {
            mStoreHeaderTitle.setText(resources.getString(R.string.fragment_list_store_list_item_conrad_store));
        } else {
            mStoreHeaderTitle.setText(resources.getString(R.string.fragment_list_store_list_item_partner_store));
        }
        // The description and both dividers are hidden in every other case, so a recycled holder
        // that was once first does not keep them.
        if (getAdapterPosition() == 0 && item.mShowDistanceInformation) {
            mDividerTop.setVisibility(View.VISIBLE);
            mStoreHeaderDescription.setVisibility(View.VISIBLE);
            // The info icon is built as a vector drawable from the application context's resources
            // and placed to the left of the description text.
            mStoreHeaderDescription.setCompoundDrawablesWithIntrinsicBounds(
                    VectorDrawableCompat.create(ConradApplication.getAppContext().getResources(),
                            R.drawable.ic_info_grey_24dp, null), null, null, null);
            mDividerBottom.setVisibility(View.VISIBLE);
        } else {
            mStoreHeaderDescription.setVisibility(View.GONE);
            mDividerTop.setVisibility(View.GONE);
            mDividerBottom.setVisibility(View.GONE);
        }
    }

}
