/*
 * Adds lifecycle glue to WebFragment. mUri and mHtml are copied from the arguments during
 * onCreate, then the base inject() runs, both before the base onCreate. A default layout is
 * inflated when the base class supplies none. After onViewCreated fires this instance's notifier,
 * onViewChanged binds the web view and progress bar and calls the base init(); the nested builder
 * can set either string.
 */
package de.prinorel.android.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.webview.ConradWebView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebFragment_
    extends WebFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys written by the builder setters and read by injectFragmentArguments_.
     */
    public final static String M_URI_ARG = "mUri";
    public final static String M_HTML_ARG = "mHtml";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this listener on whatever notifier is current, hence the swap around it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_web, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view and progress bar references are dropped with the hierarchy and bound again
        // in onViewChanged.
        contentView_ = null;
        mWebView = null;
        mProgressBar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        inject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both casts throw if the layout holds other view types under these ids.
        mWebView = ((ConradWebView) hasViews.internalFindViewById(R.id.fragment_web_webViewContent));
        mProgressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.fragment_web_progressBar));
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Each key is checked separately, so either, both or neither field may be set; unset
            // fields keep their current values.
            if (args_.containsKey(M_URI_ARG)) {
                mUri = args_.getString(M_URI_ARG);
            }
            if (args_.containsKey(M_HTML_ARG)) {
                mHtml = args_.getString(M_HTML_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, WebFragment>
    {

        @Override
        public WebFragment build() {
            // Returns the subclass with the collected args as its arguments.
            WebFragment_ fragment_ = new WebFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Both setters return the builder, e.g. builder().mUri(uri).build() leaves mHtml
         * untouched.
         */
        public FragmentBuilder_ mUri(String mUri) {
            args.putString(M_URI_ARG, mUri);
            return this;
        }

        public FragmentBuilder_ mHtml(String mHtml) {
            args.putString(M_HTML_ARG, mHtml);
            return this;
        }

    }

}
