/*
 * Adds lifecycle glue to ServerOfflineScreenFragment. Builder arguments are copied into
 * mServiceRequested and mClazzRequester during onCreate, and a default layout is inflated when the
 * base class supplies none. After onViewCreated fires this instance's notifier, onViewChanged
 * binds the refresh button and runs the base init(). The configuration-event handler is declared
 * again so Otto delivers it.
 */
package de.prinorel.android.presentation.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.ConfigurationServiceEvent;
import de.prinorel.android.application.event.ServerOnlineRefreshEvent;
import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ServerOfflineScreenFragment_
    extends ServerOfflineScreenFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys shared by the builder setters and injectFragmentArguments_; a value stored under any
     * other key is never read back.
     */
    public final static String M_SERVICE_REQUESTED_ARG = "mServiceRequested";
    public final static String M_CLAZZ_REQUESTER_ARG = "mClazzRequester";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this listener through a static call that attaches to whichever notifier
        // is current, so it must run between this swap and the restore below; restoring keeps
        // outer code on its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the base class already sees its arguments and injected
        // dependencies.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no content view is held.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the default layout only when the base class builds no view; attachToRoot is
        // false because the fragment manager attaches the returned view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_server_offline_screen, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed hierarchy; mRefreshButton is bound again by the next
        // onViewChanged.
        contentView_ = null;
        mRefreshButton = null;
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
        mRefreshButton = ((Button) hasViews.internalFindViewById(R.id.fragment_server_offline_screen_refresh_button));
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing bundle or key leaves the field unchanged; the casts throw ClassCastException
        // if a key holds a value of another type.
        if (args_ != null) {
            if (args_.containsKey(M_SERVICE_REQUESTED_ARG)) {
                mServiceRequested = ((ServerOnlineRefreshEvent.Service) args_.getSerializable(M_SERVICE_REQUESTED_ARG));
            }
            if (args_.containsKey(M_CLAZZ_REQUESTER_ARG)) {
                mClazzRequester = ((Class) args_.getSerializable(M_CLAZZ_REQUESTER_ARG));
            }
        }
    }

    @Override
    @Subscribe
    public void onReceiveConfigurationEvent(@NonNull ConfigurationServiceEvent event) {
        // Otto looks for @Subscribe methods only on the registered object's own class, so the
        // handlers of the base class are declared again here.
        super.onReceiveConfigurationEvent(event);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ServerOfflineScreenFragment>
    {

        @Override
        public ServerOfflineScreenFragment build() {
            // Creates the subclass so the glue above runs; the collected args become the arguments
            // read in injectFragmentArguments_.
            ServerOfflineScreenFragment_ fragment_ = new ServerOfflineScreenFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Setters return the builder for chaining, e.g.
         * builder().mServiceRequested(service).mClazzRequester(SomeActivity.class).build(); a
         * Class value is stored as a Serializable.
         */
        public FragmentBuilder_ mServiceRequested(ServerOnlineRefreshEvent.Service mServiceRequested) {
            args.putSerializable(M_SERVICE_REQUESTED_ARG, mServiceRequested);
            return this;
        }

        public FragmentBuilder_ mClazzRequester(Class mClazzRequester) {
            args.putSerializable(M_CLAZZ_REQUESTER_ARG, mClazzRequester);
            return this;
        }

    }

}
