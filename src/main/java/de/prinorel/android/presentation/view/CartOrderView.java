/*
 * Shows an order's cart entries in a frame whose child at index 0 is either a list of entries or
 * an empty-cart view. Construction injects dependencies through the hosting activity and inflates
 * both child views. activate then builds the refresh control, the adapter and the padding, and it
 * has to run before updateCart, setMode or hideProgress, because those use the adapter and refresh
 * controller it creates. updateCart picks which child is shown, fills the adapter and hides
 * progress. The wrapped order and the standalone flag are saved with the view state, so restoring
 * the state rebuilds the list.
 */
package de.prinorel.android.presentation.view;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.account.Order;
import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;
import de.prinorel.android.application.businessobject.type.AccessoriesType;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.SimpleContentActivity_;
import de.prinorel.android.presentation.adapter.CartRecyclerViewAdapter;
import de.prinorel.android.presentation.controller.progresscontroller.FrameProgressControllerImpl;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.controller.progresscontroller.RefreshableProgressController;
import de.prinorel.android.presentation.controller.progresscontroller.RefreshableProgressControllerImpl;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.provider.TextProvider;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Represents the list of cart items within a specific order request.
 */
public class CartOrderView extends FrameLayout {

    /**
     * These are the keys of the Bundle built in onSaveInstanceState, which stores the superclass
     * state, the standalone flag and the wrapped order separately.
     */
    private static final String KEY_SUPER_STATE = "superState_" + CartOrderView.class.getName();
    private static final String KEY_CART_PARCELABLE = "cart_parcelable_" + CartOrderView.class.getName();
    private static final String KEY_STANDALONE = "standalone_indicator_" + CartOrderView.class.getName();

    /* modes to activate */
    public static final int MODE_STANDARD = 0x00;
    /**
     * Only MODE_ORDER_CONFIRMATION and MODE_ORDER change anything in setMode. MODE_STANDARD falls
     * into the default branch and leaves the adapter and the title untouched.
     */
    public static final int MODE_ORDER_CONFIRMATION = 0x1;
    public static final int MODE_ORDER = 0x2;

