package de.prinorel.android.presentation.view.pager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager implementation that works with {@link AbstractLoopedPagerAdapter}!
 * Keeps track of its listeners itself (must use addOnPageChangeListener...).
 */
public class LoopedViewPager extends ViewPager {

    private List<OnPageChangeListener> mOnPageChangeListeners;
    private boolean mLoopedPagerAdapter;


    public LoopedViewPager(Context context) {
        this(context, null);
    }

    public LoopedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOffscreenPageLimit(1);
        // Registered on super because the public setter here throws. This single listener converts
        // pager positions to item indexes and forwards them to the listeners in
        // mOnPageChangeListeners.
        super.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With 3 items, pager position 115 is reported as item 1.
                position = FakePositionHelper.getFakeFromReal(LoopedViewPager.this, position);
                dispatchOnPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                position = FakePositionHelper.getFakeFromReal(LoopedViewPager.this, position);
                dispatchOnPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The state carries no position, so it is passed through unchanged.
                dispatchOnScrollStateChanged(state);
            }
        });
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // Created lazily. The same listener can be added twice and is then called twice. Remove
        // drops one occurrence.
        if (mOnPageChangeListeners == null) {
            mOnPageChangeListeners = new ArrayList<>();
        }
        mOnPageChangeListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        if (mOnPageChangeListeners != null) {
            mOnPageChangeListeners.remove(listener);
        }
    }

    @Override
    public void clearOnPageChangeListeners() {
        if (mOnPageChangeListeners != null) {
            mOnPageChangeListeners.clear();
        }
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        // The flag must be set before getRealPosition runs, because getRealAdapterSize consults
        // it. A null adapter also fails this check and throws.
        mLoopedPagerAdapter = getAdapter() instanceof AbstractLoopedPagerAdapter;
        if (!mLoopedPagerAdapter) {
            throw new IllegalArgumentException("Currently, only AbstractLoopedPagerAdapter is supported");
        }
        // Start in the middle of the looped range
        setFakeCurrentItem(FakePositionHelper.getRealPosition(this,
                FakePositionHelper.START_POSITION * FakePositionHelper.getRealAdapterSize(this)), false);
    }

    @Override
    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Replacing the single super listener would stop the position conversion for every
        // registered listener.
        throw new IllegalStateException("This method is forbidden!");
    }

    /**
     * @param ev The motion event.
     * @return true if this event could be an intent to swipe
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        /* Keep the parents from intercepting the touch events */
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    /*
     * ###################################################################
     *
     * Position conversion and private helper methods
     *
     * ###################################################################
     */

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The argument is an item index, not a pager position. The pager moves within the current
        // block and does not jump back to the start.
        item = FakePositionHelper.getRealFromFake(this, item);
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        // Returns the item index. Use getFakeCurrentItem for the raw pager position.
        int position = super.getCurrentItem();
        position = FakePositionHelper.getFakeFromReal(this, position);
        return position;
    }

    @Override
    public void setCurrentItem(int item) {
        item = FakePositionHelper.getRealFromFake(this, item);
        super.setCurrentItem(item);
    }

    /**
     * Returns the raw ViewPager position, bypassing the conversion in getCurrentItem.
     */
    private int getFakeCurrentItem() {
        return super.getCurrentItem();
    }

    private void setFakeCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    private int getAdapterSize() {
        PagerAdapter adapter = getAdapter();
        // A missing adapter counts as size 0, which makes every helper return 0.
        return adapter == null ? 0 : adapter.getCount();
    }

    private boolean isInfinitePagerAdapter() {
        return mLoopedPagerAdapter;
    }

    private void dispatchOnPageScrolled(int position, float offset, int offsetPixels) {
        if (mOnPageChangeListeners != null) {
            // Listeners must not add or remove listeners from inside a callback. The ArrayList
            // iteration would throw ConcurrentModificationException.
            for (OnPageChangeListener listener : mOnPageChangeListeners) {
                listener.onPageScrolled(position, offset, offsetPixels);
            }
        }
    }

    private void dispatchOnPageSelected(int position) {
        if (mOnPageChangeListeners != null) {
            for (OnPageChangeListener listener : mOnPageChangeListeners) {
                listener.onPageSelected(position);
            }
        }
    }

    private void dispatchOnScrollStateChanged(int state) {
        if (mOnPageChangeListeners != null) {
            for (OnPageChangeListener listener : mOnPageChangeListeners) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * FakePositionHelper class. A private helper converting between the item positions of the adapter
     * and the positions of the ViewPager.
     */
    static final class FakePositionHelper {

        /**
         * Must equal the factor in AbstractLoopedPagerAdapter.getCount.
         */
        static final int MULTIPLIER = 10000;
        static final int START_POSITION = 5000;

        private FakePositionHelper() {
            // Nothing to do
        }

        /**
         * Converts a fake position to a real position within the current loop block of the ViewPager.
         *
         * Example: I have 3 elements and ViewPager has position 115. The block starts at 114,
         * so fake position 7 (7 % 3 = 1) returns real position 115.
         *
         * @param viewPager - the looped view pager
         * @param fake the fake position of the interesting element
         * @return the real position inside the current block of the ViewPager
         */
        static int getRealFromFake(@NonNull LoopedViewPager viewPager, int fake) {
            // Recovers the item count from the inflated pager count.
            int realAdapterSize = viewPager.getAdapterSize() / MULTIPLIER;
            int result;
            if (realAdapterSize == 0) {
                result = 0;
            } else {
                // A negative index stays negative in Java. With 3 items at position 115, fake -1
                // gives 114 - 1 = 113, which is the last item of the previous block.
                fake %= realAdapterSize;
                int currentReal = viewPager.getFakeCurrentItem();
                result = currentReal - (currentReal % realAdapterSize) + fake;
            }
            return result;
        }

        /**
         * Gets the fake position for the given real position.
         *
         * @param viewPager - the looped view pager
         * @param real The real position
         * @return The fake position for the given one
         */
        static int getFakeFromReal(@NonNull LoopedViewPager viewPager, int real) {
            int realAdapterSize = viewPager.getAdapterSize() / MULTIPLIER;
            // Example: with 3 items, real position 115 gives 115 % 3 = 1.
            return realAdapterSize == 0 ? 0 : real % realAdapterSize;
        }

        /**
         * The start position based on the adapter size
         *
         * @param viewPager - the looped view pager
         * @return The start position
         */
        static int getStartPosition(@NonNull LoopedViewPager viewPager) {
            // The first position of the second block, so the first block is never used. With 3
            // items this is 3.
            return viewPager.getAdapterSize() / MULTIPLIER;
        }

        /**
         * The end position based on the adapter size
         *
         * @param viewPager - the looped view pager
         * @return The end position
         */
        static int getEndPosition(@NonNull LoopedViewPager viewPager) {
            int realAdapterSize = viewPager.getAdapterSize() / MULTIPLIER;
            // With 3 items this is 3 * 9999 - 1 = 29996, the last position of the second-to-last
            // block. Blocks 0 and 9999 lie outside the range.
            return realAdapterSize * (MULTIPLIER - 1) - 1;
        }

        /**
         * @param viewPager - the looped view pager
         * @return The real item count of the adapter
         */
        static int getRealAdapterSize(@NonNull LoopedViewPager viewPager) {
            // A non-looped adapter's count is used as it is.
            return viewPager.isInfinitePagerAdapter() ? viewPager.getAdapterSize() / MULTIPLIER : viewPager.getAdapterSize();
        }

        /**
         * Gets the real position for a position that may be out of range.
         * If the passed position is out of range, it is wrapped into the range between
         * start and end position.
         *
         * @param viewPager - the looped view pager
         * @param position The position, may be out of range
         * @return The position within range
         */
        static int getRealPosition(@NonNull LoopedViewPager viewPager, int position) {
            final int realAdapterSize = getRealAdapterSize(viewPager);
            // Avoids a modulo by zero when there are no items.
            if (realAdapterSize == 0) {
                return 0;
            }
            final int startPosition = getStartPosition(viewPager);
            final int endPosition = getEndPosition(viewPager);
            if (position < startPosition) {
                // Wraps into the last usable block and keeps the item index. With 3 items,
                // position 1 becomes 29996 + 1 - 3 + 1 = 29995, which is item 1. Position -1
                // becomes 29993, which is item 2.
                position = endPosition + 1 - realAdapterSize + (position % realAdapterSize);
            } else if (position > endPosition) {
                // Wraps into the first usable block. With 3 items, 29998 becomes 3 + 1 = 4, which
                // is item 1.
                position = startPosition + (position % realAdapterSize);
            }

            return position;
        }
    }
}
