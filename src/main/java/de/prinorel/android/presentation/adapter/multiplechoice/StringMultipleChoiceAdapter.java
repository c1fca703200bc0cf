/*
 * Shows plain strings as rows of the platform's built-in multiple choice list item, giving each
 * row the theme's selectable background so touches show feedback. Selection flags come from the
 * base adapter; the holder only writes the flag and the text into the row.
 */
package de.prinorel.android.presentation.adapter.multiplechoice;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.process.utils.AndroidUtils;

/**
 * Class specifying an Adapter for multiple choice items.
 */
public class StringMultipleChoiceAdapter extends AbstractMultipleChoiceAdapter<String> {

    @Override
    public AbstractMultipleChoiceAdapter.AbstractMultipleChoiceViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);

        // Resolves the theme attribute to a drawable resource id before it can be used as the row
        // background.
        int resourceIdByAttr = AndroidUtils.getResourceIdByAttr(parent.getContext(), R.attr.selectableItemBackground);
        view.setBackgroundResource(resourceIdByAttr);

        return new StringMultipleChoiceViewHolder(view);
    }

    public static class StringMultipleChoiceViewHolder extends AbstractMultipleChoiceAdapter.AbstractMultipleChoiceViewHolder<String> {

        public StringMultipleChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindAdapterItem(int position, @NonNull String item, boolean checked) {
            View rootView = itemView;

            // In the built-in layout the row is a CheckedTextView, so both lookups may land on the
            // same view; a row lacking either kind of view is skipped for that part.
            Checkable checkable = findCheckableItem(rootView);
            if (null != checkable) {
                checkable.setChecked(checked);
            }

            TextView textView = ViewUtils.findViewByClass(rootView, TextView.class);
            if (null != textView) {
                textView.setText(item);
            }

        }
    }
}
