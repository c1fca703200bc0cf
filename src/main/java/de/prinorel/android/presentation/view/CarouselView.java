/*
 * Shows carousel items in a pager with an icon indicator and moves on to the next item
 * automatically after a ten-second delay. setCarouselItems loads the adapter, syncs the indicator
 * and starts the timer. Each later page change, automatic or made by the user, re-syncs the
 * indicator and restarts the timer, so the full delay counts from the page last selected.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import de.prinorel.android.application.businessobject.interfaces.content.Carousel;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.CarouselItemViewPagerAdapter;
import de.prinorel.android.presentation.callback.OnAdapterItemClickListener;
import de.prinorel.android.presentation.listener.AbstractSmartOnPageChangeListener;

import java.util.List;

/**
 * The View visualize Carousel.
 * In fact it wraps a ViewPager.
 */
public class CarouselView extends LinearLayout {

    /**
     * Delay in milliseconds before the carousel moves to the next item.
     */
    private static final int SCROLL_NEXT_ITEM_DELAY = 10000;

    /**
     * Its setInterval and startAutoScroll calls drive the automatic paging. view_carousel must
     * hold a view of this type with this id.
     */
    private FlexibleHeightAutoScrollViewPager mViewPager;
    /**
     * Marks the current item, and is updated with the position and the item count.
     */
    private ViewPagerIconIndicator mViewPagerIconIndicator;
    private CarouselItemViewPagerAdapter mAdapter;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(21)
    public CarouselView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The indicator gets the size of the passed list, not the adapter's count, together with the
     * pager's current position.
     */
    public void setCarouselItems(List<Carousel.CarouselItem> carouselItems) {
        mAdapter.addItems(carouselItems);
        mViewPagerIconIndicator.updateIndicators(mViewPager.getCurrentItem(), carouselItems.size());
        mViewPager.setInterval(SCROLL_NEXT_ITEM_DELAY);
        mViewPager.startAutoScroll();
    }

    public void setOnItemClickListener(@Nullable OnAdapterItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public int getCount() {
        return mAdapter.getCount();
    }

    public Carousel.CarouselItem getItem(int position) {
        return mAdapter.getItem(position);
    }

    public void clearImageURLs() {
        mAdapter.clearItems();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_carousel, this, true);
        setOrientation(VERTICAL);

        mViewPagerIconIndicator = (ViewPagerIconIndicator) findViewById(R.id.view_special_offers_viewPagerIconIndicator);
        mViewPager = (FlexibleHeightAutoScrollViewPager) findViewById(R.id.view_special_offers_viewPager);
        // Registered before the adapter exists, but the adapter is read from the pager only when a
        // page is selected, and by then setAdapter has run.
        mViewPager.addOnPageChangeListener(new AbstractSmartOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position, final boolean clickPaging) {
                mViewPagerIconIndicator.updateIndicators(position, mViewPager.getAdapter().getCount());
                // Restarting the timer after each selection gives the newly shown page the full
                // ten-second delay again.
                mViewPager.setInterval(SCROLL_NEXT_ITEM_DELAY);
                mViewPager.startAutoScroll();
            }
        });
        // Built with the image loader from the application component, then attached to the pager.
        mAdapter = new CarouselItemViewPagerAdapter(getContext(), ConradApplication_.getInstance().getComponent().getImageLoader());
        mViewPager.setAdapter(mAdapter);
        setOrientation(VERTICAL);
    }
}
