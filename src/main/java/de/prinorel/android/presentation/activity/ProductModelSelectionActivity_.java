/*
 * Subclasses ProductModelSelectionActivity so that mAlternative, mParcelableVariantList and
 * mSelectedPosition are filled from intent extras and initView runs once a content view is set.
 * onCreate registers this activity on its own notifier, copies the extras, calls super.onCreate
 * and then sets the activity_simple layout. Each setContentView overload notifies that notifier,
 * which calls onViewChanged and so initView. setIntent copies the extras again from a new intent,
 * and the nested IntentBuilder_ writes the same three keys and starts the activity from a context,
 * a platform fragment or a support fragment.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
 * AndroidAnnotations subclass of ProductModelSelectionActivity that reads the intent extras and
 * runs the view setup. Start this class through intent(), not ProductModelSelectionActivity.
 */
public final class ProductModelSelectionActivity_
    extends ProductModelSelectionActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys used both by injectExtras_ and by the IntentBuilder_ setters; a caller that
     * builds the Intent by hand must use these same strings, or the fields keep their defaults.
     */
    public final static String M_ALTERNATIVE_EXTRA = "mAlternative";
    public final static String M_PARCELABLE_VARIANT_LIST_EXTRA = "mParcelableVariantList";
    public final static String M_SELECTED_POSITION_EXTRA = "mSelectedPosition";
    /**
     * Owned by this instance; onCreate makes it the current notifier only while init_ runs, so
     * registerOnViewChangedListener attaches this activity to it and not to another one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs with this activity's notifier in place, so the listener it registers is this
        // activity, and it runs before super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations by other objects off this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and runs the @AfterViews method.
        setContentView(R.layout.activity_simple);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the caller assigns the result, not here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fields are filled before super.onCreate runs, so the parent's onCreate can already read
        // them.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after super has set the content, so initView finds the new views; every
        // call of any overload runs initView again.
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

    public static ProductModelSelectionActivity_.IntentBuilder_ intent(Context context) {
        return new ProductModelSelectionActivity_.IntentBuilder_(context);
    }

    public static ProductModelSelectionActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ProductModelSelectionActivity_.IntentBuilder_(fragment);
    }

    public static ProductModelSelectionActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ProductModelSelectionActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initView();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is read only when present, so an absent extra leaves the field as it was: a
            // new intent holding only mSelectedPosition 3 changes mSelectedPosition and keeps the
            // old mAlternative.
            if (extras_.containsKey(M_ALTERNATIVE_EXTRA)) {
                mAlternative = extras_.getBoolean(M_ALTERNATIVE_EXTRA);
            }
            if (extras_.containsKey(M_PARCELABLE_VARIANT_LIST_EXTRA)) {
                mParcelableVariantList = extras_.getParcelable(M_PARCELABLE_VARIANT_LIST_EXTRA);
            }
            if (extras_.containsKey(M_SELECTED_POSITION_EXTRA)) {
                mSelectedPosition = extras_.getInt(M_SELECTED_POSITION_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // The fields follow the new intent, but no view is rebuilt here.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ProductModelSelectionActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ProductModelSelectionActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The builder's context is the fragment's host activity; fragment_ is kept so that
            // startForResult can start through the fragment.
            super(fragment.getActivity(), ProductModelSelectionActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ProductModelSelectionActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when given, starts the activity so that the result comes back to it.
            if (fragmentSupport_!= null) {
                // On this path the intent and request code are passed on, but lastOptions is not.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot take a result, so requestCode
                        // goes unused and the activity is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public ProductModelSelectionActivity_.IntentBuilder_ mAlternative(boolean mAlternative) {
            // Setting the same extra twice keeps the last value, since intent extras are keyed by
            // name.
            return super.extra(M_ALTERNATIVE_EXTRA, mAlternative);
        }

        public ProductModelSelectionActivity_.IntentBuilder_ mParcelableVariantList(Parcelable mParcelableVariantList) {
            return super.extra(M_PARCELABLE_VARIANT_LIST_EXTRA, mParcelableVariantList);
        }

        public ProductModelSelectionActivity_.IntentBuilder_ mSelectedPosition(int mSelectedPosition) {
            return super.extra(M_SELECTED_POSITION_EXTRA, mSelectedPosition);
        }

    }

}
