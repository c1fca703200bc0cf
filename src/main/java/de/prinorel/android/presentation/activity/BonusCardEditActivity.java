/*
 * Hosts the bonus card edit fragment and turns its callbacks into activity results. A connection
 * request returns the barcode to the caller, and finishing the edit returns RESULT_OK with no
 * data.
 */
package de.prinorel.android.presentation.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardEditFragment;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardEditFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;

@EActivity(R.layout.activity_simple)
public class BonusCardEditActivity extends AbstractFragmentActivityWithToolbar implements BonusCardEditFragment.Callback
{
	public static final String ARG_BONUS_CARD_BARCODE = "bonusCardBarcode";

	@Extra
	Parcelable mBonusCardItemParcelable;

	@AfterViews
	void init()
	{
		final FragmentManager supportFragmentManager = getSupportFragmentManager();
		Fragment fragment = supportFragmentManager.findFragmentById(R.id.activity_simple_main_container);

		// A new fragment is built and added when the container is empty or holds some other
		// fragment. After recreation the restored edit fragment is kept, and the extra is not
		// applied again.
		if (!(fragment instanceof BonusCardEditFragment))
		{
			fragment = BonusCardEditFragment_.builder().mBonusCardItemParcelable(mBonusCardItemParcelable).build();
			FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.activity_simple_main_container, false);
		}
	}

	@Override
	public void onBonusCardConnectionRequest(@NonNull final String bonusCardBarcode)
	{
		final Intent data = new Intent();
		data.putExtra(ARG_BONUS_CARD_BARCODE, bonusCardBarcode);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onFinishEditBonusCard()
	{
		// No intent is attached, so a caller can tell this outcome from a connection request by
		// the missing data and ARG_BONUS_CARD_BARCODE extra.
		setResult(RESULT_OK);
		finish();
	}

	@OptionsItem(android.R.id.home)
	protected void homeSelected()
	{
		// Makes the up arrow behave like the back button.
		super.onBackPressed();
	}
}
