/*
 * Shows one server-provided content page, picked by a content-type extra, inside a pull-to-refresh
 * scroll view, and also drives the inherited search toolbar and barcode lookup. At init it either
 * restores the last parceled component or calls requestContent, which asks the matching service
 * and keeps the returned trace id. Results come back as bus events while the activity is started;
 * each handler hides progress and either opens the error screen or builds views through
 * addComponent. If the built views contain form fields, a submit button posts the form and the
 * form result event either finishes the activity or shows an error.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.zxing.BarcodeFormat;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.application.event.CategoryMainListServiceEvent;
import de.prinorel.android.application.event.ContentBonusCardPageServiceEvent;
import de.prinorel.android.application.event.ContentDataTrackingStatementServiceEvent;
import de.prinorel.android.application.event.ContentDynamicServiceEvent;
import de.prinorel.android.application.event.ContentFaqPageServiceEvent;
import de.prinorel.android.application.event.ContentFormServiceEvent;
import de.prinorel.android.application.event.ContentImprintPageServiceEvent;
import de.prinorel.android.application.event.ContentNotFoundPageServiceEvent;
import de.prinorel.android.application.event.ContentPartnerStoresServiceEvent;
import de.prinorel.android.application.event.ContentPrivacyStatementPageServiceEvent;
import de.prinorel.android.application.event.ContentProductBatteryDepositPageServiceEvent;
import de.prinorel.android.application.event.ContentProductShippingPageServiceEvent;
import de.prinorel.android.application.event.ContentProductSurchargePageServiceEvent;
import de.prinorel.android.application.event.ContentProductWarrantyPageServiceEvent;
import de.prinorel.android.application.event.ContentTermsPageServiceEvent;
import de.prinorel.android.application.event.FormServiceEvent;
import de.prinorel.android.application.event.ProductServiceEvent;
import de.prinorel.android.application.event.SearchSuggestionServiceEvent;
import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.application.service.interfaces.CategoryService;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.application.service.interfaces.SearchSuggestionService;
import de.prinorel.android.data.dto.search2.suggestion.SuggestedProduct;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.ViewFactory;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.FrameProgressControllerImpl;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.controller.progresscontroller.RefreshableProgressController;
import de.prinorel.android.presentation.controller.progresscontroller.RefreshableProgressControllerImpl;
import de.prinorel.android.presentation.fragment.more.BarcodeScannerFragment;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.SearchHelper;
import de.prinorel.android.presentation.utils.view.FormViewUtils;
import de.prinorel.android.presentation.utils.view.ShadowApplier;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.form.FieldViewMeta;
import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.error.ProductNotFoundTransportError;
import de.prinorel.android.transport.event.BaseEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.parceler.Parcels;

/**
 * Shows content wrapped in a simple activity.
 */
@SuppressFBWarnings(value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD",
        "NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"}, justification = "Read of unwritten public or protected field")
