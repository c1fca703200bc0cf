/*
 * Adds lifecycle glue to AccountFragment. A parcelable account item and a headline passed through
 * the nested builder are copied into mAccountItem and mHeadline during onCreate, before the base
 * inject() and onCreate. A default layout is inflated when the base class supplies none. After
 * onViewCreated fires this instance's notifier, onViewChanged binds the container view and calls
 * the base init().
 */
package de.prinorel.android.presentation.fragment.account;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountFragment_
    extends AccountFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys shared by the builder setters and injectFragmentArguments_.
     */
    public final static String M_ACCOUNT_ITEM_ARG = "mAccountItem";
    public final static String M_HEADLINE_ARG = "mHeadline";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current so the static registration targets it.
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
            // Inflated only if the base class returns no view; the fragment manager attaches it,
            // hence attachToRoot is false.
            contentView_ = inflater.inflate(R.layout.fragment_my_data_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared with the hierarchy and bound again by onViewChanged.
        mRootView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        inject();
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
        // Any ViewGroup subtype satisfies this cast.
        mRootView = ((ViewGroup) hasViews.internalFindViewById(R.id.fragment_account_my_data_container));
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Keys are read independently; a missing key or bundle leaves the field unchanged.
            if (args_.containsKey(M_ACCOUNT_ITEM_ARG)) {
                mAccountItem = args_.getParcelable(M_ACCOUNT_ITEM_ARG);
            }
            if (args_.containsKey(M_HEADLINE_ARG)) {
                mHeadline = args_.getString(M_HEADLINE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, AccountFragment>
    {

        @Override
        public AccountFragment build() {
            // Returns the subclass with the collected args as its arguments.
            AccountFragment_ fragment_ = new AccountFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Chainable, e.g. builder().mAccountItem(item).mHeadline(title).build() sets both
         * arguments.
         */
        public FragmentBuilder_ mAccountItem(Parcelable mAccountItem) {
            args.putParcelable(M_ACCOUNT_ITEM_ARG, mAccountItem);
            return this;
        }

        public FragmentBuilder_ mHeadline(String mHeadline) {
            args.putString(M_HEADLINE_ARG, mHeadline);
            return this;
        }

    }

}
