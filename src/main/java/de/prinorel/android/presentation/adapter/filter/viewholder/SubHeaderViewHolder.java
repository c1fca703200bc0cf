/*
 * Binds a filter facet sub-header row. It shows the facet's display name with a checked indicator
 * and joins the names of the selected buckets into a subtitle. It then colours the title and picks
 * an up or down arrow from whether any bucket is selected and whether the group is expanded. bind
 * sets the whole row from the model, while setIconSpinner lets the adapter redraw only the arrow
 * state later through the same two private helpers.
 */
package de.prinorel.android.presentation.adapter.filter.viewholder;

import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import de.prinorel.android.data.dto.search2.facets.Buckets;
import de.prinorel.android.data.dto.search2.facets.SearchFacet;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.StringUtils;

public class SubHeaderViewHolder extends AbstractViewHolder {

    private final ImageView mArrow;
    private final CheckBox mSubGroupIndicator;
    private final TextView mHeaderTitle;
    private final TextView mHeaderSubTitle;

    public SubHeaderViewHolder(View itemView) {
        super(itemView);

        mArrow = (ImageView) itemView.findViewById(R.id.filter_adapter_header_arrow);
        mSubGroupIndicator = (CheckBox) itemView.findViewById(R.id.subgroup_indicator);
        mHeaderTitle = (TextView) itemView.findViewById(R.id.filter_adapter_header_title);
        mHeaderSubTitle = (TextView) itemView.findViewById(R.id.filter_adapter_header_subtitle);
    }

    @Override
    public void bind(Object model) {
        // Models that are not a SearchFacet are ignored, so a recycled row keeps whatever it
        // showed before.
        if (model instanceof SearchFacet) {
            SearchFacet subHeader = (SearchFacet) model;
            boolean groupFilterActive = false;
            // The title and indicator are only updated when there is a display name; otherwise
            // they keep their previous state.
            if (!TextUtils.isEmpty(subHeader.displayName)) {
                mHeaderTitle.setText(subHeader.displayName);
                mHeaderTitle.setContentDescription(StringUtils.fromHtml(subHeader.name + "_sub_header_title"));

                mSubGroupIndicator.setChecked(subHeader.isSelected);
                mSubGroupIndicator.setVisibility(View.VISIBLE);
            }
            // With null or empty buckets the subtitle is left untouched and groupFilterActive
            // stays false, so the arrow is drawn grey.
            if (subHeader.buckets != null && subHeader.buckets.size() > 0) {
                String subTitle = "";

                for (Buckets subItem : subHeader.buckets) {
                    // Selected buckets with an empty display name are skipped and do not count as
                    // active; for example, selected "Red " and "Blue" give the subtitle "Red &
                    // Blue".
                    if (subItem.selected && !TextUtils.isEmpty(subItem.displayName)) {
                        groupFilterActive = true;

                        if (TextUtils.isEmpty(subTitle)) {
                            subTitle = subItem.displayName.trim();
                        } else {
                            subTitle += " & " + subItem.displayName.trim();
                        }
                    }
                }

                mHeaderSubTitle.setContentDescription(StringUtils.fromHtml(subHeader.name + "_sub_header_sub_title"));
                mHeaderSubTitle.setText(subTitle);
                // When no bucket qualified, the empty joined text is replaced by the not-selected
                // placeholder string.
                if (!groupFilterActive) {
                    mHeaderSubTitle.setText(ConradApplication.getAppContext().getString(R.string.filter_panel_not_selected_filter));
                }
            }
            if (groupFilterActive) {
                setArrowActive(subHeader.expanded);
            } else {
                setArrowUnActive(subHeader.expanded);
            }
        }
    }

    @Override
    public void setSelect(boolean select) {
    }

    /**
     * Makes the same choice as the end of bind, but the caller supplies both the expanded state
     * and whether a filter is selected.
     */
    @Override
    public void setIconSpinner(boolean expand, boolean hasSelectedFilter) {
        if (hasSelectedFilter) {
            setArrowActive(expand);
        } else {
            setArrowUnActive(expand);
        }
    }

    /**
     * Active look: cyan title, with a cyan arrow pointing up when expanded and down when
     * collapsed.
     */
    private void setArrowActive(boolean isExpanded) {
        mHeaderTitle.setTextColor(ContextCompat.getColor(ConradApplication.getAppContext(), R.color.conrad_cyan));
        if (isExpanded) {
            mArrow.setImageDrawable(VectorDrawableCompat.create(ConradApplication.getAppContext().getResources(), R.drawable.ic_arrow_up_cyan, null));
        } else {
            mArrow.setImageDrawable(VectorDrawableCompat.create(ConradApplication.getAppContext().getResources(), R.drawable.ic_arrow_down_cyan, null));
        }
    }

    /**
     * Inactive counterpart, with a dark grey title and grey arrows.
     */
    private void setArrowUnActive(boolean isExpanded) {
        mHeaderTitle.setTextColor(ContextCompat.getColor(ConradApplication.getAppContext(), R.color.conrad_grey_dark));
        if (isExpanded) {
            mArrow.setImageDrawable(VectorDrawableCompat.create(ConradApplication.getAppContext().getResources(), R.drawable.ic_arrow_up_gray, null));
        } else {
            mArrow.setImageDrawable(VectorDrawableCompat.create(ConradApplication.getAppContext().getResources(), R.drawable.ic_arrow_down_gray, null));
        }
    }
}
