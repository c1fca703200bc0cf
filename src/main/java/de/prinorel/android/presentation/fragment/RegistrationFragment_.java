/*
 * Binds the registration screen's containers and confirm button, and keeps the current
 * registration step across state saves. Before super.onCreate, onCreate registers with its own
 * OnViewChangedNotifier, restores mRegistrationStepType from the saved state, then calls inject;
 * onSaveInstanceState writes the step back. After the view exists, onViewChanged binds the four
 * views and calls init. Three event handlers are re-declared only to pass each event to the base
 * class.
 */
package de.prinorel.android.presentation.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.type.RegistrationStepType;
import de.prinorel.android.application.event.AccountEditPaymentPropertiesServiceEvent;
import de.prinorel.android.application.event.FormServiceEvent;
import de.prinorel.android.application.event.RegistrationServiceEvent;
import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegistrationFragment_
    extends RegistrationFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for the registration in init_, then restores the
        // previous one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only if the base class gave no view; attachToRoot is false because the
            // fragment manager attaches it.
            contentView_ = inflater.inflate(R.layout.fragment_registration, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All four view fields are cleared with the root, so the fragment holds no destroyed
        // views.
        contentView_ = null;
        mContainer = null;
        mSkipContainer = null;
        mHeaderContainer = null;
        mConfirmButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restored before inject and the base onCreate, so both see the saved step; on a first
        // start the bundle is null and the field keeps its value.
        restoreSavedInstanceState_(savedInstanceState);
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
        mContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.fragment_registration_container));
        mSkipContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.fragment_registration_skip_containers));
        mHeaderContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.fragment_registration_header_container));
        mConfirmButton = ((Button) hasViews.internalFindViewById(R.id.fragment_registration_confirm_button));
        // Runs after all four fields are set; an id absent from the layout leaves its field null.
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // The key must match the one restoreSavedInstanceState_ reads; a null step is saved as
        // null.
        bundle_.putSerializable("mRegistrationStepType", mRegistrationStepType);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // If the bundle exists but lacks the key, getSerializable returns null and the step
            // becomes null.
            mRegistrationStepType = ((RegistrationStepType) savedInstanceState.getSerializable("mRegistrationStepType"));
        }
    }

    @Override
    @Subscribe
    public void onReceiveRegistrationForm(@NonNull RegistrationServiceEvent event) {
        // Otto looks for @Subscribe methods only on the registered object's own class, so the
        // handlers of the base class are declared again here.
        super.onReceiveRegistrationForm(event);
    }

    @Override
    @Subscribe
    public void onReceiveAccountEditPaymentPropertiesServiceEvent(@NonNull AccountEditPaymentPropertiesServiceEvent accountEditPaymentPropertiesServiceEvent) {
        // Forwards unchanged, like the handler above.
        super.onReceiveAccountEditPaymentPropertiesServiceEvent(accountEditPaymentPropertiesServiceEvent);
    }

    @Override
    @Subscribe
    public void onReceiveFormResult(@NonNull FormServiceEvent event) {
        super.onReceiveFormResult(event);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RegistrationFragment>
    {

        @Override
        public RegistrationFragment build() {
            // Returns the subclass, so the view binding and state handling above apply; no
            // arguments are set here.
            RegistrationFragment_ fragment_ = new RegistrationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
