/*
 * Shows the header row that links to a category. When bound to a SearchFacet of type HIERARCHY
 * named CategoryLink, it sets the title from displayName and puts a return icon in the arrow view;
 * other models leave the views unchanged. Selection and expansion do not apply to this row, so
 * those callbacks do nothing.
 */
package de.prinorel.android.presentation.adapter.filter.viewholder;

import android.support.graphics.drawable.VectorDrawableCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.prinorel.android.data.dto.search2.facets.SearchFacet;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;

public class CategoryLinkViewHolder extends AbstractViewHolder {
    private final ImageView mArrow;
    private final TextView mHeaderTitle;

    public CategoryLinkViewHolder(View itemView) {
        super(itemView);
        mArrow = itemView.findViewById(R.id.filter_adapter_header_arrow);
        mHeaderTitle = itemView.findViewById(R.id.filter_adapter_item_title);
    }

    @Override
    public void bind(Object model) {
        if (model instanceof SearchFacet) {
            SearchFacet categoryLink = (SearchFacet) model;
            // Both type and name must match, and the literals come first so that null fields
            // simply fail the test.
            if ("HIERARCHY".equals(categoryLink.type) &&
                    "CategoryLink".equals(categoryLink.name)) {
                mHeaderTitle.setText(categoryLink.displayName);
                mArrow.setImageDrawable(
                        VectorDrawableCompat.create(ConradApplication.getAppContext().getResources(),
                                R.drawable.ic_return_cyan_24dp, null));
            }
        }
    }

    @Override
    public void setSelect(boolean select) {
        // nothing
    }

    @Override
    public void setIconSpinner(boolean isExpanded, boolean isHasSelectedFiler) {
        // nothing
    }
}
