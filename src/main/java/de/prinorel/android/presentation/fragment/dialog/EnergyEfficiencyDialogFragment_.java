/*
 * Wires the energy efficiency dialog fragment to its layout and two string arguments. onCreate
 * installs this instance's notifier, then init_ registers the listener and copies the label URL
 * and product title from the arguments, before the base onCreate. onCreateView keeps the base view
 * or inflates fragment_energy_efficiency, and onViewCreated fires the notifier so onViewChanged
 * binds three views and calls init(). The builder's setters write under the same keys that
 * injectFragmentArguments_ reads, so a value set on the builder is present in the field once
 * onCreate has run.
 */
package de.prinorel.android.presentation.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EnergyEfficiencyDialogFragment_
    extends EnergyEfficiencyDialogFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by the builder's energyEfficiencyLabelUrl setter and the read in
     * injectFragmentArguments_; PRODUCT_TITLE_ARG pairs the same way.
     */
    public final static String ENERGY_EFFICIENCY_LABEL_URL_ARG = "energyEfficiencyLabelUrl";
    public final static String PRODUCT_TITLE_ARG = "productTitle";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration inside init_ targets the notifier installed at that moment, so
        // this instance's notifier is installed first and the previous one put back afterwards.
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
            // attachToRoot is false; the fragment manager decides where the returned view goes.
            contentView_ = inflater.inflate(R.layout.fragment_energy_efficiency, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mImageButtonClose = null;
        mImageViewLabel = null;
        mTextViewText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are copied before the base onCreate, so the base class already sees both
        // strings there.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The close control is bound as a plain View, so any widget type under this id passes the
        // cast.
        mImageButtonClose = ((View) hasViews.internalFindViewById(R.id.fragment_energy_efficiency_imageButtonClose));
        mImageViewLabel = ((NetworkImageView) hasViews.internalFindViewById(R.id.fragment_energy_efficiency_imageViewLabel));
        mTextViewText = ((TextView) hasViews.internalFindViewById(R.id.fragment_energy_efficiency_textViewText));
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // A missing key leaves the field at its prior value; a key present with a null value
            // sets the field to null.
            if (args_.containsKey(ENERGY_EFFICIENCY_LABEL_URL_ARG)) {
                energyEfficiencyLabelUrl = args_.getString(ENERGY_EFFICIENCY_LABEL_URL_ARG);
            }
            // Read independently of the URL, so either argument may be supplied without the other.
            if (args_.containsKey(PRODUCT_TITLE_ARG)) {
                productTitle = args_.getString(PRODUCT_TITLE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, EnergyEfficiencyDialogFragment>
    {

        @Override
        public EnergyEfficiencyDialogFragment build() {
            // Building the subclass keeps the lifecycle wiring and argument copying; the declared
            // return type is still the base class.
            EnergyEfficiencyDialogFragment_ fragment_ = new EnergyEfficiencyDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder so the two setters can be chained, e.g.
         * builder().energyEfficiencyLabelUrl(u).productTitle(t).build().
         */
        public FragmentBuilder_ energyEfficiencyLabelUrl(String energyEfficiencyLabelUrl) {
            args.putString(ENERGY_EFFICIENCY_LABEL_URL_ARG, energyEfficiencyLabelUrl);
            return this;
        }

        public FragmentBuilder_ productTitle(String productTitle) {
            args.putString(PRODUCT_TITLE_ARG, productTitle);
            return this;
        }

    }

}
