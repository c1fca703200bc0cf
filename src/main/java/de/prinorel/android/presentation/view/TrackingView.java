/*
 * Shows a button, inflated from a layout, that passes the stored tracking link to the URL mapping
 * manager when tapped. Both setLink and setUrlMappingManager must have been called before the
 * first tap, because the click reads the two fields only at that moment and a null manager throws
 * a NullPointerException.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.manager.UrlMappingManager;

public class TrackingView extends LinearLayout {

    private String mTrackLink;
    private UrlMappingManager mUrlMappingManager;

    /**
     * @see #TrackingView(Context, AttributeSet, int)
     */
    public TrackingView(Context context) {
        super(context);
        init();
    }

    /**
     * @see #TrackingView(Context, AttributeSet, int)
     */
    public TrackingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * @see View#View(Context, AttributeSet, int)
     */
    public TrackingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setLink(@NonNull String trackLink) {
        mTrackLink = trackLink;
    }

    public void setUrlMappingManager(@NonNull UrlMappingManager urlMappingManager) {
        mUrlMappingManager = urlMappingManager;
    }

    /**
     * Initialize the view.
     */
    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the layout to this view and returns this view, so the
        // lookup below searches its own children.
        View trackingLinkLayout = layoutInflater.inflate(R.layout.view_order_tracking_link, this);

        Button trackLinkButton = (Button) trackingLinkLayout.findViewById(R.id.view_order_tracking_link_button);
        trackLinkButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the fields here rather than in init lets later setLink calls take effect
                // without re-registering the listener.
                mUrlMappingManager.handleUrl(mTrackLink, null, false);
            }
        });
    }
}
