package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.prinorel.android.presentation.R;

import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Shows store details: an image gallery, the title, the address and the distance.
 * Before images can be shown, {@link #init(FragmentManager)} must be called.
 */

@EViewGroup(R.layout.view_store_image_details)
public class StoreImageDetailsView extends FrameLayout {
    /**
     * Meters per kilometer, and also the threshold from which the distance is shown in km.
     */
    private static final int METER_TO_KM_DIVIDER = 1000;

    @ViewById(R.id.view_store_image_details_textViewStoreTitle)
    TextView mTextViewTitle;

    @ViewById(R.id.view_store_image_details_textViewStoreAddress)
    TextView mTextViewAddress;

    @ViewById(R.id.view_store_image_details_textViewStoreDistance)
    TextView mTextViewDistance;

    @ViewById(R.id.view_store_image_details_imageGalleryView)
    ImageGalleryView mImageGalleryView;

    public StoreImageDetailsView(final Context context) {
        super(context);
    }

    public StoreImageDetailsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreImageDetailsView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StoreImageDetailsView(final Context context, final AttributeSet attrs, final int defStyleAttr,
                                 final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Should be called once with a correct fragment manager.
     * @param fragmentManager a correct fragment manager.
     */
    public void init(@NonNull final FragmentManager fragmentManager) {
        // Needs mImageGalleryView, so it must be called after the views are bound, that is after
        // onFinishInflate.
        mImageGalleryView.init(fragmentManager, ImageView.ScaleType.CENTER_CROP, false, false, false);
    }


    public void setImageUrls(@NonNull  final List<String> imageUrls) {
        mImageGalleryView.setImageURLs(imageUrls);
    }

    /**
     * Sets the text for the store title.
     * @param title the text, which is displayed as store title.
     */
    public void setTitle(@Nullable final CharSequence title) {
        mTextViewTitle.setText(title);
    }

    /**
     * Sets the text for the address.
     * @param address the text, which is displayed as address.
     */
    public void setAddress(@Nullable final CharSequence address) {
        mTextViewAddress.setText(address);
    }

    /**
     * Sets the text for the distance.
     * @param distance the text, which is displayed as distance.
     */
    public void setDistance(@Nullable final CharSequence distance) {
        mTextViewDistance.setText(distance);
    }

    /**
     * Sets the distance, directly calculated from floating point meters.
     * It adjusts between m and km, e.g. distance below 1000m
     * -> shows distance in meter; otherwise in km.
     * @param distance the current distance in meters.
     */
    public void setDistance(final float distance) {
        // The threshold is checked before rounding. For example, 999.6 m shows "1000 m", 1499 m
        // shows "1 km" and 1500 m shows "2 km". NaN fails the check and shows "0 m", and negative
        // values stay in meters.
        if (distance >= METER_TO_KM_DIVIDER) {
            final float distanceInKm = distance / (METER_TO_KM_DIVIDER);
            // Math.round(float) returns an int, which %d requires. The locale is fixed, so the
            // output does not follow the device locale.
            mTextViewDistance.setText(String.format(Locale.GERMANY, "%d km", Math.round(distanceInKm)));
        } else {
            mTextViewDistance.setText(String.format(Locale.GERMANY, "%d m", Math.round(distance)));
        }
    }
}
