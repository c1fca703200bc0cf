/*
 * Final screen after a bonus card order. Once the layout is inflated, it adds a shadow under the
 * action bar, sets the toolbar title and makes its single button close the host activity. The
 * fragment component fills mShadowApplier in inject, which AndroidAnnotations runs before init, so
 * the applier is ready when the views are set up.
 */
package de.prinorel.android.presentation.fragment.bonuscard;

import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_bonus_card_order_success)
public class BonusCardOrderSuccessFragment extends AbstractFragment {

  @Inject
  ShadowApplier mShadowApplier;

  @AfterInject
  void inject() {
    getFragmentComponent().inject(this);
  }

  @AfterViews
  void init() {
    View parentView = getView();
    // The shadow is only applied when the root view is a FrameLayout. Any other root type gets no
    // shadow.
    if (parentView instanceof FrameLayout) {
      mShadowApplier.applyShadow((FrameLayout) parentView,
          getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));
    }

    Toolbar toolbar = getToolbar();
    if (toolbar != null) {
      toolbar.setTitle(R.string.title_fragment_bonus_card_order_success);
    }
    initViews(parentView);
  }

  /**
   * Without a root view nothing is wired. The button lookup assumes the layout contains this id.
   */
  private void initViews(@Nullable View parentView) {
    if (parentView != null) {
      final Button button = (Button) parentView.findViewById(R.id.fragment_bonus_card_success_order_button);
      button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // This closes the whole host activity, not only this fragment.
          getActivity().finish();
        }
      });
    }
  }
}
