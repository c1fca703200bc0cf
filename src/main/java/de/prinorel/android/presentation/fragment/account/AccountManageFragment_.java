/*
 * Subclass of AccountManageFragment that fills its arguments, view fields and bus handlers at
 * runtime. onCreate reads the arguments bundle and runs inject while this fragment's own notifier
 * is installed. onCreateView inflates the layout, and onViewCreated then triggers onViewChanged,
 * which looks up the view fields and calls init. FragmentBuilder_ creates instances, storing each
 * argument under a key equal to its field name.
 */
package de.prinorel.android.presentation.fragment.account;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.type.AccountManageType;
import de.prinorel.android.application.event.AccountManageServiceEvent;
import de.prinorel.android.application.event.FormServiceEvent;
import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountManageFragment_
    extends AccountManageFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle keys; each matches the literal key used by the builder and by
     * injectFragmentArguments_.
     */
    public final static String M_COMPOSITE_CONTENT_ITEM_ARG = "mCompositeContentItem";
    public final static String M_HEAD_LINE_ARG = "mHeadLine";
    public final static String M_SAVE_TEXT_ID_ARG = "mSaveTextId";
    public final static String M_ACCOUNT_MANAGE_TYPE_ARG = "mAccountManageType";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With this fragment's notifier installed during init_, registerOnViewChangedListener
        // attaches to it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so lookups return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent is used when present; otherwise the
        // fragment_account_manage layout is inflated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_account_manage, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // super unregisters from the bus first, and only then are the view references dropped, so
        // nothing keeps the destroyed views alive.
        super.onDestroyView();
        contentView_ = null;
        mMainContainer = null;
        mCommonContainer = null;
        mPasswordContainer = null;
        mTextViewHeader = null;
        mEmptyTextContainer = null;
    }

    /**
     * Arguments are read before inject, and both happen before super.onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        inject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view fields and runs init once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AccountManageFragment_.FragmentBuilder_ builder() {
        return new AccountManageFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigns all five annotated view fields before calling init, which depends on them.
        mMainContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.fragment_account_manage_main_container));
        mCommonContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.fragment_account_manage_common_container));
        mPasswordContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.fragment_account_manage_password_container));
        mTextViewHeader = ((TextView) hasViews.internalFindViewById(R.id.fragment_account_manage_header));
        mEmptyTextContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.fragment_account_manage_empty_shipping_address_page_text_container));
        init();
    }

    private void injectFragmentArguments_() {
        // A field changes only when its key is present. For example, a missing mSaveTextId stays
        // 0, and initViews then uses the default label.
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("mCompositeContentItem")) {
                mCompositeContentItem = args_.getParcelable("mCompositeContentItem");
            }
            if (args_.containsKey("mHeadLine")) {
                mHeadLine = args_.getString("mHeadLine");
            }
            if (args_.containsKey("mSaveTextId")) {
                mSaveTextId = args_.getInt("mSaveTextId");
            }
            if (args_.containsKey("mAccountManageType")) {
                mAccountManageType = ((AccountManageType) args_.getSerializable("mAccountManageType"));
            }
        }
    }

    @Override
    @Subscribe
    public void onReceiveFormResult(FormServiceEvent event) {
        super.onReceiveFormResult(event);
    }

    @Override
    @Subscribe
    public void onReceiveAccount(AccountManageServiceEvent event) {
        super.onReceiveAccount(event);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, AccountManageFragment>
    {


        /**
         * Creates the subclass and attaches the collected arguments, which onCreate reads back.
         */
        @Override
        public AccountManageFragment build() {
            AccountManageFragment_ fragment_ = new AccountManageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter stores one argument under its field name and returns the builder for
         * chaining.
         */
        public AccountManageFragment_.FragmentBuilder_ mCompositeContentItem(Parcelable mCompositeContentItem) {
            args.putParcelable("mCompositeContentItem", mCompositeContentItem);
            return this;
        }

        public AccountManageFragment_.FragmentBuilder_ mHeadLine(String mHeadLine) {
            args.putString("mHeadLine", mHeadLine);
            return this;
        }

        public AccountManageFragment_.FragmentBuilder_ mSaveTextId(int mSaveTextId) {
            args.putInt("mSaveTextId", mSaveTextId);
            return this;
        }

        public AccountManageFragment_.FragmentBuilder_ mAccountManageType(AccountManageType mAccountManageType) {
            args.putSerializable("mAccountManageType", mAccountManageType);
            return this;
        }

    }

}
