/*
 * A WebView subclass that runs an in-app web checkout and reports the result. It posts a form to a
 * payment page, then checks each navigation and intercepted request against the return URLs that
 * were in that form, and turns a match into a payment or finish callback. sendPostWithParams fills
 * mPostParams, and shouldOverrideUrlLoading and shouldInterceptRequest read that map through
 * handleAsPaymentUrl. A matched return URL clears the map, so later pages load as ordinary pages
 * again. The two inner clients pass page start, finish and progress to ProgressCallback, send PDF
 * links to a bus event for download, and open map links in the maps app.
 */
package de.prinorel.android.presentation.view.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.squareup.otto.Bus;

import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.checkout.Checkout;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.utils.DownloadReceiver;
import de.prinorel.android.presentation.utils.UrlUtils;
import de.prinorel.android.transport.bus.MainBus;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.EView;

import timber.log.Timber;

/**
 * Custom WebView run on the app
 */
@EView
@SuppressFBWarnings({"DLS_DEAD_LOCAL_STORE", "NP_NULL_PARAM_DEREF"})
public class ConradWebView extends WebView {

    /**
     * Key for OGONE Back URL
     */
    private static final String K_OGONE_BACK_URL = "BACKURL";

    /**
     * Key for OGONE Accept URL
     */
    private static final String K_OGONE_ACCEPT_URL = "ACCEPTURL";

    /**
     * Key for OGONE Cancel URL
     */
    private static final String K_OGONE_CANCEL_URL = "CANCELURL";

    /**
     * Key for OGONE Decline URL
     */
    private static final String K_OGONE_DECLINE_URL = "DECLINEURL";

    /**
     * Key for OGONE Exception URL
     */
    private static final String K_OGONE_EXCEPTION_URL = "EXCEPTIONURL";

    /**
     * Key for payment Accept URL
     */
    private static final String K_SOFORT_ACCEPT = "user_variable_0";

    /**
     * Key for SOFORTUBERWEISUNG Cancel URL
     */
    private static final String K_SOFORT_CANCEL = "user_variable_1";

    /**
     * The version at which {@link WebViewClient#shouldInterceptRequest(WebView, String)} is deprecated
     */
    private static final int K_VERSION_INTERCEPT_GOT_DEPRECATED = 21;

    // Filled by init() through the hosting activity's component; used only to send the reopen-cart
    // request.
    @Inject
    FormService mFormService;

    // Supplies the reopen-cart path, and the REST base URL that is logged when that path is null.
    @Inject
    UrlProvider mUrlProvider;

    @Inject
    ProgressController mProgressController;

    // Shows the cancel and decline messages on the hosting activity.
    @Inject
    ErrorController mErrorController;

    // Receives accepted or declined results. handleAsPaymentUrl calls it directly, so it must be
    // set before a payment form is posted.
    private Checkout.PaymentCallback mPaymentCallback;

    // Optional; each use is guarded by a null check.
    private ProgressCallback mProgressCallback;

    // Null-checked in onKeyDown and onLoadResource, but called directly in the payment branches,
    // so it must also be set before a payment post.
    private FinishCallback mFinishCallback;

    // Return URLs of the payment form in progress, keyed by form field name. A non-empty map
    // switches shouldOverrideUrlLoading into payment mode. The map is guarded by this object's
    // monitor because shouldInterceptRequest runs on a WebView background thread, not the UI
    // thread.
    private final Map<String, String> mPostParams = new LinkedHashMap<>();

    // Set the first time the decline message is shown and never reset, so later back or cancel
    // matches on this view show no second message.
    private boolean mIsPaymentErrorShown;

    public ConradWebView(final Context context) {
        this(context, null);
    }

