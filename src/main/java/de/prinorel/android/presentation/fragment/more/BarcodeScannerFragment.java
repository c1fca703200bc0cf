/*
 * Hosts a camera barcode scanner and reports each decoded result to the host through the Callback.
 * After the views bind, init either hands the scanner view and allowed formats to the injected
 * controller or, when the controller reports no scanner support, shows the error text instead.
 * After the first layout of the scanner view, the scan area is computed from the container and
 * edge views and given to the controller, and the covering curtain fades away. Resume and pause
 * are passed on to the controller.
 */
package de.prinorel.android.presentation.fragment.more;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.BarcodeScannerController;
import de.prinorel.android.presentation.fragment.AbstractFragmentWithCallback;
import de.prinorel.android.presentation.utils.view.ShadowApplier;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.CleanBarcodeScannerView;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_barcode_scanner)
public class BarcodeScannerFragment extends AbstractFragmentWithCallback<BarcodeScannerFragment.Callback> {

	/**
	 * Delay passed to the controller when a result arrives but no callback is attached.
	 */
	private static final int REFRESH_SCAN_VIEW_DELAY = 1000;

	public interface Callback {
		void onScanResult(@Nullable BarcodeScannerFragment fragment, @Nullable String contents, @Nullable BarcodeFormat format);
	}

	@FragmentArg
	int[] mBarcodeFormatIds;

	@Inject
	ShadowApplier mShadowApplier;

	@Inject
	BarcodeScannerController mBarcodeScannerController;

	@ViewById(R.id.fragment_barcode_scanner_scannerContainer)
	ViewGroup mScannerContainer;

	@ViewById(R.id.fragment_barcode_scanner_barcodeScannerView)
	CleanBarcodeScannerView mScannerView;

	@ViewById(R.id.fragment_barcode_scanner_textViewError)
	TextView mNotSupportedCameraView;

	//edge views
	@ViewById(R.id.fragment_barcode_scanner_leftEdgeView)
	View mLeftEdgeView;

	@ViewById(R.id.fragment_barcode_scanner_rightEdgeView)
	View mRightEdgeView;

	@ViewById(R.id.fragment_barcode_scanner_bottomEdgeView)
	View mBottomEdgeView;

	@ViewById(R.id.fragment_barcode_scanner_curtainView)
	View mCurtainView;

	@AfterInject
	void inject() {
		getFragmentComponent().inject(this);
	}

	@AfterViews
	void init() {
		if (mBarcodeScannerController.isBarcodeScannerSupported()) {
			setupScanView();
			setupFormats();
		} else {
			ViewUtils.changeViewVisibilities(View.VISIBLE, mNotSupportedCameraView);
		}

		View view = getView();
		// The shadow is applied only when the root view is a FrameLayout; any other root gets
		// none.
		if (view instanceof FrameLayout) {
			FrameLayout frameLayout = (FrameLayout) view;
			mShadowApplier.applyShadow(frameLayout, getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mBarcodeScannerController.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mBarcodeScannerController.onPause();
	}

	@Override
	protected boolean shouldAutoLayoutToolbar() {
		return true;
	}

	@Override
	@NonNull
	protected Class<Callback> getCallbackType() {
		return Callback.class;
	}

	private void setupScanView() {
		mBarcodeScannerController.setupScanView(mScannerView, new ZXingScannerView.ResultHandler() {
			@Override
			public void handleResult(Result rawResult) {
				// Null results are ignored; with no callback attached the result is dropped and
				// the scan view is refreshed after the delay instead.
				if (rawResult != null) {
					if (isEmptyCallback()) {
						refreshScanViewDelayed();
					} else {
						mCallback.onScanResult(BarcodeScannerFragment.this, rawResult.getText(), rawResult.getBarcodeFormat());
					}
				}
			}
		});

		mScannerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removing the listener first limits this to one run, after the first layout, when
				// the edge views have their real sizes.
				mScannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				mBarcodeScannerController.setGlobalScanRect(calculateGlobalViewFinderRect());
				// The curtain fades to transparent over 1000 ms and is then set to GONE so it no
				// longer takes part in layout.
				mCurtainView.animate().setDuration(1000).alpha(0.f).withEndAction(new Runnable() {
					@Override
					public void run() {
						ViewUtils.changeViewVisibilities(View.GONE, mCurtainView);
					}
				});
			}
		});
	}

	/**
	 * Shrinks the container's on-screen rect by the edge views: left and right by the bottom
	 * view's height plus the wider side view, top and bottom by twice the bottom height. For
	 * example a container at (0,100,1080,1700) with bottom height 40 and side widths 30 and 50 is
	 * inset by 90 and 80, giving (90,180,990,1620).
	 */
	private Rect calculateGlobalViewFinderRect() {
		Rect scannerRect = new Rect();
		mScannerContainer.getGlobalVisibleRect(scannerRect);

		int bottomHeight = mBottomEdgeView.getHeight();
		int edgeWidth = Math.max(mLeftEdgeView.getWidth(), mRightEdgeView.getWidth());

		int horizontalOffset = bottomHeight + edgeWidth;
		int verticalOffset = 2 * bottomHeight;

		scannerRect.inset(horizontalOffset, verticalOffset);

		return scannerRect;
	}

	private void setupFormats() {
		mBarcodeScannerController.setupFormats(mBarcodeFormatIds);
	}

	private void refreshScanViewDelayed() {
		getStateHandler().run(new Runnable() {
			@Override
			public void run() {
				mBarcodeScannerController.refreshScanViewDelayed(REFRESH_SCAN_VIEW_DELAY);
			}
		});
	}

}
