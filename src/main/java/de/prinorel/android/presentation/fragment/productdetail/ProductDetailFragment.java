/*
 * Shows one product's detail screen. The product, store and store product are unwrapped from
 * fragment arguments, and a product detail page is requested from the content service. When the
 * bus event with the matching trace id arrives, that content is turned into views, or a lone
 * ProductView is built if the response is empty or failed. The three newest reviews are then
 * requested. User actions in the ProductView go through mProductViewCallback, either to the host
 * Callback or to the cart, review and URL services. Their results come back as bus events, which
 * are received only between onStart and onStop. The wrapped content is kept in instance state, so
 * a recreated fragment rebuilds without requesting the page again.
 */
package de.prinorel.android.presentation.fragment.productdetail;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bazaarvoice.bvandroidsdk.Review;
import com.bazaarvoice.bvandroidsdk.ReviewOptions;
import com.bazaarvoice.bvandroidsdk.SortOrder;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.ProductItem;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.interfaces.product.Variant;
import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.application.event.BazaarReviewServiceEvent;
import de.prinorel.android.application.event.CartEntryServiceEvent;
import de.prinorel.android.application.event.ContentProductDetailPageServiceEvent;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.ReviewService;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.ViewFactory;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.ProductDescriptionActivity_;
import de.prinorel.android.presentation.activity.SimpleContentActivity_;
import de.prinorel.android.presentation.controller.DynamicColorToolbarController;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.AbstractFragmentWithCallback;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.model.product.bazaar.ReviewInstanceState;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.utils.IntentUtils;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.ControllableAppBarLayout;
import de.prinorel.android.presentation.view.CustomToolbar;
import de.prinorel.android.presentation.view.ImageGalleryView;
import de.prinorel.android.presentation.view.ProductPriceView.PriceMode;
import de.prinorel.android.presentation.view.ProductView;
import de.prinorel.android.process.utils.AndroidUtils;
import de.prinorel.android.transport.ConradException;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.parceler.Parcels;

import static de.prinorel.android.presentation.view.ProductPriceView.PriceMode.STORE;

/**
 * Layout, share menu, argument and state handling are generated from these annotations, and host
 * calls are typed by getCallbackType.
 */
@EFragment(R.layout.fragment_product_detail)
@OptionsMenu(R.menu.menu_share)
public class ProductDetailFragment extends AbstractFragmentWithCallback<ProductDetailFragment.Callback> {

    //region Inject
    @Inject
    Bus mBus;

    /**
     * Each page request returns a trace whose id is stored and later matched against incoming
     * ContentProductDetailPageServiceEvents.
     */
    @Inject
    ContentService mContentService;
    /**
     * Cart entries are added here one at a time, and each result comes back as a
     * CartEntryServiceEvent on the bus.
     */
    @Inject
    CartServiceManager mCartService;
    /**
     * Review results come back as BazaarReviewServiceEvents, handled in onReviewServiceEvent.
     */
    @Inject
    ReviewService mReviewService;

    @Inject
    ErrorController mErrorController;

    /**
     * getConfiguration can return null, and each caller checks for that before reading URLs or
     * paths.
     */
    @Inject
    ConfigurationManager mConfigurationManager;

    /**
     * Shown when a content or cart request starts, and hidden again by the event handlers.
     */
    @Inject
    ProgressController mProgressController;
    //endregion

    //region View
    @Pref
    PresentationPreferences_ mPreferences;
    /**
     * Filled by fillImageView only after content or the standalone product view is in place.
     */
    @ViewById(R.id.fragment_product_detail_imageViewPager)
    ImageGalleryView mImageGalleryView;

    /**
     * Holds exactly one content view, because addViewToRoot clears it before adding.
     */
    @ViewById(R.id.fragment_product_detail_contentRoot)
    ViewGroup mContentView;

    @ViewById(R.id.fragment_product_detail_toolbar)
    CustomToolbar mToolbar;

    @ViewById(R.id.fragment_product_detail_main_content)
    CoordinatorLayout mRootView;

