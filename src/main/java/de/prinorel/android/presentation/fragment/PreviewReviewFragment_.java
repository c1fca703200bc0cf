/*
 * Previews a review for one product, with the counts of advantages and disadvantages taken from
 * the arguments. Before super.onCreate, onCreate registers with its own OnViewChangedNotifier,
 * reads mProductId, mAdvantagesCount and mDisadvantagesCount, then calls inject. After the view is
 * created, onViewChanged binds the NestedScrollView root and calls init. onReceivePostReviewEvent
 * only forwards to the base handler, and FragmentBuilder_ writes the three argument keys.
 */
package de.prinorel.android.presentation.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.BazaarPostReviewServiceEvent;
import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreviewReviewFragment_
    extends PreviewReviewFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Each key pairs a builder setter with the read in injectFragmentArguments_; both sides must
     * keep the same string.
     */
    public final static String M_PRODUCT_ID_ARG = "mProductId";
    public final static String M_ADVANTAGES_COUNT_ARG = "mAdvantagesCount";
    public final static String M_DISADVANTAGES_COUNT_ARG = "mDisadvantagesCount";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Our notifier is current only while init_ and super.onCreate run; the previous one is
        // then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only if the base class returned no view; attachToRoot is false because the
            // fragment manager adds the view itself.
            contentView_ = inflater.inflate(R.layout.fragment_preview_review, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropped so the old view tree is not held after destruction.
        mRootView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Arguments are read first, so the product id and counts are set before inject and the
        // base onCreate run.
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
        mRootView = ((NestedScrollView) hasViews.internalFindViewById(R.id.preview_review_root_view));
        // Runs after mRootView is set; a missing id leaves it null.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(M_PRODUCT_ID_ARG)) {
                mProductId = args_.getString(M_PRODUCT_ID_ARG);
            }
            // The counts are read only if their key is present; otherwise the fields keep their
            // current values rather than being reset.
            if (args_.containsKey(M_ADVANTAGES_COUNT_ARG)) {
                mAdvantagesCount = args_.getInt(M_ADVANTAGES_COUNT_ARG);
            }
            if (args_.containsKey(M_DISADVANTAGES_COUNT_ARG)) {
                mDisadvantagesCount = args_.getInt(M_DISADVANTAGES_COUNT_ARG);
            }
        }
    }

    @Override
    @Subscribe
    public void onReceivePostReviewEvent(BazaarPostReviewServiceEvent event) {
        // Otto looks for @Subscribe methods only on the registered object's own class, so the
        // handlers of the base class are declared again here.
        super.onReceivePostReviewEvent(event);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PreviewReviewFragment>
    {

        @Override
        public PreviewReviewFragment build() {
            PreviewReviewFragment_ fragment_ = new PreviewReviewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mProductId(String mProductId) {
            args.putString(M_PRODUCT_ID_ARG, mProductId);
            return this;
        }

        public FragmentBuilder_ mAdvantagesCount(int mAdvantagesCount) {
            // Stored as an int under the key that onCreate reads with getInt.
            args.putInt(M_ADVANTAGES_COUNT_ARG, mAdvantagesCount);
            return this;
        }

        public FragmentBuilder_ mDisadvantagesCount(int mDisadvantagesCount) {
            args.putInt(M_DISADVANTAGES_COUNT_ARG, mDisadvantagesCount);
            return this;
        }

    }

}
