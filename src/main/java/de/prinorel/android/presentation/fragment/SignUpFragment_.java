/*
 * Adds lifecycle glue to SignUpFragment. When the fragment is recreated, the two trace ids and the
 * content item are restored from the saved state before the base onCreate, and onSaveInstanceState
 * writes them back under the same keys. After onViewCreated fires this instance's notifier,
 * onViewChanged binds the sign-up button and form container and runs the base init(). Both Otto
 * handlers are declared again so form-content and form-result events reach the base class.
 */
package de.prinorel.android.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.ContentFormServiceEvent;
import de.prinorel.android.application.event.FormServiceEvent;
import de.prinorel.android.presentation.R;

import javax.annotation.Nonnull;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignUpFragment_
    extends SignUpFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap lets init_ register this listener on its own notifier; restoring afterwards
        // keeps outer code on its notifier.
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
            // Default layout, used only when the base class returns no view.
            contentView_ = inflater.inflate(R.layout.fragment_signup, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the old hierarchy is not held; onViewChanged binds them again
        // for the next view.
        contentView_ = null;
        mSignUpButton = null;
        mFormContent = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restoring before inject() and super.onCreate means the base class already sees the saved
        // trace ids and item.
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
        // mSignUpButton is only cast to View, so any view type may carry this id; mFormContent
        // must be a ViewGroup or the cast throws.
        mSignUpButton = ((View) hasViews.internalFindViewById(R.id.fragment_signup_sign_up_button));
        mFormContent = ((ViewGroup) hasViews.internalFindViewById(R.id.fragment_signup_form_content));
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // These keys must match the ones read in restoreSavedInstanceState_ exactly, or the values
        // reset on recreation.
        bundle_.putInt("mContentFormTraceId", mContentFormTraceId);
        bundle_.putInt("mFormServiceTraceId", mFormServiceTraceId);
        bundle_.putParcelable("mContentItemParcelable", mContentItemParcelable);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // Null on a first creation, so the fields keep their initial values; on recreation a
        // missing int key reads as 0 and a missing parcelable as null.
        if (savedInstanceState != null) {
            mContentFormTraceId = savedInstanceState.getInt("mContentFormTraceId");
            mFormServiceTraceId = savedInstanceState.getInt("mFormServiceTraceId");
            mContentItemParcelable = savedInstanceState.getParcelable("mContentItemParcelable");
        }
    }

    @Override
    @Subscribe
    public void onReceiveCheckoutFormContent(@Nonnull ContentFormServiceEvent event) {
        // Otto looks for @Subscribe methods only on the registered object's own class, so the
        // handlers of the base class are declared again here.
        super.onReceiveCheckoutFormContent(event);
    }

    @Override
    @Subscribe
    public void onReceiveFormResult(@Nonnull FormServiceEvent event) {
        super.onReceiveFormResult(event);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SignUpFragment>
    {

        @Override
        public SignUpFragment build() {
            // Returns the generated subclass so the glue above runs, with the builder's args as
            // its arguments.
            SignUpFragment_ fragment_ = new SignUpFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
