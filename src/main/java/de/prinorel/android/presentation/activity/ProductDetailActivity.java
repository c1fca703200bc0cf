/*
 * Shows one product's details. It takes the product from a passed parcel or a passed product
 * number and asks the product service for fresh data. When a store id is known, it also asks the
 * store service for that store's availability, and it builds the detail fragment only once both
 * replies are in. Replies come over the Otto bus and are matched against trace ids saved when each
 * request was sent; each id is zeroed on arrival. The latest product and store product live as
 * parcels in saved state, so a restart, a model pick or a store pick can re-request with the right
 * number and store.
 */
package de.prinorel.android.presentation.activity;

import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.StoreProduct;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.interfaces.product.Variant;
import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.application.event.ProductServiceEvent;
import de.prinorel.android.application.event.StoreProductListServiceEvent;
import de.prinorel.android.application.service.implementation.analytics.EventParameterBuilder;
import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.application.service.interfaces.StoreService;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.appindexing.AppIndexingController;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.ErrorFragment;
import de.prinorel.android.presentation.fragment.ErrorFragment_;
import de.prinorel.android.presentation.fragment.productdetail.ProductDetailFragment;
import de.prinorel.android.presentation.fragment.productdetail.ProductDetailFragment_;
import de.prinorel.android.presentation.manager.LastSeenItemsManager;
import de.prinorel.android.presentation.manager.PDPCookieManager;
import de.prinorel.android.presentation.model.product.lastseenitems.LastSeenItem;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.PriceUtils;
import de.prinorel.android.presentation.view.ProductPriceView;
import de.prinorel.android.transport.AppError;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * This activity displays the product detail screen, which wraps a {@link de.prinorel.android.presentation.fragment.productdetail.ProductDetailFragment}
 * The activity also handles user actions like select a product model or change the store.
 */
@EActivity(R.layout.activity_simple)
public class ProductDetailActivity extends AbstractFragmentActivity implements ProductDetailFragment.Callback, ErrorFragment.Callback {

    /**
     * Request codes that route each picker's result back to onModelSelected or onStoreSelected;
     * the two values must stay distinct or one handler would receive the other picker's result.
     */
    private static final int SELECT_PRODUCT_MODEL_REQUEST_CODE = 1;
    private static final int SELECT_STORE_REQUEST_CODE = 2;

    @Inject
    AppIndexingController mAppIndexingController;
    @Inject
    ProgressController mProgressController;
    @Inject
    ProductService mProductService;
    @Inject
    StoreService mStoreService;
    @Inject
    Bus mBus;
    @Inject
    ErrorController mErrorController;
    @Inject
    PDPCookieManager mPDPCookieManager;
    @Inject
    AnalyticsService mAnalytics;
    @Inject
    LastSeenItemsManager mLastSeenItemsManager;

    /**
     * The starter must supply this or mProductParcelable; init finishes the activity when both are
     * missing or empty, and onStoreSelected falls back to this number when the current product has
     * no article number.
     */
    @Extra
    @InstanceState
    String mProductNumber;

    /**
     * Replaced by the received product in onReceiveProduct, so after the first reply it holds the
     * refreshed data that the fragment builder and store changes use.
     */
    @Extra
    @InstanceState
    Parcelable mProductParcelable;

    @Pref
    PresentationPreferences_ mPreferences;

    /**
     * ID of the current product request instance held by {@link ProductDetailActivity#mProductService}
     */
    @InstanceState
    int mRequestProductTraceId;
    /**
     * ID of the current store product request instance held by {@link ProductDetailActivity#mStoreService}
     */
    @InstanceState
    int mRequestStoreProductTraceId;

    /**
     * Copied back from the live fragment in startProductDetailFragment before that fragment is
     * replaced, so the user's price mode survives a model or store change and a recreation.
     */
    @InstanceState
    ProductPriceView.PriceMode mPriceMode = ProductPriceView.PriceMode.ONLINE;

    /**
     * Carried over the same way as mPriceMode; also passed to the last-seen entry's price so it
     * matches what the fragment showed.
     */
    @InstanceState
    boolean mExtraWarrantyChecked;

    /**
     * Not kept in saved state; after recreation init picks it up again from the fragment manager's
     * container.
     */
    private ProductDetailFragment mProductDetailFragment;

    /**
     * Last selected store product (store, product, availability)
     */
    @InstanceState
    Parcelable mStoreProductParcelable;

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Restarts app indexing from the current product parcel on every resume, pairing with the
        // stop in onStop.
        doIndexProduct(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in init so no bus event reaches a destroyed activity.
        mBus.unregister(this);
    }

    @Override
    protected void onStop() {
        // remove context from app indexing service
        super.onStop();
        mAppIndexingController.stop();
    }

