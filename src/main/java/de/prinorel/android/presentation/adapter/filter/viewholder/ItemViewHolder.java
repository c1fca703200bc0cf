/*
 * Binds one bucket row of the filter list: its label, its indentation and a checkbox that reflects
 * the bucket's selected flag. Rows whose bucket has a sortType show mChecked and no count, while
 * other rows show mCheckedSort and append the count. setSelect lets the adapter toggle mChecked
 * directly without a rebind.
 */
package de.prinorel.android.presentation.adapter.filter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.data.dto.search2.facets.Buckets;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.StringUtils;

public class ItemViewHolder extends AbstractViewHolder {
    private final TextView mTitleItem;
    private final CheckBox mChecked;
    private final CheckBox mCheckedSort;
    private final LinearLayout mLayout;

    public ItemViewHolder(View itemView) {
        super(itemView);
        mTitleItem = itemView.findViewById(R.id.filter_adapter_item_title);
        mChecked = itemView.findViewById(R.id.filter_adapter_item_checked);
        mCheckedSort = itemView.findViewById(R.id.filter_adapter_item_checked_sort);
        mLayout = itemView.findViewById(R.id.filter_adapter_item_layout);
    }

    @Override
    public void bind(Object model) {
        if (model instanceof Buckets) {
            final Buckets item = (Buckets) model;
            if (!TextUtils.isEmpty(item.displayName)) {
                String title = item.displayName;
                // Only buckets without a sortType get a count, so displayName Red with count 12
                // shows "Red (12)".
                if (TextUtils.isEmpty(item.sortType)) {
                    title += " (" + item.count + ")";
                }
                mTitleItem.setText(title);
                mTitleItem.setContentDescription(StringUtils.fromHtml(item.value + "_item"));
                mTitleItem.setContentDescription((TextUtils.isEmpty(item.value) ? "" : item.value));
            } else {
                // Clearing both keeps a recycled row from showing the previous bucket's title.
                mTitleItem.setText("");
                mTitleItem.setContentDescription(null);
            }
            // Sub-items differ only in left padding, and both branches set all four sides so a
            // recycled row never keeps the other indentation.
            if (item.subItem) {
                mLayout.setPadding(
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_sub_item_padding_left),
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_item_padding_top),
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_item_padding_right),
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_item_padding_bottom));
            } else {
                mLayout.setPadding(
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_item_padding_left),
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_item_padding_top),
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_item_padding_right),
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_item_padding_bottom));
            }
            // Exactly one of the two checkboxes is visible, chosen by the same sortType test as
            // the count, and that box receives the selected state.
            if (!TextUtils.isEmpty(((Buckets) model).sortType)) {
                mChecked.setChecked(item.selected);
                mCheckedSort.setVisibility(View.GONE);
                mChecked.setVisibility(View.VISIBLE);
            } else {
                mCheckedSort.setChecked(item.selected);
                mCheckedSort.setVisibility(View.VISIBLE);
                mChecked.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setSelect(boolean select) {
        // Only mChecked is updated, which is the box shown for rows with a sortType.
        mChecked.setChecked(select);
    }

    @Override
    public void setIconSpinner(boolean isExpanded, boolean isHasSelectedFiler) {
        // nothing
    }
}
