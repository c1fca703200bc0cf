/*
 * Feeds a RecyclerView with store rows whose content, order and section headers are all computed
 * by a StoreDataFilter that also serves as this adapter's Filter. Every position lookup reads the
 * filter's current adapter item list, and the filter refreshes the adapter itself after each run,
 * so setStoreList, setActualLocation and filterByLocation change the list only once filtering
 * completes. Each item's data type picks one of three row layouts, and clicks on rows other than
 * headers go to the optional item click listener.
 */
package de.prinorel.android.presentation.adapter.stores;

import android.location.Location;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.callback.OnAdapterItemClickListener;
import de.prinorel.android.presentation.manager.ConfigurationManager;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Adapter for displaying store items
 */
public class StoreAdapter extends RecyclerView.Adapter<AbstractAdapterItemViewHolder> implements Filterable {

    /**
     * Filled by the injection in the constructor and handed to the filter, which consults it for
     * the partner stores setting.
     */
    @Inject
    ConfigurationManager mConfigurationManager;

    private final StoreDataFilter mStoreDataFilter;
    @Nullable
    private OnAdapterItemClickListener mOnItemClickListener;
    /**
     * The last parent passed to onCreateViewHolder, reported as the parent in click callbacks.
     */
    private ViewGroup mParentView;

    private LayoutInflater mInflater;

    /**
     * Constructor of the adapter
     *
     * @param baseActivity activity which use the adapter
     */
    public StoreAdapter(@Nonnull final AbstractFragmentActivity baseActivity) {

        // Injection has to run before the filter is built, because the filter receives
        // mConfigurationManager and would otherwise get null.
        baseActivity.getActivityComponent().getPresentationViewSubComponent().inject(this);

        mStoreDataFilter = new StoreDataFilter(this, mConfigurationManager);
    }

    @Override
    public AbstractAdapterItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        mParentView = parent;

        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }

        AbstractAdapterItemViewHolder<StoreAdapterItem> viewHolder = null;

        // The view type comes from getItemViewType, which returns the item's mDataType, so these
        // cases match the filter's constants.
        switch (viewType) {
            case StoreDataFilter.DATA_TYPE_HEADER:
                viewHolder = new StoreSectionHeaderViewHolder(mInflater
                        .inflate(R.layout.view_row_section_header_store, parent, false));
                break;
            case StoreDataFilter.DATA_TYPE_ITEM:
                viewHolder = new StoreSectionItemViewHolder(mInflater
                        .inflate(R.layout.view_row_section_item_store, parent, false));
                break;
            case StoreDataFilter.DATA_TYPE_PARTNER_ITEM:
                viewHolder = new StoreSectionPartnerItemViewHolder(mInflater
                        .inflate(R.layout.view_row_section_partner_item_store, parent, false));
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AbstractAdapterItemViewHolder holder, int position) {
        final StoreAdapterItem storeAdapterItem = mStoreDataFilter.getAdapterItemList().get(position);

        // Header rows get no click listener; other rows report the adapter position at click time,
        // so a row that moved since binding still reports where it is now.
        if (StoreDataFilter.DATA_TYPE_HEADER != storeAdapterItem.mDataType) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(mParentView, v,
                                holder.getAdapterPosition());
                    }
                }
            });
        }
        holder.bindAdapterItem(storeAdapterItem);
    }

    @Override
    public int getItemViewType(int position) {
        return mStoreDataFilter.getAdapterItemList().get(position).mDataType;
    }

    @Override
    public int getItemCount() {
        return mStoreDataFilter.getAdapterItemList().size();
    }

    @Override
    public Filter getFilter() {
        return mStoreDataFilter;
    }

    /**
     * Returns the store item at the given position
     *
     * @param position position of the given store
     * @return store at the given position or null
     */
    @Nullable
    public Store getItem(int position) {
        // Only rows that wrap a Store yield one; section headers hold a StoreType and the partner
        // row holds null, so both give null.
        Object storeAdapterItem = mStoreDataFilter.getAdapterItemList().get(position).getItem();
        storeAdapterItem = storeAdapterItem instanceof Store ? (Store) storeAdapterItem : null;
        return (Store)storeAdapterItem;
    }

    /**
     * Sets the item click listener
     *
     * @param onItemClickListener listener
     */
    public void setOnItemClickListener(@Nullable OnAdapterItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Updates the current store list and applies the constraint
     *
     * @param storeList new store list
     */
    public void setStoreList(@Nullable List<? extends Store> storeList) {
        // A null list is turned into an empty list so the filter is not handed null.
        mStoreDataFilter.setStoreList(storeList == null ? Collections.<Store>emptyList() : storeList);
    }

    /**
     * Updates the current location of the device
     *
     * @param actualLocation new location of the user
     */
    public void setActualLocation(@Nullable Location actualLocation) {
        // The filter ignores a null location and keeps the last one it had.
        mStoreDataFilter.setActualLocation(actualLocation);
    }

    /**
     * Reorder the list based on the user's location
     *
     * @param filterByLocation need to be filtered
     */
    public void filterByLocation(boolean filterByLocation) {
        // Distance ordering applies only once a location is known: without one, items sort by
        // name, and with one but this flag off, their order tags stay null, so the stable sort
        // keeps the incoming order.
        mStoreDataFilter.filterByLocation(filterByLocation);
    }
}
