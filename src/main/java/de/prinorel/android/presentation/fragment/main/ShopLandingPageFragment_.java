/*
 * Subclass of ShopLandingPageFragment that inflates the shop landing page layout and binds its
 * views. It also exposes two Otto handlers of the base class on this class. Registration on the
 * fragment's own notifier happens in onCreate. onViewCreated then fires the notifier, and
 * onViewChanged binds the categories text view, the nested scroll view, the content container and
 * the social media view before calling init(). onDestroyView releases those four fields along with
 * the root view.
 */
package de.prinorel.android.presentation.fragment.main;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.ContentShopLandingPageServiceEvent;
import de.prinorel.android.application.event.ServerOnlineRefreshEvent;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.SocialMediaView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopLandingPageFragment_
    extends ShopLandingPageFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * View returned by onCreateView and searched by internalFindViewById. It is null outside the
     * view's lifetime, so lookups return null then.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap is scoped to this call. This fragment's notifier is current only while init_
        // and super.onCreate run, and the previous one is restored at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast trusts the caller's target type. A mismatch shows up as a
        // ClassCastException at the assignment in onViewChanged.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the base class returns a view it is used as is. Otherwise
        // fragment_shop_landing_page is inflated with attachToRoot false, leaving the attaching to
        // the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_shop_landing_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // These four fields point into the view tree being destroyed. Clearing them lets that tree
        // be released while the fragment instance lives on.
        mCategoriesTextView = null;
        mNestedScrollView = null;
        mContentContainer = null;
        mSocialMediaView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires only after the base onViewCreated has returned, which puts view
        // binding and init() after the base class's own view handling.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the type of its field. init() runs only after all four fields are
        // set, and any id the layout lacks leaves its field null.
        mCategoriesTextView = ((TextView) hasViews.internalFindViewById(R.id.fragment_shop_landing_page_categories));
        mNestedScrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.fragment_shop_landing_page_scrollView));
        mContentContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.fragment_shop_landing_page_contentContainer));
        mSocialMediaView = ((SocialMediaView) hasViews.internalFindViewById(R.id.fragment_shop_landing_page_social_media_view));
        init();
    }

    @Override
    @Subscribe
    public void onReceiveShopLandingPageComponents(ContentShopLandingPageServiceEvent event) {
        // Otto looks for @Subscribe methods only on the registered object's own class, so the
        // handlers of the base class are declared again here.
        super.onReceiveShopLandingPageComponents(event);
    }

    @Override
    @Subscribe
    public void onReceiveServerOfflineRefreshEvent(ServerOnlineRefreshEvent event) {
        super.onReceiveServerOfflineRefreshEvent(event);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ShopLandingPageFragment>
    {

        @Override
        public ShopLandingPageFragment build() {
            // Building the subclass rather than the base class keeps the view binding and the
            // subscriptions. Arguments are attached before the instance is handed out.
            ShopLandingPageFragment_ fragment_ = new ShopLandingPageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
