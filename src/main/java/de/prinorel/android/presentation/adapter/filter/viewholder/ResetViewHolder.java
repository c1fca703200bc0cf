/*
 * Binds a reset entry to a filter row: it sets the title from the display name and gives sub-items
 * a wider left padding than top-level items. The checkbox is not set in bind; the adapter drives
 * it through setSelect.
 */
package de.prinorel.android.presentation.adapter.filter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.data.dto.search2.facets.ResetFacet;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;

public class ResetViewHolder extends AbstractViewHolder {

    private final TextView mTitleItem;
    private final CheckBox mChecked;
    private final LinearLayout mLayout;

    public ResetViewHolder(View itemView) {
        super(itemView);
        mTitleItem = (TextView)itemView.findViewById(R.id.filter_adapter_item_title);
        mChecked = (CheckBox)itemView.findViewById(R.id.filter_adapter_item_checked);
        mLayout = (LinearLayout) itemView.findViewById(R.id.filter_adapter_item_layout);

    }

    @Override
    public void bind(Object model) {
        if (model instanceof ResetFacet) {
            ResetFacet item = (ResetFacet)model;
            // An empty or null display name leaves the title the recycled view showed last.
            if (!TextUtils.isEmpty(item.displayName)) {
                mTitleItem.setText(item.displayName);
            }
            // Only the left padding differs between the branches; top, right and bottom use the
            // same dimensions. Padding is set on every bind, so a recycled row does not keep the
            // other kind's indent.
            if (item.subItem){
                mLayout.setPadding(ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_sub_item_padding_left),
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_item_padding_top),
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_item_padding_right),
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_item_padding_bottom));
            }else{
                mLayout.setPadding(ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_item_padding_left),
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_item_padding_top),
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_item_padding_right),
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.view_filter_item_padding_bottom));
            }
        }
    }

    /**
     * Reset rows have no spinner icon, so this does nothing.
     */
    @Override
    public void setIconSpinner(boolean expand, boolean hasSelectedFilter) {

    }

    @Override
    public void setSelect(boolean select) {
        // Because bind leaves the checkbox alone, a recycled row keeps its last checked state
        // until this is called.
        mChecked.setChecked(select);
    }
}
