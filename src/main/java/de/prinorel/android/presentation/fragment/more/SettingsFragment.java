/*
 * Shows the settings screen: a tracking switch, a version line and, when a custom endpoint is
 * configured, the REST service URL. The tracking state arrives as a fragment argument and is kept
 * across recreation as instance state; each tap on the switch stores the new state and reports it
 * through the Callback. In landscape the content gets a bottom margin equal to the action bar
 * height.
 */
package de.prinorel.android.presentation.fragment.more;

import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.SimpleContentActivity_;
import de.prinorel.android.presentation.fragment.AbstractFragmentWithCallback;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.process.utils.AndroidUtils;

import java.util.Locale;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EFragment(R.layout.fragment_settings)
public class SettingsFragment extends AbstractFragmentWithCallback<SettingsFragment.Callback> implements View.OnClickListener {

	public interface Callback {
		void onTrackingModeChanged(boolean allowed);
	}

	@FragmentArg
	@InstanceState
	public boolean mTrackingEnabled;

	@ViewById(R.id.fragment_settings_title_rootView)
	ViewGroup mContentView;

	@ViewById(R.id.fragment_settings_switch_tracking)
	Switch mTrackingSwitch;

	@ViewById(R.id.fragment_settings_textViewVersion)
	TextView mTextViewVersion;

	@ViewById(R.id.fragment_settings_textViewEndpointTitle)
	TextView mTextViewEndpointTitle;

	@ViewById(R.id.fragment_settings_textViewEndpointValue)
	TextView mTextViewEndpointValue;

	@StringRes(R.string.fragment_settings_text_activated)
	String mStringActivated;

	@StringRes(R.string.fragment_settings_text_deactivated)
	String mStringDeactivated;

	@Inject
	UrlProvider mUrlProvider;


	@AfterInject
	void inject() {
		mComponent.inject(this);
	}

	@AfterViews
	void init() {
		mTrackingSwitch.setChecked(mTrackingEnabled);
		mTrackingSwitch.setOnClickListener(this);
		// The switch always shows the stored state but accepts taps only when
		// isAllowedTracking(null, null) returns true.
		if (ConradApplication.getApplication().isAllowedTracking(null, null)) {
			mTrackingSwitch.setClickable(true);
		} else {
			mTrackingSwitch.setClickable(false);
		}

		// Joins version name, version code and a fixed literal with dashes, e.g. name 2.1 and code
		// 57 give "2.1 - (57) - " followed by the literal; the English locale keeps the formatting
		// independent of the device locale.
		mTextViewVersion.setText(String.format(Locale.ENGLISH,
				"%s - (%s) - %s",
				AndroidUtils.getAppVersionName(getActivity()),
				AndroidUtils.getAppVersionCode(getActivity()),
				"1f8383525"));

		// if landscapemode, set bottommargin to actionbarheight
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// The cast assumes the root's layout params support margins; the action bar height is
			// rounded to whole pixels, e.g. 147.4 becomes 147, and requestLayout applies the new
			// margin.
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mContentView.getLayoutParams();
			float actionBarHeight = AndroidUtils.getDimensionByAttr(getActivity(), android.R.attr.actionBarSize);
			mlp.bottomMargin = Math.round(actionBarHeight);
			mContentView.requestLayout();
		}

		if (mUrlProvider.isCustomEndpointSet()) {
			ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewEndpointValue, mTextViewEndpointTitle);
			mTextViewEndpointValue.setText(mUrlProvider.provideRestServiceUrl());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fragment_settings_switch_tracking: {
				// Reads the switch after the tap has already toggled it, so the callback gets the
				// new value.
				mTrackingEnabled = mTrackingSwitch.isChecked();
				mCallback.onTrackingModeChanged(mTrackingEnabled);
			}
		}
	}

	@Override
	@NonNull
	protected Class<SettingsFragment.Callback> getCallbackType() {
		return SettingsFragment.Callback.class;
	}

	private void showTrackingLegalNotes() {
		SimpleContentActivity_.intent(getActivity()).mTitle(getString(R.string.fragment_more_button_data_tracking)).mContentType(ContentType.PRIVACY_STATEMENT_PAGE).start();
	}
}