@EActivity(R.layout.activity_simple_content)
public class SimpleContentActivity extends AbstractSearchableFragmentActivityWithToolbar
        implements BarcodeScannerFragment.Callback {

    // Receives the shadow below the action bar and hosts the frame progress overlay created in
    // init.
    @ViewById(R.id.activity_simple_content_rootView)
    FrameLayout mRootView;

    // The only parent of the content view: processContent removes all its children before adding
    // the new one. It is also the root that form validation and value collection read from.
    @ViewById(R.id.activity_simple_content_scrollView)
    NestedScrollView mScrollView;
    // Supplies the user type that is sent along with search suggestion requests.
    @Pref
    PresentationPreferences_ mPreferences;
    @Inject
    ConfigurationManager mConfigurationManager;
    // Used for the barcode product lookup and form posting. Page loading uses
    // mRefreshableProgressController instead.
    @Inject
    ProgressController mProgressController;
    // Created in init only when a content type is present. Event handlers null-check it because an
    // event may arrive before init runs or after init finished early.
    protected RefreshableProgressController mRefreshableProgressController;
    @Inject
    Bus mBus;
    @Inject
    ProductService mProductService;
    @Inject
    CategoryService mCategoryService;
    @Inject
    AccountService mAccountService;
    @Inject
    ContentService mContentService;
    @Inject
    SearchSuggestionService mSearchSuggestionService;
    @Inject
    SharedPreferencesAuth mSharedPreferencesAuth;
    @Inject
    ShadowApplier mShadowApplier;
    @Inject
    ErrorController mErrorController;
    @Inject
    FormService mFormService;
    // Last component shown, wrapped by wrapComponent and saved with the instance state. When it is
    // non-null after a restore, init rebuilds the views from it instead of asking the server
    // again.
    @Nullable
    @InstanceState
    Parcelable mComponentContainer;
    // Set once privacy or data tracking content arrives. It is kept in the instance state so a
    // restored page gets the same image scaling.
    @InstanceState
    boolean mNeedToFixImagesSize;
    // Trace id of the pending form post. Zero means none is pending, and the form result handler
    // resets it to zero so later events with the same id are ignored.
    @InstanceState
    int mFormServiceTraceId;
    // A title that is empty or equal to the app name makes init show the logo instead.
    @Extra
    @Nullable
    String mTitle;
    // Picks the page to load. If it is null, init finishes the activity at once.
    @Extra
    @Nullable
    ContentType mContentType;
    // Only read for DYNAMIC_CONTENT. An empty path finishes the activity instead of sending a
    // request.
    @Extra
    @Nullable
    String mDynamicPath;
    // Trace id of the last content request. Only the form content handler compares against it; the
    // other content handlers accept any event of their type.
    @InstanceState
    int mContentTraceId;
    // Trace of the current barcode lookup. onReceiveProduct reacts only to the event whose trace
    // equals it.
    @Nullable
    private Trace mProductRequested;
    // Built in init before the first content can be added, and used by processContent to turn
    // content items into views.
    protected ViewFactory mViewFactory;

    // Registering here and unregistering in onStop means service events are only delivered while
    // the activity is visible; events posted while it is stopped do not reach these handlers.
    @Override
    public void onStart() {
        super.onStart();
        mBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBus.unregister(this);
    }

    // Runs after the generated injection of extras and preferences, and fills the @Inject fields
    // from the activity component before any view callback uses them.
    @AfterInject
    public void inject() {
        getActivityComponent().inject(this);
    }

    // Sets up the page once views are bound. Every other part of init depends on a content type,
    // so a missing one ends the activity right away.
    @AfterViews
    public void init() {
        if (mContentType == null) {
            finish();
        } else {
            mShadowApplier.applyShadow(mRootView, getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));
            // Pull-to-refresh shows the refresh indicator and repeats the same request, so the
            // arriving event replaces the current content.
            mRefreshableProgressController = RefreshableProgressControllerImpl.applyRefreshControl(mScrollView,
                    new RefreshableProgressController.OnRefreshProgressListener() {
                        @Override
                        public void onRefresh() {
                            if (mRefreshableProgressController != null) {
                                mRefreshableProgressController.showRefreshProgress();
                            }
                            requestContent(mContentType);
                        }
                    }
            );
            // Ties the refresh controller to a progress overlay on the root frame, which is what
            // showProgress and hideProgress toggle.
            mRefreshableProgressController.setProgressController(FrameProgressControllerImpl.createFor(mRootView));

            // The second check can only be reached with a non-empty title, so a null title falls
            // into the logo branch and never reaches equals.
            if (TextUtils.isEmpty(mTitle)
                    ||
                    (!TextUtils.isEmpty(mTitle) && mTitle.equals(getString(R.string.app_name)))) {
                setLogo(R.drawable.logo);
            } else {
                setTitle(mTitle);
            }
            enableUpNavigation();

            // Must exist before addComponent below, because processContent builds views through
            // it.
            mViewFactory = new ViewFactory(this);
            // A fresh start shows full-screen progress and loads. A restored instance reuses the
            // parceled component, so no network call and no progress are needed.
            if (mComponentContainer == null) {
                mRefreshableProgressController.showProgress();
                requestContent(mContentType);
            } else {
                addComponent(Parcels.<CompositeContentItem>unwrap(mComponentContainer));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // The toolbar up arrow simply closes this screen instead of navigating to a parent activity.
    @OptionsItem(android.R.id.home)
    void homeSelected() {
        finish();
    }

    // Each suggestion event received while registered replaces the search adapter.
    // showNotifications runs first so any messages in the event are shown even when there is no
    // data.
    @Subscribe
    public void onReceiveSearchSuggestions(SearchSuggestionServiceEvent event) {
        showNotifications(event);
        if (event.searchSuggestion != null) {
            applySearchAdapter(SearchHelper.createSearchAdapter(this, event.searchSuggestion));
        }
    }

    // Same pattern as suggestions, but the adapter lists the top categories requested by
    // onRequestTopCategories.
    @Subscribe
    public void onReceiveTopCategories(CategoryMainListServiceEvent event) {
        showNotifications(event);
        if (event.categories != null) {
            applySearchAdapter(SearchHelper.createTopCategoryAdapter(this, event.categories));
        }
    }

    // Handles the answer to a barcode lookup started in onScanResult. Events from other traces,
    // such as lookups started by other screens, are ignored.
    @Subscribe
    public void onReceiveProduct(@NonNull ProductServiceEvent event) {
        showNotifications(event);

        if (event.trace.equals(mProductRequested)) {
            mProgressController.hideProgress();
            // Error branch: a product-not-found error opens the error screen with that error,
            // while any other error that carries an app error is shown through the error
            // controller. An error without an app error shows nothing.
            if (mProductRequested.hasError()) {
                final ConradException exception = mProductRequested.getError();
                final AppError appError = exception == null ? null : exception.getAppError();
                if (appError instanceof ProductNotFoundTransportError) {
                    ErrorActivity_.intent(this).mParcelableAppError(Parcels.wrap(appError)).start();
                } else if (appError != null) {
                    mErrorController.showError(SimpleContentActivity.this, exception);
                }
            } else if (event.product != null) {
                // A product with a non-empty web URL opens the product detail screen. Otherwise a
                // new instance of this activity shows the not-found content page.
                Product product = event.product;
                if ((product.getWebUrl() != null) && !TextUtils.isEmpty(product.getWebUrl())) {
                    ProductDetailActivity_.intent(this).mProductParcelable(Parcels.wrap(product)).start();
                } else {
                    SimpleContentActivity_.intent(this).mContentType(ContentType.NOT_FOUND_PAGE).start();
                }
            }
        }
    }

    // Suggestions depend on the stored user type, so the same query can give different results for
    // different user types.
    @Override
    protected void onRequestSuggestions(@NonNull String query) {
        mSearchSuggestionService.requestSuggestions(query, mPreferences.userType().get());
    }

    @Override
    protected void onRequestTopCategories() {
        mCategoryService.requestMainCategories();
    }

    @Override
    protected void onShowSubCategories(@NonNull String categoryId, @NonNull String title) {
        CategoryBrowsingActivity_.intent(this).mCategoryId(categoryId).mTitle(title).start();
    }

    // Opens search results with a fade-in animation, using request code 111 so
    // onSearchActivityResult can restore the search view afterwards. Category searches pass the
    // query as the category id and track the category title and type instead of the query text.
    @Override
    protected void onStartSearch(@NonNull final String searchQuery, boolean byCategory, @Nullable String categoryTitle,
                                 @NonNull String categoryType, String categoryPath) {

        Bundle options =  ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, 0).toBundle();
        if(byCategory) {
            mSearchTracker.trackSearch(categoryTitle, categoryType);
            CategoryProductSearchResultActivity_.intent(this).mCategoryPath(categoryPath).mCategoryId(searchQuery)
                    .mCategoryTitle(categoryTitle).withOptions(options).startForResult(111);
        } else {
            mSearchTracker.trackSearch(searchQuery, null);
            ProductSearchResultActivity_.intent(this).mSearchQuery(searchQuery).withOptions(options).startForResult(111);
        }

        // After a text search the query is written back into the search field without submitting
        // it again. It is posted through the state handler rather than set directly.
        if (!byCategory) {
            getStateHandler().post(new Runnable() {
                @Override
                public void run() {
                    setSearchQuery(searchQuery, false);
                }
            });
        }
    }

    @Override
    protected void onOpenSearch() {
    }

    @Override
    protected void onCloseSearch() {
    }

    @Override
    protected void onShowProduct(@Nonnull SuggestedProduct product) {
    }

    // Request code 110 routes the scanner's answer to onScanActivityResult.
    @Override
    protected void onShowScan() {
        BarcodeScannerActivity_.intent(this).startForResult(110);
    }

    // Shared entry for scans from a scanner fragment callback and from the scanner activity.
    // Storing the returned trace lets onReceiveProduct pick out the matching answer; a second scan
    // replaces it, so only the latest lookup is handled.
    @Override
    public void onScanResult(@Nullable BarcodeScannerFragment fragment, String scanResult, @Nullable BarcodeFormat format) {
        mProgressController.showProgress();
        mProductRequested = mProductService.requestProductByBarcode(scanResult);
    }

    // Only a successful scan triggers a lookup; a cancelled scanner does nothing. The lookup is
    // posted through the state handler, and the fragment and format are passed as null because the
    // activity result only carries the scanned text.
    @OnActivityResult(110)
    void onScanActivityResult(int resultCode,  @NonNull final Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            getStateHandler().post(new Runnable() {
                @Override
                public void run() {
                    onScanResult(null, BarcodeScannerActivity.extractScanResult(data), null);
                }
            });
        }
    }

    // The restoreSearchView extra from the results screen decides whether the search view is shown
    // again directly or reopened.
    @OnActivityResult(111)
    void onSearchActivityResult(int resultCode, @OnActivityResult.Extra("restoreSearchView") final boolean restoreSearchView) {
        if (Activity.RESULT_OK == resultCode) {
            getStateHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (restoreSearchView) {
                        mSearchViewController.showSearch(false);
                    } else {
                        mSearchViewController.reopenSearch();
                    }
                }
            });
        }
    }

    // Like the other page handlers: hide any progress, then either open the error screen for a
    // failed trace or display the received content. An event with neither an error nor content
    // only hides the progress.
    @Subscribe
    public void onReceiveTerms(ContentTermsPageServiceEvent event) {
        showNotifications(event);
        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
        if (event.hasTraceError()) {
            showError(event);
        } else if (event.content != null) {
            addComponent(event.content);
        }
    }

    @Subscribe
    public void onReceiveBonusCardPage(ContentBonusCardPageServiceEvent event) {
        showNotifications(event);
        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
        if (event.hasTraceError()) {
            showError(event);
        } else if (event.content != null) {
            addComponent(event.content);
        }
    }

    // Privacy content sets the image flag before adding the component, so processContent scales
    // its network images with CENTER_INSIDE.
    @Subscribe
    public void onReceivePrivacy(ContentPrivacyStatementPageServiceEvent event) {
        showNotifications(event);
        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
        if (event.hasTraceError()) {
            showError(event);
        } else if (event.content != null) {
            mNeedToFixImagesSize = true;
            addComponent(event.content);
        }
    }

    // Same handling as the privacy page, including the image scaling flag.
    @Subscribe
    public void onReceiveDataTrackingStatement(ContentDataTrackingStatementServiceEvent event) {
        showNotifications(event);
        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
        if (event.hasTraceError()) {
            showError(event);
        } else if (event.content != null) {
            mNeedToFixImagesSize = true;
            addComponent(event.content);
        }
    }

    @Subscribe
    public void onReceiveFaqPage(ContentFaqPageServiceEvent event) {
        showNotifications(event);
        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
        if (event.hasTraceError()) {
            showError(event);
        } else if (event.content != null) {
            addComponent(event.content);
        }
    }

    @Subscribe
    public void onReceiveImprint(ContentImprintPageServiceEvent event) {
        showNotifications(event);
        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
        if (event.hasTraceError()) {
            showError(event);
        } else if (event.content != null) {
            addComponent(event.content);
        }
    }

    @Subscribe
    public void onReceiveNotFoundPage(ContentNotFoundPageServiceEvent event) {
        showNotifications(event);
        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
        if (event.hasTraceError()) {
            showError(event);
        } else if (event.content != null) {
            addComponent(event.content);
        }
    }

    @Subscribe
    public void onReceivePartnerStores(ContentPartnerStoresServiceEvent event) {
        showNotifications(event);
        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
        if (event.hasTraceError()) {
            showError(event);
        } else if (event.content != null) {
            addComponent(event.content);
        }
    }

    @Subscribe
    public void onReceiveContentProductShippingPage(ContentProductShippingPageServiceEvent event) {
        showNotifications(event);
        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
        if (event.hasTraceError()) {
            showError(event);
        } else if (event.content != null) {
            addComponent(event.content);
        }
    }

    @Subscribe
    public void onReceiveContentProductWarrantyPage(ContentProductWarrantyPageServiceEvent event) {
        showNotifications(event);
        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
        if (event.hasTraceError()) {
            showError(event);
        } else if (event.content != null) {
            addComponent(event.content);
        }
    }

    @Subscribe
    public void onReceiveContentProductBatteryDepositPage(ContentProductBatteryDepositPageServiceEvent event) {
        showNotifications(event);
        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
        if (event.hasTraceError()) {
            showError(event);
        } else if (event.content != null) {
            addComponent(event.content);
        }
    }

    @Subscribe
    public void onReceiveContentProductSurchargePage(ContentProductSurchargePageServiceEvent event) {
        showNotifications(event);
        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
        if (event.hasTraceError()) {
            showError(event);
        } else if (event.content != null) {
            addComponent(event.content);
        }
    }

    // Unlike the other content handlers, this one checks the trace id and does not call
    // showNotifications. Resetting mContentTraceId to zero makes a repeated event with the same id
    // skip this block.
    @Subscribe
    public void onReceiveContentCheckoutServiceEventPage(ContentFormServiceEvent event) {
        if (event.trace.id == mContentTraceId) {
            mContentTraceId = 0;
            if (mRefreshableProgressController != null) {
                mRefreshableProgressController.hideProgress();
            }
            if (event.hasTraceError()) {
                showError(event);
            } else if (event.content != null) {
                addComponent(event.content);
            }
        }
    }

    @Subscribe
    public void onReceiveDynamicContent(ContentDynamicServiceEvent event) {
        showNotifications(event);
        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
        if (event.hasTraceError()) {
            showError(event);
        } else if (event.content != null) {
            addComponent(event.content);
        }
    }

    // Handles the answer to a form post from the submit button. The id check plus the reset to
    // zero means only the first matching event is processed; the outcome runs through the state
    // handler.
    @Subscribe
    public void onReceiveFormResult(@Nonnull final FormServiceEvent event) {
        if (event.trace.id == mFormServiceTraceId) {
            mFormServiceTraceId = 0;
            mProgressController.hideProgress();
            showNotifications(event);
            mStateHandler.run(new Runnable() {
                @Override
                public void run() {
                    // Order of outcomes: a transport error is shown first; a result with no field
                    // errors closes the screen; field errors show a generic message, but a missing
                    // wrongFields list throws instead.
                    final ConradException error = event.trace.getError();
                    if (error != null) {
                        mErrorController.showError(SimpleContentActivity.this, error);
                    } else if (!event.hasErrors) {
                        finish();
                    } else {
                        if (event.wrongFields == null) {
                            throw new IllegalArgumentException(
                                    "event.wrongFields should not be null. Check the chain of backend calls");
                        }
                        mErrorController.showError(SimpleContentActivity.this,
                                getString(R.string.error_standard_message));
                    }
                }
            });
        }
    }


    /**
     * Requests data for the component that can be covered with this activity.
     *
     * @param contentType - specifies what component to request.
     */
    protected void requestContent(@NonNull ContentType contentType) {
        // Read once up front because the product information and partner store pages build their
        // request from paths in this configuration.
        Configuration configuration = mConfigurationManager.getConfiguration();
        // Each case stores the trace id of its request in mContentTraceId. Cases that read a
        // configuration path send nothing when the configuration is missing or the path is empty,
        // and mContentTraceId then keeps its earlier value.
        switch (contentType) {
            case TERMS_PAGE:
                mContentTraceId = mContentService.requestTermsPage().id;
                break;
            case BONUS_CARD_PAGE:
                mContentTraceId = mContentService.requestBonusCardPage().id;
                break;
            case DATA_TRACKING_PAGE:
                mContentTraceId = mContentService.requestDataTrackingStatementPage().id;
                break;
            case PRIVACY_STATEMENT_PAGE:
                mContentTraceId = mContentService.requestPrivacyStatementPage().id;
                break;
            case FAQ_PAGE:
                mContentTraceId = mContentService.requestFaqPage().id;
                break;
            case IMPRINT_PAGE:
                mContentTraceId = mContentService.requestImprintPage().id;
                break;
            case NOT_FOUND_PAGE:
                mContentTraceId = mContentService.requestNotFoundPage().id;
                break;
            case PARTNER_STORES_PAGE:
                if (configuration != null && !TextUtils.isEmpty(configuration.getPartnerStoresPath())) {
                    String path = configuration.getPartnerStoresPath();
                    mContentTraceId = mContentService.requestPartnerStoresPage(path).id;
                }
                break;
            case PRODUCT_SHIPPING_CONTENT:
                if (configuration != null && !TextUtils.isEmpty(configuration.getShippingInformationPath())) {
                    String path = configuration.getShippingInformationPath();
                    mContentTraceId = mContentService.requestProductShippingInformation(path).id;
                }
                break;
            case PRODUCT_WARRANTY_CONTENT:
                if (configuration != null && !TextUtils.isEmpty(configuration.getWarrantyExtensionInformationPath())) {
                    String path = configuration.getWarrantyExtensionInformationPath();
                    mContentTraceId = mContentService.requestProductWarrantyInformation(path).id;
                }
                break;
            case PRODUCT_BATTERY_DEPOSIT_CONTENT:
                if (configuration != null && !TextUtils.isEmpty(configuration.getBatteryDepositPath())) {
                    String path = configuration.getBatteryDepositPath();
                    mContentTraceId = mContentService.requestProductBatteryDepositInformation(path).id;
                }
                break;
            case PRODUCT_SURCHARGE_CONTENT:
                if (configuration != null && !TextUtils.isEmpty(configuration.getBulkyCostPagePath())) {
                    String path = configuration.getBulkyCostPagePath();
                    mContentTraceId = mContentService.requestSurchargeInformation(path).id;
                }
                break;
            case DYNAMIC_CONTENT:
                if (TextUtils.isEmpty(mDynamicPath)) {
                    finish();
                } else {
                    mContentTraceId = mContentService.requestDynamicContent(mDynamicPath).id;
                }
                break;
            // The wish list needs a logged-in user. Without login the screen closes and the login
            // screen opens with a clean view as a sign-in rather than a new registration.
            case WISH_LIST:
                if (mSharedPreferencesAuth.isLogin()) {
                    mContentTraceId = mAccountService.requestWishList().id;
                } else {
                    finish();
                    AuthenticationActivity_.intent(this).mCleanView(true).mIsNewRegistration(false).start();
                }
            default:
                break;
        }
    }

    /**
     * Adds view for a content component to the content view. Existing views will be removed.
     *
     * @param content - component.
     */
    protected void addComponent(@NonNull CompositeContentItem content) {
        // Saves the component for instance state before building its views, so a later restore
        // shows the same content.
        processContent(wrapComponent(content));
    }

    // Looks for form field views anywhere under the root. If at least one exists, a submit button
    // is appended at the end of that root and the same root is returned; without fields the root
    // is returned unchanged.
    private View checkForContentFields(@NonNull final ViewGroup rootView) {
        List<FieldViewMeta> views = ViewUtils.findViewsByClass(rootView, FieldViewMeta.class);
        if (!views.isEmpty()) {
            View submitButton = LayoutInflater.from(this).inflate(R.layout.view_button_simple, rootView, false);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Validation and value collection run over the whole scroll view, so every
                    // field currently shown counts. Nothing is posted when validation fails, and
                    // the returned trace id is what onReceiveFormResult matches against.
                    if (FormViewUtils.validateForm(mScrollView)) {
                        final Map<String, Object> correctedFormFieldValues = FormViewUtils.getFormFieldValues(mScrollView);
                        mFormServiceTraceId = mFormService.postFormData(correctedFormFieldValues).id;
                        mProgressController.showProgress();
                    }
                }
            });
            rootView.addView(submitButton);
        }
        return rootView;
    }

    // Builds the views for a component and replaces whatever the scroll view showed. The cast
    // assumes the view factory returns a ViewGroup; any other view type throws ClassCastException
    // here.
    private void processContent(@NonNull ContentItem contentComponent) {

        final View view = mViewFactory.createContentView(contentComponent);
        if (mNeedToFixImagesSize) {
            fixImagesSize((ViewGroup) view);
        }

        final View contentView = checkForContentFields((ViewGroup) view);

        // Removing first is needed because a scroll view can hold only one direct child; a refresh
        // would otherwise fail when adding a second one.
        mScrollView.removeAllViews();
        mScrollView.requestLayout();

        mScrollView.addView(contentView);

        if (mRefreshableProgressController != null) {
            mRefreshableProgressController.hideProgress();
        }
    }

    // Sets every network image found under the root to CENTER_INSIDE, so images are scaled down to
    // fit inside their view instead of being cropped or stretched.
    private void fixImagesSize(@NonNull ViewGroup rootView) {
        final List<NetworkImageView> views = ViewUtils.findViewsByClass(rootView, NetworkImageView.class);
        for (NetworkImageView view : views) {
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    /**
     * Keeps the content component parceled for restoring the instance state.
     *
     * @param component - ContentItem instance.
     * @return the same content component.
     */
    @NonNull
    private ContentItem wrapComponent(@NonNull ContentItem component) {
        // Only this reference is saved in the instance state, and restore in init unwraps it back
        // into a CompositeContentItem.
        mComponentContainer = Parcels.wrap(component);
        return component;
    }

    // Opens the error screen with the trace's app error wrapped as a parcel. An event whose trace
    // has no error opens nothing.
    protected void showError(@NonNull BaseEvent event) {
        final ConradException exception = event.trace.getError();
        if (exception != null) {
            ErrorActivity_.intent(this).mParcelableAppError(Parcels.wrap(exception.getAppError())).start();
        }
    }
}
