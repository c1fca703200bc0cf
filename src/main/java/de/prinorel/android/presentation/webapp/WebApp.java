package de.prinorel.android.presentation.webapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import de.prinorel.android.transport.WebAppBridge;
import de.prinorel.android.transport.event.bridge.BridgeEvent;

/**
 * {@link WebApp} helps accessing the shared {@link WebView} instance.
 * Simplifies attaching/detaching those views to/from window.
 * It also allows sending arbitrary events to the instance.
 * <p>
 * This class contains project specific configuration, such as the startup URL.
 */
@SuppressWarnings("unused")
public final class WebApp {
    private static final String TAG = "WebApp";
    public static final String WEP_APP_FEEDBACK_PAGE = "#/nav/n4/feedback";
    private static final String WEB_APP_ROOT = "file:///android_asset/webapp/index.html";
    private ProgressBar mProgressBar;

    private WebApp() {
    }

    private static final WebApp INSTANCE = new WebApp();
    private WebView mWebView;
    /**
     * Returning true tells the WebView the navigation was handled here; false lets the WebView
     * load the URL itself.
     */
    private final WebViewClient mClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            boolean consumed = false;
            // The WebResourceRequest overload exists only from Lollipop on. Since
            // getUseDeveloperSupport returns false, this never consumes a navigation.
            if (WebApp.this.getUseDeveloperSupport() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
                consumed = true;
            }
            return consumed;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoadingIndicator(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            showLoadingIndicator(false);
            super.onPageFinished(view, url);
        }
    };

    private final WebAppBridge mBridge = new WebAppBridge();

    /**
     * Get or create a {@link WebView} to attach to anywhere.
     * <p>
     * If no {@link WebView} exists a new one is created.
     *
     * @param context which is used to create the {@link WebView}
     * @return the shared singleton instance
     */
    private WebView getWebView(Context context) {
        // Created only once, so the context of the first call is kept for the WebView's lifetime
        // and later contexts are ignored.
        if (mWebView == null) {
            mWebView = new WebView(context);
            mWebView.setWebViewClient(mClient);
            mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            // Pages loaded from file URLs may read other file URLs, such as the bundled assets,
            // but are not granted universal cross-origin access.
            mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
            // The bridge is connected once, only when the WebView is created.
            mBridge.connect(mWebView);
        }
        return mWebView;
    }

    /**
     * Call to attach or replace shared instance's WebView.
     *
     * @param activity    which the view should be attached to
     * @param containerId resource id for a {@code ViewGroup}
     */
    @SuppressWarnings("unused")
    public void attach(Activity activity, int containerId) {
        final View container = activity.findViewById(containerId);
        attach(container, activity);
    }

    /**
     * Call to attach or replace shared instance's WebView.
     *
     * @param fragment    which the view should be attached to
     * @param containerId resource id for a {@code ViewGroup}
     */
    @SuppressWarnings("unused")
    public void attach(Fragment fragment, int containerId) {
        final View container = fragment.getView().findViewById(containerId);
        attach(container, fragment.getContext());
    }

    /**
     * Call to attach or replace shared instance's WebView.
     *
     * @param container a {@code ViewGroup} to add the WebView to (at z-index 0)
     */
    public void attach(View container, @NonNull Context context) {
        // A view may have only one parent, so it is removed from the old container before being
        // added to the new one.
        if (isAttached()) {
            detach();
        }
        // Index 0 puts the WebView at the bottom of the z-order, so the container's other children
        // draw above it.
        if (checkViewGroup(container)) {
            ((ViewGroup) container).addView(getWebView(context), 0);
        }
    }

    /**
     * Removes the WebView from its current parent.
     */
    public void detach() {
        final ViewParent container = mWebView.getParent();
        if (checkViewGroup(container)) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
    }

    /**
     * @return true if there is a WebView already present and attached to a ViewGroup
     */
    @SuppressWarnings("WeakerAccess")
    public boolean isAttached() {
        return mWebView != null && mWebView.getParent() != null;
    }

    /**
     * @param instance is tested to be of type {@link ViewGroup}
     */
    public Boolean checkViewGroup(Object instance) {
        // Null and non-ViewGroup values are logged and yield false.
        if (instance instanceof ViewGroup) {
            return true;
        } else {
            final String errMsg = " needs to be an instance of " + ViewGroup.class.getName();
            //noinspection ConstantConditions
            Log.e(TAG, (instance == null ? "null" : instance.getClass().getName()) + errMsg);
        }
        return false;
    }

    /**
     * The instance is created eagerly; the WebView itself only on the first attach.
     */
    public static WebApp getInstance() {
        return INSTANCE;
    }

    /**
     * If there is no loading indicator yet it creates a new progress bar.
     *
     * @param show whether the loading indicator should be visible
     */
    public void showLoadingIndicator(Boolean show) {
        // Hiding before any indicator exists does nothing, so only a show request creates the
        // view.
        if (show || mProgressBar != null) {
            if (mProgressBar == null) {
                final LinearLayout layout = new LinearLayout(mWebView.getContext());
                layout.setGravity(Gravity.CENTER);
                layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mProgressBar = new ProgressBar(mWebView.getContext());
                layout.addView(mProgressBar);
                // The overlay is added as a child of the WebView itself and is created only once.
                mWebView.addView(layout);
            }
            final ViewParent parent = mProgressBar.getParent();
            // Visibility is toggled on the wrapping layout, not on the progress bar.
            if (checkViewGroup(parent)) {
                ((ViewGroup) parent).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Sends a message to JavaScript using {@link WebAppBridge}
     *
     * @param event to send
     */
    public void send(BridgeEvent event) {
        mBridge.send(event);
    }

    /**
     * Load WebApp at the passed path if WebView has been created.
     *
     * @param page path to load e.g. #/nav/n4/feedback
     */
    public void loadPage(String page) {
        if (mWebView != null && !TextUtils.isEmpty(page)) {
            mWebView.loadUrl(WEB_APP_ROOT + page);
        }
    }

    /**
     * Call at the end to stop Javascript and free up resources.
     */
    public void clean() {
        if (mWebView != null) {
            // The WebView is kept; isBlankPage returns true once this page has loaded.
            mWebView.loadUrl("about:blank");
        }
    }

    /**
     * @return path starting with '#' or null.
     */
    public String getPage() {
        String result = null;
        if (mWebView != null && mWebView.getUrl() != null) {
            final String url = mWebView.getUrl();
            // The first '#' starts the result, e.g. "…/index.html#/nav/n4/feedback" yields
            // "#/nav/n4/feedback"; without '#' the result is null.
            final int hashIndex = TextUtils.indexOf(url, '#');
            if (hashIndex >= 0) {
                result = TextUtils.substring(url, hashIndex, url.length());
            }
        }
        return result;
    }

    /**
     * @return true if there is no web page loaded
     */
    public boolean isBlankPage() {
        // Also true before a WebView has been created.
        return mWebView == null || mWebView.getUrl() == null || mWebView.getUrl().equals("about:blank");
    }

    @NonNull
    public Boolean getUseDeveloperSupport() {
        return false;
    }
}
