/*
 * Extends ProductFilterFragment with binding of the clear button and four filter sections, plus a
 * fallback layout. It takes no arguments: init_ only registers the fragment on the notifier that
 * onCreate makes active. onViewCreated then runs onViewChanged, which fills the fields and calls
 * the base init(). The builder creates this subclass with an empty arguments bundle.
 */
package de.prinorel.android.presentation.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.filter.RangeFilterViewSection;
import de.prinorel.android.presentation.view.filter.SimpleMultipleChoiceFilterViewSection;
import de.prinorel.android.presentation.view.filter.SimpleSingleChoiceFilterViewSection;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductFilterFragment_
    extends ProductFilterFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap brackets both init_ and super.onCreate, so only this fragment is
        // registered on onViewChangedNotifier_.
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
            // Fallback layout, used when the base returns null from onCreateView.
            contentView_ = inflater.inflate(R.layout.fragment_product_filter, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Every bound view is cleared, so nothing from a destroyed hierarchy stays reachable
        // through the fields until onViewChanged sets them again.
        mClearButton = null;
        mFilterViewSectionSort = null;
        mFilterViewSectionDepartment = null;
        mFilterViewSectionBrand = null;
        mRangeFilterViewSection = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        mClearButton = ((Button) hasViews.internalFindViewById(R.id.fragment_product_filter_clearButton));
        // Sort and department share the single-choice section type, brand uses the multiple-choice
        // type, and the price id maps to the range section. Each cast throws ClassCastException if
        // the layout holds another view type under that id.
        mFilterViewSectionSort = ((SimpleSingleChoiceFilterViewSection) hasViews.internalFindViewById(R.id.fragment_product_filter_filterSectionSort));
        mFilterViewSectionDepartment = ((SimpleSingleChoiceFilterViewSection) hasViews.internalFindViewById(R.id.fragment_product_filter_filterSectionDepartment));
        mFilterViewSectionBrand = ((SimpleMultipleChoiceFilterViewSection) hasViews.internalFindViewById(R.id.fragment_product_filter_filterSectionBrand));
        mRangeFilterViewSection = ((RangeFilterViewSection) hasViews.internalFindViewById(R.id.fragment_product_filter_filterSectionPrice));
        // init() runs after all five fields are set, and again for every newly created view.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ProductFilterFragment>
    {

        @Override
        public ProductFilterFragment build() {
            ProductFilterFragment_ fragment_ = new ProductFilterFragment_();
            // args is the builder's own bundle and stays empty here, since this builder has no
            // setters.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
