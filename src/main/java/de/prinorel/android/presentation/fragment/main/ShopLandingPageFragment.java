/*
 * Shows the shop landing page. Content requested from the content service arrives as a bus event,
 * is cached in mContentComponent, and is rendered into the container through ViewFactory together
 * with any last-seen recommendation and the social media links. updateView either renders the
 * cached content or shows progress and requests it, and pull-to-refresh requests it again. The
 * instance is retained across configuration changes, so the cache survives while view references
 * are dropped in onDestroyView. A server-offline error opens an offline screen, whose refresh
 * event clears the cache and reloads.
 */
package de.prinorel.android.presentation.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.content.CompositeContentItemImpl;
import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.event.ContentShopLandingPageServiceEvent;
import de.prinorel.android.application.event.ServerOnlineRefreshEvent;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.ViewFactory;
import de.prinorel.android.presentation.activity.CategoryBrowsingActivity_;
import de.prinorel.android.presentation.activity.ServerOfflineScreenActivity_;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.FrameProgressControllerImpl;
import de.prinorel.android.presentation.controller.progresscontroller.RefreshableProgressController;
import de.prinorel.android.presentation.controller.progresscontroller.RefreshableProgressControllerImpl;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.LastSeenItemsManager;
import de.prinorel.android.presentation.utils.AnimationsHelper;
import de.prinorel.android.presentation.utils.ErrorTextHandler;
import de.prinorel.android.presentation.utils.view.DialogUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.SocialMediaView;
import de.prinorel.android.transport.ConradException;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_shop_landing_page)
public class ShopLandingPageFragment extends AbstractFragment
{

    @Inject
    ContentService mContentService;

    @Inject
    ConfigurationManager mConfigurationManager;

    @Inject
    ErrorController mErrorController;

    @Inject
    LastSeenItemsManager mLastSeenItemsManager;

    @Inject
    Bus mBus;

    @Inject
    UrlProvider mUrlProvider;

    /**
     * Last content received; null means it is not loaded yet or was reset, which makes updateView
     * request it.
     */
    @Nullable
    private ContentItem mContentComponent;
    /**
     * Created lazily in updateView and cleared in onDestroyView, so it is rebuilt against the new
     * scroll view after the view is recreated.
     */
    @Nullable
    private RefreshableProgressController mRefreshableProgressController;
    /**
     * Lets createViews show the shutdown warning dialog at most once per fragment instance; the
     * flag survives view recreation because the instance is retained.
     */
    private boolean mIsShutdownWarningPopoverShown;

    @ViewById(R.id.fragment_shop_landing_page_categories)
    TextView mCategoriesTextView;

    @ViewById(R.id.fragment_shop_landing_page_scrollView)
    NestedScrollView mNestedScrollView;

    @ViewById(R.id.fragment_shop_landing_page_contentContainer)
    FrameLayout mContentContainer;

    @ViewById(R.id.fragment_shop_landing_page_social_media_view)
    SocialMediaView mSocialMediaView;

    @AfterInject
    void inject()
    {
        getFragmentComponent().inject(this);
    }

    @AfterViews
    void init()
    {
        // fragment should not be recreated
        // when for example orientation change occurred
        setRetainInstance(true);

        // Registered here and unregistered in onDestroyView, so events arrive only while a view
        // exists; the registration comes before updateView so that the answer to its request finds
        // the subscriber.
        mBus.register(this);
        updateView();

        mCategoriesTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The categories screen opens with a scale-up transition that starts from the
                // categories label.
                Bundle options = AnimationsHelper.makeScaleUpAnimation(mCategoriesTextView);
                CategoryBrowsingActivity_.intent(getActivity()).withOptions(options).start();
            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        mBus.unregister(this);

        // release view references held by the retained fragment
        mNestedScrollView = null;
        mContentContainer = null;
        mSocialMediaView = null;
        mRefreshableProgressController = null;
    }

    @Subscribe
    public void onReceiveShopLandingPageComponents(final ContentShopLandingPageServiceEvent event)
    {
        // The content is stored at once, while the view work is handed to the state handler's run.
        mContentComponent = event.content;
        getStateHandler().run(new Runnable()
        {

            @Override
            public void run()
            {
                showNotifications(event);

                if (mRefreshableProgressController != null)
                {
                    mRefreshableProgressController.hideProgress();
                }

                // An event with a trace error is routed to handleShowingError; otherwise the
                // received content is rendered.
                if (event != null && event.hasTraceError())
                {
                    handleShowingError(getContext(), event.trace.getError());
                }
                else
                {
                    createViews();
                }
            }
        });
    }

