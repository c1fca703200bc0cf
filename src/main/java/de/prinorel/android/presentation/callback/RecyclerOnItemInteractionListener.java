package de.prinorel.android.presentation.callback;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;

/**
 * Simple implementation of particular listener for {@link RecyclerView}s which gives access to them and the
 * corresponding {@link android.support.v7.widget.RecyclerView.ViewHolder} type.
 *
 * @param <T> The view holder type which should get used.
 */
public class RecyclerOnItemInteractionListener<T extends RecyclerView.ViewHolder> implements RecyclerItemInteractionPlugin.OnItemInteractionListener {

    /**
     * Both callbacks default to doing nothing, so subclasses override only the interaction they
     * need.
     */
    @Override
    public void onItemClicked(@NonNull RecyclerView parent, RecyclerView.ViewHolder viewHolder) {
        // Override this for click interaction in implementations of this class.
    }

    @Override
    public boolean onItemLongClicked(@NonNull RecyclerView parent, RecyclerView.ViewHolder viewHolder) {
        // Override this for long click interaction and return TRUE, if the click has been consumed.
        return false;
    }

    /**
     * The cast is unchecked. A holder of another type is not caught here but fails with
     * ClassCastException where the caller uses it. A null holder passes through as null.
     */
    @SuppressWarnings("unchecked")
    protected final T extractHolder(RecyclerView.ViewHolder holder) {
        return (T) holder;
    }
}
