package de.prinorel.android.presentation.view.pager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter that reuses the views of destroyed pages, like an AdapterView does: a page view
 * removed from the pager is kept per view type and handed to the next page of that type as
 * convertView.
 */
public abstract class AbstractRecyclingPagerAdapter extends PagerAdapter {

    private final int mViewTypeCount;
    private final SparseArray<List<View>> mScrapViews = new SparseArray<>();
    private final SparseArray<Integer> mViewTypes = new SparseArray<>();

    protected AbstractRecyclingPagerAdapter(int viewTypeCount) {
        mViewTypeCount = viewTypeCount;
    }

    public int getViewTypeCount() {
        return mViewTypeCount;
    }

    /**
     * @return the view type of the page, between 0 and getViewTypeCount() - 1
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Builds or refills the view of the item at the given position.
     */
    public abstract View getView(int position, @Nullable View convertView, @NonNull ViewGroup container);

    /**
     * Builds the view of the given pager position; by default the item view of that position.
     */
    protected View getViewInternal(int position, @Nullable View convertView, @NonNull ViewGroup container) {
        return getView(position, convertView, container);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final int viewType = getItemViewType(position);
        final List<View> scrap = mScrapViews.get(viewType);
        final View convertView = scrap == null || scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
        final View view = getViewInternal(position, convertView, container);
        if (view != null) {
            mViewTypes.put(System.identityHashCode(view), viewType);
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        final View view = (View) object;
        container.removeView(view);
        final Integer viewType = mViewTypes.get(System.identityHashCode(view));
        final int type = viewType == null ? getItemViewType(position) : viewType;
        List<View> scrap = mScrapViews.get(type);
        if (scrap == null) {
            scrap = new ArrayList<>();
            mScrapViews.put(type, scrap);
        }
        scrap.add(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
