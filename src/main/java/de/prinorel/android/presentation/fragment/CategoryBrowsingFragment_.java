/*
 * Fills the category browsing fragment from its arguments and its layout. In onCreate, before
 * super.onCreate, it registers itself with its own OnViewChangedNotifier and copies
 * mParcelableMainCategories and mTitle out of the argument Bundle. After the view exists,
 * onViewChanged finds the toolbar and list in contentView_ and calls initView. FragmentBuilder_
 * writes those same two keys, so an instance made through builder carries its data.
 */
package de.prinorel.android.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryBrowsingFragment_
    extends CategoryBrowsingFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Each key is both what the builder writes and what injectFragmentArguments_ reads; renaming
     * one side loses the value.
     */
    public final static String M_PARCELABLE_MAIN_CATEGORIES_ARG = "mParcelableMainCategories";
    public final static String M_TITLE_ARG = "mTitle";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current before, once this fragment's listener has gone
        // into its own.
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
            // Inflated only when the base class returned no view; attachToRoot is false because
            // the fragment manager adds the view to the container.
            contentView_ = inflater.inflate(R.layout.fragment_category_browsing, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mToolbar = null;
        mListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so the base class's onCreate already sees the argument
        // values.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // notifyViewChanged calls onViewChanged, so the fields are bound and initView runs after
        // the base onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.view_toolbar));
        mListView = ((ListView) hasViews.internalFindViewById(R.id.fragment_category_browsing_listView));
        initView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or with a key missing, the field keeps whatever value it already had;
        // a key present with null sets it to null.
        if (args_ != null) {
            if (args_.containsKey(M_PARCELABLE_MAIN_CATEGORIES_ARG)) {
                mParcelableMainCategories = args_.getParcelable(M_PARCELABLE_MAIN_CATEGORIES_ARG);
            }
            if (args_.containsKey(M_TITLE_ARG)) {
                mTitle = args_.getString(M_TITLE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CategoryBrowsingFragment>
    {

        @Override
        public CategoryBrowsingFragment build() {
            CategoryBrowsingFragment_ fragment_ = new CategoryBrowsingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mParcelableMainCategories(Parcelable mParcelableMainCategories) {
            args.putParcelable(M_PARCELABLE_MAIN_CATEGORIES_ARG, mParcelableMainCategories);
            return this;
        }

        public FragmentBuilder_ mTitle(String mTitle) {
            args.putString(M_TITLE_ARG, mTitle);
            return this;
        }

    }

}
