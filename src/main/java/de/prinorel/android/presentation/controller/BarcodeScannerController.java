/*
 * Drives a barcode scanner view across its screen's lifecycle. Support is fixed at construction:
 * the device must have both a camera and autofocus. While unsupported, resume, pause and refresh
 * leave the camera alone. setupScanView must come before setGlobalScanRect and setupFormats, as
 * both use the stored view. Refreshes run through a main-thread handler, and onPause drops any
 * still pending, so a delayed refresh cannot restart the view after a pause.
 */
package de.prinorel.android.presentation.controller;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.zxing.BarcodeFormat;

import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.view.CleanBarcodeScannerView;
import de.prinorel.android.process.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeScannerController {

    private final boolean mBarcodeScannerSupported;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CleanBarcodeScannerView mScannerView;
    private ZXingScannerView.ResultHandler mResultHandler;

    public BarcodeScannerController(@NonNull Context context) {
        mBarcodeScannerSupported = isBarcodeScannerAvailable();
    }

    /**
     * Both features are required; a device with a camera but no autofocus counts as unsupported.
     */
    public static boolean isBarcodeScannerAvailable() {
        final ConradApplication application = ConradApplication.getApplication();
        return isCameraAvailable(application) && isAutoFocusAvailable(application);
    }

    public boolean isBarcodeScannerSupported() {
        return mBarcodeScannerSupported;
    }

    public void setupScanView(@NonNull CleanBarcodeScannerView scannerView,
                              @Nullable ZXingScannerView.ResultHandler resultHandler) {
        mScannerView = scannerView;
        mResultHandler = resultHandler;
        mScannerView.setResultHandler(resultHandler);
        mScannerView.resizeToDeviceScreen();
    }

    public void setGlobalScanRect(@NonNull Rect sizeConfig) {
        mScannerView.setGlobalScanRect(sizeConfig);
    }

    /**
     * Set the formats of {@link ZXingScannerView} view.
     *
     * @param mBarcodeFormatIds The format IDs. These format IDs should be indexes in the {@link ZXingScannerView#ALL_FORMATS}
     *                          array list. NULL or empty IDs select all formats.
     */
    public void setupFormats(@Nullable int[] mBarcodeFormatIds) {
        if (mScannerView == null) {
            throw new IllegalStateException("ScannerView is null, need call setupScanView() first");
        }
        final List<BarcodeFormat> formats = new ArrayList<>();
        // Take all formats, if we have null or empty IDs.
        if (mBarcodeFormatIds == null || mBarcodeFormatIds.length == 0) {
            // Reassigning the parameter leaves the caller's array untouched; for a list of three
            // formats the ids become 0, 1, 2.
            mBarcodeFormatIds = new int[ZXingScannerView.ALL_FORMATS.size()];
            for (int i = 0; i < ZXingScannerView.ALL_FORMATS.size(); i++) {
                mBarcodeFormatIds[i] = i;
            }
        }
        // Extract formats with ids.
        for (int id : mBarcodeFormatIds) {
            // Each id indexes ALL_FORMATS, so {0, 2} selects the first and third entries. An id
            // outside the list makes get throw IndexOutOfBoundsException.
            final BarcodeFormat barcodeFormat = ZXingScannerView.ALL_FORMATS.get(id);
            formats.add(barcodeFormat);
        }
        mScannerView.setFormats(formats);
    }

    public void refreshScanViewDelayed(long delay) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshScanView();
            }
        }, delay);
    }

    public void onResume() {
        if (mScannerView != null && mBarcodeScannerSupported) {
            refreshScanView();
        }
    }

    public void onPause() {
        // A null token removes every pending runnable of this handler, including refreshes queued
        // by refreshScanViewDelayed.
        mHandler.removeCallbacksAndMessages(null);
        if (mScannerView != null && mBarcodeScannerSupported) {
            mScannerView.stopCamera();
        }
    }

    private void refreshScanView() {
        if (mScannerView != null && mBarcodeScannerSupported) {
            mScannerView.refreshView();
            // The stored handler is applied again after the view refresh, so results keep reaching
            // the handler given to setupScanView.
            mScannerView.setResultHandler(mResultHandler);
        }
    }

    private static boolean isCameraAvailable(@NonNull Context context) {
        return AndroidUtils.isFeatureSupported(context, PackageManager.FEATURE_CAMERA);
    }

    private static boolean isAutoFocusAvailable(@NonNull Context context) {
        return AndroidUtils.isFeatureSupported(context, PackageManager.FEATURE_CAMERA_AUTOFOCUS);
    }
}