    @Subscribe
    public void onReceiveServerOfflineRefreshEvent(ServerOnlineRefreshEvent event)
    {
        // Reacts only to refresh events that name this class as requester, matched by class name,
        // so offline refreshes meant for other screens are ignored.
        if (getClass().getName().equals(event.clazzRequester.getName()))
        {
            resetContent();
            updateView();
        }
    }

    public void updateView()
    {
        // The refresh controller is built once per view. Its pull-to-refresh callback shows
        // refresh progress and requests the page again, and it gets a frame progress controller
        // over the fragment's current root view.
        if (mRefreshableProgressController == null)
        {
            mRefreshableProgressController = RefreshableProgressControllerImpl.applyRefreshControl(mNestedScrollView,
                    new RefreshableProgressController.OnRefreshProgressListener()
                    {
                        @Override
                        public void onRefresh()
                        {
                            if (mRefreshableProgressController != null)
                            {
                                mRefreshableProgressController.showRefreshProgress();
                            }

                            mContentService.requestShopLandingPage();
                        }
                    });

            mRefreshableProgressController.setProgressController(FrameProgressControllerImpl.createFor(getView()));
        }

        // With no cached content, progress is shown and a request is sent, and the answer arrives
        // in onReceiveShopLandingPageComponents. With cached content, for example after an
        // orientation change, the views are rebuilt at once without a request.
        if (mContentComponent == null)
        {
            mRefreshableProgressController.showProgress();
            mContentService.requestShopLandingPage();
        }
        else
        {
            createViews();
        }
    }

    public void resetContent()
    {
        // Forces the next updateView to request the page again.
        mContentComponent = null;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Content is rebuilt on every resume while a last-seen recommendation exists.
        if (mLastSeenItemsManager.getRecommendationLastSeen() != null)
        {
            createViews();
        }
    }

    private void createViews()
    {
        // Without content, only the shutdown warning check below runs.
        if (mContentComponent != null)
        {
            // Earlier content views are cleared so that a rebuild replaces them instead of
            // stacking new ones on top.
            if (mContentContainer.getChildCount() != 0)
            {
                mContentContainer.removeAllViews();
            }

            // last seen items
            if (mLastSeenItemsManager.getRecommendationLastSeen() != null)
            {
                ((CompositeContentItemImpl) mContentComponent)
                        .addContentItem(mLastSeenItemsManager.getRecommendationLastSeen());
            }

            // The content tree, cast to CompositeContentItemImpl above so the recommendation can
            // be appended, is turned into a single view by ViewFactory.
            mContentContainer.addView(new ViewFactory(getActivity()).createContentView(mContentComponent));

            // make categories visible once content components are loaded
            ViewUtils.changeViewVisibilities(View.VISIBLE, mCategoriesTextView);

            updateSocialMediaComponent();
        }

        Configuration configuration = mConfigurationManager.getConfiguration();

        // The dialog needs a configuration with the popover flag on and a shutdown date set, and
        // is skipped once it has been shown.
        if (configuration != null
                && configuration.showShutdownWarningPopover()
                && configuration.getShutdownDate() != null
                && !mIsShutdownWarningPopoverShown)
        {
            // the popover is shown only once
            mIsShutdownWarningPopoverShown = true;

            DialogUtils.appSwitchOffDialog(getContext(), configuration.getShutdownDate());
        }
    }

    /**
     * Makes the social media view visible and sets each of its six links from the URL provider.
     */
    private void updateSocialMediaComponent()
    {
        ViewUtils.changeViewVisibilities(View.VISIBLE, mSocialMediaView);

        mSocialMediaView.setFacebookLink(mUrlProvider.provideFacebookUrl());
        mSocialMediaView.setTwitterLink(mUrlProvider.provideTwitterUrl());
        mSocialMediaView.setGooglePlusLink(mUrlProvider.provideGooglePlusUrl());
        mSocialMediaView.setYouTubeLink(mUrlProvider.provideYoutubeUrl());
        mSocialMediaView.setCommunityLink(mUrlProvider.provideCommunityUrl());
        mSocialMediaView.setInstagramLink(mUrlProvider.provideInstagramUrl());
    }

    /**
     * Connection problems open the offline screen tagged with this class, so its later refresh
     * event is matched in onReceiveServerOfflineRefreshEvent; all other errors go to the error
     * controller.
     */
    private void handleShowingError(@NonNull Context context, @NonNull ConradException exception)
    {
        if (ErrorTextHandler.isServerConnectionProblem(exception))
        {
            ServerOfflineScreenActivity_.intent(this)
                    .mClazzRequester(getClass())
                    .mServiceRequested(ServerOnlineRefreshEvent.Service.CONFIGURATION)
                    .start();
        }
        else
        {
            mErrorController.showError(getContext(), exception);
        }
    }

}
