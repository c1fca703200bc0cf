/*
 * Shows a list of strings as single-choice rows, building each row from the platform single-choice
 * list item layout and binding text and checked state by searching the row for a Checkable and a
 * TextView.
 */
package de.prinorel.android.presentation.adapter.singlechoice;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.process.utils.AndroidUtils;

public class StringSingleChoiceAdapter extends AbstractSingleChoiceAdapter<String> {

    public static class StringSingleChoiceViewHolder
            extends AbstractSingleChoiceAdapter.AbstractSingleChoiceViewHolder<String> {


        public StringSingleChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindAdapterItem(int position, @NonNull String item, boolean selected) {

            final View rootView = itemView;
            // In the platform layout one checked text view is both the Checkable and the TextView,
            // so both lookups can return the same view; a row lacking either is left unset.
            final Checkable checkableItem = findCheckableItem(rootView);
            if (null != checkableItem) {
                checkableItem.setChecked(selected);
            }
            final TextView titleView = ViewUtils.findViewByClass(rootView, TextView.class);
            if (null != titleView) {
                titleView.setText(item);
            }
        }
    }

    @Override
    public AbstractSingleChoiceViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);

        // Replaces the layout's background with the theme's selectable item background, so taps
        // show press feedback.
        int resourceIdByAttr = AndroidUtils.getResourceIdByAttr(parent.getContext(), R.attr.selectableItemBackground);
        view.setBackgroundResource(resourceIdByAttr);

        return new StringSingleChoiceViewHolder(view);
    }
}
