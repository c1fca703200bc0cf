/*
 * Wraps WebActivity so that the title, URI and HTML strings from the launch intent are set before
 * the superclass onCreate runs, and so that init() runs once the web layout is set. onCreate swaps
 * in this activity's notifier. init_ registers the activity and reads the extras, and
 * setContentView triggers onViewChanged. Nothing is written to the saved-instance bundle, so on
 * recreation the three values are read again from the intent. IntentBuilder_ offers one setter per
 * extra, each using the key that injectExtras_ reads.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of WebActivity that reads the intent extras and runs the view setup.
 * Start this class through intent(), not WebActivity.
 */
public final class WebActivity_
    extends WebActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Used by both the builder setters and injectExtras_, and all three values travel as Strings.
     */
    public final static String M_TITLE_EXTRA = "mTitle";
    public final static String M_URI_EXTRA = "mUri";
    public final static String M_HTML_EXTRA = "mHtml";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs with this activity's notifier in place, so the listener it registers is this
        // activity, and it runs before super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and runs the @AfterViews method.
        setContentView(R.layout.activity_web);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of an unexpected class fails with ClassCastException
        // where the caller uses it.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // No saved state is restored and inject() is not called, so the extras are the only values
        // set before super.onCreate.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the content is set, so init() runs with the web layout in place. Calling
        // setContentView again reruns init().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WebActivity_.IntentBuilder_ intent(Context context) {
        return new WebActivity_.IntentBuilder_(context);
    }

    public static WebActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new WebActivity_.IntentBuilder_(fragment);
    }

    public static WebActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new WebActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No fields are bound by this class before init() runs.
        init();
    }

    private void injectExtras_() {
        // getExtras() is null when the intent carries no extras; in that case all three fields
        // keep their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each extra is read on its own. For example, an intent with only mUri sets mUri and
            // leaves mTitle and mHtml as they were.
            if (extras_.containsKey(M_TITLE_EXTRA)) {
                mTitle = extras_.getString(M_TITLE_EXTRA);
            }
            if (extras_.containsKey(M_URI_EXTRA)) {
                mUri = extras_.getString(M_URI_EXTRA);
            }
            if (extras_.containsKey(M_HTML_EXTRA)) {
                mHtml = extras_.getString(M_HTML_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras, so a new intent overrides only the keys it contains.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<WebActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WebActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() supplies the context, so the fragment must be attached to an activity
            // when the builder is made.
            super(fragment.getActivity(), WebActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WebActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when given, starts the activity so that the result comes back to it.
            if (fragmentSupport_!= null) {
                // This call takes no options, so lastOptions has no effect on this branch.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // With a context that is not an Activity, the activity is started plainly
                        // and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public WebActivity_.IntentBuilder_ mTitle(String mTitle) {
            // Each setter returns the builder, so intent(context).mTitle(t).mUri(u) sets two
            // extras and leaves mHtml unset.
            return super.extra(M_TITLE_EXTRA, mTitle);
        }

        public WebActivity_.IntentBuilder_ mUri(String mUri) {
            return super.extra(M_URI_EXTRA, mUri);
        }

        public WebActivity_.IntentBuilder_ mHtml(String mHtml) {
            return super.extra(M_HTML_EXTRA, mHtml);
        }

    }

}
