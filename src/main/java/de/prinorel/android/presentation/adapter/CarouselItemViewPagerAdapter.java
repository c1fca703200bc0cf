/*
 * Carousel pager adapter that renders each CarouselItem as a network image loaded through the
 * given Volley ImageLoader, with a placeholder shown while loading and on error.
 */
package de.prinorel.android.presentation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.application.businessobject.interfaces.content.Carousel;
import de.prinorel.android.presentation.R;

public class CarouselItemViewPagerAdapter extends AbstractViewPagerAdapter<Carousel.CarouselItem> {

    @NonNull
    private final ImageLoader mImageLoader;

    public CarouselItemViewPagerAdapter(@NonNull final Context context,
                                        @NonNull final ImageLoader imageLoader) {
        super(context);
        mImageLoader = imageLoader;
    }

    /**
     * Inflates without attaching and then adds the page to the container itself, because the base
     * adapter's instantiateItem does not add it while its destroyItem removes it.
     */
    @Override
    public View onCreateView(@NonNull final LayoutInflater layoutInflater,
                             @NonNull final ViewGroup parentView,
                             final int position) {
        final ViewGroup view = (ViewGroup) layoutInflater.inflate(R.layout.fragment_carousel_item, parentView, false);
        final NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.fragment_carousel_item_networkImageView);
        imageView.setDefaultImageResId(R.drawable.placeholder_big);
        imageView.setErrorImageResId(R.drawable.placeholder_big);
        imageView.setImageUrl(buildImageUrl(position), mImageLoader);

        parentView.addView(view);
        return view;
    }

    @NonNull
    private String buildImageUrl(final int position) {
        final Carousel.CarouselItem item = getItem(position);
        return item.getImageUrl() == null ? "" : item.getImageUrl();
    }
}