    public ConradWebView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Every constructor ends in init(), which casts the context, so the context must be an
    // AbstractFragmentActivity.
    public ConradWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    // The four-argument WebView constructor exists only from API 21, which is why the target
    // annotation is there.
    @TargetApi(K_VERSION_INTERCEPT_GOT_DEPRECATED)
    public ConradWebView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    /**
     * Set all necessary parameters and callback classes up for correctly managing the flow
     * of the payment process, in any payment case
     *
     * @param paymentCallback the callback to be used here
     */
    public void setPaymentCallback(@NonNull final Checkout.PaymentCallback paymentCallback) {
        mPaymentCallback = paymentCallback;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean result;
        // Back first walks the WebView history. On the first page it destroys the view and reports
        // finish. The event is consumed even when no finish callback is set, so in that case back
        // does nothing.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (canGoBack()) {
                goBack();
            } else if (mFinishCallback != null) {
                destroy();
                mFinishCallback.onFinish();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Set the progress callback to know when the page is selectively loaded inside the WebView
     *
     * @param progressCallback the callback to be used here
     */
    public void setProgressCallback(@NonNull final ProgressCallback progressCallback) {
        mProgressCallback = progressCallback;
    }

    /**
     * Set the finish callback to know when the user goes back to the app
     *
     * @param finishCallback the callback to be used here
     */
    public void setFinishCallback(@NonNull final FinishCallback finishCallback) {
        mFinishCallback = finishCallback;
    }

    /**
     * Send a POST request to the given URL, with the given params set
     *
     * @param postURL    URL where to send the POST request
     * @param postParams the parameters to send
     */
    @SuppressFBWarnings(value = "DM_DEFAULT_ENCODING", justification = "getBytes() instead of getBytes(charset) just used as a fallback method")
    public void sendPostWithParams(@NonNull final String postURL, @NonNull final Map<String, String> postParams) {
        String paramsString = null;
        if (postParams != null && postParams.size() > 0) {
            // The lock matches the synchronized readers, handleAsPaymentUrl and hasPostParams,
            // which may run on the intercept thread.
            synchronized (this) {
                mPostParams.putAll(postParams);
            }
            paramsString = UrlUtils.createUrlParameters(postParams);
        }

        try {
            if (TextUtils.isEmpty(paramsString)) {
                postUrl(postURL, new byte[0]);
            } else {
                postUrl(postURL, paramsString.getBytes("utf-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Fallback method for posting. It is not like that will ever happen
            // in our case, but just in case...
            postUrl(postURL, paramsString.getBytes());
        }
    }

    // Injects the @Inject fields through the hosting activity's component. It then enables
    // JavaScript and pinch zoom, hides the on-screen zoom buttons, and starts pages zoomed out to
    // fit the width.
    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        ((AbstractFragmentActivity) getContext()).getActivityComponent().getPresentationViewSubComponent().inject(this);
        final WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);

        // The clients are installed after injection, so their callbacks always see the injected
        // controllers.
        setWebChromeClient(new ConradWebChromeClient());
        setWebViewClient(new ConradWebViewClient());
    }

    // Runs on the UI thread through runOnUiThread. A null path only logs the REST base URL and
    // sends nothing.
    private void requestReopenCart() {
        String endpoint = mUrlProvider.provideReopenCartPath();
        if (endpoint == null) {
            Timber.e(String.format("Cannot reopen the cart, URLProvider serves wrong backend endpoint URL: %s",
                    mUrlProvider.provideRestServiceUrl()));
        } else {
            mFormService.sendPlainRequest(endpoint);
        }
    }

    private synchronized void handleAsPaymentUrl(final String url) {
        if (!mPostParams.isEmpty()) {
            final String ogoneAcceptUrl = mPostParams.get(K_OGONE_ACCEPT_URL);
            final String ogoneCancelUrl = mPostParams.get(K_OGONE_CANCEL_URL);
            final String ogoneDeclineUrl = mPostParams.get(K_OGONE_DECLINE_URL);
            final String ogoneBackUrl = mPostParams.get(K_OGONE_BACK_URL);
            final String ogoneExceptionUrl = mPostParams.get(K_OGONE_EXCEPTION_URL);
            final String sofortAcceptUrl = mPostParams.get(K_SOFORT_ACCEPT);
            final String sofortCancelUrl = mPostParams.get(K_SOFORT_CANCEL);
            final AbstractFragmentActivity activity = (AbstractFragmentActivity) getContext();
            if (isPaymentUrl(url, sofortAcceptUrl)) {
                mPaymentCallback.onPaymentAccepted(true);
                mPostParams.clear();
            } else if (isPaymentUrl(url, sofortCancelUrl)) {
                showPaymentError();
                mFinishCallback.onFinish();
                mPostParams.clear();
                if (url.contains("reopencart")) {
                    ((AbstractFragmentActivity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            requestReopenCart();
                        }
                    });
                }
            } else if (isPaymentUrl(url, ogoneAcceptUrl)) {
                mPaymentCallback.onPaymentAccepted(true);
                mPostParams.clear();
            } else if (isPaymentUrl(url, ogoneCancelUrl)) {
                mFinishCallback.onFinish();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mErrorController.showError(activity, activity.getString(R.string.error_cancel_checkout));
                    }
                });
                mPostParams.clear();
            } else if (isPaymentUrl(url, ogoneDeclineUrl)) {
                mPaymentCallback.onPaymentAccepted(false);
                mPostParams.clear();
            } else if (isPaymentUrl(url, ogoneBackUrl)) {
                showPaymentError();
                mFinishCallback.onFinish();
                mPostParams.clear();
                if (url.contains("reopencart")) {
                    ((AbstractFragmentActivity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            requestReopenCart();
                        }
                    });
                }
            } else if (isPaymentUrl(url, ogoneExceptionUrl)) {
                mPaymentCallback.onPaymentAccepted(false);
                mPostParams.clear();
            }
        }
    }

    private synchronized boolean hasPostParams() {
        return !mPostParams.isEmpty();
    }

    private static boolean isPaymentUrl(final String url, final String paymentUrl) {
        if (TextUtils.isEmpty(paymentUrl)) {
            return false;
        }
        if (url.startsWith(paymentUrl)) {
            return true;
        }
        final int schemeEnd = url.indexOf("://");
        return schemeEnd >= 0 && url.startsWith(paymentUrl, schemeEnd + 3);
    }

    // The flag is set on the calling thread right away, before the posted runnable shows the
    // message, so a second call made in between shows nothing.
    private void showPaymentError() {
        if (!mIsPaymentErrorShown) {
            final AbstractFragmentActivity activity = (AbstractFragmentActivity) getContext();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mErrorController.showError(activity, activity.getString(R.string.error_decline_checkout));
                }
            });
            mIsPaymentErrorShown = true;
        }
    }

    /**
     * Interpret a given URL as pdf and download it with the help of {@link DownloadReceiver}
     * This approach will use the Bus and decouple the Activity and the WebView
     *
     * @param url the PDF URL
     */
    private void downloadPdf(@NonNull final String url) {
        Bus bus = MainBus.getInstance();
        DownloadReceiver.OnDownloadFileEvent onDownloadFileEvent = new DownloadReceiver.OnDownloadFileEvent();
        onDownloadFileEvent.url = url;
        bus.post(onDownloadFileEvent);
    }

    // Flags any URL whose scheme is not http or https, for example mailto:. A URL that fails to
    // parse is not flagged and goes on to normal handling.
    private boolean isUndesiredUrl(@NonNull final String url) {
        boolean undesired = false;
        try {
            final URI uri = new URI(url);
            if (!uri.getScheme().equals("http") && !uri.getScheme().equals("https")) {
                // Only http and https URLs are allowed
                undesired = true;
            }
        } catch (URISyntaxException e) {
            // Totally fine to 'eat' this exception here since {@link WebView} handles it from here...
        }
        return undesired;
    }

    /**
     * Callback to notify the client about the progress inside the WebView
     */
    public interface ProgressCallback {
        void onPageStarted(String url);

        void onPageFinished(String url);

        void onProgressChanged(final int progress);
    }

    /**
     * Callback to notify the client about the end of the flow: in case the user goes back
     * to the app, without completing the payment (example: cancel)
     */
    public interface FinishCallback {
        void onFinish();
    }

    // Routes the WebView's navigations and resource loads to payment detection, PDF download, the
    // maps app, or ordinary loading.
    class ConradWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            if (mProgressCallback != null) {
                mProgressCallback.onPageStarted(url);
            }
            // Focus is enabled again on each page start so the page can take touch focus and
            // keyboard input.
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            if (mProgressCallback != null) {
                mProgressCallback.onPageFinished(url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Above API 23 the error code and description are logged; on API 22 and 23 only the
            // URL is logged.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Timber.e("Failed to load page, URL %s, error code %d, description %s", request.getUrl(),
                        error.getErrorCode(), error.getDescription());
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                Timber.e("Failed to load page, URL %s", request.getUrl());
            }

            super.onReceivedError(view, request, error);
        }

        @Override
        public void onLoadResource(final WebView view, final String url) {
            // Runs for every resource, not only navigations. A maps URL opens the maps app only if
            // that app resolves; otherwise nothing happens.
            if (UrlUtils.urlIsGoogleMaps(url)) {
                final Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(view.getContext().getPackageManager()) != null) {
                    view.getContext().startActivity(mapIntent);
                }
            } else if (UrlUtils.urlIsPDF(url)) {
                // A PDF resource starts the download and ends the web flow.
                downloadPdf(url);
                if (mFinishCallback != null) {
                    mFinishCallback.onFinish();
                }
            } else {
                super.onLoadResource(view, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
            // Only one of the two overloads acts on a given device: this one below API 21, the
            // request overload from API 21 on. Each request is therefore checked once.
            if (Build.VERSION.SDK_INT < K_VERSION_INTERCEPT_GOT_DEPRECATED) {
                handleInterceptedURL(url);
            }
            return super.shouldInterceptRequest(view, url);
        }

        @TargetApi(K_VERSION_INTERCEPT_GOT_DEPRECATED)
        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= K_VERSION_INTERCEPT_GOT_DEPRECATED) {
                handleInterceptedURL(request.getUrl().toString());
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
            // Returning true means this method handled or dropped the URL itself; false lets the
            // WebView load it. In payment mode the URL is checked and then always handed back to
            // the WebView, even when it matched a return URL.
            boolean result = true;
            String preparedUrl = url;

            if (!TextUtils.isEmpty(webView.getUrl())) {
                if (webView.getUrl().contains(".content.") && url.contains("www.conrad.") && !url.contains(".content.")) {
                    // Stay on the .content. variant of the page when following a link from such a page
                    preparedUrl = url.replace(".html", ".content.html");
                }
            }

            // An undesired scheme is only logged and returns true, so it is never loaded.
            if (ConradWebView.this.isUndesiredUrl(preparedUrl)) {
                Timber.e(String.format(Locale.ENGLISH, "Web control was redirected to undesired URL: %1$s", preparedUrl));
            } else if (ConradWebView.this.hasPostParams()) {
                handleAsPaymentUrl(preparedUrl);
                result = false;
            } else if (UrlUtils.urlIsPDF(preparedUrl)) {
                downloadPdf(preparedUrl);
            } else {
                // Loading here, rather than returning false, keeps the URL rewritten above.
                webView.loadUrl(preparedUrl);
            }

            return result;
        }

        /**
         * Skips empty URLs, so payment matching never runs on them.
         */
        private void handleInterceptedURL(final String url) {
            if (!TextUtils.isEmpty(url)) {
                ConradWebView.this.handleAsPaymentUrl(url);
            }
        }
    }

    // Forwards loading progress to ProgressCallback after the default handling.
    class ConradWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(@NonNull final WebView view, final int newProgress) {
            super.onProgressChanged(view, newProgress);

            if (mProgressCallback != null) {
                mProgressCallback.onProgressChanged(newProgress);
            }
        }
    }
}
