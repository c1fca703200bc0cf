/*
 * Shows the details of one store that arrives as a Parcelable extra. The header view gets the
 * store's images, name and address, and the toolbar changes color through a
 * DynamicColorToolbarController as the app bar collapses and expands. A ConradStoreFragment in the
 * details container shows the rest and reports distances back through its Callback, and those
 * distances are formatted into the header. The share menu builds a plain-text send intent from the
 * same store. A touch listener on the root view closes the screen on a fling that starts near the
 * toolbar.
 */
package de.prinorel.android.presentation.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.ActionBar;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.DynamicColorToolbarController;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.fragment.stores.ConradStoreFragment;
import de.prinorel.android.presentation.fragment.stores.ConradStoreFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.StoreUtils;
import de.prinorel.android.presentation.view.ControllableAppBarLayout;
import de.prinorel.android.presentation.view.CustomToolbar;
import de.prinorel.android.presentation.view.StoreImageDetailsView;
import de.prinorel.android.process.utils.AndroidUtils;

import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

@EActivity(R.layout.activity_store_detail)
@OptionsMenu(R.menu.menu_share)
public class StoreActivity extends AbstractFragmentActivity implements ConradStoreFragment.Callback {

	/**
	 * Serves both as the meters-to-kilometers divisor and as the threshold at which the display
	 * switches from meters to kilometers.
	 */
	private static final int METER_TO_KM_DIVIDER = 1000;

	/**
	 * The store comes in as a Parceler-wrapped extra and is kept in instance state. init and
	 * getDefaultShareIntent each unwrap it again instead of caching the Store.
	 */
	@Extra
	@InstanceState
	Parcelable mStoreParcelable;

	@InstanceState
	boolean mInitialized;

	@ViewById(R.id.activity_store_detail_main_content)
	CoordinatorLayout mRootView;

	@ViewById(R.id.activity_store_detail_toolbar)
	CustomToolbar mToolbar;

	@ViewById(R.id.activity_store_detail_controllableAppBarLayout)
	ControllableAppBarLayout mControllableAppBarLayout;

	@ViewById(R.id.activity_store_details_storeImageDetailsView)
	StoreImageDetailsView mStoreImageDetailsView;

	/**
	 * Set only in initToolbar, and only when the support action bar exists. onCreateOptionsMenu
	 * uses it again to reapply the colors.
	 */
	private DynamicColorToolbarController mDynamicColorToolbarController;

	/**
	 * Runs after every view binding, including after recreation. The toolbar, header and fling
	 * listener are set up each time because the views are new. The fragment is added only on the
	 * first run: mInitialized is restored from instance state, and the fragment manager restores
	 * the fragment itself.
	 */
	@AfterViews
	void init() {
		final Store store = Parcels.unwrap(mStoreParcelable);
		initToolbar(store);
		initStoreImageDetailsView(store);
		mRootView.setOnTouchListener(new FlingMotionHandler());
		if (!mInitialized) {
			mInitialized = true;
			initFragment();
		}
	}

	@OptionsItem(R.id.action_share)
	void onShareAction() {
		startActivity(Intent.createChooser(getDefaultShareIntent(), getResources().getText(R.string.menu_action_share)));
	}

	@OptionsItem(android.R.id.home)
	void homeSelected() {
		finish();
	}

