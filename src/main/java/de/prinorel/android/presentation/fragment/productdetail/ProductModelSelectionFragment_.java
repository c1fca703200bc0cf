/*
 * Extends ProductModelSelectionFragment so that a variant, an alternative flag and a selected
 * position arrive as fragment arguments. The list and toolbar views are bound before the base
 * init() runs. onCreate activates this instance's notifier while init_ registers the fragment and
 * copies the arguments. onCreateView supplies the model list layout if the base gives none, and
 * onViewCreated triggers the lookups in onViewChanged.
 */
package de.prinorel.android.presentation.fragment.productdetail;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.CustomToolbar;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductModelSelectionFragment_
    extends ProductModelSelectionFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder writes these three keys and injectFragmentArguments_ reads them, so both sides
     * stay in step only through these constants.
     */
    public final static String M_VARIANT_PARCELABLE_ARG = "mVariantParcelable";
    public final static String M_ALTERNATIVE_ARG = "mAlternative";
    public final static String M_SELECTED_POSITION_ARG = "mSelectedPosition";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // By this point the variant, flag and position are already in their fields, because init_
        // ran first.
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
            // Inflated with attachToRoot false; the fragment manager attaches the returned view to
            // the container.
            contentView_ = inflater.inflate(R.layout.fragment_product_model_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared so the recycler view and toolbar of a destroyed view are not kept. Both are
        // assigned again on the next onViewChanged.
        mRecyclerViewProductModel = null;
        mToolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        mRecyclerViewProductModel = ((RecyclerView) hasViews.internalFindViewById(R.id.fragment_product_model_list_recyclerView));
        // Either lookup gives null if its id is not inside contentView_, and init() then sees a
        // null field.
        mToolbar = ((CustomToolbar) hasViews.internalFindViewById(R.id.fragment_product_model_detail_toolbar));
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(M_VARIANT_PARCELABLE_ARG)) {
                mVariantParcelable = args_.getParcelable(M_VARIANT_PARCELABLE_ARG);
            }
            if (args_.containsKey(M_ALTERNATIVE_ARG)) {
                // Primitive values are assigned only when their key exists. An absent key keeps
                // the field's own value rather than getBoolean's false or getInt's 0.
                mAlternative = args_.getBoolean(M_ALTERNATIVE_ARG);
            }
            if (args_.containsKey(M_SELECTED_POSITION_ARG)) {
                mSelectedPosition = args_.getInt(M_SELECTED_POSITION_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ProductModelSelectionFragment>
    {

        @Override
        public ProductModelSelectionFragment build() {
            // Creates this subclass, so the argument injection and view binding above apply to
            // fragments built here.
            ProductModelSelectionFragment_ fragment_ = new ProductModelSelectionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mVariantParcelable(Parcelable mVariantParcelable) {
            args.putParcelable(M_VARIANT_PARCELABLE_ARG, mVariantParcelable);
            return this;
        }

        /**
         * Each setter returns the builder, so calls chain. For example,
         * builder().mAlternative(true).mSelectedPosition(2).build() puts true and 2 into the
         * bundle, and the new fragment reads them into mAlternative and mSelectedPosition in
         * onCreate.
         */
        public FragmentBuilder_ mAlternative(boolean mAlternative) {
            args.putBoolean(M_ALTERNATIVE_ARG, mAlternative);
            return this;
        }

        public FragmentBuilder_ mSelectedPosition(int mSelectedPosition) {
            args.putInt(M_SELECTED_POSITION_ARG, mSelectedPosition);
            return this;
        }

    }

}
