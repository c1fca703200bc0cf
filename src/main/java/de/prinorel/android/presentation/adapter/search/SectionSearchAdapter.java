/*
 * Shows search suggestions in a RecyclerView and flattens section items so that each heading row
 * is followed by its sub-items. Rows appear only after applyDataFromAdapter copies another
 * adapter's data into this one's mapped list and rebuilds the flat list. getItemViewType maps each
 * item's class to a view type, onCreateViewHolder wraps the shared search_item layout in the
 * matching holder, and onBindViewHolder sets the icon, the text and the theme colors. Row clicks
 * go through the holders to the single listener set on the adapter, which receives the row's
 * layout position; section headings are not clickable.
 */
package de.prinorel.android.presentation.adapter.search;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.prinorel.android.presentation.R;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressFBWarnings(justification = "We need this fields for supporting validation framework", value = "URF_UNREAD_FIELD")
public class SectionSearchAdapter extends RecyclerView.Adapter<SectionSearchAdapter.BaseResultViewHolder> {

    /**
     * View types returned by getItemViewType; the top category and category types share one holder
     * class.
     */
    public static final int SEARCH_SIMPLE_VIEW_TYPE = 0;
    public static final int SEARCH_SECTION_VIEW_TYPE = 1;
    public static final int SEARCH_TOP_CATEGORY_VIEW_TYPE = 2;
    public static final int SEARCH_CATEGORY_VIEW_TYPE = 3;

    /**
     * Theme values pick the icon tint and text colors; for a value that is neither,
     * onBindViewHolder sets no icon tint or text, and applyTextColor falls back to the dark text
     * color.
     */
    public static final int THEME_LIGHT = 3000;
    public static final int THEME_DARK = 3001;

    private final int mTheme;
    private final Context mContext;
    /**
     * Kept by reference to the caller's list; applyDataFromAdapter clears and refills it in place,
     * so that list must be mutable and changes along with it.
     */
    private final List<? extends BaseSearchItem> mMappedData;
    /**
     * Flattened list that the RecyclerView actually shows; it starts empty, so a new adapter shows
     * nothing until applyDataFromAdapter is called with another adapter.
     */
    private List<? extends BaseSearchItem> mSearchList;
    private OnItemClickListener mItemClickListener;

    public SectionSearchAdapter(final @NonNull Context context,
                                final @NonNull List<? extends BaseSearchItem> searchSuggestions,
                                final @IntRange(from = THEME_LIGHT, to = THEME_DARK) int theme) {
        this.mContext = context;
        this.mSearchList = Collections.synchronizedList(new ArrayList<BaseSearchItem>());
        this.mMappedData = searchSuggestions;
        this.mTheme = theme;
    }

    /**
     * Copies the other adapter's mapped items into this adapter and rebuilds the flat list, while
     * null clears everything. Passing this same adapter leaves it empty, because its own list is
     * cleared before it is copied.
     */
    public void applyDataFromAdapter(final @Nullable SectionSearchAdapter sectionSearchAdapter) {
        mMappedData.clear();
        if (sectionSearchAdapter == null) {
            mSearchList = Collections.synchronizedList(new ArrayList<BaseSearchItem>());
        } else {
            ((List<BaseSearchItem>) mMappedData).addAll(sectionSearchAdapter.mMappedData);
            // For example, [Section A with sub-items x and y, item z] becomes [A, x, y, z].
            mSearchList = flatSectionsOneLevel(mMappedData);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Locks the list instance held at the moment of the call, and that instance is replaced
        // whenever applyDataFromAdapter runs.
        synchronized (mSearchList) {
            return mSearchList.size();
        }
    }

    /**
     * Returns {@link BaseSearchItem} by its position
     *
     * @param position position of item
     * @return {@link BaseSearchItem} by position
     */
    public BaseSearchItem getItem(final int position) {
        synchronized (mSearchList) {
            // A position at or past the end gives null instead of throwing; callers check for null
            // before binding.
            return position < mSearchList.size() ? mSearchList.get(position) : null;
        }
    }

    @Override
    public BaseResultViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Every view type inflates the same search_item layout; holders differ only in class and
        // click behavior.
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View v = inflater.inflate(R.layout.search_item, parent, false);
        final BaseResultViewHolder resultViewHolder;
        // This first holder only wraps the view; the holder built next on the same itemView sets
        // its own click listener or, for sections, removes it.
        final BaseResultViewHolder initializedResultViewHolder = new BaseResultViewHolder(v);
        switch (viewType) {
            case SEARCH_SIMPLE_VIEW_TYPE:
                resultViewHolder = new BaseResultViewHolder(initializedResultViewHolder.itemView);
                break;
            case SEARCH_SECTION_VIEW_TYPE:
                resultViewHolder = new SectionResultViewHolder(initializedResultViewHolder.itemView);
                break;
            case SEARCH_TOP_CATEGORY_VIEW_TYPE:
            case SEARCH_CATEGORY_VIEW_TYPE:
                resultViewHolder = new CategoryResultViewHolder(initializedResultViewHolder.itemView);
                break;
            default:
                // getItemViewType returns only the four constants above, so this is reached only
                // for view types from elsewhere.
                throw new IllegalArgumentException("There is no ViewHolder for viewType " + viewType);
        }
        return resultViewHolder;
    }


