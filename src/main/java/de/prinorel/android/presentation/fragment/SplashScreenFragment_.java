/*
 * Adds lifecycle glue to SplashScreenFragment. init_ creates the preferences object, fills the
 * connectivity intent filter and calls the base inject() before the base onCreate. After that, a
 * broadcast receiver is registered with the activity for connectivity changes and kept until
 * onDestroy, and each broadcast is forwarded to onNetworkConnectionChanged. After onViewCreated
 * fires this instance's notifier, onViewChanged runs the base init(); no views are bound here.
 */
package de.prinorel.android.presentation.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.FirebaseDBServiceEvent;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashScreenFragment_
    extends SplashScreenFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Empty until init_ adds the connectivity action, which must happen before the receiver is
     * registered with this filter in onCreate.
     */
    private final IntentFilter intentFilter1_ = new IntentFilter();
    private final BroadcastReceiver onNetworkConnectionChangedReceiver_ = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards every matching broadcast to the fragment, ignoring the context and intent.
            SplashScreenFragment_.this.onNetworkConnectionChanged();
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this notifier so the registration in init_ attaches to it; restored at the end
        // of onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // @Receiver(registerAt = OnCreateOnDestroy): unregistered again in onDestroy.
        getActivity().registerReceiver(onNetworkConnectionChangedReceiver_, intentFilter1_);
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
            contentView_ = inflater.inflate(R.layout.fragment_splash_screen, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the content view is cleared; this class binds no view fields.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Built from the activity before super.onCreate so the base class can use it there.
        mPreferences = new PresentationPreferences_(getActivity());
        intentFilter1_.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        init();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the same activity it was registered with in onCreate, before the base
        // teardown; getActivity() must still return it here.
        getActivity().unregisterReceiver(onNetworkConnectionChangedReceiver_);
        super.onDestroy();
    }

    @Override
    @Subscribe
    public void onReceiveFireBaseConfigurationEvent(@NonNull FirebaseDBServiceEvent event) {
        // Otto looks for @Subscribe methods only on the registered object's own class, so the
        // handlers of the base class are declared again here.
        super.onReceiveFireBaseConfigurationEvent(event);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SplashScreenFragment>
    {

        @Override
        public SplashScreenFragment build() {
            // Creates the subclass so the receiver and injection above take effect, with the
            // builder's args attached.
            SplashScreenFragment_ fragment_ = new SplashScreenFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
