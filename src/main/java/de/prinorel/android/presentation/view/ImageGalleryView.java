/*
 * Stacks a full-size ViewPager of images under a page indicator pinned bottom-centre. The
 * constructor builds both children and moves this layout's own left and right padding onto the
 * pager, so neighbouring pages can show in the side margins. init installs the
 * ImageGalleryPagerAdapter, and setImageURLs, clearImageURLs and updateView cast or read that
 * adapter. After each URL list change, updateView refreshes the indicator and hides the pager when
 * there are no images.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.ImageGalleryPagerAdapter;

import java.util.List;

public class ImageGalleryView extends FrameLayout {

    private final ViewPager mViewPager;
    private final ViewPagerIconIndicator mViewPagerIconIndicator;
    private final int mSidePaddingLeft;
    private final int mSidePaddingRight;

    /**
     * The indicator shows only when the page count exceeds this. With the default of 1, a single
     * image hides it (1 <= 1), and two images show it.
     */
    private int mMinItemCountToShowPageIndicator = 1;

    public ImageGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //init ViewPager and add to layout
        FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        mViewPager = new ViewPager(getContext());
        mViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_left_fragment));
        mViewPager.setId(R.id.view_pager_id);
        // With clipping off, the pages next to the current one draw into the side padding.
        mViewPager.setClipToPadding(false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step with the page the user swipes to.
                mViewPagerIconIndicator.updateIndicators(position, mViewPager.getAdapter().getCount());
            }
        });
        addView(mViewPager, childParams);

        //add icon indicator for these pages of ViewPager
        childParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        childParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        childParams.bottomMargin = (int) getResources().getDimension(R.dimen.indent_s);
        mViewPagerIconIndicator = new ViewPagerIconIndicator(getContext(), null);
        addView(mViewPagerIconIndicator, childParams);

        // disable padding, because we manage offset for ViewPager's children itself
        mSidePaddingLeft = getPaddingLeft();
        mSidePaddingRight = getPaddingRight();
        setPadding(0, getPaddingTop(), 0, getPaddingBottom());
    }

    /**
     * Builds a new adapter on each call. addPadding adds indent_xl above and below the pages, and
     * the side padding always comes from the values saved in the constructor.
     */
    public void init(@NonNull FragmentManager fragmentManager, @Nullable ImageView.ScaleType scaleType, boolean fullscreen, boolean expandable, boolean addPadding) {
        FragmentStatePagerAdapter adapter = new ImageGalleryPagerAdapter(fragmentManager, scaleType, fullscreen, expandable);
        if (addPadding) {
            int padding = (int) getResources().getDimension(R.dimen.indent_xl);
            mViewPager.setPadding(mSidePaddingLeft, padding, mSidePaddingRight, padding);
        } else {
            mViewPager.setPadding(mSidePaddingLeft, 0, mSidePaddingRight, 0);
        }
        mViewPager.setAdapter(adapter);
    }

    public void setPosition(int position) {
        mViewPager.setCurrentItem(position);
    }

    public void setImageURLs(List<String> imageURLs) {
        ImageGalleryPagerAdapter pagerAdapter = (ImageGalleryPagerAdapter) mViewPager.getAdapter();
        // Passes the URLs to the adapter's addImageURLs and then refreshes the indicator and
        // visibility from the adapter's resulting count.
        pagerAdapter.addImageURLs(imageURLs);
        updateView();
    }

    public void setMinItemCountToShowPageIndicator(int minItemCountToShowPageIndicator) {
        mMinItemCountToShowPageIndicator = minItemCountToShowPageIndicator;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void clearImageURLs() {
        ImageGalleryPagerAdapter pagerAdapter = ((ImageGalleryPagerAdapter)mViewPager.getAdapter());
        pagerAdapter.clear();
        updateView();

    }

    private void updateView() {
        // The adapter count drives the indicator, the pager visibility and the indicator
        // visibility. For example, 0 images hides both, and 3 images with the default threshold
        // shows both.
        final int imageURLsSize = mViewPager.getAdapter().getCount();
        mViewPagerIconIndicator.updateIndicators(mViewPager.getCurrentItem(), imageURLsSize);
        if (imageURLsSize > 0) {
            mViewPager.setVisibility(VISIBLE);
        } else {
            mViewPager.setVisibility(GONE);
        }
        mViewPagerIconIndicator.setVisibility(imageURLsSize <= mMinItemCountToShowPageIndicator? GONE : VISIBLE);
    }
}
