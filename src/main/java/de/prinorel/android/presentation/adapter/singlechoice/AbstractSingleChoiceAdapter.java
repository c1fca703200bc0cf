/*
 * Keeps a list of items and at most one selected index for a RecyclerView, and turns selection
 * changes arriving through the RecyclerItemInteractionPlugin.Selector callback into row refreshes.
 * Subclasses supply the view holder, and onBindViewHolder passes each holder its item and whether
 * its position equals the stored selection. The selection is held as a position, not as an item,
 * so addItems keeps it while clearItems resets it to NO_POSITION.
 */
package de.prinorel.android.presentation.adapter.singlechoice;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Checkable;

import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSingleChoiceAdapter<ItemT>
        extends RecyclerView.Adapter<AbstractSingleChoiceAdapter.AbstractSingleChoiceViewHolder<ItemT>>
        implements RecyclerItemInteractionPlugin.Selector {

    /**
     * NO_POSITION means nothing is selected; it is the start value and the value clearItems
     * restores.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;
    @NonNull
    private final List<ItemT> mItems = new ArrayList<>();

    protected abstract static class AbstractSingleChoiceViewHolder<ItemT> extends RecyclerView.ViewHolder {

        public AbstractSingleChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Bind data to UI elements of this ViewHolder.
         *
         * @param position the position of this ViewHolder
         * @param item     the item to be bound
         * @param selected whether this item is currently selected or not
         */
        public abstract void bindAdapterItem(int position, @NonNull ItemT item, boolean selected);

        @Nullable
        public static Checkable findCheckableItem(@NonNull View view) {
            return ViewUtils.findViewByClass(view, Checkable.class);
        }
    }

    @Override
    public void onBindViewHolder(AbstractSingleChoiceViewHolder<ItemT> holder, int position) {
        holder.bindAdapterItem(position, mItems.get(position), RecyclerView.NO_POSITION != position &&
                position == mSelectedPosition);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public ItemT getItem(int position) {
        return mItems.get(position);
    }

    public void addItems(@Nullable List<ItemT> items) {
        // A null or empty list does nothing, not even a refresh; new items are appended after the
        // existing ones.
        if (items != null && !items.isEmpty()) {
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setItemsSelected(@Nullable SparseBooleanArray selectedItemPositions) {
        if (null != selectedItemPositions) {
            // An empty array clears the selection; otherwise its first key, which is the lowest
            // because SparseBooleanArray keeps keys sorted, becomes the selection. A null array
            // leaves the selection as it was.
            if (0 == selectedItemPositions.size()) {
                setSelectedPosition(RecyclerView.NO_POSITION);
            } else {
                // only one line can be selected
                setSelectedPosition(selectedItemPositions.keyAt(0));
            }
        }
    }

    public void clearItems() {
        if (!mItems.isEmpty()) {
            mItems.clear();
            mSelectedPosition = RecyclerView.NO_POSITION;
            notifyDataSetChanged();
        }
    }

    /**
     * Only the row losing and the row gaining the selection are rebound, e.g. moving from 2 to 5
     * notifies rows 2 and 5; NO_POSITION on either side is skipped.
     */
    private void setSelectedPosition(int position) {

        int oldPosition = mSelectedPosition;
        mSelectedPosition = position;

        if (RecyclerView.NO_POSITION != oldPosition) {
            notifyItemChanged(oldPosition);
        }

        if (RecyclerView.NO_POSITION != position) {
            notifyItemChanged(position);
        }
    }
}
