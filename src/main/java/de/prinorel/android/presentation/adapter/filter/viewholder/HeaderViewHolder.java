/*
 * Renders a filter group header from a SearchFacet. bind clears per-row state, then hands off by
 * facet type and name to helpers that collect selected values into a subtitle and decide whether
 * the group counts as active. The active flag then picks the reset icon's visibility and a colored
 * or gray arrow, and it is written back to the facet's isSelected. Tapping the reset icon flags
 * the facet and posts a FilterChangedEvent on the shared bus. setIconSpinner lets the adapter
 * restyle the arrow without a full bind.
 */
package de.prinorel.android.presentation.adapter.filter.viewholder;

import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;

import de.prinorel.android.application.event.FilterChangedEvent;
import de.prinorel.android.data.dto.search2.facets.BaseFacet;
import de.prinorel.android.data.dto.search2.facets.Buckets;
import de.prinorel.android.data.dto.search2.facets.SearchFacet;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.transport.bus.MainBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

import timber.log.Timber;

public class HeaderViewHolder extends AbstractViewHolder {
    /**
     * Bucket labels of the facet with this name are passed through
     * StringUtils.fixLocalizationFacet instead of being trimmed.
     */
    private static final String FIX_LOCALIZATION_FACET_NAME = "flags";
    /**
     * This separator goes between selected labels, so two choices read as "Red & Blue".
     */
    private static final String SPACED_AMP = " & ";
    /**
     * Non-whole prices use this two-decimal format with Locale.GERMAN, which gives a comma
     * separator such as 24,50.
     */
    private static final String DECIMAL_FORMAT = "%.2f";

