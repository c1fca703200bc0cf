/*
 * Shows the bonus card order form and forwards the fragment's requests to services. init sets the
 * title and up navigation on every pass, but applies the content shadow and attaches the order
 * fragment only once per saved state, guarded by mInitialized. Form submissions and order requests
 * hide the keyboard, show progress and hand the data to the form or bonus card service.
 * onLoadingComplete hides progress and scrolls back to the top.
 */
package de.prinorel.android.presentation.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.widget.FrameLayout;

import de.prinorel.android.application.businessobject.interfaces.bonuscard.BonusCardOrder;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.application.service.interfaces.BonusCardService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardOrderFragment;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardOrderFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_bonus_card)
public class BonusCardOrderActivity extends AbstractFragmentActivityWithToolbar implements BonusCardOrderFragment.Callback
{
	@ViewById(R.id.activity_bonus_card_order_nestedScrollViewContainer)
	NestedScrollView mScrollView;

	@ViewById(R.id.activity_bonus_card_order_frameLayoutContent)
	FrameLayout mFrameLayoutContent;

	@Inject
	ShadowApplier mShadowApplier;

	@Inject
	ErrorController mErrorController;

	@Inject
	ProgressController mProgressController;

	@Inject
	FormService mFormService;

	@Inject
	BonusCardService mBonusCardService;

	/**
	 * Saved with the instance state, so after recreation init does not apply the shadow or attach
	 * a fragment a second time.
	 */
	@InstanceState
	boolean mInitialized;


	@AfterInject
	void inject()
	{
		getActivityComponent().inject(this);
	}

	@AfterViews
	void init()
	{
		updateTitle(getString(R.string.title_activity_bonus_card_order));
		enableUpNavigation();
		if(!mInitialized)
		{
			mInitialized = true;
			mShadowApplier.applyShadow(mFrameLayoutContent, getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));
			attachFragment();
		}
	}

	private void attachFragment()
	{
		final FragmentManager supportFragmentManager = getSupportFragmentManager();
		Fragment fragment = supportFragmentManager.findFragmentById(R.id.activity_bonus_card_order_frameLayoutFragmentContent);
		// A fragment already in the container, such as one restored by the fragment manager, is
		// left in place.
		if(fragment == null)
		{
			fragment = BonusCardOrderFragment_.builder().build();
			FragmentHelper.addFragment(supportFragmentManager, fragment, R.id.activity_bonus_card_order_frameLayoutFragmentContent, false);
		}
	}

	@Override
	public void onLoadingComplete()
	{
		mProgressController.hideProgress();
		// Posting queues the scroll on the view's message queue instead of running it immediately
		// inside the callback.
		mScrollView.post(new Runnable()
		{
			@Override
			public void run()
			{
				mScrollView.scrollTo(0, 0);
			}
		});
	}

	@Override
	public void onFormComplete(@NonNull Map<String, Object> formFieldValues)
	{
		hideKeyboard();
		// Progress is shown before the form data is posted; within this class it is hidden only in
		// onLoadingComplete.
		mProgressController.showProgress();
		mFormService.postFormData(formFieldValues);
	}

	@Override
	public void onCallForRequestToOrderBonusCard(@NonNull final BonusCardOrder bonusCardOrder)
	{
		hideKeyboard();
		mProgressController.showProgress();
		mBonusCardService.orderBonusCard(bonusCardOrder);
	}

	@Override
	public void onCallForTermsOfUse()
	{
		// Opens the terms page as a separate screen, with the bonus card content type selecting
		// what it shows.
		SimpleContentActivity_.intent(this).mContentType(ContentType.BONUS_CARD_PAGE).start();
	}

	private void updateTitle(@NonNull final String titleString)
	{
		setTitle(titleString);
	}
}