    /**
     * Passed to DynamicColorToolbarController, which switches toolbar colors between the collapsed
     * and expanded states.
     */
    @ViewById(R.id.fragment_product_detail_controllableAppBarLayout)
    ControllableAppBarLayout mControllableAppBarLayout;
    //endregion

    //region Parameters
    @FragmentArg
    Parcelable mProductParcelable;

    /**
     * May wrap null; it is unwrapped in init and handed to ProductView as is.
     */
    @FragmentArg
    Parcelable mStoreProductParcelable;

    @FragmentArg
    Parcelable mStoreParcelable;

    /**
     * Saved across recreation and updated by the ProductView callback, then applied again to views
     * rebuilt in processContent.
     */
    @FragmentArg
    @InstanceState
    boolean mExtraWarrantyChecked;

    /**
     * Whatever the argument holds, init replaces it with the stored default price mode from
     * preferences each time the views are built.
     */
    @FragmentArg
    @InstanceState
    PriceMode mPriceMode;
    //endregion

    private Product mProduct;
    /**
     * Unwrapped in init from mStoreProductParcelable and then passed to every ProductView.
     */
    private ProductItem mStoreProduct;
    private Store mStore;

    /**
     * Recreated in each init, because it is bound to the current activity.
     */
    private ViewFactory mViewFactory;

    /**
     * Created only when the activity has a support action bar, so onCreateOptionsMenu depends on
     * initToolbar having succeeded.
     */
    private DynamicColorToolbarController mDynamicColorToolbarController;

    //region State
    @InstanceState
    int mRequestContentTraceId;

    /**
     * The last content processed, wrapped by wrapComponent. Null means no page has been received
     * yet, so init requests one. Non-null means init rebuilds from it directly.
     */
    @Nullable
    @InstanceState
    Parcelable mComponentContainer;

    @InstanceState
    protected long mSelectedProductModelId;

    /**
     * Either found inside the built content or created standalone. It stays null until content
     * arrives or if the content has no ProductView, and handleReviews checks for that.
     */
    private ProductView mProductView;

    /**
     * A shared instance from getInstance(), not owned by this fragment. Its review list decides
     * whether a page response may hide the progress indicator.
     */
    private ReviewInstanceState mReviewInstanceState;

    /**
     * Not saved as instance state, so it is null after recreation until a review response
     * succeeds.
     */
    private List<Review> mReviews;
    private int mReviewTotalCount;
    //endregion

