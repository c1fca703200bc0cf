package de.prinorel.android.presentation.view.filter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import de.prinorel.android.presentation.adapter.singlechoice.StringSingleChoiceAdapter;
import de.prinorel.android.presentation.callback.RecyclerOnItemInteractionListener;
import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;

import java.util.List;

/**
 * String list section that allows one checked item; each item click notifies the filter listener.
 */
public class SimpleSingleChoiceFilterViewSection extends MultipleItemsFilterViewSection {

    private static final String SAVE_SUPER_STATE_KEY = "superState";

    private static final String SAVE_SELECTED_POSITION = "selectedPosition";

    /**
     * Initialized before this class's init runs, so setAdapter gets a non-null adapter.
     */
    private final StringSingleChoiceAdapter mAdapter = new StringSingleChoiceAdapter();

    /**
     * Simple constructor to use when creating a view programmatically.
     *
     * @param context The context.
     */
    public SimpleSingleChoiceFilterViewSection(final Context context) {
        super(context);
        this.init();
    }

    /**
     * Constructor that is called when inflating a view from XML.
     *
     * @param context The context.
     * @param attrs   The attr set.
     */
    public SimpleSingleChoiceFilterViewSection(final Context context, final AttributeSet attrs) {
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
    public SimpleSingleChoiceFilterViewSection(final Context context, final AttributeSet attrs, final int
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
    public SimpleSingleChoiceFilterViewSection(final Context context, final AttributeSet attrs, final int
            defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init();
    }

    /**
     * Get the position of item within adapter, that is currently selected.
     *
     * @return Position of selected item.
     */
    public int getSelectedPosition() {
        return RecyclerItemInteractionPlugin.addTo(this.getRecyclerView()).getCheckedItemPosition();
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
        RecyclerItemInteractionPlugin.addTo(this.getRecyclerView()).clearChoices();
    }

    /**
     * Set position as selected within adapter.
     *
     * @param position The position.
     */
    public void setItemChecked(final int position) {
        // Only ever checks; choices are cleared through clearFilter or clearItems.
        RecyclerItemInteractionPlugin.addTo(this.getRecyclerView()).setItemChecked(position, true);
    }

    @Override
    public void clearFilter() {
        super.clearFilter();
        // The base method is empty; the call keeps any base reset behaviour applied.
        RecyclerItemInteractionPlugin.addTo(this.getRecyclerView()).clearChoices();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(SAVE_SUPER_STATE_KEY, super.onSaveInstanceState());
        // Despite its name, this key holds the plugin's whole state Bundle, not a single position.
        bundle.putBundle(SAVE_SELECTED_POSITION, RecyclerItemInteractionPlugin.addTo(this.getRecyclerView())
                .saveInstanceState());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        // Any non-Bundle state is passed to super unchanged.
        Parcelable superState = state;
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            RecyclerItemInteractionPlugin.addTo(this.getRecyclerView()).restoreInstanceState(bundle.getBundle
                    (SAVE_SELECTED_POSITION));
            // Super must get its own saved state back, not the wrapping Bundle, which View rejects
            // with an IllegalArgumentException.
            superState = bundle.getParcelable(SAVE_SUPER_STATE_KEY);
        }
        super.onRestoreInstanceState(superState);
    }

    /**
     * Instantiate the filter view.
     */
    private void init() {
        this.setAdapter(mAdapter);
        // SINGLE allows at most one checked position.
        RecyclerItemInteractionPlugin.addTo(this.getRecyclerView()).setOnItemInteractionListener(new
                RecyclerOnItemInteractionListener<StringSingleChoiceAdapter.StringSingleChoiceViewHolder>() {
                    @Override
                    public void onItemClicked(@NonNull RecyclerView recyclerView, final RecyclerView.ViewHolder
                            viewHolder) {
                        // Any click counts as a change; listeners read the choice through
                        // getSelectedPosition.
                        SimpleSingleChoiceFilterViewSection.this.notifyFilterChanged();
                    }
                }).setChoiceMode(RecyclerItemInteractionPlugin.ChoiceMode.SINGLE);
    }

}
