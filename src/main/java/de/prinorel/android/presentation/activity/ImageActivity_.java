/*
 * Feeds ImageActivity a Parcelable and an int position from the intent extras, binds the gallery
 * view of the activity_image layout, and then hands over to init(). onCreate registers this
 * activity on its own notifier and copies the extras before the superclass onCreate runs. It then
 * sets the layout, and that makes the notifier call onViewChanged. Reading the extras also calls
 * addWindowFlags(), but only when the intent has extras, and again whenever setIntent brings
 * extras.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.ImageGalleryView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of ImageActivity that reads the intent extras, binds the views and
 * routes the options items. Start this class through intent(), not ImageActivity.
 */
public final class ImageActivity_
    extends ImageActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by the builder's mImageURLsParcelable setter and injectExtras_. Both sides have
     * to use this constant.
     */
    public final static String M_IMAGE_UR_LS_PARCELABLE_EXTRA = "mImageURLsParcelable";
    /**
     * Key for the start position. The builder's mPosition(3) stores 3 here, and injectExtras_
     * copies it back into mPosition.
     */
    public final static String M_POSITION_EXTRA = "mPosition";
    /**
     * The setContentView overrides fire this notifier. It is current only while init_ runs, so
     * this activity is the listener it holds.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs with this activity's notifier in place, so the listener it registers is this
        // activity, and it runs before super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier, so later registrations do not attach to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and runs the @AfterViews method.
        setContentView(R.layout.activity_image);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast. A view of another class fails with ClassCastException in onViewChanged,
        // and an id missing from the layout yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Registered before any content is set, so the first setContentView already reaches
        // onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after super has installed the content, so the view lookup in onViewChanged can
        // succeed.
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

    public static ImageActivity_.IntentBuilder_ intent(Context context) {
        return new ImageActivity_.IntentBuilder_(context);
    }

    public static ImageActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ImageActivity_.IntentBuilder_(fragment);
    }

    public static ImageActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ImageActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mImageGalleryView = ((ImageGalleryView) hasViews.internalFindViewById(R.id.activity_image_viewPager));
        // init() runs only after mImageGalleryView is assigned from the activity_image_viewPager
        // id.
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        // Home is consumed with true after homeSelected(). Every other item defers to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                homeSelected();
                result_ = true;
                break;
            default:
                result_ = super.onOptionsItemSelected(item);
                break;
        }
        return result_;
    }

    private void injectExtras_() {
        // Null when the intent has no extras. Then neither field changes and addWindowFlags() is
        // skipped.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_IMAGE_UR_LS_PARCELABLE_EXTRA)) {
                mImageURLsParcelable = extras_.getParcelable(M_IMAGE_UR_LS_PARCELABLE_EXTRA);
            }
            // getInt only runs when the key exists, so a launch without a position leaves
            // mPosition at its current value instead of Bundle's default of 0.
            if (extras_.containsKey(M_POSITION_EXTRA)) {
                mPosition = extras_.getInt(M_POSITION_EXTRA);
            }
            // Sits inside the null check, so it runs for any intent with extras, even one holding
            // neither key. setIntent with extras runs it again.
            addWindowFlags();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Refreshes both fields from the new intent. Keys absent there leave the old values in
        // place.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ImageActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ImageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, which requires the fragment to be
            // attached.
            super(fragment.getActivity(), ImageActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ImageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when given, starts the activity so that the result comes back to it.
            if (fragmentSupport_!= null) {
                // This call takes no options bundle, so any lastOptions are not passed on this
                // path.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot get a result back, so requestCode is
                        // dropped and the activity simply starts.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public ImageActivity_.IntentBuilder_ mImageURLsParcelable(Parcelable mImageURLsParcelable) {
            // Writes under the key injectExtras_ reads. Returns the builder for chaining.
            return super.extra(M_IMAGE_UR_LS_PARCELABLE_EXTRA, mImageURLsParcelable);
        }

        public ImageActivity_.IntentBuilder_ mPosition(int mPosition) {
            // Writes the int under M_POSITION_EXTRA, which injectExtras_ reads with getInt.
            return super.extra(M_POSITION_EXTRA, mPosition);
        }

    }

}
