/*
 * Shows a titled carousel of recently seen products in a vertical layout. The pager comes from the
 * inflated layout and is fed by an adapter built once in init. setCarouselItems turns
 * recommendation items into RecommendedProduct objects through ProductUtils and hands them to that
 * adapter. Count, item lookup, clearing and the click listener all go straight to the same
 * adapter. Unlike CarouselView, no auto-scroll interval is set or started here.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.CarouselLastSeenItemViewPagerAdapter;
import de.prinorel.android.presentation.callback.OnAdapterItemClickListener;
import de.prinorel.android.presentation.listener.AbstractSmartOnPageChangeListener;
import de.prinorel.android.presentation.model.product.RecommendedProduct;
import de.prinorel.android.presentation.utils.ProductUtils;

import java.util.List;

/**
 * The View visualize Carousel.
 * In fact it wraps a ViewPager.
 */
public class CarouselLastSeenView extends LinearLayout {

    /**
     * The title helps to remind the user why we show this slider.
     */
    private TextView mTextViewTitle;

    /**
     * Looked up from the inflated layout, so that layout must hold a view of this type with this
     * id, or the cast fails.
     */
    private FlexibleHeightAutoScrollViewPager mViewPager;
    /**
     * Created in init after the pager. Every public method except setTitle and getViewPager
     * delegates to it.
     */
    private CarouselLastSeenItemViewPagerAdapter mAdapter;

    /**
     * The shorter constructors chain to the three-argument one with null attributes and style 0,
     * so init runs once per instance.
     */
    public CarouselLastSeenView(Context context) {
        this(context, null);
    }

    public CarouselLastSeenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselLastSeenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(21)
    public CarouselLastSeenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Converts the recommendation items first, because the adapter holds RecommendedProduct
     * values, as getItem shows.
     */
    public void setCarouselItems(List<Recommendation.RecommendationItem> carouselItems) {
        mAdapter.addItems(ProductUtils.createRecommendedProducts(carouselItems));
    }
    public void setOnItemClickListener(@Nullable OnAdapterItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public int getCount() {
        return mAdapter.getCount();
    }

    public RecommendedProduct getItem(int position) {
        return mAdapter.getItem(position);
    }

    public void clearImageURLs() {
        mAdapter.clearItems();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Inflates with attachToRoot true, so the layout's views are already children of this view
     * when findViewById runs.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_last_seen_carousel, this, true);
        setOrientation(VERTICAL);

        mTextViewTitle = (TextView) findViewById(R.id.view_recommendation_textViewTitle);

        mViewPager = (FlexibleHeightAutoScrollViewPager) findViewById(R.id.view_last_seen_viewPager);
        mViewPager.addOnPageChangeListener(new AbstractSmartOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position, final boolean clickPaging) {
            }
        });
        mAdapter = new CarouselLastSeenItemViewPagerAdapter(getContext(), ConradApplication_.getInstance().getComponent().getImageLoader());
        mViewPager.setAdapter(mAdapter);
        setOrientation(VERTICAL);
    }

    public void setTitle(String title) {
        mTextViewTitle.setText(title);
    }
}