    private final ImageView mResetGroup;
    private final ImageView mArrow;
    private final CheckBox mSubGroupIndicator;
    private final TextView mHeaderTitle;
    private final TextView mHeaderSubTitle;
    /**
     * The bus singleton is shared with the rest of the app, and reset taps are posted here.
     */
    private final Bus mBus = MainBus.getInstance();
    /**
     * The type helpers set this during bind; true means the group has an effective selection,
     * which shows the reset icon and the colored arrow.
     */
    private boolean mGroupFilterActive;
    /**
     * The subtitle stays null until a helper finds the first selected value; the helpers use that
     * null to decide whether to prepend the separator.
     */
    private StringBuilder mSubTitle;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        mResetGroup = itemView.findViewById(R.id.filter_adapter_reset_group);
        mArrow = itemView.findViewById(R.id.filter_adapter_header_arrow);
        mSubGroupIndicator = itemView.findViewById(R.id.subgroup_indicator);
        mHeaderTitle = itemView.findViewById(R.id.filter_adapter_header_title);
        mHeaderSubTitle = itemView.findViewById(R.id.filter_adapter_header_subtitle);
    }

    @Override
    public void bind(Object model) {
        // Both fields are cleared on every bind, because a recycled holder would otherwise carry
        // the previous facet's subtitle and active state into this row.
        mSubTitle = null;
        mGroupFilterActive = false;
        // The listener runs once per completed tap on the reset icon.
        mResetGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Models other than SearchFacet are ignored. The click itself only flags the facet
                // as reset and dirty and then posts the event.
                if (model instanceof SearchFacet) {
                    ((SearchFacet) model).isReset = true;
                    ((SearchFacet) model).status = BaseFacet.Status.dirty;
                    mBus.post(new FilterChangedEvent());
                }
            }
        });
        if (model instanceof SearchFacet) {
            final SearchFacet header = (SearchFacet) model;
            // The title and the hidden subgroup indicator are updated only when displayName is
            // non-empty; otherwise the recycled view keeps its earlier title.
            if (!TextUtils.isEmpty(header.displayName)) {
                mHeaderTitle.setText(StringUtils.fromHtml(header.displayName));
                mHeaderTitle.setContentDescription(StringUtils.fromHtml(header.name + "_header_title"));
                mSubGroupIndicator.setChecked(false);
                mSubGroupIndicator.setVisibility(View.GONE);
            }
            // The checks below are independent, not exclusive: a HIERARCHY header that has buckets
            // runs both setHierarchyType and setBucketsType, and both append to the same subtitle.
            if (header.type.equals("HIERARCHY")) {
                setHierarchyType(header);
            }
            // Any non-RANGE facet with at least one bucket lists its selected bucket labels.
            if (!header.type.equals("RANGE") &&
                    header.buckets != null && header.buckets.size() > 0) {
                setBucketsType(header);
            }
            // RANGE facets are summarized only for the names price and rating; any other range
            // name leaves the subtitle null.
            if (header.type.equals("RANGE")) {
                if (header.name.equals("price")) {
                    setPriceType(header);
                } else if (header.name.equals("rating")) {
                    setRatingType(header);
                }
            }
            // A null subtitle is shown as an empty string.
            mHeaderSubTitle.setText(StringUtils.fromHtml(mSubTitle != null ? mSubTitle.toString() : ""));
            mHeaderSubTitle.setContentDescription(StringUtils.fromHtml(header.name + "_header_sub_title"));
            // With no active selection and isSelected false, the subtitle shows the not-selected
            // placeholder text instead.
            if (!mGroupFilterActive && !header.isSelected) {
                mHeaderSubTitle.setText(ConradApplication.getAppContext().getString(R.string.filter_panel_not_selected_filter));
            }
            // An inactive group writes isSelected back to false on the model, hides the reset icon
            // and keeps the arrow visible. For example, a buckets facet whose only selected bucket
            // is _score/desc ends up here with its label kept in the subtitle but no reset icon.
            if (!mGroupFilterActive) {
                mGroupFilterActive = false;
                header.isSelected = false;
                mResetGroup.setVisibility(View.GONE);
                mArrow.setVisibility(View.VISIBLE);
            } else {
                mResetGroup.setVisibility(View.VISIBLE);
                mResetGroup.setContentDescription(header.name + "_reset");
            }
            // An active group gets the colored arrow and title, any other group gets gray, and the
            // arrow points up when expanded.
            if (mGroupFilterActive) {
                setArrowActive(header.expanded);
            } else {
                setArrowUnActive(header.expanded);
            }
        }
    }

    private void setHierarchyType(SearchFacet header) {
        if (header.isSelected) {
            mGroupFilterActive = true;
            mSubTitle = new StringBuilder(128);
            if (!TextUtils.isEmpty(header.origin)) {
                int cutIndex = 0;
                try {
                    for (int i = 0; i < header.origin.length(); i++) {
                        // cutIndex ends one past the last separator, or stays 0 when there is
                        // none, in which case the whole origin is used.
                        if (header.origin.charAt(i) == '\u001F') {
                            cutIndex = i + 1;
                        }
                    }
                    mSubTitle.append(URLDecoder.decode(header.origin.substring(cutIndex, header.origin.length()), "UTF-8"));
                    // The arrow stays visible only if there is something to expand: child facets,
                    // buckets, or more than one category link.
                    if (header.facets != null && !header.facets.isEmpty()
                            || header.buckets != null && !header.buckets.isEmpty()
                            || header.categoryLinks != null && header
                            .categoryLinks.size() > 1) {
                        mArrow.setVisibility(View.VISIBLE);
                    } else {
                        mArrow.setVisibility(View.GONE);
                    }
                } catch (UnsupportedEncodingException e) {
                    // If decoding fails, the label is not appended, but mSubTitle has already been
                    // created and the group already counts as active.
                    Timber.e("Can't convert category title");
                }
            }
        }
        // Child facets take precedence: when any exist, this method does not read the header's own
        // buckets.
        if (header.facets != null && header.facets.size() > 0) {
            for (SearchFacet facets : header.facets) {
                if (facets.buckets != null && facets.buckets.size() > 0) {
                    for (Buckets buckets : facets.buckets) {
                        if (buckets.selected) {
                            // Selected buckets with an empty displayName are skipped and do not
                            // activate the group.
                            if (!TextUtils.isEmpty(buckets.displayName)) {
                                if (mSubTitle != null) {
                                    mSubTitle.append(SPACED_AMP).append(buckets.displayName.trim());
                                } else {
                                    mSubTitle = new StringBuilder(128);
                                    mSubTitle.append(buckets.displayName.trim());
                                }
                                mGroupFilterActive = true;
                                // A selected child bucket marks the header itself selected, even
                                // if it was not before.
                                header.isSelected = true;
                            }
                        }
                    }
                }
            }
        } else if (header.buckets != null && header.buckets.size() > 0) {
            for (Buckets buckets : header.buckets) {
                if (buckets.selected) {
                    if (!TextUtils.isEmpty(buckets.displayName)) {
                        if (mSubTitle != null) {
                            mSubTitle.append(SPACED_AMP).append(buckets.displayName.trim());
                        } else {
                            mSubTitle = new StringBuilder(128);
                            mSubTitle.append(buckets.displayName.trim());
                        }
                        mGroupFilterActive = true;
                        header.isSelected = true;
                    }
                }
            }
        }
    }

    /**
     * Appends every selected bucket with a non-empty label, in list order, and marks the header
     * selected. The active flag is overwritten for each such bucket, so the last one decides: a
     * bucket sorted by _score descending makes the group inactive, and any other makes it active.
     */
    private void setBucketsType(SearchFacet header) {
        for (Buckets buckets : header.buckets) {
            if (buckets.selected && !TextUtils.isEmpty(buckets.displayName)) {
                // Labels of the flags facet go through fixLocalizationFacet; all others are only
                // trimmed.
                if (FIX_LOCALIZATION_FACET_NAME.equals(header.name)) {
                    if (mSubTitle != null) {
                        mSubTitle.append(SPACED_AMP).append(StringUtils.fixLocalizationFacet(buckets.displayName));
                    } else {
                        mSubTitle = new StringBuilder(128);
                        mSubTitle.append(StringUtils.fixLocalizationFacet(buckets.displayName));
                    }
                } else {
                    if (mSubTitle != null) {
                        mSubTitle.append(SPACED_AMP).append(buckets.displayName.trim());
                    } else {
                        mSubTitle = new StringBuilder(128);
                        mSubTitle.append(buckets.displayName.trim());
                    }
                }
                if ("_score".equals(buckets.sortField) && "desc".equals(buckets.sortType)) {
                    mGroupFilterActive = false;
                } else {
                    mGroupFilterActive = true;
                }
                header.isSelected = true;
            }
        }
    }

    /**
     * Summarizes a price selection as min, euro-sign text, hyphen text, max and euro-sign text. It
     * applies when the selection differs from the full range or the range has collapsed to one
     * value. For example, range 0..500 with selection 20..500 qualifies, while selection 0..500
     * does not.
     */
    private void setPriceType(SearchFacet header) {
        if (!header.range.min.equals(header.selected.min) ||
                !header.range.max.equals(header.selected.max) || header.range.min.equals(header.range.max)) {
            header.setSelected(true);
            // Without a selected minimum, nothing is written and the group is not activated here,
            // although setSelected(true) has already run.
            if (header.selected.min != null) {
                final String hyphen = ConradApplication.getAppContext().getResources().getString(R.string.concat_price_title);
                final String euroSign = ConradApplication.getAppContext().getResources().getString(R.string.euro_sign);
                mSubTitle = new StringBuilder(128);
                // When the range holds a single value, both ends print selected.max.
                if (header.range.min.equals(header.range.max)) {
                    // Whole numbers drop their decimals, so 25.0 prints as 25, while 24.5 prints
                    // as 24,50.
                    mSubTitle.append(header.selected.max.doubleValue() % 1 == 0 ?
                            String.valueOf(header.selected.max.intValue()) :
                            String.format(Locale.GERMAN, DECIMAL_FORMAT, header.selected.max))
                            .append(euroSign)
                            .append(hyphen)
                            .append(header.selected.max.doubleValue() % 1 == 0 ?
                                    String.valueOf(header.selected.max.intValue()) :
                                    String.format(Locale.GERMAN, DECIMAL_FORMAT, header.selected.max))
                            .append(euroSign);
                } else {
                    mSubTitle.append(header.selected.min.doubleValue() % 1 == 0 ?
                            String.valueOf(header.selected.min.intValue()) :
                            String.format(Locale.GERMAN, DECIMAL_FORMAT, header.selected.min))
                            .append(euroSign)
                            .append(hyphen)
                            .append(header.selected.max.doubleValue() % 1 == 0 ?
                                    String.valueOf(header.selected.max.intValue()) :
                                    String.format(Locale.GERMAN, DECIMAL_FORMAT, header.selected.max))
                            .append(euroSign);
                }
                mGroupFilterActive = true;
                header.isSelected = true;
            }
        }
    }

    /**
     * Activates the rating group when the selection differs from the full range. The subtitle is
     * the selected minimum, followed by the rating text resource and a space; the selected maximum
     * is not shown.
     */
    private void setRatingType(SearchFacet header) {
        if (!header.range.min.equals(header.selected.min) ||
                !header.range.max.equals(header.selected.max)) {
            header.setSelected(true);
            final String rating = String.valueOf(header.selected.min);
            final String typeName = ConradApplication.getAppContext().getResources().getString(R.string.text_title_for_filter_header_rating);
            final String type = typeName + " ";
            mSubTitle = new StringBuilder(128);
            mSubTitle.append(rating).append(type);
            mGroupFilterActive = true;
            header.isSelected = true;
        }
    }

    @Override
    public void setSelect(boolean select) {
        // nothing
    }

    /**
     * Restyles only the arrow and the title color, so the adapter can show an expansion or
     * selection change without rebinding; the caller supplies whether a filter is selected.
     */
    @Override
    public void setIconSpinner(boolean isExpanded, boolean isHasSelectedFiler) {
        if (isHasSelectedFiler) {
            setArrowActive(isExpanded);
        } else {
            setArrowUnActive(isExpanded);
        }
    }

    /**
     * Cyan title, with the arrow pointing up when expanded and down when collapsed.
     */
    private void setArrowActive(boolean isExpanded) {
        mHeaderTitle.setTextColor(ContextCompat.getColor(ConradApplication.getAppContext(), R.color.conrad_cyan));
        if (isExpanded) {
            mArrow.setImageDrawable(
                    VectorDrawableCompat.create(ConradApplication.getAppContext().getResources(),
                            R.drawable.ic_arrow_up_cyan, null));
        } else {
            mArrow.setImageDrawable(
                    VectorDrawableCompat.create(ConradApplication.getAppContext().getResources(),
                            R.drawable.ic_arrow_down_cyan, null));
        }
    }

    /**
     * Gray title, with the arrow pointing up when expanded and down when collapsed.
     */
    private void setArrowUnActive(boolean isExpanded) {
        mHeaderTitle.setTextColor(ContextCompat.getColor(ConradApplication.getAppContext(), R.color.conrad_grey_dark));
        if (isExpanded) {
            mArrow.setImageDrawable(
                    VectorDrawableCompat.create(ConradApplication.getAppContext().getResources(),
                            R.drawable.ic_arrow_up_gray, null));
        } else {
            mArrow.setImageDrawable(
                    VectorDrawableCompat.create(ConradApplication.getAppContext().getResources(),
                            R.drawable.ic_arrow_down_gray, null));
        }
    }
}
