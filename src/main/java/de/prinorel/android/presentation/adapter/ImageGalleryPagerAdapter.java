/*
 * Pages through a list of image URLs, making one fragment per URL. addImageURLs appends images and
 * clear empties the list, and both tell the pager that the count changed. When a page is needed,
 * getItem builds either a full-screen or a normal image fragment, depending on the flag given to
 * the constructor. It hands that fragment the whole URL list and its own position, together with
 * the scale type and expandable flag.
 */
package de.prinorel.android.presentation.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.ImageView;

import de.prinorel.android.presentation.fragment.productdetail.ImageFragment_;
import de.prinorel.android.presentation.fragment.productdetail.ImageFullScreenFragment_;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Adapter to show the gallery images
 */
public class ImageGalleryPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Duplicates are kept, so adding the same list twice yields each image twice.
     */
    private final List<String> mImageURLs = new ArrayList<String>(0);

    @Nullable
    private final ImageView.ScaleType mScaleType;
    private final boolean mIsFullScreen;
    private final boolean mExpandable;

    public ImageGalleryPagerAdapter(@NonNull final FragmentManager fm, final @Nullable ImageView.ScaleType scaleType,
                                    final boolean isFullScreen, final boolean isExpandable) {
        super(fm);
        mScaleType = scaleType;
        mIsFullScreen = isFullScreen;
        mExpandable = isExpandable;
    }

    /**
     * Images which should be added to the gallery
     *
     * @param imageURLs list of image URLs
     */
    public void addImageURLs(final List<String> imageURLs) {
        mImageURLs.addAll(imageURLs);
        notifyDataSetChanged();
    }

    /**
     * Empty the image list
     */
    public void clear() {
        mImageURLs.clear();
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(final int position) {
        final Fragment fragment;

        if (mIsFullScreen) {
            // Each page gets the full list rather than a single URL, so for three URLs and
            // position 1 the fragment receives all three URLs and index 1.
            fragment = ImageFullScreenFragment_.builder()
                    .mImageURLsParcelable(Parcels.wrap(List.class, mImageURLs))
                    .mPosition(position)
                    .mScaleType(mScaleType)
                    .mExpandable(mExpandable)
                    .build();
        } else {
            fragment = ImageFragment_.builder()
                    .mImageURLsParcelable(Parcels.wrap(List.class, mImageURLs))
                    .mPosition(position)
                    .mScaleType(mScaleType)
                    .mExpandable(mExpandable)
                    .build();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mImageURLs.size();
    }
}
