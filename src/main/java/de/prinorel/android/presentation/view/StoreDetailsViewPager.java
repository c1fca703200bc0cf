package de.prinorel.android.presentation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.presentation.utils.ConfigurableDurationScroller;
import de.prinorel.android.presentation.view.pager.AbstractLoopedPagerAdapter;
import de.prinorel.android.presentation.view.pager.LoopedViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Looped pager of store details whose height follows its tallest attached page. Clicks come from
 * single taps found by a gesture detector, which is fed both from onInterceptTouchEvent and from
 * the touch listener installed in init.
 */
public class StoreDetailsViewPager extends LoopedViewPager {

    private StoreDetailsFragmentStateAdapter mAdapter;

    @Nullable
    private View.OnClickListener mClickListener;
    @Nullable
    private View.OnTouchListener mTouchListener;
    private GestureDetectorCompat mGestureDetector;

    @Nullable
    private ConfigurableDurationScroller mScroller;

    public StoreDetailsViewPager(final Context context) {
        this(context, null);
    }

    public StoreDetailsViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    /**
     * Passing null removes only the delegate. Gesture detection and click forwarding keep working.
     */
    @Override
    public void setOnTouchListener(@Nullable final OnTouchListener l) {
        // We need to override the OnTouchListener in order to implement the OnClickListener.
        // But we don't wanna override the touch listener here, so we keep a reference to an
        // touch listener here, so we can later call it
        mTouchListener = l;
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener l) {
        super.setOnClickListener(l);

        // We need to override the OnClickListener because we use a gesture detector to get the
        // click event. But we don't wanna override the click listener here, so we keep a reference
        // to an click listener here, notify it later from our gesture detector
        mClickListener = l;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // the pager takes the height of its tallest child
        if (null != mAdapter && mAdapter.getItemCount() != 0) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                // Measured with an UNSPECIFIED height, so each child reports its natural height
                // instead of being clamped to the pager's incoming spec.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                final int h = child.getMeasuredHeight();
                if (h > height) {
                    height = h;
                }
            }

            // Only the pages currently attached are measured. For example, pages of 120 px and 180
            // px make the pager exactly 180 px tall, so the height can change as pages are added
            // or removed.
            final int newHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, newHeightSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // The detector sees every event before the pager decides to intercept a drag. Its result
        // is ignored, so interception stays entirely with the superclass.
        mGestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @NonNull
    public List<Store> getStores() {
        return mAdapter.getStores();
    }

    /**
     * The distance is cached by position and only shown when a page becomes primary, so it takes
     * effect the next time setPrimaryItem runs. setStores discards all cached values.
     */
    public void setDistanceForPosition(final int position, final float distance) {
        if (null != mAdapter) {
            mAdapter.setDistanceForPosition(position, distance);
        }
    }

    /**
     * Sets a list of {@link Store} instances, which are displayed as {@link StoreDetailsView}.
     * The current item is kept if it is still in range, otherwise the first item is displayed.
     * @param stores a list of {@link Store} instances, which are displayed as
     * {@link StoreDetailsView}.
     */
    public void setStores(@NonNull final List<Store> stores) {
        mAdapter.setStores(stores);

        // The adapter is not a real fragment adapter, so we need an explicit update to force
        // the ui to redraw with new data.
        setAdapter(mAdapter);

        // the current position could be out of the valid range if the amount of store
        // details is updated and the updated list is not long enough for the current position
        // -> solution: call setCurrentItem() with target position 0
        // the current position could be in the valid range but it could contain
        // outdated information
        // -> solution: call setCurrentItem() with current position
        final int position = getCurrentItem();
        // With an empty list, 0 >= 0 holds, so this branch is also taken for an empty pager.
        if (position >= stores.size()) {
            setCurrentItem(0, true);
        } else {
            setCurrentItem(position);
        }
    }

    /**
     * Has no effect when the scroller could not be injected.
     */
    public void setScrollDurationFactor(final double scrollFactor) {
        if (null != mScroller) {
            mScroller.setScrollDurationFactor(scrollFactor);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // The pager saves no state of its own, so the current item is not restored after
        // recreation.
        setSaveEnabled(false);

        // If injection fails, mScroller stays null and the default scroller is used.
        injectConfigurableScroll();

        // The only adapter instance. setStores refills it, so mAdapter is null only while the
        // super constructor runs.
        mAdapter = new StoreDetailsFragmentStateAdapter();
        setAdapter(mAdapter);

        // onSingleTapConfirmed fires only after the double-tap timeout passes without a second
        // tap, so the click reaches the listener with that delay.
        mGestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(final MotionEvent e) {
                // if the viewpager has been clicked, forward the click event to the onClickListener
                if (null != mClickListener) {
                    mClickListener.onClick(StoreDetailsViewPager.this);
                }

                // don't consume this event any further, so don't return true
                return false;
            }
        });

