package de.prinorel.android.presentation.adapter.stores;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Basic class to bind a single item type to the recycler view
 *
 * @param <ItemType> type of the list item
 */
public abstract class AbstractAdapterItemViewHolder<ItemType> extends RecyclerView.ViewHolder {
    /**
     * Constructor of the viewHolder
     *
     * @param itemView item view to bind data to
     */
    AbstractAdapterItemViewHolder(View itemView) {
        // The constructor is package-private, so only holders in this package can extend this
        // class.
        super(itemView);
    }

    /**
     * Called on each bind with the item for this row. A recycled holder must overwrite every view
     * it sets.
     */
    protected abstract void bindAdapterItem(ItemType itemType);

    /**
     * @return resources of the item view
     */
    final Resources getResources() {
        // Resources come from the item view's context.
        return itemView.getResources();
    }
}
