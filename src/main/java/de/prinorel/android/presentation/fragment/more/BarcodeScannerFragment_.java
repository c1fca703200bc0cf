/*
 * Subclass of BarcodeScannerFragment that inflates the scanner layout, binds its views and reads
 * the barcode format ids from the arguments. In onCreate the fragment registers on its own
 * notifier and copies mBarcodeFormatIds from the arguments before super.onCreate runs.
 * onViewCreated then triggers onViewChanged, which binds the scanner container, the scanner view,
 * the error text, three edge views and the curtain view, then calls init(). onDestroyView clears
 * all seven again.
 */
package de.prinorel.android.presentation.fragment.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.CleanBarcodeScannerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BarcodeScannerFragment_
    extends BarcodeScannerFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument key written by the builder's mBarcodeFormatIds and read by
     * injectFragmentArguments_.
     */
    public final static String M_BARCODE_FORMAT_IDS_ARG = "mBarcodeFormatIds";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier stays current only while init_ and super.onCreate run, so the
        // registration in init_ lands on it. Afterwards the previous notifier comes back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // fragment_barcode_scanner is inflated only when the base class supplies no view. The
            // fragment manager attaches it, hence attachToRoot false.
            contentView_ = inflater.inflate(R.layout.fragment_barcode_scanner, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // These seven fields mirror the seven lookups in onViewChanged. A field bound there but
        // not cleared here would keep the old view tree reachable.
        mScannerContainer = null;
        mScannerView = null;
        mNotSupportedCameraView = null;
        mLeftEdgeView = null;
        mRightEdgeView = null;
        mBottomEdgeView = null;
        mCurtainView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The format ids are set before super.onCreate, so the base onCreate already sees them.
        // Because no saved state is handled, the arguments bundle is their only source, including
        // after recreation.
        injectFragmentArguments_();
        inject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding starts after the base onViewCreated has returned, so init() runs last.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mScannerContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.fragment_barcode_scanner_scannerContainer));
        // The cast to CleanBarcodeScannerView needs the layout element with this id to be of that
        // type. Otherwise the assignment throws.
        mScannerView = ((CleanBarcodeScannerView) hasViews.internalFindViewById(R.id.fragment_barcode_scanner_barcodeScannerView));
        mNotSupportedCameraView = ((TextView) hasViews.internalFindViewById(R.id.fragment_barcode_scanner_textViewError));
        mLeftEdgeView = ((View) hasViews.internalFindViewById(R.id.fragment_barcode_scanner_leftEdgeView));
        mRightEdgeView = ((View) hasViews.internalFindViewById(R.id.fragment_barcode_scanner_rightEdgeView));
        mBottomEdgeView = ((View) hasViews.internalFindViewById(R.id.fragment_barcode_scanner_bottomEdgeView));
        mCurtainView = ((View) hasViews.internalFindViewById(R.id.fragment_barcode_scanner_curtainView));
        // init() runs after all seven fields are assigned. A missing id leaves only its own field
        // null.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(M_BARCODE_FORMAT_IDS_ARG)) {
                // getIntArray hands back the array stored under the key. With no key present, the
                // field keeps the value the base class gives it.
                mBarcodeFormatIds = args_.getIntArray(M_BARCODE_FORMAT_IDS_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BarcodeScannerFragment>
    {

        @Override
        public BarcodeScannerFragment build() {
            BarcodeScannerFragment_ fragment_ = new BarcodeScannerFragment_();
            // The arguments are attached before the instance leaves the builder, which is what
            // injectFragmentArguments_ later reads.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mBarcodeFormatIds(int[] mBarcodeFormatIds) {
            // Example: builder().mBarcodeFormatIds(new int[]{a, b}).build() stores the array under
            // "mBarcodeFormatIds", and onCreate later copies it into the field.
            args.putIntArray(M_BARCODE_FORMAT_IDS_ARG, mBarcodeFormatIds);
            return this;
        }

    }

}