    @Override
    public int getItemViewType(final int position) {
        final BaseSearchItem searchItem = getItem(position);
        // Checks the three special subclasses and treats everything else as simple; an
        // out-of-range position gives a null item, which also maps to the simple type.
        return searchItem instanceof SectionSearchItem ? SEARCH_SECTION_VIEW_TYPE
                : searchItem instanceof CategorySearchItem ? SEARCH_CATEGORY_VIEW_TYPE
                : searchItem instanceof TopCategorySearchItem ? SEARCH_TOP_CATEGORY_VIEW_TYPE
                : SEARCH_SIMPLE_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(final BaseResultViewHolder holder, int position) {
        // A null item skips icon and text binding, but applyTextColor still runs.
        final BaseSearchItem item = getItem(position);
        if (item != null) {
            final int leftIcon = item.get_icon();
            final TextView textView = holder.getTextView();
            final ImageView leftIconImageView = holder.getLeftIconImageView();
            if (leftIconImageView != null) {
                leftIconImageView.setImageResource(leftIcon);
                // Icon resource 0 means the item has no icon, so the view is hidden; any other id
                // is shown.
                leftIconImageView.setVisibility(0 == leftIcon ? View.GONE : View.VISIBLE);
            }
            final CharSequence itemSpanned = item.getSpanned();
            if (THEME_LIGHT == mTheme) {
                if (leftIconImageView != null) {
                    leftIconImageView.setColorFilter(ContextCompat.getColor(mContext, R.color.search_light_icon));
                }
                if (textView != null) {
                    // Styled text takes precedence over the plain text; for example, a
                    // query-highlighted Spanned replaces the raw suggestion text.
                    textView.setText(itemSpanned == null ? item.get_text() : itemSpanned, TextView.BufferType.SPANNABLE);
                }
            } else if (THEME_DARK == mTheme) {
                if (leftIconImageView != null) {
                    leftIconImageView.setColorFilter(ContextCompat.getColor(mContext, R.color.search_dark_icon));
                }
                if (textView != null) {
                    textView.setText(itemSpanned == null ? item.get_text() : itemSpanned, TextView.BufferType.SPANNABLE);
                }

            }
        }
        // Runs after the text is set and colors it by holder class, not by item.
        applyTextColor(holder);
    }

    /**
     * Set listener to Item.
     * This listener is applied to full item.
     *
     * @param listener the listener to set.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Expands sections only one level: sub-items are added as they are, so a section nested among
     * sub-items keeps its own sub-items hidden.
     */
    private List<BaseSearchItem> flatSectionsOneLevel(final @NonNull List<? extends BaseSearchItem> mappedData) {
        final List<BaseSearchItem> flatList = Collections.synchronizedList(new ArrayList<BaseSearchItem>());

        for (final BaseSearchItem baseSearchItem : mappedData) {
            if (baseSearchItem instanceof SectionSearchItem) {
                SectionSearchItem sectionSearchItem = (SectionSearchItem) baseSearchItem;
                flatList.add(sectionSearchItem);
                flatList.addAll(sectionSearchItem.getSubItems());
            } else {
                flatList.add(baseSearchItem);
            }
        }
        return flatList;
    }

    /**
     * Section headings get one fixed color whatever the theme; category and simple rows use the
     * theme's text color, which is currently the same resource for both.
     */
    private void applyTextColor(final @NonNull BaseResultViewHolder holder) {
        final int color;
        final int searchItemResId;
        final int categoryItemResId;
        if (THEME_LIGHT == mTheme) {
            searchItemResId = R.color.custom_search_light_text;
            categoryItemResId = R.color.custom_search_light_text;
        } else {
            searchItemResId = R.color.custom_search_dark_text;
            categoryItemResId = R.color.custom_search_dark_text;
        }
        if (holder instanceof SectionResultViewHolder) {
            color = ContextCompat.getColor(mContext, R.color.conrad_cyan);
        } else if (holder instanceof CategoryResultViewHolder) {
            color = ContextCompat.getColor(mContext, categoryItemResId);
        } else {
            color = ContextCompat.getColor(mContext, searchItemResId);
        }
        final TextView textView = holder.getTextView();
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Inner, not static, so onClick reads the adapter's current listener at click time and a
     * listener set after the holders exist still applies.
     */
    public class BaseResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ImageView mIconLeft;
        final TextView mText;

        public BaseResultViewHolder(View itemView) {
            super(itemView);

            mIconLeft = (ImageView) itemView.findViewById(R.id.imageView_item_icon_left);
            mText = (TextView) itemView.findViewById(R.id.textView_item_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // Without a listener the click is ignored; the position passed is the holder's layout
            // position, which is an index into the flat list.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }

        @Nullable
        public ImageView getLeftIconImageView() {
            return mIconLeft;
        }

        @Nullable
        public TextView getTextView() {
            return mText;
        }
    }

    /**
     * Heading rows undo the click handling set by the base constructor and make the row neither
     * clickable nor focusable, with a transparent background.
     */
    public class SectionResultViewHolder extends BaseResultViewHolder {

        public SectionResultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
            itemView.setClickable(false);
            itemView.setFocusable(false);
            itemView.setFocusableInTouchMode(false);
            itemView.setBackgroundResource(android.R.color.transparent);
        }

    }

    /**
     * Behaves like the base holder; the separate class exists so that applyTextColor and the type
     * checks can tell category rows apart.
     */
    public class CategoryResultViewHolder extends BaseResultViewHolder {

        public CategoryResultViewHolder(View itemView) {
            super(itemView);
        }
    }
}
