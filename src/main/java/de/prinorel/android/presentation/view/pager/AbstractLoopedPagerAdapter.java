package de.prinorel.android.presentation.view.pager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter for any {@link android.support.v4.view.ViewPager} that loops over its items.
 * Implement {@link #getItemCount()} instead of {@link android.support.v4.view.PagerAdapter#getCount()}.
 */
public abstract class AbstractLoopedPagerAdapter extends AbstractRecyclingPagerAdapter {

    protected AbstractLoopedPagerAdapter(int viewTypeCount) {
        super(viewTypeCount);
    }

    /**
     * Always returns 10000 times the item count.
     *
     * @return It's not {@link #getItemCount()}! It's 10000 times this value!
     */
    @Override
    public final int getCount() {
        // Must use the same factor as FakePositionHelper.MULTIPLIER, which divides this count to
        // recover the item count. Item counts above 214748 overflow int.
        return getItemCount() * 10000;
    }

    @Override
    protected View getViewInternal(int position, @Nullable View convertView, @NonNull ViewGroup container) {
        final int realItemCount = getItemCount();
        // No items means no view, and it avoids a modulo by zero below.
        if (realItemCount == 0) {
            return null;
        }

        // Maps a pager position to an item, e.g. 3 items at position 115 gives item 115 % 3 = 1.
        return getView(position % realItemCount, convertView, container);
    }

    /**
     * This is the counterpart of {@link #getCount()}. Implement to return the real item count!
     *
     * @return the real number of items. Used to calculate the effective instantiated position
     */
    public abstract int getItemCount();

}
