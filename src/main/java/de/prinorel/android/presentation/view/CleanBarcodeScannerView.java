/*
 * A ZXing scanner view whose scan frame can be set to a chosen rectangle, given either in this
 * view's coordinates or in screen coordinates. It keeps the view finder it creates and the
 * requested rectangle. Whenever the finder recomputes its framing rectangle, the stored one
 * overwrites the computed one. It can also size itself to the full display and restart the camera.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class CleanBarcodeScannerView extends ZXingScannerView {

	private ViewFinderView mViewFinderView;

	private android.graphics.Rect mScanRect;

	public CleanBarcodeScannerView(final Context context) {

		super(context);
	}

	public CleanBarcodeScannerView(final Context context, final AttributeSet attributeSet) {

		super(context, attributeSet);
	}

	public void setScanRect(@NonNull final Rect sizeConfig) {

		mScanRect = sizeConfig;
		// Until the view finder exists, the rectangle is only stored, and it takes effect at the
		// finder's next framing update.
		if (mViewFinderView != null) {
			mViewFinderView.setupViewFinder();
		}
	}

	public void setGlobalScanRect(@NonNull final Rect sizeConfig) {

		mScanRect = globalToLocal(sizeConfig);
		if (mViewFinderView != null) {
			mViewFinderView.setupViewFinder();
		}
	}

	public void resizeToDeviceScreen() {

		final DisplayMetrics dm = getResources().getDisplayMetrics();
		final int deviceHeight = dm.heightPixels;
		final int deviceWidth = dm.widthPixels;
		final ViewGroup.LayoutParams lp = getLayoutParams();
		// Sets the layout size in pixels to the display size. requestLayout applies it and
		// invalidate redraws the view.
		lp.height = deviceHeight;
		lp.width = deviceWidth;
		requestLayout();
		invalidate();
	}

	public void refreshView() {

		// The camera is stopped before resizing and started again afterwards, so the preview
		// restarts at the new size.
		stopCamera();
		resizeToDeviceScreen();
		startCamera();
	}

	public static int getBarcodeFormatIndexByFormat(final BarcodeFormat barcodeFormat) {

		// Returns the format's position in the library's format list, or -1 if it is not in the
		// list.
		return ZXingScannerView.ALL_FORMATS.indexOf(barcodeFormat);
	}

	@Override
	protected IViewFinder createViewFinderView(final Context context) {

		mViewFinderView = new ViewFinderView(context) {
			@Override
			public synchronized void updateFramingRect() {

				// super computes the default frame first. The stored rectangle is then copied into
				// that same Rect object, in place.
				super.updateFramingRect();
				if (mScanRect != null) {
					final Rect frame = getFramingRect();
					frame.set(mScanRect);
				}
			}
		};
		return mViewFinderView;
	}

	/**
	 * getGlobalVisibleRect fills the point with this view's offset on screen. For example, a
	 * global rect (100,300)-(500,700) with the view offset at (0,200) becomes (100,100)-(500,500).
	 */
	private Rect globalToLocal(@NonNull final Rect globalRect) {

		final Rect localRect = new Rect(globalRect);
		final Point offsetScannerView = new Point();
		getGlobalVisibleRect(new Rect(), offsetScannerView);
		localRect.offset(-offsetScannerView.x, -offsetScannerView.y);
		return localRect;
	}
}
