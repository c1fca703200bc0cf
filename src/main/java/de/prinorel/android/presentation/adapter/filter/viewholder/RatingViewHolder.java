/*
 * Binds one rating bucket to a filter row: stars for its lower bound, a title made of that bound,
 * a localized label and the item count, and a checkbox for its selected state. setSelect lets the
 * adapter toggle the checkbox without rebinding.
 */
package de.prinorel.android.presentation.adapter.filter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import de.prinorel.android.data.dto.search2.facets.RatingBuckets;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.CustomRatingBar;

public class RatingViewHolder extends AbstractViewHolder {

    private final TextView mTitleItem;
    private final CheckBox mChecked;
    private final CustomRatingBar mRatingBar;

    public RatingViewHolder(@NonNull View itemView) {
        super(itemView);
        mTitleItem = (TextView)itemView.findViewById(R.id.filter_adapter_rating_item_title);
        mChecked = (CheckBox)itemView.findViewById(R.id.filter_adapter_rating_item_checked);
        mRatingBar = (CustomRatingBar)itemView.findViewById(R.id.filter_adapter_rating_item_stars);
    }

    @Override
    public void bind(Object model) {
        if (model instanceof RatingBuckets) {
            RatingBuckets item = (RatingBuckets) model;
            // With a from of 4 and a count of 12, the title is "4", then the label, then "(12)";
            // intValue drops any fraction of the bound.
            String title = String.valueOf(item.from.intValue())
                    + ConradApplication.getAppContext().getResources().getString(R.string.text_title_for_filter_header_rating)
                    + "(" + String.valueOf(item.count) + ")";
            float rating = item.from.intValue();
            mTitleItem.setText(title);
            mRatingBar.setRating(rating);
            // Uses item.from without conversion, unlike the title and the star value.
            mRatingBar.setContentDescription("filter_rate_" + item.from);
            mChecked.setChecked(item.selected);
        }
    }

    @Override
    public void setIconSpinner(boolean expand, boolean hasSelectedFilter) {
        // ignored
    }

    @Override
    public void setSelect(boolean select) {
        // Changes only the checkbox; the bucket's own selected flag is not updated here.
        mChecked.setChecked(select);
    }
}