	@Override
	@TargetApi(Build.VERSION_CODES.KITKAT)
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate so the window lets content draw under the status bar, behind
		// the transparent expanded toolbar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		mDynamicColorToolbarController.updateToolbarColors(true);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onStoreDistanceChanged(float distance) {
		// The threshold is checked before rounding. For example, 1530 becomes "1,53 km" because
		// Locale.GERMANY uses a comma decimal separator. 999.6 stays in meters and rounds to "1000
		// m".
		if (distance >= METER_TO_KM_DIVIDER) {
			float distanceKm = distance / METER_TO_KM_DIVIDER;
			mStoreImageDetailsView.setDistance(String.format(Locale.GERMANY, "%.2f km", distanceKm));
		} else {
			mStoreImageDetailsView.setDistance(String.format(Locale.GERMANY, "%d m", Math.round(distance)));
		}
	}

	private void initStoreImageDetailsView(final Store store) {
		final List<String> imageURLs = store.getImageURLs();
		mStoreImageDetailsView.init(getSupportFragmentManager());
		// URLs are passed only when the list has entries. Otherwise the view keeps whatever init
		// left it showing.
		if (!imageURLs.isEmpty()) {
			mStoreImageDetailsView.setImageUrls(imageURLs);
		}
		mStoreImageDetailsView.setTitle(store.getName());
		mStoreImageDetailsView.setAddress(StoreUtils.extractAddress(store));
	}

	private void initToolbar(final Store store) {
		setSupportActionBar(mToolbar);
		final ActionBar supportActionBar = getSupportActionBar();
		// Without an action bar none of the toolbar setup runs, and the color controller is not
		// created.
		if (supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(true);
			supportActionBar.setTitle(store.getName());
			supportActionBar.setSubtitle(StoreUtils.extractAddress(store));
			mDynamicColorToolbarController = new DynamicColorToolbarController(mToolbar, mControllableAppBarLayout);
			// The collapsed background is the theme's colorPrimary, looked up through its
			// attribute to get a color resource id.
			mDynamicColorToolbarController.setCollapsedBgColor(ContextCompat.getColor(this, AndroidUtils.getResourceIdByAttr(this, R.attr.colorPrimary)));
			// Specifically set the icon color in collapsed state to white as the background is the colorPrimary
			mDynamicColorToolbarController.setCollapsedIconColor(Color.WHITE);
			mDynamicColorToolbarController.setExpandedBgColor(ContextCompat.getColor(this, R.color.action_bar_transparent_color));
			// Specifically set the icon color in expanded state to white.
			mDynamicColorToolbarController.setExpandedIconColor(Color.WHITE);
			mDynamicColorToolbarController.updateToolbarColors(true);
		}
	}

	private void initFragment() {
		// The fragment receives the same Parcelable, so it unwraps the same store as the activity.
		final AbstractFragment fragment = ConradStoreFragment_.builder()
				.mStoreParcelable(mStoreParcelable)
				.build();
		FragmentHelper.replaceFragment(getSupportFragmentManager(), fragment, R.id.activity_store_details_storeDetailsContainer, false);
	}

	private Intent getDefaultShareIntent() {
		final Store store = Parcels.unwrap(mStoreParcelable);
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, store.getName());
		// The body is the store info, a blank line, then the e-mail address.
		intent.putExtra(Intent.EXTRA_TEXT, store.getStoreInfo() + "\n\n" + store.getEmailAddress());
		return intent;
	}

	/**
	 * Tracks one gesture at a time. The first event after a reset records the start Y and a bottom
	 * edge, which is the toolbar's top on screen plus twice its height. A fling finishes the
	 * activity only if it started at or above that edge.
	 */
	private class FlingMotionHandler implements View.OnTouchListener {

		/**
		 * Integer.MIN_VALUE marks that no gesture has started yet. onTouch tests for it to capture
		 * the start of the next gesture.
		 */
		private int mYStart = Integer.MIN_VALUE;
		private int mBottomEdge;
		private final GestureDetectorCompat mGestureDetector = new GestureDetectorCompat(StoreActivity.this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				boolean finishCalled = false;
				// Example: toolbar top at 75 and height 56 give an edge of 75 + 112 = 187. A fling
				// starting at y = 150 closes the screen, while one starting at y = 300 is ignored
				// and returns false.
				if (mYStart <= mBottomEdge) {
					supportFinishAfterTransition();
					finishCalled = true;
				}
				return finishCalled;
			}
		});

		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Only the first event of a gesture sets the start and the edge. Later move events
			// leave them alone, so the edge is measured once per gesture.
			if (Integer.MIN_VALUE == mYStart) {
				mYStart = (int) event.getY();
				mBottomEdge = calculateBottomEdge();
			}
			final boolean result = mGestureDetector.onTouchEvent(event);
			final int action = event.getAction();
			// State is reset after a consumed fling or when the gesture ends or is cancelled. This
			// lets the next touch record a new start point instead of reusing an old one.
			if (result || MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {
				resetState();
			}
			return result;
		}

		private void resetState() {
			mYStart = Integer.MIN_VALUE;
			mBottomEdge = 0;
		}

		private int calculateBottomEdge() {
			final int[] coordinate = new int[2];
			mToolbar.getLocationOnScreen(coordinate);
			return coordinate[1] + mToolbar.getHeight() * 2;
		}

	}

}