    @AfterInject
    void inject() {
        // Fills the @Inject fields; it must run before init, which already uses mBus, the
        // controllers and both services.
        getActivityComponent().inject(this);
    }

    @AfterViews
    void init() {
        final SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintResource(R.color.status_bar_transparent_color);
        tintManager.setStatusBarTintEnabled(true);
        // Registered before any request is sent, so the service replies can reach onReceiveProduct
        // and onReceiveStoreProducts.
        mBus.register(this);

        // A fragment already in the container means the activity was recreated; reusing it avoids
        // fetching the product again.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_simple_main_container);

        final Product product = Parcels.unwrap(mProductParcelable);

        // Three cases: reuse the existing fragment, fetch by product number only, or show the
        // passed product and refresh it when possible.
        if (fragment instanceof ProductDetailFragment) {
            mProductDetailFragment = (ProductDetailFragment) fragment;
        } else if (product == null) {
            // With neither a parcel nor a number there is nothing to load, so the activity closes
            // before app indexing is initialized.
            if (TextUtils.isEmpty(mProductNumber)) {
                Timber.w("Illegal arguments for %s, finish activity", ProductDetailActivity.class.getSimpleName());
                supportFinishAfterTransition();
                return;
            }
            getStateHandler().post(new Runnable() {
                @Override
                public void run() {
                    mProgressController.showProgress();
                    requestProduct(mProductNumber, getStoreId());
                }
            });
        } else {
            // we refresh the product in this activity for possible updated fields
            String articleNumber = product.getArticleNumber();
            final String storeId = getStoreId();

            // Without a store id or article number no refresh is sent and the fragment is built
            // straight from the parcel; for example, with no selected store and no default-store
            // preference, the passed product is shown as is.
            if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(articleNumber)) {
                startProductDetailFragment();
            } else {
                mProgressController.showProgress();
                requestProduct(articleNumber, storeId);
            }
        }
        mAppIndexingController.initialize();
    }

    /**
     * An empty or missing number from the model picker leaves the screen unchanged; otherwise the
     * chosen variant is loaded for the current store.
     */
    @OnActivityResult(SELECT_PRODUCT_MODEL_REQUEST_CODE)
    void onModelSelected(@OnActivityResult.Extra("productNumber") @Nullable final String productNumber) {
        getStateHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(productNumber)) {
                    mProgressController.showProgress();
                    requestProduct(productNumber, getStoreId());
                }
            }
        });
    }

    /**
     * Re-requests the current product for the newly picked store. The store id is passed directly
     * because getStoreId still reflects the previous store until the availability reply arrives.
     */
    @OnActivityResult(SELECT_STORE_REQUEST_CODE)
    void onStoreSelected(@OnActivityResult.Extra("storeIdExtra") @Nullable final String storeId) {
        if (!TextUtils.isEmpty(storeId)) {
            getStateHandler().post(new Runnable() {
                @Override
                public void run() {
                    mProgressController.showProgress();
                    final Product current = Parcels.unwrap(mProductParcelable);
                    final String articleNumber = current != null ? current.getArticleNumber() : null;
                    requestProduct(TextUtils.isEmpty(articleNumber) ? mProductNumber : articleNumber, storeId);
                }
            });
        }
    }

    @Subscribe
    public void onReceiveProduct(@NonNull final ProductServiceEvent event) {
        // Only the reply to the latest request is handled. Sending a new request overwrites the
        // saved id, so a late reply to an earlier request is dropped; zeroing marks the product
        // side as done.
        if (event.trace.id == mRequestProductTraceId) {
            showNotifications(event);
            mRequestProductTraceId = 0;
            getStateHandler().run(new Runnable() {
                @Override
                public void run() {
                    mProgressController.hideProgress();
                    // A service error and an empty result both close the screen after showing a
                    // message, so the activity never shows a detail view without a product.
                    if (event.hasTraceError()) {
                        mErrorController.showError(ConradApplication.getAppContext(), event.trace.getError());
                        finish();
                    } else {
                        if (event.product == null) {
                            mErrorController.showError(ConradApplication.getAppContext(), getString(R.string.activity_no_product_found_error_text));
                            finish();
                        } else {
                            // Records the product in the recommendation source and in the
                            // last-seen list before the fragment is shown.
                            mLastSeenItemsManager.addToRecommendations(event.product);
                            mPDPCookieManager.onPDPOpen(mProductNumber);
                            mLastSeenItemsManager.addToList(new LastSeenItem.LastSeenItemBuilder()
                                    .setNumber(event.product.getArticleNumber())
                                    .setTitle(event.product.getTitle()).setImageUrl(event.product.getImageURL())
                                    .setPrice(event.product, mExtraWarrantyChecked).build());
                            // Stored before the fragment is built, because the fragment builder
                            // reads mProductParcelable rather than the event's product.
                            mProductParcelable = Parcels.wrap(event.product);
                            // Waits if the availability reply is still pending. For example, if
                            // this reply arrives first, the product id becomes 0 but the store id
                            // is still set, so nothing is built yet; the store reply builds the
                            // fragment later with a null product. In that case trackProduct gets
                            // null and records no view event.
                            if (shouldStartProductDetails()) {
                                startProductDetailFragment(event.product, Parcels.<StoreProduct>unwrap(mStoreProductParcelable));
                            }
                        }
                    }
                }
            });
        }
    }

    @Subscribe
    public void onReceiveStoreProducts(@NonNull final StoreProductListServiceEvent event) {
        // Same trace-id matching as onReceiveProduct; zeroing this id lets whichever reply arrives
        // last build the fragment.
        if (event.trace.id == mRequestStoreProductTraceId) {
            showNotifications(event);
            mRequestStoreProductTraceId = 0;

            getStateHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Only a trace error that carries an AppError changes the screen: it swaps in
                    // an error fragment whose retry callback is onRetryNetworkAction.
                    if (event.hasTraceError()) {
                        AppError appError = null;
                        if (event.trace.getError() != null) {
                            appError = event.trace.getError().getAppError();
                        }
                        if (appError != null) {
                            final Fragment errorFragment = ErrorFragment_
                                    .builder()
                                    .mParcelableAppError(Parcels.wrap(appError))
                                    .build();
                            FragmentHelper.replaceFragment(getSupportFragmentManager(), errorFragment, R.id.activity_simple_main_container, false);
                        }
                    } else {
                        StoreProduct product = null;
                        // Only the first store product is used; an empty list keeps the previous
                        // mStoreProductParcelable.
                        if (!event.storeProductList.isEmpty()) {
                            product = event.storeProductList.get(0);
                        }
                        if (product != null) {
                            mStoreProductParcelable = Parcels.wrap(product);
                            if (shouldStartProductDetails()) {
                                startProductDetailFragment(null, product);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRetryNetworkAction() {
        // Rebuilds the detail fragment from the saved product and store product parcels without
        // sending a new request.
        startProductDetailFragment();
    }

    @Override
    public void onSelectProductModels(@NonNull final ProductDetailFragment fragment, @NonNull final List<? extends Variant> variants,
                                      final int currentVariantPosition, final boolean alternative) {
        // The variants are wrapped as a plain List so the picker can unwrap them; the picker's
        // result arrives in onModelSelected.
        ProductModelSelectionActivity_.intent(this).mParcelableVariantList(Parcels.wrap(List.class, variants))
                .mSelectedPosition(currentVariantPosition).mAlternative(alternative)
                .startForResult(SELECT_PRODUCT_MODEL_REQUEST_CODE);
    }

    @Override
    public void onChooseStore(@NonNull final ProductDetailFragment fragment, @NonNull final Product product, @Nullable final Store selectedStore) {
        // Preselects the current store's id, or none when no store is selected; the result arrives
        // in onStoreSelected.
        StoreSelectionActivity_.intent(this).mProductParcelable(Parcels.wrap(product)).mSelectedStoreId(selectedStore == null ? null : selectedStore.getId())
                .startForResult(SELECT_STORE_REQUEST_CODE);
    }

    @Override
    public void onViewStoreInfo(@NonNull final ProductDetailFragment fragment, @NonNull final Store store) {
        StoreActivity_.intent(this).mStoreParcelable(Parcels.wrap(store)).start();
    }

    @Override
    public void onShowCartFragment() {
        // Shows the refreshed cart, then finishAffinity closes this activity and those below it in
        // the task that share its affinity.
        mCartServiceManager.showRefreshedCart(this);
        finishAffinity();
    }

    @OptionsItem(android.R.id.home)
    protected void homeSelected() {
        supportFinishAfterTransition();
    }

    /**
     * Indexes the given product, or the current parcel when p is null. An unwrap failure is only
     * logged, and indexing starts only when both title and web URL are non-empty, with the app URI
     * derived from the web URI.
     */
    private void doIndexProduct(Product p) {
        Product product = p;
        if (null == p) {
            try {
                product = Parcels.unwrap(mProductParcelable);
            } catch (Exception e) {
                Timber.e(e, "Error while unwrapping parcelable");
            }
        }
        if (null != product) {
            final String title = product.getTitle();
            final String webUrl = product.getWebUrl();
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(webUrl)) {
                final Uri webUri = Uri.parse(webUrl);
                final Uri appUri = AppIndexingController.Utils.buildAppUri(webUri);
                mAppIndexingController.start(
                        "http://schema.org/WantAction",
                        title,
                        webUri,
                        appUri
                );
            }
        }
    }


    /**
     * Start the {@link ProductDetailFragment} depending on the provided params
     *
     * @param storeProduct holding the last selected product and store
     */
    private void startProductDetailFragment(Product p, final StoreProduct storeProduct) {
        // When p is null, indexing falls back to mProductParcelable.
        doIndexProduct(p);
        // Read the user's current choices before the old fragment is discarded, so the new
        // fragment starts with them.
        if (null != mProductDetailFragment) {
            mPriceMode = mProductDetailFragment.getPriceMode();
            mExtraWarrantyChecked = mProductDetailFragment.isExtraWarrantyChecked();
        }
        trackProduct(p);
        // The store product is split into its store and its store-specific product; a null store
        // product leaves both arguments null, and the product always comes from
        // mProductParcelable.
        mProductDetailFragment = ProductDetailFragment_.builder().mProductParcelable(mProductParcelable)
                .mStoreParcelable(storeProduct == null ? null : Parcels.wrap(storeProduct.getStore()))
                .mStoreProductParcelable(storeProduct == null ? null : Parcels.wrap(storeProduct.getProduct()))
                .mPriceMode(mPriceMode)
                .mExtraWarrantyChecked(mExtraWarrantyChecked)
                .build();

        FragmentHelper.replaceFragment(getSupportFragmentManager(), mProductDetailFragment, R.id.activity_simple_main_container, false);
    }

    /**
     * Start detail fragment from stored store product parcelable data
     */
    private void startProductDetailFragment() {
        // Used on retry, when only the saved parcels are available.
        final StoreProduct storeProduct = Parcels.unwrap(mStoreProductParcelable);
        startProductDetailFragment(null, storeProduct);
    }

    /**
     * Saves each trace id before any reply can be matched. Without a store id, no availability
     * request is sent and mRequestStoreProductTraceId keeps its value; if that value is 0, the
     * product reply alone builds the fragment.
     */
    private void requestProduct(@NonNull final String productNumber, @Nullable final String storeId) {
        mRequestProductTraceId = mProductService.requestProduct(productNumber).id;
        if (!TextUtils.isEmpty(storeId)) {
            mRequestStoreProductTraceId = mStoreService.requestProductAvailability(storeId, productNumber).id;
        }
    }

    @Nullable
    private String getStoreId() {
        // Prefers the store of the last store product, then the default-store preference, and
        // otherwise returns null.
        final StoreProduct storeProduct = Parcels.unwrap(mStoreProductParcelable);
        String storeId = storeProduct != null && storeProduct.getStore() != null ? storeProduct.getStore().getId() : null;
        return TextUtils.isEmpty(storeId) ? mPreferences.defaultStore().getOr(null) : storeId;
    }

    private boolean shouldStartProductDetails() {
        // A zero id means that reply is no longer pending, so true means both outstanding replies
        // have been handled.
        return mRequestProductTraceId == 0 && mRequestStoreProductTraceId == 0;
    }

    private void trackProduct(Product product) {
        // A null product records nothing. The gross and net prices are each added only if found,
        // and both write PRODUCT_PRICE_CURRENCY, so when both exist the net price's currency is
        // the one kept. Availability is sent as the color's enum name, and the rating is always
        // added.
        if (product != null) {
            EventParameterBuilder eventParameterBuilder = new EventParameterBuilder("view_item");
            eventParameterBuilder.appParameter("item_id", product.getArticleNumber());
            eventParameterBuilder.appParameter("item_name", product.getTitle());

            Price price = PriceUtils.findPrice(product.getPrices(), PriceType.GROSS_PRICE_UNIT);
            if (price != null) {
                eventParameterBuilder.appParameter("PRODUCT_GROSS_PRICE", price.getAmount());
                eventParameterBuilder.appParameter("PRODUCT_PRICE_CURRENCY", price.getCurrency());
            }

            price = PriceUtils.findPrice(product.getPrices(), PriceType.NET_PRICE_UNIT);
            if (price != null) {
                eventParameterBuilder.appParameter("PRODUCT_NET_PRICE", price.getAmount());
                eventParameterBuilder.appParameter("PRODUCT_PRICE_CURRENCY", price.getCurrency());
            }

            if (product.getAvailability() != null && product.getAvailability().getColor() != null) {
                eventParameterBuilder.appParameter("PRODUCT_AVAILABILITY", product.getAvailability().getColor().name());
            }
            eventParameterBuilder.appParameter("PRODUCT_RATING", product.getRating());

            mAnalytics.trackEvent(eventParameterBuilder.getEventType(), eventParameterBuilder.getEventParameters());
        }
    }

}
