package de.prinorel.android.presentation.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.application.businessobject.interfaces.content.TextImageItem;
import de.prinorel.android.application.businessobject.type.TextImageStyle;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.manager.UrlMappingManager;
import de.prinorel.android.process.utils.AndroidUtils;

/**
 * Custom view to show a specific layout for a text image, allowed to set different style (pre define in {TextImageStyle}).
 * You can have different child views with the same text and image styles forms.
 */
public class TextImageView extends RelativeLayout {

    // Controlled views
    private HandledClickUrlTextView mHandledClickUrlTextView;
    private NetworkImageView mNetworkImageView;

    // Link mapping manager to handle urls
    private UrlMappingManager mUrlMappingManager;

    /**
     * @see #TextImageView(Context, AttributeSet, int)
     */
    public TextImageView(Context context) {
        super(context);

        init();
    }

    /**
     * @see #TextImageView(Context, AttributeSet, int)
     */
    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    /**
     * @see RelativeLayout#RelativeLayout(Context, AttributeSet, int)
     */
    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Sets the text image item to the view. The placement and image style
     * will be set when setting this property.
     *
     * @param textImageItem text image item
     */
    public void setTextImageItem(@NonNull TextImageItem textImageItem) {
        // Empty or null text clears the previous text, so a reused view shows no stale text.
        if (!TextUtils.isEmpty(textImageItem.getText())) {
            mHandledClickUrlTextView.setText(Html.fromHtml(textImageItem.getText()));
        } else {
            mHandledClickUrlTextView.setText(null);
        }
        // The same rule applies to the image: an empty URL clears whatever image was loaded before.
        if (!TextUtils.isEmpty(textImageItem.getImageUrl())) {
            mNetworkImageView.setImageUrl(textImageItem.getImageUrl(),
                    ConradApplication.getApplication().getComponent().getImageLoader());
        } else {
            mNetworkImageView.setImageUrl(null,
                    ConradApplication.getApplication().getComponent().getImageLoader());
        }
        // Placement runs on every call, even when both text and image were skipped.
        placeChildView(textImageItem.getImageStyle());
    }

    /**
     * Sets the url mapping manager to handle links.
     *
     * @param urlMappingManager url mapping manager
     */
    public void setUrlMappingManager(UrlMappingManager urlMappingManager) {
        mUrlMappingManager = urlMappingManager;
    }

    /**
     * Initialize the custom view.
     */
    private void init() {
        // Inflate layout since views needs references
        LayoutInflater.from(getContext()).inflate(R.layout.view_text_image, this);
        // placeChildView refers to both of these ids, so the inflated layout must keep them.
        mNetworkImageView = (NetworkImageView) findViewById(R.id.view_text_image_network_image);
        mHandledClickUrlTextView =
                (HandledClickUrlTextView) findViewById(R.id.view_text_image_handled_click_url_text_view);

        // Set listener on clickable text links
        mHandledClickUrlTextView.setHandledClickUrlListener(new HandledClickUrlTextView.HandledClickDrawStateUrlListener() {
            @Override
            public void onUrlLinkClick(@NonNull View widget, @NonNull String urlHref) {
                // setUrlMappingManager must be called before any link can be clicked, because this
                // reads the field at click time. The tracking identifier is added to the href
                // before it is handed on.
                mUrlMappingManager.handleUrl(AndroidUtils.addTrackingIdentifier(urlHref), null, false);
            }

            // Left empty, so links keep the default URLSpan styling that URLSpanWrapper applies
            // first.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Nothing
            }
        });
    }

    /**
     * Place view with correct layout parameter regarding the text image style in parameter.
     * The default value will be {TextImageStyle IMAGE_LEFT}
     *
     * @param imageStyle text image style
     */
    private void placeChildView(@Nullable TextImageStyle imageStyle) {
        // Fresh WRAP_CONTENT params on each call replace the child's params from the layout XML,
        // including any rules or margins set there.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Clear placement rules left on both children by a previous call.
        clearPlacementRules(mNetworkImageView);
        clearPlacementRules(mHandledClickUrlTextView);

        // A null style is placed the same way as IMAGE_LEFT.
        if (imageStyle == null) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.view_text_image_network_image);
            mHandledClickUrlTextView.setLayoutParams(layoutParams);
        } else {
            switch (imageStyle) {
                case IMAGE_LEFT:
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.view_text_image_network_image);
                    mHandledClickUrlTextView.setLayoutParams(layoutParams);
                    break;
                // Here only the image view's params are replaced. On each call one child gets new
                // params and the other keeps what it had before, minus its placement rules.
                case IMAGE_RIGHT:
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.view_text_image_handled_click_url_text_view);
                    mNetworkImageView.setLayoutParams(layoutParams);
                    break;
                case IMAGE_TOP:
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.view_text_image_network_image);
                    mHandledClickUrlTextView.setLayoutParams(layoutParams);
                    break;
                case IMAGE_BOTTOM:
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.view_text_image_handled_click_url_text_view);
                    mNetworkImageView.setLayoutParams(layoutParams);
                    break;

                // Set to the default value
                default:
                    // Any other style value falls back to the IMAGE_LEFT placement.
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.view_text_image_network_image);
                    mHandledClickUrlTextView.setLayoutParams(layoutParams);
                    break;
            }
        }
    }

    private static void clearPlacementRules(View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.RIGHT_OF, 0);
        params.addRule(RelativeLayout.BELOW, 0);
        view.setLayoutParams(params);
    }
}