    private final ProductView.Callback mProductViewCallback = new ProductView.Callback() {
        @Override
        public void onSelectModel(@NonNull ProductView productView, @NonNull List<? extends Variant> product, int currentProductPosition, boolean alternative) {
            // Model selection is only forwarded; with no host callback attached, the tap has no
            // effect.
            if (mCallback != null)
                mCallback.onSelectProductModels(ProductDetailFragment.this, product, currentProductPosition, alternative);
        }

        @Override
        public void onExtraWarrantyChecked(boolean isChecked) {
            // Only recorded here; the checkbox state is reapplied when processContent builds a new
            // ProductView.
            mExtraWarrantyChecked = isChecked;
        }

        @Override
        public void onChooseStore(@NonNull ProductView productView) {
            // Passes the current mProduct, which processContent may have replaced with the view's
            // selected variant.
            if (mCallback != null)
                mCallback.onChooseStore(ProductDetailFragment.this, mProduct, mStore);
        }

        @Override
        public void onViewStoreInfo(@NonNull ProductView productView, @NonNull Store store) {
            if (mCallback != null) {
                mCallback.onViewStoreInfo(ProductDetailFragment.this, store);
            }
        }

        @Override
        public void onAddToCart(@NonNull ProductView productView, @Nullable Store store, boolean extendedWarranty) {

            // The product selected in the view can be a variant other than mProduct.
            Product product = productView.getSelectedProduct();

            String productNumber = product.getArticleNumber();

            // Without an article number nothing is sent and no progress is shown.
            if (!TextUtils.isEmpty(productNumber)) {
                mProgressController.showProgress();

                // The store id is sent only in STORE price mode with a store that has an id. For
                // example, a store with id "S1" in another price mode still sends "".
                String storeId = "";
                if (store != null && !TextUtils.isEmpty(store.getId()) && mPriceMode == STORE)
                    storeId = store.getId();

                // Always one piece; the outcome arrives later in
                // onReceiveCartEntryApplicationEvent.
                mCartService.addCartEntry(productNumber, 1, "", extendedWarranty, storeId);
            }
        }

        @Override
        public void onChangePriceMode(@NonNull ProductView productView, @NonNull PriceMode priceMode) {
            mPriceMode = priceMode;
            // Stored by index, so the next init on any product page starts in this mode.
            mPreferences.defaultPriceMode().put(mPriceMode.getIndex());
        }

        @Override
        public void onShowDescription(@NonNull ProductItem productItem) {
            // The item is wrapped with Parcels so the activity can unwrap it from its extras.
            ProductDescriptionActivity_.intent(getContext())
                    .mProductItemParcelable(Parcels.wrap(productItem))
                    .start();
        }

        @Override
        public void onViewShippingInfo(@NonNull ProductView productView) {
            Configuration configuration = mConfigurationManager.getConfiguration();

            // Nothing happens when there is no configuration or no shipping URL.
            if (configuration != null && !TextUtils.isEmpty(configuration.getShippingInformationUrl())) {
                Bundle titleBundle = new Bundle();
                titleBundle.putString("title", "title");
                ((AbstractFragmentActivity) getActivity()).handleUrlWithMappingService(configuration.getShippingInformationUrl(), titleBundle);
            }
        }

        @Override
        public void onLinkClicked(@NonNull ProductView productView, ContentType contentType) {
            Configuration configuration = mConfigurationManager.getConfiguration();

            if (configuration != null) {
                String contentId = null;
                String contentUrl = null;
                String title = null;

                // Any other content type leaves path, URL and title null, so nothing is opened
                // below.
                switch (contentType) {
                    case PRODUCT_WARRANTY_CONTENT:
                        contentId = configuration.getWarrantyExtensionInformationPath();
                        contentUrl = configuration.getWarrantyExtensionInformationUrl();
                        title = getString(R.string.fragment_product_detail_text_warranty);
                        break;

                    case PRODUCT_BATTERY_DEPOSIT_CONTENT:
                        contentId = configuration.getBatteryDepositPath();
                        contentUrl = configuration.getBatteryDepositUrl();
                        title = getString(R.string.view_product_info_text_battery_deposit);
                        break;

                    case PRODUCT_SURCHARGE_CONTENT:
                        contentId = configuration.getBulkyCostPagePath();
                        contentUrl = configuration.getBulkyCostPageUrl();
                        title = getString(R.string.view_product_info_text_surcharge);
                        break;

                    default:
                        break;
                }

                // A configured path wins: the content activity opens with the type and title.
                // Without a path, a non-empty URL goes to the activity's URL mapping. If both are
                // empty, nothing happens.
                if (TextUtils.isEmpty(contentId)) {
                    if (!TextUtils.isEmpty(contentUrl))
                        resolveUrl(contentUrl);
                } else {
                    SimpleContentActivity_
                            .intent(getActivity())
                            .mContentType(contentType)
                            .mTitle(title)
                            .start();
                }
            }
        }
    };
    // ------------------------------ CALLBACK METHODS ------------------------

