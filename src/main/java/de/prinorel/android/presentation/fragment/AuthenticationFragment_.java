/*
 * Subclass that puts the base fragment's annotations into effect. Its onCreate reads the
 * mCleanView argument, restores the saved trace id and runs injection, all before the base
 * onCreate. onCreateView inflates the layout, and onViewCreated notifies this fragment, so
 * onViewChanged binds each view field and then calls init. onDestroyView clears the bound fields,
 * and FragmentBuilder_ creates instances with their arguments.
 */
package de.prinorel.android.presentation.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.ContentDynamicServiceEvent;
import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuthenticationFragment_
  extends AuthenticationFragment
  implements HasViews, OnViewChangedListener
{

  public final static String M_CLEAN_VIEW_ARG = "mCleanView";
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier is swapped in only while init_ runs, so the listener registered
    // there attaches to it; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before the view is created or after it has been destroyed.
    return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout is inflated here only if the base class produced no view.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_authentication, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // The base cleanup, which unregisters from the bus, runs before the view fields are nulled so
    // they no longer hold the destroyed hierarchy.
    super.onDestroyView();
    contentView_ = null;
    mViewContainer = null;
    mImageViewStepIndicator = null;
    mForgotPasswordTextView = null;
    mSignInButton = null;
    mLegalContentLinearLayout = null;
    mRegisterNowButton = null;
    mWithoutRegistrationButton = null;
    mFormContent = null;
  }

  /**
   * Registration comes first so that later view creation reaches onViewChanged, and the arguments
   * and saved state are read before injection.
   */
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    restoreSavedInstanceState_(savedInstanceState);
    inject();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static AuthenticationFragment_.FragmentBuilder_ builder() {
    return new AuthenticationFragment_.FragmentBuilder_();
  }

  /**
   * Binds every view field from the content view and only then calls init, so init works with
   * bound views.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    mViewContainer = ((View) hasViews.internalFindViewById(R.id.fragment_authentication_container));
    mImageViewStepIndicator = ((ImageView) hasViews.internalFindViewById(R.id.fragment_authentication_step_indicator_imageView));
    mForgotPasswordTextView = ((TextView) hasViews.internalFindViewById(R.id.fragment_authentication_forgot_password_textView));
    mSignInButton = ((Button) hasViews.internalFindViewById(R.id.fragment_authentication_sign_in_button));
    mLegalContentLinearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.fragment_authentication_legal_content_linearLayout));
    mRegisterNowButton = ((Button) hasViews.internalFindViewById(R.id.fragment_authentication_register_now_button));
    mWithoutRegistrationButton = ((Button) hasViews.internalFindViewById(R.id.fragment_authentication_without_registration_button));
    mFormContent = ((ViewGroup) hasViews.internalFindViewById(R.id.fragment_authentication_form_content));
    init();
  }

  /**
   * Leaves mCleanView false unless the argument bundle carries the key.
   */
  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    if (args_!= null) {
      if (args_.containsKey(AuthenticationFragment_.M_CLEAN_VIEW_ARG)) {
        mCleanView = args_.getBoolean(M_CLEAN_VIEW_ARG);
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle bundle_) {
    super.onSaveInstanceState(bundle_);
    // Stored under the field's name after the base class has saved the form input;
    // restoreSavedInstanceState_ reads the same key during onCreate.
    bundle_.putInt("mLegalContentTraceId", mLegalContentTraceId);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // getInt yields 0 when the key is absent, which counts as no pending request.
      mLegalContentTraceId = savedInstanceState.getInt("mLegalContentTraceId");
    }
  }

  @Override
  @Subscribe
  public void onReceiveContentDynamicServiceEvent(@NonNull ContentDynamicServiceEvent event) {
    super.onReceiveContentDynamicServiceEvent(event);
  }

  /**
   * Collects arguments and creates an AuthenticationFragment_ with them, for example
   * builder().mCleanView(true).build().
   */
  public static class FragmentBuilder_
      extends FragmentBuilder<AuthenticationFragment_.FragmentBuilder_, AuthenticationFragment>
  {


    @Override
    public AuthenticationFragment build() {
      AuthenticationFragment_ fragment_ = new AuthenticationFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public AuthenticationFragment_.FragmentBuilder_ mCleanView(boolean mCleanView) {
      args.putBoolean(M_CLEAN_VIEW_ARG, mCleanView);
      return this;
    }

  }

}
