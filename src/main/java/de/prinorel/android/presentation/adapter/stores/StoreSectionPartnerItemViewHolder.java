/*
 * A row holder for the partner entry in the store list; binding sets nothing, so the row shows
 * only its layout's own content.
 */
package de.prinorel.android.presentation.adapter.stores;

import android.support.annotation.Nullable;
import android.view.View;

class StoreSectionPartnerItemViewHolder extends AbstractAdapterItemViewHolder<StoreAdapterItem> {

    StoreSectionPartnerItemViewHolder(View rowView) {
        super(rowView);
    }

    @Override
    protected void bindAdapterItem(@Nullable StoreAdapterItem itemType) {
    }
}
