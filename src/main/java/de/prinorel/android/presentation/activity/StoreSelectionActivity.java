/*
 * Lets the user choose a store for a product and returns the chosen store id as the activity
 * result. The product and the currently selected store id come in as extras. Without a product the
 * activity finishes at once. Otherwise it registers on the Otto bus and shows a
 * StoreSelectionFragment. When a StoreListServiceEvent whose trace id equals mTraceId arrives, the
 * container is replaced by an ErrorFragment or by a new selection fragment. Selecting a store sets
 * RESULT_OK with its id and closes the screen, and the info action opens StoreActivity for that
 * store.
 */
package de.prinorel.android.presentation.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.application.event.StoreListServiceEvent;
import de.prinorel.android.application.service.interfaces.StoreService;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.ErrorFragment;
import de.prinorel.android.presentation.fragment.ErrorFragment_;
import de.prinorel.android.presentation.fragment.productdetail.StoreSelectionFragment;
import de.prinorel.android.presentation.fragment.productdetail.StoreSelectionFragment_;
import de.prinorel.android.presentation.manager.StoreManager;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.transport.AppError;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.modelmapper.ModelMapper;
import org.parceler.Parcels;

@EActivity(R.layout.activity_simple)
public class StoreSelectionActivity extends AbstractFragmentActivityWithToolbar implements StoreSelectionFragment.Callback,
		ErrorFragment.Callback {

	/**
	 * Result extra key for the chosen store id. Its value is an empty string when no store was
	 * given.
	 */
	public static final String STORE_ID_EXTRA = "storeIdExtra";

	@Extra
	String mSelectedStoreId;
	@Extra
	Parcelable mProductParcelable;

	@Inject
	ModelMapper mModelMapper;
	@Inject
	ProgressController mProgressController;
	@Inject
	StoreService mStoreService;
	@Inject
	StoreManager mStoreManager;
	@Inject
	Bus mBus;

	/**
	 * Compared with each incoming event's trace id. Because it is kept in instance state, its
	 * value survives recreation.
	 */
	@InstanceState
	int mTraceId;
	@InstanceState
	int mRequestStoreProductTraceId;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The bus is only registered when a product is present
		if (getProduct() != null) {
			mBus.unregister(this);
		}
	}

	@AfterInject
	void inject() {
		// Fills the @Inject fields through the activity component. This must happen before
		// initView, which uses mBus.
		getActivityComponent().inject(this);
	}

	@AfterViews
	void initView() {
		if (getProduct() == null) {
			// With no product there is nothing to choose for, so the screen closes without
			// registering on the bus.
			supportFinishAfterTransition();

		} else {
			mBus.register(this);
			initToolbar();
			// After recreation the fragment manager already holds the restored
			// StoreSelectionFragment, so a new one is added only when it is absent.
			if (!(getSupportFragmentManager().findFragmentById(R.id.activity_simple_main_container) instanceof StoreSelectionFragment)) {
				getStateHandler().post(new Runnable() {
					@Override
					public void run() {
						final StoreSelectionFragment fragment = StoreSelectionFragment_.builder()
								.mProductParcelable(mProductParcelable)
								.mSelectedStoreId(mSelectedStoreId)
								.build();
						FragmentHelper.replaceFragment(getSupportFragmentManager(),
								fragment,
								R.id.activity_simple_main_container,
								false);
					}
				});
			}
		}
	}

	@OptionsItem(android.R.id.home)
	void onDoneClick() {
		supportFinishAfterTransition();
	}

	@Override
	public void onStoreSelect(@NonNull StoreSelectionFragment fragment, @NonNull Store store) {
		// Despite the @NonNull annotation, a null store is handled by returning an empty id.
		if (store == null) {
			setResult("");
		} else {
			setResult(store.getId());
		}
		supportFinishAfterTransition();
	}

	@Override
	public void onStoreInfoClick(@NonNull StoreSelectionFragment fragment, @NonNull Store store) {
		StoreActivity_.intent(this).mStoreParcelable(Parcels.wrap(store)).start();
	}

	@Override
	public void onRetryNetworkAction() {
		// Retrying recreates the activity, which runs initView again and rebuilds the fragment if
		// it is missing.
		recreate();
	}

	@Subscribe
	@SuppressWarnings("unused")
	public void onReceiveStores(@NonNull final StoreListServiceEvent event) {
		// Events carrying any other trace id are ignored.
		if (event.trace.id == mTraceId) {
			getStateHandler().post(new Runnable() {
				@Override
				public void run() {
					showNotifications(event);
					mProgressController.hideProgress();

					// On a trace error without an AppError, only the notifications and the
					// progress change. The current fragment stays in place.
					if (event.hasTraceError()) {
						AppError appError = null;
						if (event.trace.getError() != null) {
							appError = event.trace.getError().getAppError();
						}
						if (appError != null) {
							final Fragment errorFragment = ErrorFragment_.builder()
									.mParcelableAppError(Parcels.wrap(appError))
									.build();
							FragmentHelper.replaceFragment(getSupportFragmentManager(), errorFragment, R.id.activity_simple_main_container, false);
						}
					} else {
						final StoreSelectionFragment fragment = StoreSelectionFragment_.builder()
								.mProductParcelable(mProductParcelable)
								.mSelectedStoreId(mSelectedStoreId)
								.build();
						FragmentHelper.replaceFragment(getSupportFragmentManager(), fragment, R.id.activity_simple_main_container, false);
					}
				}
			});
		}
	}

	private void setResult(@NonNull String storeId) {
		final Intent data = new Intent();
		data.putExtra(STORE_ID_EXTRA, storeId);
		// The result is RESULT_OK even when the id is empty.
		setResult(RESULT_OK, data);
	}

	@Nullable
	private Product getProduct() {
		// Unwrapped on every call. Its null check decides both the bus registration in initView
		// and the unregistration in onDestroy.
		return Parcels.unwrap(mProductParcelable);
	}

	private void initToolbar() {
		enableUpNavigation();
		mToolbar.setNavigationIcon(R.drawable.ic_done_white_20dp);
	}

}
