/*
 * Hosts an error fragment built from an app error passed in as a Parcelable extra, placed inside a
 * shadowed container. When the fragment asks for a retry, the activity returns RESULT_OK with a
 * true retry flag to whoever started it. The up arrow just finishes the activity.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.FrameLayout;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.ErrorFragment;
import de.prinorel.android.presentation.fragment.ErrorFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_simple)
public class ErrorActivity extends AbstractFragmentActivityWithToolbar
    implements ErrorFragment.Callback {

  /**
   * Key under which the result intent carries the retry flag, read by the activity that started
   * this one.
   */
  public static final String RETRY_EXTRA = "retry_network_action";

  @ViewById(R.id.activity_simple_main_container)
  FrameLayout mRootView;

  @Inject
  ShadowApplier mShadowApplier;

  @Extra
  Parcelable mParcelableAppError;

  @AfterInject
  void inject() {
    getActivityComponent().inject(this);
  }

  @AfterViews
  void init() {
    enableUpNavigation();
    mShadowApplier.applyShadow(mRootView, getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));

    // A fragment already in the container, as after recreation, is kept instead of a second one
    // being added.
    if (getSupportFragmentManager().findFragmentById(mRootView.getId()) == null) {
      final ErrorFragment errorFragment = ErrorFragment_.builder()
          .mParcelableAppError(mParcelableAppError).build();

      FragmentHelper.addFragment(getSupportFragmentManager(), errorFragment, mRootView.getId(),
          false);
    }
  }

  @Override
  public void onRetryNetworkAction() {
    Intent intent = new Intent();
    intent.putExtra(RETRY_EXTRA, true);
    setResult(Activity.RESULT_OK, intent);

    finish();
  }

  /**
   * This path makes no setResult call, so the caller receives RESULT_CANCELED and no retry flag.
   */
  @OptionsItem(android.R.id.home)
  protected void homeSelected() {
    finish();
  }
}