    @OptionsItem(R.id.menu_share)
    void onShareAction() {
        // Sharing does nothing for products without a web URL.
        if (!TextUtils.isEmpty(mProduct.getWebUrl())) {
            // The intent depends on the app's country and on whether the customer is a B2B
            // customer.
            Intent intent = IntentUtils.createIntentForUrl(mProduct.getWebUrl(), getContext(), ConradApplication.getCountry(), ConradApplication.getApplication().isB2BCustomer());
            startActivity(intent);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Needs the controller from initToolbar; it is null when no action bar was found there.
        mDynamicColorToolbarController.updateToolbarColors(true);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onStart() {
        super.onStart();
        // Events posted while the fragment is stopped never reach these subscribers.
        mBus.register(this);

        // The translucent status bar flag exists only from KitKat on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register call in onStart so the bus holds no stopped fragment.
        mBus.unregister(this);
    }

    // ------------------------------ SETTER AND GETTER -----------------------

    @NonNull
    public PriceMode getPriceMode() {
        // Set in init from preferences and changed afterwards only through onChangePriceMode.
        return mPriceMode;
    }

    public boolean isExtraWarrantyChecked() {
        return mExtraWarrantyChecked;
    }
    // ------------------------------ BUSINESS METHODS ------------------------

    @AfterInject
    void inject() {
        // The inject call must run before init, because init uses the injected controllers and
        // services.
        getFragmentComponent().inject(this);
    }

    @AfterViews
    void init() {
        // The view stays invisible until content is shown, then fades in at the restore branch or
        // on page receipt.
        getView().setAlpha(0);
        mReviewInstanceState = ReviewInstanceState.getInstance();

        mViewFactory = new ViewFactory(getActivity());
        mProduct = Parcels.unwrap(mProductParcelable);

        // With no product there is nothing to show, so the hosting activity is closed instead.
        if (getActivity().isFinishing() || mProduct == null) {
            getActivity().finish();
            return;
        }

        mStoreProduct = Parcels.unwrap(mStoreProductParcelable);
        mStore = Parcels.unwrap(mStoreParcelable);

        // Store price mode survives between products through preferences.
        mPriceMode = PriceMode.fromIndex(mPreferences.defaultPriceMode().get());

        initToolbar();
        initImageView();

        // No saved content means a fresh start, so the page is requested and the view stays hidden
        // until it arrives.
        if (mComponentContainer == null) {
            mProgressController.showProgress();
            requestContent(mProduct.getArticleNumber());
        } else {
            getView().animate().alpha(1);
            ContentItem contentItem = Parcels.unwrap(mComponentContainer);
            // The cast holds because wrapComponent is reached only through addComponent, which
            // takes a CompositeContentItem.
            addComponent((CompositeContentItem) contentItem);

            fillImageView();

            // A recreated fragment no longer holds its reviews, so they are requested again.
            if (mReviews == null && !TextUtils.isEmpty(mProduct.getArticleNumber()))
                mReviewService.requestReviews(StringUtils.cutOffProductNumber(mProduct.getArticleNumber()), 3, 0,
                        ReviewOptions.Sort.SubmissionTime, SortOrder.DESC);
        }

        // Reviews kept by this fragment from an earlier response are shown again without a
        // new request. Before content exists, handleReviews does nothing.
        if (mReviews != null && !mReviews.isEmpty())
            handleReviews(mReviews, mReviewTotalCount);
    }

    /**
     * Does nothing until a ProductView exists, so reviews arriving first are only kept in the
     * fields.
     */
    public void handleReviews(@Nonnull List<Review> reviews, int totalCount) {
        if (mProductView != null)
            mProductView.setReviews(reviews, totalCount);
    }

    // ------------------ EVENTS ---------------------------------

    @Subscribe
    public void onReceiveCartEntryApplicationEvent(@NonNull final CartEntryServiceEvent event) {
        // Hidden at once, before the posted UI work runs.
        mProgressController.hideProgress();

        // Unlike the other handlers, which use run, the UI work here is queued with post.
        getStateHandler().post(new Runnable() {
            @Override
            public void run() {
                showNotifications(event);

                // A trace error shows the error if one is attached; otherwise a snackbar confirms
                // the cart entry.
                if (event.hasTraceError()) {
                    ConradException exception = event.trace.getError();

                    if (exception != null)
                        mErrorController.showError(ProductDetailFragment.this, exception);
                } else {
                    SpannableStringBuilder message = SpannableStringBuilder.valueOf(getString(R.string.fragment_product_detail_message_product_in_cart));
                    // The white span covers the whole message, from 0 to its length.
                    message.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), android.R.color.white)), 0, message.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    Snackbar cartFeedbackSnackbar = Snackbar.make(mRootView, message, Snackbar.LENGTH_LONG);
                    cartFeedbackSnackbar.setAction(R.string.fragment_product_detail_text_go_to_cart, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The snackbar action asks the host to switch to the cart.
                            mCallback.onShowCartFragment();
                        }
                    });
                    cartFeedbackSnackbar.setActionTextColor(ContextCompat.getColor(getContext(), R.color.conrad_cyan));
                    cartFeedbackSnackbar.show();
                }
            }
        });
    }

    /**
     * A {@link CompositeContentItem} is received that provides all elements of a product detail page view.
     *
     * @param event An event which contains a {@link CompositeContentItem}.
     */
    @Subscribe
    public void onProductDetailPageReceived(final ContentProductDetailPageServiceEvent event) {

        // Only the response to this fragment's own request is handled. For example, with a stored
        // id of 7, an event with id 8 is ignored.
        if (event.trace.id == mRequestContentTraceId) {
            getStateHandler().run(new Runnable() {
                @Override
                public void run() {
                    showNotifications(event);
                    // Progress is hidden here only if reviews already exist in the shared state;
                    // otherwise it stays until the review response hides it.
                    if (mReviewInstanceState.getReviewList() != null)
                        mProgressController.hideProgress();


                    // A failed, missing or empty page falls back to a lone ProductView built from
                    // the arguments, and no reviews are requested for it.
                    if (event.hasTraceError() || event.content == null || event.content.getContentItems().isEmpty()) {
                        addStandaloneProduct();
                    } else {
                        addComponent(event.content);

                        // Requests 3 reviews at offset 0, newest first by submission time, using
                        // the trimmed product number.
                        if (!TextUtils.isEmpty(mProduct.getArticleNumber()))
                            mReviewService.requestReviews(StringUtils.cutOffProductNumber(mProduct.getArticleNumber()), 3, 0,
                                    ReviewOptions.Sort.SubmissionTime, SortOrder.DESC);
                    }

                    // The gallery is filled after the content because processContent may have
                    // changed mProduct.
                    fillImageView();
                    getView().animate().alpha(1);
                }
            });
        }
    }

    /**
     * Receives the result of a review request and shows the reviews or the error.
     *
     * @param event an event that indicates that some review requests were performed.
     */
    @Subscribe
    public void onReviewServiceEvent(final BazaarReviewServiceEvent event) {
        // Any review response hides the progress indicator, whether it succeeded or failed.
        getStateHandler().run(new Runnable() {
            @Override
            public void run() {
                showNotifications(event);
                mProgressController.hideProgress();

                // A success is stored both in the shared state and in this fragment's own fields,
                // so init can show it again without a new request.
                if (!event.hasTraceError() && event.reviews != null) {
                    mReviewInstanceState.setReviewList(event.reviews);
                    mReviewInstanceState.setTotalCount(event.totalCount);
                    mReviews = event.reviews;
                    mReviewTotalCount = event.totalCount;

                    handleReviews(event.reviews, event.totalCount);
                } else {
                    // Null reviews without a trace error give a null exception, so nothing is
                    // shown.
                    ConradException exception = event.trace.getError();

                    if (exception != null)
                        mErrorController.showError(ProductDetailFragment.this, exception);
                }
            }
        });
    }
    // ------------------------------ UTILITY METHODS -------------------------

    @Override
    @NonNull
    protected Class<Callback> getCallbackType() {
        // Tells the base class which interface the host must implement.
        return Callback.class;
    }

    private void initToolbar() {
        // The cast assumes the host extends AbstractFragmentActivity.
        AbstractFragmentActivity activity = (AbstractFragmentActivity) getActivity();

        if (activity != null) {
            activity.setSupportActionBar(mToolbar);

            ActionBar actionBar = activity.getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                // The background is cleared so the controller's colors decide the toolbar's look.
                actionBar.setBackgroundDrawable(null);
                actionBar.setTitle(mProduct.getTitle());

                mDynamicColorToolbarController = new DynamicColorToolbarController(
                        mToolbar,
                        mControllableAppBarLayout
                );

                // Collapsed background comes from the theme's colorPrimary attribute, resolved to
                // a resource id first.
                mDynamicColorToolbarController.setCollapsedBgColor(ContextCompat.getColor(getContext(), AndroidUtils.getResourceIdByAttr(getContext(), R.attr.colorPrimary)));
                mDynamicColorToolbarController.setCollapsedIconColor(Color.WHITE);

                // While expanded, the bar uses a transparent-color resource over the image
                // gallery.
                mDynamicColorToolbarController.setExpandedBgColor(ContextCompat.getColor(getContext(), R.color.action_bar_transparent_color));
                mDynamicColorToolbarController.setExpandedIconColor(Color.WHITE);

                mDynamicColorToolbarController.updateToolbarColors(true);
            }
        }
    }

    private void initImageView() {
        AbstractFragmentActivity activity = (AbstractFragmentActivity) getActivity();

        if (activity != null) {
            mImageGalleryView.init(getChildFragmentManager(), null, false, true, true);
            // The page indicator appears only with two or more images.
            mImageGalleryView.setMinItemCountToShowPageIndicator(2);
        }
    }

    private void fillImageView() {
        // A ProductItem supplies several image URLs; any other product supplies just its single
        // image URL.
        if (mProduct instanceof ProductItem) {
            mImageGalleryView.setImageURLs(((ProductItem) mProduct).getImageURLs());
        } else {
            mImageGalleryView.setImageURLs(Collections.singletonList(mProduct.getImageURL()));
        }
    }

    private void addStandaloneProduct() {
        // Built from the arguments rather than from page content, so store and store product go
        // through init.
        mProductView = new ProductView(getActivity());
        mProductView.init(mProduct, mStore, mStoreProduct,
                mProductViewCallback);
        mProductView.setPriceMode(mPriceMode);

        addViewToRoot(mProductView);
    }

    private void addComponent(@NonNull CompositeContentItem content) {
        // Wrapping first stores the content in instance state, so recreation can skip the request.
        processContent(wrapComponent(content));
    }

    private void addViewToRoot(View productView) {
        // Clearing first keeps repeated content or fallback calls from stacking views.
        mContentView.removeAllViews();
        mContentView.addView(productView);
    }

    private void requestContent(String productNumber) {
        mProgressController.showProgress();
        // Only the returned trace id is kept; it filters the later page event.
        mRequestContentTraceId = mContentService.requestProductDetailPage(productNumber).id;
    }

    private void processContent(@NonNull ContentItem contentComponent) {
        View contentView = mViewFactory.createContentView(contentComponent);
        // The ProductView is searched for by class inside the built content; the content may have
        // none.
        mProductView = ViewUtils.findViewByClass(contentView, ProductView.class);

        if (mProductView != null) {
            // From here on mProduct is the view's selected product, which the share action, the
            // gallery and onChooseStore then use.
            mProduct = mProductView.getSelectedProduct();
            mProductView.setCallback(mProductViewCallback);
            mProductView.setStore(mStore);
            mProductView.setStoreProduct(mStoreProduct);

            mProductView.setPriceMode(mPriceMode);
            mProductView.setExtraWarrantyChecked(mExtraWarrantyChecked);
        }

        addViewToRoot(contentView);
    }

    @NonNull
    private ContentItem wrapComponent(@NonNull ContentItem component) {
        // Stores the component as a side effect while passing it through unchanged.
        mComponentContainer = Parcels.wrap(component);
        return component;
    }

    /**
     * Unlike shipping info, no title bundle is passed.
     */
    private void resolveUrl(@NonNull String url) {
        ((AbstractFragmentActivity) getActivity()).handleUrlWithMappingService(url, null);
    }

    // ------------------------------ INNER CLASSES ---------------------------

    /**
     * See also {@link AbstractFragmentWithCallback}.
     */
    public interface Callback {
        /**
         * Implemented by the host to handle model selection, the cart screen, store choice and
         * store info.
         */
        void onSelectProductModels(@NonNull ProductDetailFragment productDetailFragment, @NonNull List<? extends Variant> product, int currentProductPosition, boolean alternative);

        void onShowCartFragment();

        void onChooseStore(@NonNull ProductDetailFragment productDetailFragment, @NonNull Product product, @Nullable Store storeObject);

        void onViewStoreInfo(@NonNull ProductDetailFragment productDetailFragment, @NonNull Store storeObject);
    }
}
