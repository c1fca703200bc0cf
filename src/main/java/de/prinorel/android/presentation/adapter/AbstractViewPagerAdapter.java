/*
 * Base ViewPager adapter that keeps an in-memory item list, asks subclasses to build each page
 * view, and reports page clicks with their position to an optional listener. Page views serve as
 * their own keys: instantiateItem returns the view, isViewFromObject compares by identity, and
 * destroyItem removes the view from the container. The base never adds the view to the container,
 * so onCreateView must do that itself.
 */
package de.prinorel.android.presentation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.callback.OnAdapterItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractViewPagerAdapter<T> extends PagerAdapter {

    /**
     * The position is stored under this resource id as a keyed tag, which leaves the view's plain
     * tag free for subclasses.
     */
    private static final int TAG_ID = R.id.item_selection_support;

    private final List<T> mItems = new ArrayList<>();

    @Nullable
    private OnAdapterItemClickListener mOnItemClickListener;

    @NonNull
    private final Context mContext;

    /**
     * Last container seen by instantiateItem; the click handler passes it to the listener as the
     * parent view.
     */
    private ViewGroup mParentView;

    public AbstractViewPagerAdapter(@NonNull final Context context) {
        mContext = context;
    }

    /**
     * Creates view for data item on the given position.
     */
    protected abstract View onCreateView(
            @NonNull final LayoutInflater layoutInflater,
            @NonNull final ViewGroup parentView,
            final int position);

    @Override
    public Object instantiateItem(final ViewGroup parentView, final int position) {
        mParentView = parentView;
        final View view = onCreateView(LayoutInflater.from(mContext), parentView, position);
        view.setTag(TAG_ID, position);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the position saved on the clicked view. The listener is checked at click
                // time, so a listener set after pages already exist still takes effect.
                final int position = (int) v.getTag(TAG_ID);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mParentView, v, position);
                }
            }
        });

        return view;
    }


    @Override
    public void finishUpdate(final ViewGroup container) {
        super.finishUpdate(container);
        // When the container already has pages but has not been laid out yet, a layout pass is
        // requested via post on a later message-queue turn rather than during this update.
        final boolean isLaidOut = ViewCompat.isLaidOut(container);
        final int childCount = container.getChildCount();

        if (!isLaidOut && childCount > 0) {
            container.post(new Runnable() {
                @Override
                public void run() {
                    container.requestLayout();
                }
            });
        }
    }

    @Override
    public void destroyItem(final ViewGroup parentView, final int position, final Object view) {
        parentView.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @NonNull
    public Context getContext() {
        return mContext;
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getCount() - 1.
     */
    public T getItem(final int position) {
        return mItems.get(position);
    }

    @Nullable
    public OnAdapterItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void addItems(final List<T> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable final OnAdapterItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void clearItems() {
        mItems.clear();
        notifyDataSetChanged();
    }

}
