/*
 * Prepares ServerOfflineScreenActivity around its own onCreate: init_ registers this object as the
 * view listener, copies the requested service and the requesting class from the intent, then calls
 * inject(). After the base onCreate, setting the activity_simple layout notifies the notifier, and
 * onViewChanged calls init() without binding any view fields. There is no saved-state handling, so
 * both values come from the intent alone, including after recreation. The nested builder writes
 * the same two keys that injectExtras_ reads and chooses how to start the activity for a result.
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

import de.prinorel.android.application.event.ServerOnlineRefreshEvent;
import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of ServerOfflineScreenActivity that reads the intent extras and runs
 * the view setup. Start this class through intent(), not ServerOfflineScreenActivity.
 */
public final class ServerOfflineScreenActivity_
    extends ServerOfflineScreenActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Read by injectExtras_ and written by the builder's mServiceRequested; both sides must use
     * this constant.
     */
    public final static String M_SERVICE_REQUESTED_EXTRA = "mServiceRequested";
    /**
     * Key of the requesting class; the Class object itself is stored, as java.lang.Class is
     * Serializable.
     */
    public final static String M_CLAZZ_REQUESTER_EXTRA = "mClazzRequester";
    /**
     * Each setContentView overload notifies it; onCreate makes it current only while init_
     * registers this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs with this activity's notifier in place, so the listener it registers is this
        // activity, and it runs before super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The base onCreate sees the extras and inject() already applied, as init_ ran first.
        super.onCreate(savedInstanceState);
        // Restores the previously installed notifier so registrations made later go where they
        // went before.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and runs the @AfterViews method.
        setContentView(R.layout.activity_simple);
    }

    /**
     * The cast to the caller's type is unchecked; a mismatch surfaces as ClassCastException at the
     * caller.
     */
    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // No saved-state restore follows, unlike activities that persist their fields; the two
        // fields depend only on the intent.
        injectExtras_();
        inject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after every layout change, so a later setContentView runs init() once more.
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

    public static ServerOfflineScreenActivity_.IntentBuilder_ intent(Context context) {
        return new ServerOfflineScreenActivity_.IntentBuilder_(context);
    }

    public static ServerOfflineScreenActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ServerOfflineScreenActivity_.IntentBuilder_(fragment);
    }

    public static ServerOfflineScreenActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ServerOfflineScreenActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No view fields are bound here; init() is the only work done once the layout exists.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A missing key keeps the field's current value; a null bundle skips both reads.
            if (extras_.containsKey(M_SERVICE_REQUESTED_EXTRA)) {
                mServiceRequested = ((ServerOnlineRefreshEvent.Service) extras_.getSerializable(M_SERVICE_REQUESTED_EXTRA));
            }
            if (extras_.containsKey(M_CLAZZ_REQUESTER_EXTRA)) {
                // Raw Class cast: the stored value is used as given, with no check of which class
                // it names.
                mClazzRequester = ((Class) extras_.getSerializable(M_CLAZZ_REQUESTER_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Keeps the fields in step with a replacement intent; keys absent from it leave the old
        // values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ServerOfflineScreenActivity_.IntentBuilder_>
    {

        /**
         * Only the constructor that took a fragment sets one of these; both stay null for a plain
         * Context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ServerOfflineScreenActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ServerOfflineScreenActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ServerOfflineScreenActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when given, starts the activity so that the result comes back to it.
            if (fragmentSupport_!= null) {
                // The support fragment receives the result, and this overload has no options
                // argument.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // With no Activity to return to, requestCode is unused and a plain start
                        // is made with the options.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public ServerOfflineScreenActivity_.IntentBuilder_ mServiceRequested(ServerOnlineRefreshEvent.Service mServiceRequested) {
            // Writes the service value as a Serializable extra under the key injectExtras_ reads.
            return super.extra(M_SERVICE_REQUESTED_EXTRA, mServiceRequested);
        }

        public ServerOfflineScreenActivity_.IntentBuilder_ mClazzRequester(Class mClazzRequester) {
            // Same for the requesting class, stored as a Serializable extra.
            return super.extra(M_CLAZZ_REQUESTER_EXTRA, mClazzRequester);
        }

    }

}
