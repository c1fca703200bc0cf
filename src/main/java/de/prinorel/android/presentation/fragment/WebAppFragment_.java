/*
 * Adds lifecycle glue to WebAppFragment. A page string passed through the nested builder is copied
 * into mPage during onCreate, and a default layout is inflated when the base class supplies none.
 * After onViewCreated fires this instance's notifier, onViewChanged calls the base afterViews().
 * No inject() call is made and no view fields are bound.
 */
package de.prinorel.android.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebAppFragment_
    extends WebAppFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by the builder's mPage setter and injectFragmentArguments_.
     */
    public final static String M_PAGE_ARG = "mPage";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so the registration in init_ lands on it, then restores the
        // previous one.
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
            // Default layout used only when the base class returns no view; it is not attached
            // here because the fragment manager attaches it.
            contentView_ = inflater.inflate(R.layout.activity_web_app, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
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
        // Runs on each view creation, so afterViews() runs again whenever the view is rebuilt.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without the key, mPage keeps its current value; a stored null string is assigned as
            // null.
            if (args_.containsKey(M_PAGE_ARG)) {
                mPage = args_.getString(M_PAGE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, WebAppFragment>
    {

        @Override
        public WebAppFragment build() {
            WebAppFragment_ fragment_ = new WebAppFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Chainable: builder().mPage(page).build() yields a fragment whose mPage is page after
         * onCreate.
         */
        public FragmentBuilder_ mPage(String mPage) {
            args.putString(M_PAGE_ARG, mPage);
            return this;
        }

    }

}
