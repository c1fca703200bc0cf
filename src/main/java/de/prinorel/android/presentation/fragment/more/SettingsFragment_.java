/*
 * Subclass of SettingsFragment that inflates the settings layout, binds its views and manages the
 * mTrackingEnabled flag. Before super.onCreate runs, init_ loads two strings from the activity's
 * resources and registers the fragment on its own notifier. It then takes mTrackingEnabled from
 * the arguments, letting any saved value replace it. onViewCreated fires the notifier, and
 * onViewChanged binds the content view, the tracking switch and three text views before calling
 * init(). The flag is written back on every onSaveInstanceState.
 */
package de.prinorel.android.presentation.fragment.more;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsFragment_
    extends SettingsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument key used by the builder and by injectFragmentArguments_. The saved-state methods
     * repeat the same text as a literal.
     */
    public final static String M_TRACKING_ENABLED_ARG = "mTrackingEnabled";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While init_ runs, the current notifier is this fragment's own, so the
        // registerOnViewChangedListener call inside it targets this instance. The old notifier is
        // restored once super.onCreate returns.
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
            // fragment_settings is the fallback when the base class builds no view. It is inflated
            // unattached for the fragment manager to add.
            contentView_ = inflater.inflate(R.layout.fragment_settings, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Releases each field that onViewChanged binds, so the destroyed view tree is not kept by
        // the fragment.
        mContentView = null;
        mTrackingSwitch = null;
        mTextViewVersion = null;
        mTextViewEndpointTitle = null;
        mTextViewEndpointValue = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity() must be non-null here. This holds in onCreate because the fragment is
        // attached by then, and both strings are ready before super.onCreate and init() run.
        Resources resources_ = getActivity().getResources();
        mStringActivated = resources_.getString(R.string.fragment_settings_text_activated);
        mStringDeactivated = resources_.getString(R.string.fragment_settings_text_deactivated);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The order decides the value. Example: arguments give true and the saved bundle holds
        // false, so after recreation the field is false, because restoreSavedInstanceState_ runs
        // second.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
        inject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires after the base onViewCreated, so all five fields are set before
        // init() runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mContentView = ((ViewGroup) hasViews.internalFindViewById(R.id.fragment_settings_title_rootView));
        // The casts need these ids to be a ViewGroup, a Switch and TextViews in the layout. init()
        // follows, once all five assignments are done.
        mTrackingSwitch = ((Switch) hasViews.internalFindViewById(R.id.fragment_settings_switch_tracking));
        mTextViewVersion = ((TextView) hasViews.internalFindViewById(R.id.fragment_settings_textViewVersion));
        mTextViewEndpointTitle = ((TextView) hasViews.internalFindViewById(R.id.fragment_settings_textViewEndpointTitle));
        mTextViewEndpointValue = ((TextView) hasViews.internalFindViewById(R.id.fragment_settings_textViewEndpointValue));
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(M_TRACKING_ENABLED_ARG)) {
                // Without the key, the field keeps the base class's value rather than becoming
                // false.
                mTrackingEnabled = args_.getBoolean(M_TRACKING_ENABLED_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // The current flag, including any change made while the fragment ran, is written under the
        // same text the restore step reads.
        bundle_.putBoolean("mTrackingEnabled", mTrackingEnabled);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getBoolean yields false for a missing key. The bundle from onSaveInstanceState
            // always holds the key, so the saved value comes back unchanged.
            mTrackingEnabled = savedInstanceState.getBoolean("mTrackingEnabled");
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SettingsFragment>
    {

        @Override
        public SettingsFragment build() {
            SettingsFragment_ fragment_ = new SettingsFragment_();
            // The bundle is set before the fragment is returned, so onCreate can read
            // mTrackingEnabled from getArguments.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mTrackingEnabled(boolean mTrackingEnabled) {
            // Chains like the other setters. Example: builder().mTrackingEnabled(true).build()
            // gives a fragment whose onCreate sets the field to true.
            args.putBoolean(M_TRACKING_ENABLED_ARG, mTrackingEnabled);
            return this;
        }

    }

}
