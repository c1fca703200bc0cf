/*
 * Hosts six social-media buttons in a vertical LinearLayout, each opening WebActivity_ with its
 * stored link and a page title. Each of the six setters stores one link and then reruns
 * ensureLinksAvailability. That method hides buttons whose link is null or empty, and it hides the
 * whole view when every link is. init wires every button to this view's onClick, which picks the
 * link by button id. Until the first setter runs, the buttons keep whatever visibility the layout
 * gives them.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.WebActivity_;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class SocialMediaView extends LinearLayout implements View.OnClickListener {


    public SocialMediaView(Context context) {
        this(context, null);
    }

    public SocialMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SocialMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SocialMediaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setFacebookLink(String facebookLink) {
        this.mFacebookLink = facebookLink;
        // Each setter rechecks all six links, so setting them one at a time updates visibility
        // after every call. The whole view can reappear once any link becomes non-empty.
        ensureLinksAvailability();
    }

    public void setTwitterLink(String twitterLink) {
        this.mTwitterLink = twitterLink;
        ensureLinksAvailability();
    }

    public void setGooglePlusLink(String googlePlusLink) {
        this.mGooglePlusLink = googlePlusLink;
        ensureLinksAvailability();
    }

    public void setYouTubeLink(String youTubeLink) {
        this.mYouTubeLink = youTubeLink;
        ensureLinksAvailability();
    }

    public void setCommunityLink(String communityLink) {
        this.mCommunityLink = communityLink;
        ensureLinksAvailability();
    }

    public void setInstagramLink(String instagramLink) {
        this.mInstagramLink = instagramLink;
        ensureLinksAvailability();
    }

    /**
     * All six link fields start as null, which ensureLinksAvailability treats the same as an empty
     * string.
     */
    private String mFacebookLink;

    private String mTwitterLink;

    private String mGooglePlusLink;

    private String mYouTubeLink;

    private String mCommunityLink;

    private String mInstagramLink;

    @Override
    public void onClick(View v) {
        // Each case passes the matching link field and title string to the WebActivity_ builder
        // and starts it with this view's context. A click before the matching setter has run
        // passes a null link.
        switch (v.getId()) {
            case R.id.view_control_social_buttonFacebook: {
                WebActivity_.intent(getContext()).mUri(mFacebookLink).mTitle(getContext().getString(R.string.title_web_facebook)).start();
                break;
            }
            case R.id.view_control_social_buttonTwitter: {
                WebActivity_.intent(getContext()).mUri(mTwitterLink).mTitle(getContext().getString(R.string.title_web_twitter)).start();
                break;
            }
            case R.id.view_control_social_buttonGoogle: {
                WebActivity_.intent(getContext()).mUri(mGooglePlusLink).mTitle(getContext().getString(R.string.title_web_google)).start();
                break;
            }
            case R.id.view_control_social_buttonYoutube: {
                WebActivity_.intent(getContext()).mUri(mYouTubeLink).mTitle(getContext().getString(R.string.title_web_youtube)).start();
                break;
            }
            case R.id.view_control_social_buttonCommunity: {
                WebActivity_.intent(getContext()).mUri(mCommunityLink).mTitle(getContext().getString(R.string.title_web_community)).start();
                break;
            }
            case R.id.view_control_social_buttonInstagram: {
                WebActivity_.intent(getContext()).mUri(mInstagramLink).mTitle(getContext().getString(R.string.title_web_instagram)).start();
                break;
            }
            default:
                break;
        }
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.NO_GRAVITY);
        // Baseline alignment is turned off, so children are not aligned on their text baselines.
        setBaselineAligned(false);

        // Inflated into this view so the findViewById calls below find the buttons.
        LayoutInflater.from(getContext()).inflate(R.layout.view_social_media, this, true);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.conrad_grey_light_2));

        findViewById(R.id.view_control_social_buttonFacebook).setOnClickListener(this);
        findViewById(R.id.view_control_social_buttonTwitter).setOnClickListener(this);
        findViewById(R.id.view_control_social_buttonGoogle).setOnClickListener(this);
        findViewById(R.id.view_control_social_buttonYoutube).setOnClickListener(this);
        findViewById(R.id.view_control_social_buttonCommunity).setOnClickListener(this);
        findViewById(R.id.view_control_social_buttonInstagram).setOnClickListener(this);
    }

    private void ensureLinksAvailability() {
        // The map pairs each button id with its link and is rebuilt on every call, so it reflects
        // the current fields. Iteration order does not matter, because each entry is handled on
        // its own.
        final Map<Integer, String> idValueMap = new HashMap<>();
        idValueMap.put(R.id.view_control_social_buttonFacebook, mFacebookLink);
        idValueMap.put(R.id.view_control_social_buttonTwitter, mTwitterLink);
        idValueMap.put(R.id.view_control_social_buttonGoogle, mGooglePlusLink);
        idValueMap.put(R.id.view_control_social_buttonYoutube, mYouTubeLink);
        idValueMap.put(R.id.view_control_social_buttonCommunity, mCommunityLink);
        idValueMap.put(R.id.view_control_social_buttonInstagram, mInstagramLink);

        boolean allNull = true;
        for (final Map.Entry<Integer, String> entry : idValueMap.entrySet()) {
            final boolean isNull = TextUtils.isEmpty(entry.getValue());
            // Stays true only while every link seen so far is empty. Example: with only the
            // Twitter link set, five buttons become GONE and the Twitter one VISIBLE, and allNull
            // ends false, so the container stays visible.
            allNull &= isNull;
            // Toggle visibility of each button
            ViewUtils.changeViewVisibilitiesById((isNull ? View.GONE : View.VISIBLE), this, entry.getKey());
        }
        // If all values are empty - set container view GONE too
        final int visibility = (allNull) ? View.GONE : View.VISIBLE;
        ViewUtils.changeViewVisibilities(visibility, this);

    }

}
