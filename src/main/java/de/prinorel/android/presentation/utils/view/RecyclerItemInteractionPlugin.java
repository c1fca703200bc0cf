/*
 * Puts one shared click listener and one shared long-click listener on every item view of a
 * RecyclerView as children attach, and takes them off on detach. A click first updates the checked
 * positions when a choice mode is set and then calls the item listener, so the listener already
 * sees the new state. Long clicks go to the listener alone. Checked positions live in a
 * SparseBooleanArray keyed by adapter position, and after each change a clone is pushed to the
 * adapter if it implements Selector. restoreInstanceState also pushes the checks, so the adapter
 * has to be set before restoring for it to see them.
 */
package de.prinorel.android.presentation.utils.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;

import de.prinorel.android.presentation.R;

/**
 * Adds item clicks, long clicks and (optionally) single or multiple choice to a RecyclerView, as
 * ListView has them. Each RecyclerView gets one plugin, kept in a tag of the RecyclerView, so
 * addTo returns the same plugin every time. Checked positions are handed to an adapter that
 * implements {@link Selector}.
 */
public final class RecyclerItemInteractionPlugin {

    public enum ChoiceMode {
        SINGLE, MULTIPLE
    }

    /**
     * Implemented by adapters that show the checked state of their items.
     */
    public interface Selector {
        /**
         * This class always passes a clone, never null.
         */
        void setItemsSelected(@Nullable SparseBooleanArray selectedItemPositions);
    }

    public interface OnItemInteractionListener {
        void onItemClicked(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        /**
         * @return true if the long click was consumed
         */
        boolean onItemLongClicked(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    }

    private static final String KEY_CHOICE_MODE = "choice_mode";
    private static final String KEY_CHECKED_POSITIONS = "checked_positions";
    private static final String KEY_CHECKED_VALUES = "checked_values";

    private final RecyclerView mRecyclerView;
    @Nullable
    private OnItemInteractionListener mOnItemInteractionListener;
    @Nullable
    private ChoiceMode mChoiceMode;
    /**
     * Keys are adapter positions. In multiple choice mode an unchecked position can remain as an
     * entry holding false.
     */
    private final SparseBooleanArray mCheckStates = new SparseBooleanArray();

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
            if (holder == null) {
                return;
            }
            final int position = holder.getAdapterPosition();
            if (mChoiceMode != null && position != RecyclerView.NO_POSITION) {
                // Single choice checks the clicked item every time; multiple choice toggles it.
                // Example: in MULTIPLE, clicking position 3 twice leaves it false.
                setItemChecked(position, mChoiceMode == ChoiceMode.SINGLE || !mCheckStates.get(position));
            }
            if (mOnItemInteractionListener != null) {
                mOnItemInteractionListener.onItemClicked(mRecyclerView, holder);
            }
        }
    };

    private final View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            final RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
            // With no listener the long click is reported as not consumed.
            return holder != null && mOnItemInteractionListener != null
                    && mOnItemInteractionListener.onItemLongClicked(mRecyclerView, holder);
        }
    };

    private RecyclerItemInteractionPlugin(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // The tag is set first, so addTo finds this plugin on every later call.
        mRecyclerView.setTag(R.id.recycler_item_interaction_plugin, this);
        // Views that were already attached get no attach callback, so they are wired here.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            attach(recyclerView.getChildAt(i));
        }
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                attach(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Listeners come off on detach and are set again by attach when the view returns.
                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
            }
        });
    }

    /**
     * @return the plugin of the RecyclerView, created on first use
     */
    @NonNull
    public static RecyclerItemInteractionPlugin addTo(@NonNull RecyclerView recyclerView) {
        final Object plugin = recyclerView.getTag(R.id.recycler_item_interaction_plugin);
        return plugin instanceof RecyclerItemInteractionPlugin
                ? (RecyclerItemInteractionPlugin) plugin : new RecyclerItemInteractionPlugin(recyclerView);
    }

    @NonNull
    public RecyclerItemInteractionPlugin setOnItemInteractionListener(@Nullable OnItemInteractionListener listener) {
        mOnItemInteractionListener = listener;
        return this;
    }

    @NonNull
    public RecyclerItemInteractionPlugin setChoiceMode(@Nullable ChoiceMode choiceMode) {
        // Changing the mode clears all checks; setting the same mode again keeps them and notifies
        // no one.
        if (choiceMode != mChoiceMode) {
            mChoiceMode = choiceMode;
            mCheckStates.clear();
            notifySelector();
        }
        return this;
    }

    public void setItemChecked(int position, boolean checked) {
        // Negative positions, such as NO_POSITION, are ignored.
        if (position < 0) {
            return;
        }
        if (mChoiceMode == ChoiceMode.MULTIPLE) {
            mCheckStates.put(position, checked);
        } else if (checked) {
            mCheckStates.clear();
            mCheckStates.put(position, true);
        } else if (mCheckStates.get(position)) {
            mCheckStates.clear();
        }
        notifySelector();
    }

    /**
     * @return the checked position in single choice mode, else RecyclerView.NO_POSITION
     */
    public int getCheckedItemPosition() {
        // Requires SINGLE mode and exactly one entry, which must be true.
        if (mChoiceMode == ChoiceMode.SINGLE && mCheckStates.size() == 1 && mCheckStates.valueAt(0)) {
            return mCheckStates.keyAt(0);
        }
        return RecyclerView.NO_POSITION;
    }

    public void clearChoices() {
        mCheckStates.clear();
        notifySelector();
    }

    @NonNull
    public Bundle saveInstanceState() {
        final Bundle bundle = new Bundle();
        if (mChoiceMode != null) {
            bundle.putString(KEY_CHOICE_MODE, mChoiceMode.name());
        }
        // Saved as two parallel arrays; index i of both describes one position.
        final int[] positions = new int[mCheckStates.size()];
        final boolean[] values = new boolean[mCheckStates.size()];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = mCheckStates.keyAt(i);
            values[i] = mCheckStates.valueAt(i);
        }
        bundle.putIntArray(KEY_CHECKED_POSITIONS, positions);
        bundle.putBooleanArray(KEY_CHECKED_VALUES, values);
        return bundle;
    }

    public void restoreInstanceState(@Nullable Bundle state) {
        if (state == null) {
            return;
        }
        final String choiceMode = state.getString(KEY_CHOICE_MODE);
        // valueOf throws IllegalArgumentException for a name that is not a ChoiceMode; bundles
        // from saveInstanceState hold only valid names.
        mChoiceMode = choiceMode == null ? null : ChoiceMode.valueOf(choiceMode);
        mCheckStates.clear();
        final int[] positions = state.getIntArray(KEY_CHECKED_POSITIONS);
        final boolean[] values = state.getBooleanArray(KEY_CHECKED_VALUES);
        if (positions != null && values != null) {
            // If the arrays differ in length, only the shorter length is read.
            for (int i = 0; i < positions.length && i < values.length; i++) {
                mCheckStates.put(positions[i], values[i]);
            }
        }
        notifySelector();
    }

    private void attach(@NonNull View view) {
        view.setOnClickListener(mOnClickListener);
        view.setOnLongClickListener(mOnLongClickListener);
    }

    private void notifySelector() {
        final RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // The clone keeps the adapter's copy apart from later changes here. An adapter that isn't
        // a Selector, or a missing adapter, gets nothing.
        if (adapter instanceof Selector) {
            ((Selector) adapter).setItemsSelected(mCheckStates.clone());
        }
    }
}
