package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

/**
 * View for displaying a teaser image together with its teaser link.
 */
public class TeaserView extends FrameLayout {

    /**
     * Created and attached in init(), which every constructor reaches, so it is never null after
     * construction.
     */
    private NetworkImageView mImageView;
    private String mTeaserURL;
    private String mImageUrl;

    /**
     * @see #TeaserView(Context, AttributeSet, int)
     */
    public TeaserView(Context context) {
        this(context, null);
    }

    /**
     * @see #TeaserView(Context, AttributeSet, int)
     */
    public TeaserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @see #TeaserView(Context, AttributeSet, int, int)
     */
    public TeaserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * @see FrameLayout#FrameLayout(Context, AttributeSet, int, int)
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TeaserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    /**
     * The URL is stored for getImageURL() before the load starts, so the getter returns the
     * requested URL even while the image is still loading.
     */
    public void setImageURL(@NonNull String imageURL, @NonNull ImageLoader imageLoader) {
        mImageUrl = imageURL;
        mImageView.setImageUrl(imageURL, imageLoader);
    }

    /**
     * Only stored for callers to read back; this view attaches no click handling to it.
     */
    public void setTeaserURL(@NonNull String teaserURL) {
        mTeaserURL = teaserURL;
    }

    /**
     * Gives the current teaser url
     *
     * @return teaser url
     */
    public String getTeaserURL() {
        return mTeaserURL;
    }

    /**
     * Gives the current image url
     *
     * @return image url
     */
    public String getImageURL() {
        return mImageUrl;
    }

    /**
     * Initialize the view.
     */
    private void init() {
        // Built in code rather than inflated, and added as the only child of this frame.
        mImageView = new NetworkImageView(getContext());
        addView(mImageView);
    }
}
