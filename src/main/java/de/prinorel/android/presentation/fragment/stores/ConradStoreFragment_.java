/*
 * Extends its base store fragment so that one store arrives as a fragment argument and six views
 * of the store details layout are bound before the base init() runs. onCreate makes this
 * instance's notifier active while init_ registers the fragment, copies the store and calls the
 * base inject(). onViewCreated then runs onViewChanged. The base store-details handler is also
 * declared again, so the event bus delivers ContentStoreDetailsServiceEvent to this subclass.
 */
package de.prinorel.android.presentation.fragment.stores;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.ContentStoreDetailsServiceEvent;
import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConradStoreFragment_
    extends ConradStoreFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Key used both by the builder setter and by injectFragmentArguments_.
     */
    public final static String M_STORE_PARCELABLE_ARG = "mStoreParcelable";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The store field is set and inject() has already run by the time the base onCreate
        // executes.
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
            // Inflated only if the base produced no view, with attachToRoot false so the fragment
            // manager can attach it.
            contentView_ = inflater.inflate(R.layout.fragment_conrad_store, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // These are the same six fields that onViewChanged assigns, so a view added there must
        // also be cleared here.
        mRootView = null;
        mButtonPhoneNumber = null;
        mButtonEmail = null;
        mTextViewWorkingTime = null;
        mButtonRoute = null;
        mContentContainer = null;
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
        // Both the root and the content container are cast to FrameLayout. A missing id gives
        // null, and a different view type throws ClassCastException.
        mRootView = ((FrameLayout) hasViews.internalFindViewById(R.id.fragment_store_details_rootView));
        mButtonPhoneNumber = ((Button) hasViews.internalFindViewById(R.id.fragment_store_details_buttonPhoneNumber));
        mButtonEmail = ((Button) hasViews.internalFindViewById(R.id.fragment_store_details_buttonEmail));
        mTextViewWorkingTime = ((TextView) hasViews.internalFindViewById(R.id.fragment_store_details_textViewWorkingTime));
        mButtonRoute = ((Button) hasViews.internalFindViewById(R.id.fragment_store_details_buttonRoute));
        mContentContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.fragment_store_details_contentContainer));
        // init() sees all six fields assigned, though any whose id is absent from contentView_ is
        // null.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // The store is taken only when its key is present; otherwise mStoreParcelable keeps
            // its current value.
            if (args_.containsKey(M_STORE_PARCELABLE_ARG)) {
                mStoreParcelable = args_.getParcelable(M_STORE_PARCELABLE_ARG);
            }
        }
    }

    @Override
    @Subscribe
    public void onReceiveStoreDetailsContent(ContentStoreDetailsServiceEvent event) {
        // Otto looks for @Subscribe methods only on the registered object's own class, so the
        // handlers of the base class are declared again here.
        super.onReceiveStoreDetailsContent(event);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ConradStoreFragment>
    {

        @Override
        public ConradStoreFragment build() {
            ConradStoreFragment_ fragment_ = new ConradStoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mStoreParcelable(Parcelable mStoreParcelable) {
            // Stores the store under the key read back in injectFragmentArguments_, inside the
            // bundle that build() hands to the fragment.
            args.putParcelable(M_STORE_PARCELABLE_ARG, mStoreParcelable);
            return this;
        }

    }

}