    /**
     * This source-retained annotation lets lint restrict setMode arguments to the three mode
     * constants.
     */
    @IntDef(value = {MODE_STANDARD, MODE_ORDER_CONFIRMATION, MODE_ORDER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CartMode {
    }

    /**
     * Filled by the injector called from init, so these fields are set from construction on.
     */
    @Inject
    ConfigurationManager mConfigurationManager;
    @Inject
    TextProvider mTextProvider;
    @Inject
    CartServiceManager mCartServiceManager;

    /**
     * Created anew on each activate call and null until the first one.
     */
    private RefreshableProgressController mRefreshableProgressController;
    private ProgressController mProgressController;
    /**
     * Inflated once in init and swapped in and out as child 0 by setEmptyCartEnabled.
     */
    private LinearLayout mCartView;
    private FrameLayout mCartEmptyView;
    private RecyclerView mRecyclerViewCartItems;
    private TextView mTextViewTitle;

    private CartRecyclerViewAdapter mAdapter;
    /**
     * A standalone list scrolls by itself and gets no bottom padding. The layout manager's
     * canScrollVertically reads this flag on every call.
     */
    private boolean mStandalone;
    /**
     * The order wrapped by Parceler in updateCart, kept so that onSaveInstanceState can store it.
     */
    private Parcelable mOrderParcelable;

    public CartOrderView(final Context context) {
        this(context, null);
    }

    public CartOrderView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends in init, so injection and inflation are done before any public method
     * runs.
     */
    public CartOrderView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public CartOrderView(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
        bundle.putBoolean(KEY_STANDALONE, mStandalone);
        bundle.putParcelable(KEY_CART_PARCELABLE, mOrderParcelable);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        Parcelable superState = state;
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            mOrderParcelable = bundle.getParcelable(KEY_CART_PARCELABLE);
            superState = bundle.getParcelable(KEY_SUPER_STATE);
            activate(bundle.getBoolean(KEY_STANDALONE), true);
            updateCart(Parcels.<Order>unwrap(mOrderParcelable));
        }
        super.onRestoreInstanceState(superState);
    }

    /**
     * Scrolls to the top first and stores the order for state saving. A null order shows the empty
     * view; otherwise the list is shown and filled from order.getEntries(). Both progress
     * indicators are then hidden, whichever was showing. activate must have run before this.
     */
    public void updateCart(@Nullable final Order order) {
        scrollToTop();
        mOrderParcelable = Parcels.wrap(order);
        if (order == null) {
            setEmptyCartEnabled(true);
        } else {
            setEmptyCartEnabled(false);
            mAdapter.setItemsList(order.getEntries());
        }
        mRefreshableProgressController.hideProgress();
        mProgressController.hideProgress();
    }

    public void scrollToTop() {
        if (mRecyclerViewCartItems != null) {
            mRecyclerViewCartItems.scrollToPosition(0);
        }
    }

    /**
     * Uses only the frame progress controller, whereas hideProgress clears both that controller
     * and the refresh indicator.
     */
    public void showProgress() {
        mProgressController.showProgress();
    }

    public void hideProgress() {
        mRefreshableProgressController.hideProgress();
        mProgressController.hideProgress();
    }

    /**
     * Must be called before updateCart, setMode or hideProgress. Calling it again replaces the
     * adapter and the refresh controller.
     */
    public void activate(final boolean standalone, final boolean editable) {
        mStandalone = standalone;
        initViews(editable);
    }

    /**
     * Needs activate to have run first, because it calls the adapter.
     */
    public void setMode(@CartMode int mode) {
        switch (mode) {
            case MODE_ORDER_CONFIRMATION:
            case MODE_ORDER:
                mAdapter.setMode(mode);
                mTextViewTitle.setText(R.string.title_tab_shopping_cart);
                break;
            default:
                break;
        }
    }

    /**
     * Casts the context to AbstractFragmentActivity to reach its injection component, so any other
     * kind of context throws ClassCastException here.
     */
    private void init() {
        ((AbstractFragmentActivity) getContext()).getActivityComponent().getPresentationViewSubComponent().inject(this);
        mProgressController = FrameProgressControllerImpl.createFor(this);
        // Both child views are inflated with attachToRoot set to false, and setEmptyCartEnabled
        // decides which one is added.
        mCartEmptyView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_cart_empty, this, false);

        mCartView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_cart_order_items, this, false);
        mRecyclerViewCartItems = (RecyclerView) mCartView.findViewById(R.id.view_cart_order_recyclerViewCartItems);
        mTextViewTitle = (TextView) mCartView.findViewById(R.id.view_cart_order_title_textView);

