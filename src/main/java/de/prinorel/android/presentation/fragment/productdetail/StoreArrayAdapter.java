/*
 * Adapts a list of stores to rows with a title and an info view, where one row can be marked as
 * selected. The constructor copies the given list, so later changes to the caller's list do not
 * reach the adapter. getView tags both the row and its info view with the position and attaches
 * two shared click listeners. A row click records the new selection, redraws the list and calls
 * onItemCheck; an info click only calls onItemInfoClick and leaves the selection alone.
 */
package de.prinorel.android.presentation.fragment.productdetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Checkable;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.presentation.R;

import java.util.ArrayList;
import java.util.List;

class StoreArrayAdapter extends ArrayAdapter<Store> {

    static final int RESOURCE_TEXT_VIEW_ID = android.R.id.text1;

    /**
     * -1 means nothing selected; in that state getView leaves the rows' checked state untouched.
     */
    private int mSelectedPosition = -1;

    private OnItemActionListener mOnItemActionListener;

    StoreArrayAdapter(@NonNull final Context context,
                             @NonNull final List<? extends Store> items,
                             @Nullable final OnItemActionListener onItemActionListener) {
        // The title TextView is found in the item layout by android.R.id.text1.
        super(context, R.layout.fragment_store_selection_list_item, RESOURCE_TEXT_VIEW_ID, new ArrayList<Store>(items));
        this.mOnItemActionListener = onItemActionListener;
    }

    public void setOnItemActionListener(@Nullable final OnItemActionListener onItemActionListener) {
        this.mOnItemActionListener = onItemActionListener;
    }

    public void setSelectedIndex(final int selectedIndex) {
        this.mSelectedPosition = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final Store store = getItem(position);
        // ArrayAdapter inflates or reuses the row and writes the item's toString() into the text
        // view, which the title set below then replaces.
        final View itemView = super.getView(position, convertView, parent);
        final TextView textView = (TextView) itemView.findViewById(RESOURCE_TEXT_VIEW_ID);

        final View infoView = itemView.findViewById(R.id.fragment_store_selection_list_item_infoView);

        // The click listeners are shared by all rows, so the position travels in the view tag;
        // reused rows are tagged again on every call.
        itemView.setTag(position);
        infoView.setTag(position);

        itemView.setOnClickListener(mItemClickListener);
        infoView.setOnClickListener(mItemInfoClickListener);

        textView.setText(createTitleForStore(store));
        // Once a selection exists, every row, including a recycled one last checked at another
        // position, gets its checked state recomputed; the row root must implement Checkable or
        // the cast fails.
        if (-1 != mSelectedPosition) {
            ((Checkable) itemView).setChecked(position == mSelectedPosition);
        }

        return itemView;
    }

    @NonNull
    private CharSequence createTitleForStore(@Nullable final Store store) {
        final CharSequence title;
        if (null == store) {
            title = "";
        } else {
            if (null == store.getName()) {
                title = "";
            } else {
                title = store.getName();
            }
        }
        return title;
    }

    private final View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Reads the clicked row's position back from its tag, and the redraw then checks only
            // that row before the listener hears of it.
            mSelectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
            if (null != mOnItemActionListener) {
                mOnItemActionListener.onItemCheck(v, mSelectedPosition);
            }
        }
    };

    private final View.OnClickListener mItemInfoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Reads the row's position from the info view's tag, so the listener learns which
            // store was asked about without the selection changing.
            final int position = (Integer) v.getTag();
            if (null != mOnItemActionListener) {
                mOnItemActionListener.onItemInfoClick(v, position);
            }
        }
    };

    public interface OnItemActionListener {
        void onItemCheck(@NonNull View view, int position);

        void onItemInfoClick(@NonNull View view, int position);
    }
}
