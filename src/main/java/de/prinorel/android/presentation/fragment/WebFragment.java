/*
 * Shows either a web page or an inline HTML string, chosen from fragment arguments, in a
 * ConradWebView and reflects its loading in a progress bar. After injection, the fragment
 * component fills mProgressController. After the views are bound, init loads the content and wires
 * two callbacks: progress events show, advance and hide the bar, and the view's finish signal goes
 * to the host's Callback. The web view follows the fragment's resume and pause, and it is detached
 * from its parent and destroyed when the view is torn down.
 */
package de.prinorel.android.presentation.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.di.identifiers.ProgressFragment;
import de.prinorel.android.presentation.view.webview.ConradWebView;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * The Webfragment is updating view with content from the webview. On loading web page, it displays
 * loading bar on top and show webpage content.
 */
@EFragment(R.layout.fragment_web)
public class WebFragment extends AbstractFragmentWithCallback<WebFragment.Callback> {

    @ProgressFragment
    @Inject
    ProgressController mProgressController;

    @FragmentArg
    String mUri;

    @FragmentArg
    String mHtml;

    @ViewById(R.id.fragment_web_webViewContent)
    ConradWebView mWebView;

    @ViewById(R.id.fragment_web_progressBar)
    ProgressBar mProgressBar;

    @Override
    public void onResume() {
        // The web view resumes after super and pauses before super in onPause, so its active
        // period lies inside the fragment's own.
        super.onResume();

        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        disposeWebView();

        super.onDestroyView();
    }

    @AfterInject
    void inject() {
        getFragmentComponent().inject(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @AfterViews
    void init() {
        // Inline HTML takes precedence over the URI. If both are empty, nothing is loaded. The
        // inline HTML is loaded as plain UTF-8 text without a base URL.
        if (TextUtils.isEmpty(mHtml)) {
            if (!TextUtils.isEmpty(mUri)) {
                mWebView.loadUrl(mUri);
            }
        } else {
            mWebView.loadDataWithBaseURL(null, mHtml, "text/html", "UTF-8", null);
        }

        // Each callback tolerates a missing progress bar. For example, one load shows the bar on
        // start, sets it to 40 and then 100 as progress arrives, and hides it on finish.
        mWebView.setProgressCallback(new ConradWebView.ProgressCallback() {

            @Override
            public void onPageStarted(@NonNull final String url) {
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(@NonNull final String url) {
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onProgressChanged(final int newProgress) {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                    // The same value also goes to the activity through Activity.setProgress.
                    getActivity().setProgress(newProgress);
                }
            }
        });

        mWebView.setFinishCallback(new ConradWebView.FinishCallback() {

            @Override
            public void onFinish() {
                // Passes the web view's finish signal on to the Callback held by the base class.
                mCallback.onFinish();
            }
        });
    }

    @Override
    @NonNull
    protected Class<WebFragment.Callback> getCallbackType() {
        // Returns the interface type used for this fragment's callback, matching the class's type
        // parameter.
        return Callback.class;
    }

    private void disposeWebView() {
        // The view is first detached from its parent and emptied of its child views, then
        // destroyed, so the layout holds no reference to a destroyed WebView.
        ViewGroup parent = (ViewGroup) mWebView.getParent();
        parent.removeView(mWebView);
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    /**
     * Callback type that is notified when finish the web view.
     */
    public interface Callback {
        /**
         * Called when web view close/finish
         */
        void onFinish();
    }
}
