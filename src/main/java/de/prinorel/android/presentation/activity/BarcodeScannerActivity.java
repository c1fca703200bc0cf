/*
 * Hosts a barcode scanner screen that returns the scanned text to the calling activity. After
 * injection, init sets up the toolbar. If the camera permission is already granted it shows the
 * scanner fragment at once; otherwise it registers a one-shot listener and asks the permission
 * controller to check the permission. A grant then shows the scanner and a denial finishes with
 * RESULT_CANCELED. The fragment reports back through onScanResult, which packs the text and the
 * format into the result intent.
 */
package de.prinorel.android.presentation.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.google.zxing.BarcodeFormat;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.permission.Permission;
import de.prinorel.android.presentation.controller.permission.PermissionController;
import de.prinorel.android.presentation.controller.permission.PermissionListener;
import de.prinorel.android.presentation.fragment.more.BarcodeScannerFragment;
import de.prinorel.android.presentation.fragment.more.BarcodeScannerFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_barcodescanner)
public class BarcodeScannerActivity extends AbstractFragmentActivity implements BarcodeScannerFragment.Callback
{
	public static final String EXTRA_SCAN_RESULT = "EXTRA_SCAN_RESULT";
	public static final String EXTRA_SCAN_FORMAT = "EXTRA_SCAN_FORMAT";

	@ViewById(R.id.view_toolbar)
	Toolbar mToolbar;

	/**
	 * Format ids, passed unchanged to the scanner fragment's builder.
	 */
	@Extra
	int[] mScanFormats;

	@Inject
	PermissionController mPermissionController;

	@AfterInject
	void inject()
	{
		getActivityComponent().inject(this);
	}

	@AfterViews
	void init()
	{
		setupToolbar();
		if (Permission.CAMERA.isGranted())
		{
			showBarcodeScanner();
		}
		else
		{
			// The listener is registered before checkPermission so that an update raised during
			// that call is not missed.
			Permission.CAMERA.registerListener(new PermissionListener()
			{
				@Override
				public void onPermissionUpdated(@NonNull Permission permission)
				{
					// Removing itself first makes the listener act only on the first update it
					// receives.
					permission.unregisterListener(this);
					if (permission.isGranted())
					{
						// Showing the fragment goes through the state handler's post instead of
						// running inside the listener callback.
						getStateHandler().post(new Runnable()
						{
							@Override
							public void run()
							{
								showBarcodeScanner();
							}
						});
					}
					else
					{
						cancel();
					}
				}
			});
			mPermissionController.checkPermission(Permission.CAMERA);
		}
	}

	@Override
	public void onScanResult(final BarcodeScannerFragment fragment, final String result, @Nullable final BarcodeFormat format)
	{
		done(result, format);
	}

	/**
	 * Reads back the text that done stored, or returns null when the intent has no such extra.
	 */
	@Nullable
	public static String extractScanResult(@NonNull final Intent data)
	{
		return data.getStringExtra(EXTRA_SCAN_RESULT);
	}

	private void setupToolbar()
	{
		setSupportActionBar(mToolbar);
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	private void showBarcodeScanner()
	{
		// Adds the fragment only when the container is empty, so running init again after
		// recreation does not stack a second scanner on the restored one.
		if(getSupportFragmentManager().findFragmentById(R.id.activity_simple_main_container) == null)
		{
			final BarcodeScannerFragment fragment = BarcodeScannerFragment_.builder().mBarcodeFormatIds(mScanFormats).build();
			FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.activity_simple_main_container, false);
		}
	}

	private void done(final String scanResult, final BarcodeFormat format)
	{
		final Intent data = new Intent();
		data.putExtra(EXTRA_SCAN_RESULT, scanResult);
		// format may be null, in which case the extra is stored as null.
		data.putExtra(EXTRA_SCAN_FORMAT, format);
		setResult(RESULT_OK, data);
		finish();
	}

	private void cancel()
	{
		setResult(RESULT_CANCELED, null);
		finish();
	}
}
