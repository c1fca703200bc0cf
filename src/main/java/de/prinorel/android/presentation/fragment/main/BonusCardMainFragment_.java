/*
 * Wires the bonus card main fragment into the AndroidAnnotations lifecycle and the Otto event bus
 * without a layout of its own. onCreate installs this instance's notifier, then init_ creates the
 * preferences object, registers the listener and runs inject(), before the base onCreate.
 * onCreateView takes whatever view the base class returns, and onViewCreated fires the notifier so
 * onViewChanged calls init(). The two event handlers only forward to the base class.
 */
package de.prinorel.android.presentation.fragment.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.BonusCardServiceEvent;
import de.prinorel.android.application.event.CustomerCardServiceEvent;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BonusCardMainFragment_
    extends BonusCardMainFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ attaches to the currently installed notifier, so
        // this instance's notifier is swapped in first and the previous one restored after the
        // base onCreate.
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
        // @EFragment names no layout, so the view is the one the base class builds.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class returns null, contentView_ stays null and internalFindViewById yields
        // null for every id.
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity() is used during onCreate, when the fragment is already attached to its
        // activity.
        mPreferences = new PresentationPreferences_(getActivity());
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
        // No views are bound here, so init() is reached directly once the view has been created.
        init();
    }

    @Override
    @Subscribe
    public void onReceiveBonusCardApplicationEvent(@NonNull BonusCardServiceEvent event) {
        // Otto looks for @Subscribe methods only on the registered object's own class, so the
        // handlers of the base class are declared again here.
        super.onReceiveBonusCardApplicationEvent(event);
    }

    /**
     * Forwards unchanged to the base handler for CustomerCardServiceEvent.
     */
    @Override
    @Subscribe
    public void onReceiveCustomerCardApplicationEvent(@NonNull CustomerCardServiceEvent event) {
        super.onReceiveCustomerCardApplicationEvent(event);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BonusCardMainFragment>
    {

        @Override
        public BonusCardMainFragment build() {
            // Creating the subclass keeps the lifecycle wiring and the bus handlers declared on
            // this class.
            BonusCardMainFragment_ fragment_ = new BonusCardMainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