        // We need to override the OnTouchListener in order to implement the OnClickListener.
        // If someone sets the touch listener, save it, so we can call it later
        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // The detector is fed before the delegate, so clicks still work when the delegate
                // consumes the event. Without a delegate, the event is not consumed here.
                mGestureDetector.onTouchEvent(event);
                return null != mTouchListener && mTouchListener.onTouch(v, event);
            }
        });
    }

    /**
     * Replaces the internal scroller of the {@link ViewPager} via reflection with a
     * {@link ConfigurableDurationScroller}, so the scroll duration can be scaled.
     */
    private void injectConfigurableScroll() {
        try {
            final Class<ViewPager> viewpager = ViewPager.class;

            // Both names must match private fields of the support ViewPager. If they don't,
            // reflection throws, the catch below handles it, and the default scroller remains.
            final Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);

            final Field interpolator = viewpager.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            // Reusing the pager's own interpolator keeps the easing curve and changes only the
            // duration.
            mScroller = new ConfigurableDurationScroller(getContext(), (Interpolator) interpolator.get(null));
            scroller.set(this, mScroller);
        } catch (final Exception e) {
            // Logged only. The pager keeps working with its standard scroll duration.
            Timber.i(e, "Can't change scroller for %s", getClass().getName());
        }
    }

    /** Creates and manages {@link StoreDetailsView} pages for the ViewPager. */
    static class StoreDetailsFragmentStateAdapter extends AbstractLoopedPagerAdapter {

        /** List of stores, details are displayed for. */
        private final List<Store> mStores;
        /** Cache for the last known distances. Key is the position, value is the distance itself. */
        private final SparseArray<Float> mDistances;

        protected StoreDetailsFragmentStateAdapter() {
            super(1);

            mStores = new ArrayList<>();
            mDistances = new SparseArray<>();
        }

        @Override
        public View getView(final int position, @Nullable final View reusableView, @NonNull final ViewGroup container) {
            StoreDetailsView view;
            if (reusableView instanceof StoreDetailsView) {
                view = (StoreDetailsView) reusableView;
            } else {
                // Built through the generated subclass so the layout is inflated and the text
                // views are bound.
                view = StoreDetailsView_.build(container.getContext());
            }

            // position must be within 0..getItemCount()-1, otherwise the list access throws.
            view.setStore(mStores.get(position));
            return view;
        }

        @Override
        public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
            super.setPrimaryItem(container, position, object);

            // The distance is looked up by the pager's current item, not by the position argument.
            final int currentItem = ((LoopedViewPager) container).getCurrentItem();
            final Float distance = mDistances.get(currentItem);
            if (null != distance && object instanceof StoreDetailsView) {
                ((StoreDetailsView) object).setDistance(distance);
            }
        }

        @Override
        public int getItemCount() {
            return mStores.size();
        }

        /**
         * Sets a list of {@link Store} instances, which are displayed as {@link StoreDetailsView}.
         * Cached distances are cleared.
         * @param stores a list of {@link Store} instances, which are displayed as
         * {@link StoreDetailsView}.
         */
        public void setStores(@NonNull final List<Store> stores) {
            mStores.clear();
            mStores.addAll(stores);
            // Distances are keyed by position, so old values would otherwise appear on different
            // stores.
            mDistances.clear();

            notifyDataSetChanged();
        }

        /**
         * Updates the distance cache with the given data.
         * @param position the position for which the distance is set.
         * @param distance the distance value which should be displayed.
         */
        public void setDistanceForPosition(final int position, final float distance) {
            // position is not range-checked. A key without a matching page stays unused until the
            // next setStores.
            mDistances.put(position, distance);
        }

        /**
         * Returns an unmodifiable list of stores, for which details are displayed.
         * @return an unmodifiable list of stores, for which details are displayed.
         */
        @NonNull
        public List<Store> getStores() {
            return Collections.unmodifiableList(mStores);
        }
    }
}
