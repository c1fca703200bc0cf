/*
 * Keeps a list of items and a parallel SparseBooleanArray keyed by item position, each key holding
 * whether that item is checked. addItems appends items together with false entries at matching
 * keys, so both structures stay the same size, and clearItems empties both. onBindViewHolder hands
 * each item and its flag to the subclass's holder. setItemsSelected copies flags from outside,
 * such as a saved selection, into the existing keys, so subclasses only create holders and draw an
 * item.
 */
package de.prinorel.android.presentation.adapter.multiplechoice;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Checkable;

import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Abstract class which specifying a generic implementation of an adapter,
 * which can be used in multiple choice scenarios.
 */
public abstract class AbstractMultipleChoiceAdapter<ItemT> extends RecyclerView.Adapter<AbstractMultipleChoiceAdapter.AbstractMultipleChoiceViewHolder<ItemT>> implements RecyclerItemInteractionPlugin.Selector{

    @NonNull
    private final List<ItemT> mItems;
    /**
     * Keys run 0..n-1 and are appended in order, so key i is also index i and belongs to
     * mItems.get(i).
     */
    @NonNull
    private final SparseBooleanArray mSelectedPositions;

    public AbstractMultipleChoiceAdapter() {
        super();
        mItems = new ArrayList<>();
        mSelectedPositions = new SparseBooleanArray();
    }

    @Override
    public void onBindViewHolder(AbstractMultipleChoiceViewHolder<ItemT> holder, int position) {
        holder.bindAdapterItem(position, mItems.get(position), mSelectedPositions.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Returns a copy, so callers cannot change the adapter's flags; the copy can be handed back to
     * setItemsSelected.
     */
    public SparseBooleanArray getSelectedItemPositions() {
        return mSelectedPositions.clone();
    }

    public List<ItemT> getSelectedItems() {
        List<ItemT> result;

        if (mItems.isEmpty()) {
            result = Collections.emptyList();
        } else {
            result = new ArrayList<>();
            // The loop is bounded by both sizes, and because the keys are dense from 0, get(i)
            // reads item i's flag.
            for (int i = 0, t = mItems.size(); i < t && i < mSelectedPositions.size(); i++) {
                if (mSelectedPositions.get(i)) {
                    result.add(mItems.get(i));
                }
            }
        }

        return result;
    }

    public ItemT getItem(int position) {
        return mItems.get(position);
    }

    /**
     * A null or empty list changes nothing and triggers no refresh.
     */
    public void addItems(@Nullable List<ItemT> items) {
        if ((null != items) && !items.isEmpty()) {
            addItemsImpl(items);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        if (!mItems.isEmpty()) {
            mItems.clear();
            mSelectedPositions.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void setItemsSelected(@Nullable SparseBooleanArray selectedItemPositions){
        // Does nothing for a null argument or when the adapter has no flags yet. An empty argument
        // unchecks everything. Otherwise only keys below the current flag count are copied: with 3
        // items, key 5 is ignored, and keys absent from the argument keep their value.
        if ((null != selectedItemPositions) && (0 != mSelectedPositions.size())) {
            if (0 == selectedItemPositions.size()) {
                clearSelectedPositions();
            } else {
                for (int i = 0, t = selectedItemPositions.size(); i < t; i++) {
                    int key = selectedItemPositions.keyAt(i);
                    if (key < mSelectedPositions.size()) {
                        mSelectedPositions.put(key, selectedItemPositions.get(key));
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    private void addItemsImpl(@Nullable List<ItemT> items) {
        if ((null != items) && !items.isEmpty()) {
            // New keys continue from the current flag count; with 2 items, adding 3 more appends
            // keys 2, 3 and 4, all false.
            int keyFrom = mSelectedPositions.size();
            for (int i = 0, t = items.size(); i < t; i++) {
                mItems.add(items.get(i));
                mSelectedPositions.append(keyFrom + i, false);
            }
        }
    }

    /**
     * Writes false instead of clearing, so the keys remain for getSelectedItems and later
     * setItemsSelected calls.
     */
    private void clearSelectedPositions() {
        for (int i = 0, t = mSelectedPositions.size(); i < t; i++) {
            mSelectedPositions.put(i, false);
        }
        notifyDataSetChanged();
    }

    protected static abstract class AbstractMultipleChoiceViewHolder<ItemT> extends RecyclerView.ViewHolder {

        public AbstractMultipleChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Nullable
        public static Checkable findCheckableItem(@NonNull View view) {
            return ViewUtils.findViewByClass(view, Checkable.class);
        }

        /**
         * checked is the flag stored for this position in the adapter's selection array.
         */
        public abstract void bindAdapterItem(int position, @NonNull ItemT item, boolean checked);

    }
}