        // Vertical scrolling is allowed only in standalone mode; otherwise the list does not
        // scroll by itself.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return mStandalone && super.canScrollVertically();
            }
        };
        // Auto-measure lets the RecyclerView take its size from its content.
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerViewCartItems.setLayoutManager(layoutManager);
        mRecyclerViewCartItems.setHasFixedSize(true);
        mRecyclerViewCartItems.setVisibility(View.VISIBLE);
    }

    /**
     * Order matters here: the refresh controller and the adapter are rebuilt from mStandalone
     * before the adapter is attached to the RecyclerView.
     */
    private void initViews(final boolean editable) {
        initRefreshableProgressController();
        createTitle(mStandalone, editable);
        createAdapter(mStandalone);

        // Use that is not standalone adds bottom padding equal to the indent_l dimension.
        if (!mStandalone) {
            final int endsMargin = (int) getResources().getDimension(R.dimen.indent_l);
            this.setPadding(0, 0, 0, endsMargin);
        }

        mRecyclerViewCartItems.setAdapter(mAdapter);
    }

    /**
     * The body uses neither parameter.
     */
    private void createTitle(@SuppressWarnings({"unused", "RedundantSuppression"}) final boolean standalone,
                             @SuppressWarnings({ "unused", "RedundantSuppression" }) final boolean editable) {
        ViewUtils.changeViewVisibilitiesById(View.VISIBLE, mCartView);
    }

    /**
     * A pull to refresh asks CartServiceManager for the cart again. The refresh controller is then
     * linked to the frame progress controller, so the two share one progress display.
     */
    private void initRefreshableProgressController() {
        mRefreshableProgressController = RefreshableProgressControllerImpl.applyRefreshControl(this,
                new RefreshableProgressController.OnRefreshProgressListener() {
                    @Override
                    public void onRefresh() {
                        mCartServiceManager.requestCart();
                    }
                });
        mRefreshableProgressController.setProgressController(mProgressController);
    }

    /**
     * The callback closes over this view, so clicks in the list trigger service requests and
     * navigation from here. The quantity and warranty callbacks have empty bodies.
     */
    private void createAdapter(final boolean standalone) {
        mAdapter = new CartRecyclerViewAdapter(standalone, new CartRecyclerViewAdapter.Callback() {
            @Override
            public void onCartItemCountChanged(@NonNull CartEntry cartEntry, int previousQuantity) {
                // TODO?: Should we remove this method?
            }

            @Override
            public void onAccessoryItemClicked(@NonNull AccessoriesType accessoriesType,
                                               @NonNull CartEntry cartEntry) {
                // Shows the frame progress, then requests accessories for the entry's product
                // number. updateCart or hideProgress will hide that progress again.
                if (mCartView != null) {
                    mProgressController.showProgress();
                    mCartServiceManager.requestProductAccessories(getContext(),
                            accessoriesType, cartEntry.getProductNumber());
                }
            }

            @Override
            public void onLinkClicked(final ContentType contentType) {
                // Nothing happens without a configuration. Each handled content type supplies a
                // content path, a fallback URL and a title. Any other type leaves all three null
                // and so ends with no action.
                final Configuration configuration = mConfigurationManager.getConfiguration();
                if (configuration != null) {
                    String path = null;
                    String extra = null;
                    String title = null;
                    switch (contentType) {
                        case PRODUCT_WARRANTY_CONTENT:
                            path = configuration.getWarrantyExtensionInformationPath();
                            extra = configuration.getWarrantyExtensionInformationUrl();
                            title = getContext().getString(R.string.fragment_product_detail_text_warranty);
                            break;
                        case PRODUCT_BATTERY_DEPOSIT_CONTENT:
                            path = configuration.getBatteryDepositPath();
                            extra = configuration.getBatteryDepositUrl();
                            title = getContext().getString(R.string.view_product_info_text_battery_deposit);
                            break;
                        case PRODUCT_SURCHARGE_CONTENT:
                            path = configuration.getBulkyCostPagePath();
                            extra = configuration.getBulkyCostPageUrl();
                            title = getContext().getString(R.string.view_product_info_text_surcharge);
                            break;
                    }
                    // A non-empty path opens SimpleContentActivity with the content type and the
                    // title; the path itself is not passed. With no path, the URL goes to the
                    // activity's mapping service if it is non-empty. For example, an empty
                    // warranty path with a set warranty URL calls resolveUrl with that URL.
                    if (TextUtils.isEmpty(path)) {
                        if (!TextUtils.isEmpty(extra)) {
                            resolveUrl(extra);
                        }
                    } else {
                        SimpleContentActivity_.intent(getContext()).mContentType(contentType).mTitle(title).start();
                    }
                }
            }

            @Override
            public void onCartItemExtraWarrantyChecked(@NonNull CartEntry cartEntry,
                                                       boolean isExtraWarranty) {
                // TODO?: Should we remove this method?
            }
        });
    }

    /**
     * A LayoutTransition is set only for this swap, so removing and re-adding child 0 is animated.
     * It is cleared afterwards so later layout changes are not animated. The empty case also sets
     * this view's own layout params to full size and centered.
     */
    private void setEmptyCartEnabled(boolean isEnabled) {
        setLayoutTransition(new LayoutTransition());
        if (getChildCount() > 0) {
            removeViewAt(0);
        }
        if (isEnabled) {
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            setLayoutParams(layoutParams);
            addView(mCartEmptyView, 0);
        } else {
            addView(mCartView, 0);
        }
        setLayoutTransition(null);
    }

    /**
     * Hands the URL to the hosting activity with a null second argument, using the same context
     * cast as init.
     */
    private void resolveUrl(@NonNull final String url) {
        ((AbstractFragmentActivity) getContext()).handleUrlWithMappingService(url, null);
    }

}
