package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.prinorel.android.presentation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This view shows a list of circles and switches their indicate color on change of the active item index.
 */
public class ViewPagerIconIndicator extends LinearLayout {

    // Internal holds a list of the views to display
    // for indicating
    private List<ImageView> mImageViews;

    // Internal stores the previous page
    // since the last call for update
    private int mPreviousPage;

    /**
     * @see #ViewPagerIconIndicator(Context, AttributeSet, int)
     */
    public ViewPagerIconIndicator(Context context) {
        this(context, null);
    }

    /**
     * @see #ViewPagerIconIndicator(Context, AttributeSet, int)
     */
    public ViewPagerIconIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @see #ViewPagerIconIndicator(Context, AttributeSet, int, int)
     */
    public ViewPagerIconIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * @see LinearLayout#LinearLayout(Context, AttributeSet, int, int)
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewPagerIconIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Updates the indicators by setting the active page with the specified {activePosition} as position of the item which
     * indicator is active and {pages} as all the views count. This view will rebuild its views when this update
     * request differs to the previous update.
     *
     * @param activePosition position
     * @param pages          pages
     */
    public void updateIndicators(int activePosition, int pages) {
        // Update view layout
        updateView(pages);

        // Reset the previous page
        if (mPreviousPage >= 0 && mPreviousPage < pages) {
            // Only the previously active icon is reset, because newly added icons are already
            // grey. A previous index beyond the new count is skipped, since that icon was removed;
            // for example, after going from 5 pages to 3, index 4 is skipped.
            mImageViews.get(mPreviousPage).setImageResource(R.drawable.ic_circle_grey_8dp);
        }

        // Set the current page
        if (activePosition >= 0 && activePosition < pages) {
            // An out-of-range position, such as -1, leaves every icon grey and keeps mPreviousPage
            // unchanged.
            mImageViews.get(activePosition).setImageResource(R.drawable.ic_circle_cyan_8dp);
            mPreviousPage = activePosition;
        }
    }

    /**
     * Initialize the view with default values.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        mImageViews = new ArrayList<>(0);
        // -1 means nothing is highlighted yet, and it fails the >= 0 check above.
        mPreviousPage = -1;
    }

    /**
     * Updates the view and the internal lists of visible view properties and indicates image views.
     * When you try to set the same {pages} value multiple times, this view will not update the visuals for indicating.
     *
     * @param pages pages
     */
    private void updateView(int pages) {
        // Update view and internal data.
        // Check if pages count is new, so need to build views
        if (mImageViews.size() < pages) {
            // Add views
            for (int i = mImageViews.size(); i < pages; i++) {
                // Only the missing icons are added and existing ones are kept. Margins are set
                // when an icon is added and are recomputed for all icons below.
                addIndicatorIcon(i, pages);
            }
        } else if (mImageViews.size() > pages) {
            // Remove views
            for (int i = mImageViews.size() - 1; i >= pages; i--) {
                // Icons are removed from the end so the remaining indices stay valid. Child index
                // and list index must match, so the icons have to be this layout's only children.
                removeViewAt(i);
                // The int overload removes by index.
                mImageViews.remove(i);
            }
        }
        for (int i = 0; i < mImageViews.size(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImageViews.get(i).getLayoutParams();
            params.rightMargin = i < pages - 1 ? params.width : 0;
            mImageViews.get(i).setLayoutParams(params);
        }
    }

    /**
     * Adds an icon view to the current list if image view for indication the page position to the user.
     * The parameter {index} is the position of the view in the list.
     *
     * @param index index
     * @param pages pages
     */
    private void addIndicatorIcon(int index, int pages) {
        // Layout parameters
        int sizeIndicator = (int) getResources().getDimension(R.dimen.fragment_shop_landing_page_size_indicator);
        // Square icons; getDimension returns pixels as a float, which is truncated here.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(sizeIndicator, sizeIndicator);
        // Set right margin for every view but not for the last one
        if (index < pages - 1) {
            // The gap equals the icon size. For example, with an 8px size and 3 pages, icons 0 and
            // 1 get an 8px right margin and icon 2 gets none.
            layoutParams.rightMargin = sizeIndicator;
        }

        // Instantiate and set properties for view
        ImageView imageView = new ImageView(getContext());
        // New icons start grey; the highlight is applied only by updateIndicators.
        imageView.setImageResource(R.drawable.ic_circle_grey_8dp);
        imageView.setLayoutParams(layoutParams);

        // Add view and save view in internal list for further useful (updating)
        addView(imageView, layoutParams);
        mImageViews.add(imageView);
    }
}
