package de.prinorel.android.presentation.view.filter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;

import de.prinorel.android.presentation.adapter.multiplechoice.StringMultipleChoiceAdapter;
import de.prinorel.android.presentation.callback.RecyclerOnItemInteractionListener;
import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;

import java.util.List;

/**
 * String list section that allows several checked items; each item click notifies the filter
 * listener.
 */
public class SimpleMultipleChoiceFilterViewSection extends MultipleItemsFilterViewSection {

    private static final String SAVE_STATE_KEY = "state";
    private static final String SAVE_SUPER_STATE_KEY = "superState";

    /**
     * Initialized after the superclass constructors finish and before this class's init, so
     * setAdapter gets a non-null adapter.
     */
    private final StringMultipleChoiceAdapter mAdapter = new StringMultipleChoiceAdapter();

    /**
     * Simple constructor to use when creating a view programmatically.
     *
     * @param context The context.
     */
    public SimpleMultipleChoiceFilterViewSection(final Context context) {
        super(context);
        this.init();
    }

    /**
     * Constructor that is called when inflating a view from XML.
     *
     * @param context The context.
     * @param attrs   The attr set.
     */
    public SimpleMultipleChoiceFilterViewSection(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    /**
     * Perform inflation from XML and apply a style from attributes.
     *
     * @param context      The context.
     * @param attrs        The attr set.
     * @param defStyleAttr Default style attribute.
     */
    public SimpleMultipleChoiceFilterViewSection(final Context context, final AttributeSet attrs, final int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    /**
     * Perform inflation from XML and apply a style from attributes.
     *
     * @param context      The context.
     * @param attrs        The attr set.
     * @param defStyleAttr Default style attribute.
     * @param defStyleRes  Default style resource.
     */
    public SimpleMultipleChoiceFilterViewSection(final Context context, final AttributeSet attrs, final int
            defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init();
    }

    /**
     * Get the positions of checked items.
     *
     * @return Positions of checked items.
     */
    public SparseBooleanArray getCheckPositions() {
        return mAdapter.getSelectedItemPositions();
    }

    /**
     * Get a list of checked items.
     *
     * @return List of checked items.
     */
    public List<String> getCheckedItems() {
        return mAdapter.getSelectedItems();
    }

    /**
     * Get an item by specified position.
     *
     * @param position Position of item.
     * @return Item.
     */
    public String getItem(final int position) {
        return mAdapter.getItem(position);
    }

    /**
     * Set the position in adapter to be checked/unchecked.
     *
     * @param position The position.
     * @param checked  Checked/unchecked.
     */
    public void setItemChecked(final int position, final boolean checked) {
        RecyclerItemInteractionPlugin.addTo(this.getRecyclerView()).setItemChecked(position, checked);
    }

    /**
     * Set the checked states of specified positions.
     *
     * @param checkedItemPositions Positions of checked elements.
     */
    public void setItemsChecked(@Nullable SparseBooleanArray checkedItemPositions) {
        // Null or empty input leaves the current choices unchanged; positions not in the array
        // keep their state.
        if (checkedItemPositions != null && checkedItemPositions.size() != 0) {
            final RecyclerItemInteractionPlugin recyclerItemInteractionPlugin = RecyclerItemInteractionPlugin.addTo(this.getRecyclerView());
            for (int i = 0; i < checkedItemPositions.size(); i++) {
                // Entries mapped to false uncheck their position, so the array can both set and
                // clear checks.
                recyclerItemInteractionPlugin.setItemChecked(checkedItemPositions.keyAt(i), checkedItemPositions
                        .valueAt(i));
            }
        }
    }

    /**
     * Add all items in list to adapter.
     *
     * @param items Items.
     */
    public void addItems(@Nullable final List<String> items) {
        mAdapter.addItems(items);
    }

    /**
     * Clear internal items list.
     */
    public void clearItems() {
        mAdapter.clearItems();
        // Choices are cleared along with the items so no check refers to a removed position.
        RecyclerItemInteractionPlugin.addTo(this.getRecyclerView()).clearChoices();
    }

    @Override
    public void clearFilter() {
        // The base method is empty; the call keeps any base reset behaviour applied.
        super.clearFilter();
        RecyclerItemInteractionPlugin.addTo(this.getRecyclerView()).clearChoices();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The state is wrapped in a Bundle; the keys must match the ones read in
        // onRestoreInstanceState.
        final Bundle bundle = new Bundle();
        bundle.putParcelable(SAVE_SUPER_STATE_KEY, super.onSaveInstanceState());
        bundle.putBundle(SAVE_STATE_KEY, RecyclerItemInteractionPlugin.addTo(this.getRecyclerView())
                .saveInstanceState());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any other state type is passed to super unchanged.
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            // Super must get its own saved state back, not the wrapping Bundle, which View rejects
            // with an IllegalArgumentException.
            state = bundle.getParcelable(SAVE_SUPER_STATE_KEY);
            RecyclerItemInteractionPlugin.addTo(this.getRecyclerView()).restoreInstanceState(bundle.getBundle
                    (SAVE_STATE_KEY));
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Instantiate the filter view.
     */
    private void init() {
        this.setAdapter(mAdapter);
        // MULTIPLE lets several positions be checked at once.
        RecyclerItemInteractionPlugin.addTo(this.getRecyclerView()).setOnItemInteractionListener(new
                RecyclerOnItemInteractionListener<StringMultipleChoiceAdapter.StringMultipleChoiceViewHolder>() {
                    @Override
                    public void onItemClicked(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        // Any click counts as a change; listeners read the result through
                        // getCheckedItems or getCheckPositions.
                        SimpleMultipleChoiceFilterViewSection.this.notifyFilterChanged();
                    }
                }).setChoiceMode(RecyclerItemInteractionPlugin.ChoiceMode.MULTIPLE);
    }

}
