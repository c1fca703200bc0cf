/*
 * Shopping-cart widget that swaps its single content child between an empty-cart layout and a list
 * layout whose RecyclerView carries a footer with voucher, gift-card, summary, legal-note and
 * checkout views. Construction injects dependencies from the hosting AbstractFragmentActivity and
 * inflates both layouts. activate then builds the adapter and footer, and in standalone mode wires
 * the editing callbacks and registers with CartServiceManager. Cart data arrives through
 * updateCart, which fills the footer views, so a non-null cart can only be shown after activate
 * has run. The last cart and the standalone flag survive state saving in a Bundle.
 */
package de.prinorel.android.presentation.view;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.cart.ActionCode;
import de.prinorel.android.application.businessobject.interfaces.cart.Cart;
import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;
import de.prinorel.android.application.businessobject.interfaces.cart.GiftCardContainer;
import de.prinorel.android.application.businessobject.type.AccessoriesType;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.presentation.ConradApplication;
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
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.provider.TextProvider;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.transport.ConradException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.parceler.Parcels;

public class CartView extends FrameLayout {

    public static final int MODE_STANDARD           = 0;
    public static final int MODE_ORDER_CONFIRMATION = 1;
    public static final int MODE_ORDER              = 2;

    /**
     * The keys carry the class name so they stay distinct from other entries in the same saved
     * state.
     */
    private static final String KEY_SUPER_STATE = "superState_" + CartView.class.getName();
    private static final String KEY_CART_PARCELABLE = "cart_parcelable_" + CartView.class.getName();
    private static final String KEY_STANDALONE = "standalone_indicator_" + CartView.class.getName();

    @Inject
    TextProvider             mTextProvider;

    @Inject
    CartServiceManager       mCartServiceManager;
    @Inject
    ConfigurationManager     mConfigurationManager;

    private PresentationPreferences_ mPreferences;
    private Cart                     mCart;

    private CartRecyclerViewAdapter mAdapter;

    private RefreshableProgressController mRefreshableProgressController;
    private ProgressController            mProgressController;
    private VoucherFormView               mVoucherFormView;
    private GiftCardFormView              mGiftCardFormView;

    private CartSummaryView                 mCartSummaryView;
    private TextView                        mTextViewTaxes;
    private TextView                        mTextViewShipping;
    private TextView                        mTextViewTitle;
    private FrameLayout                     mCartEmptyView;
    @Nullable
    private Callback                        mCallback;
    private RecyclerView                    mRecyclerViewCartItems;
    private ExpandableLinearLayout          mVoucherFormViewContainer;
    private ExpandableLinearLayout          mGiftCartFormViewContainer;
    private LinearLayout                    mCartView;

    /**
     * Set only when a standalone activation registered with the service manager; cleared on detach
     * so the next activate rebuilds the views and registers again.
     */
    private boolean    mActivated;
    /**
     * Decides whether editing callbacks, the checkout button, own scrolling and service-manager
     * registration are set up.
     */
    private boolean    mStandalone;
    /**
     * Parceler-wrapped copy of mCart; it is written to saved state and passed to
     * onReadyForCheckout.
     */
    private Parcelable mCartParcelable;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach asks for the cart again; the result reaches the view only after activate
        // registered it in standalone mode.
        mCartServiceManager.requestCart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mCartServiceManager.deactivate(this);
        mActivated = false;
    }

    public CartView(Context context) {
        this(context, null);
    }

    public CartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @TargetApi(21)
    public CartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The framework state is nested inside the Bundle under KEY_SUPER_STATE, so
        // onRestoreInstanceState must unwrap it before passing it on.
        Parcelable superState = super.onSaveInstanceState();

        Bundle bungle = new Bundle();
        bungle.putParcelable(KEY_SUPER_STATE, superState);
        bungle.putBoolean(KEY_STANDALONE, mStandalone);
        bungle.putParcelable(KEY_CART_PARCELABLE, mCartParcelable);

        return bungle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle goes to the superclass untouched.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mCartParcelable = bundle.getParcelable(KEY_CART_PARCELABLE);
            state = bundle.getParcelable(KEY_SUPER_STATE);

            // Restored views are always rebuilt as editable, whatever was passed to the earlier
            // activate call.
            activate(bundle.getBoolean(KEY_STANDALONE), true);

            // mCart is cleared here, since activation may have rebuilt the views, so a restored
            // non-null cart always counts as changed and is drawn.
            mCart = null;
            updateCart(Parcels.<Cart>unwrap(mCartParcelable));
        }

        super.onRestoreInstanceState(state);
    }

    public void setCallback(@Nullable Callback callback) {
        mCallback = callback;
    }

    public void updateCart(@Nullable Cart cart) {
        // Null-safe change check: old null and new null is a no-op; old null and new non-null, or
        // unequal carts, redraw. An equal cart leaves the views and any shown progress as they
        // are.
        if (mCart == null ? cart != null : !mCart.equals(cart)) {
            scrollToTop();

            mCart = cart;
            // The wrapped copy is refreshed together with mCart, so checkout and saved state carry
            // the cart currently drawn.
            mCartParcelable = Parcels.wrap(cart);

            if (cart == null) {

                setEmptyCartEnabled(true);

            } else {

                setEmptyCartEnabled(false);

                mTextViewTaxes.requestLayout();

                CharSequence priceLegislativeText;
                CharSequence priceShippingText = "";

                // The store legal notes are used when the cart has a store id or the saved default
                // price mode is non-zero; otherwise the online notes are used together with a
                // shipping text looked up by "b2b" or "b2c", so in the store case the shipping
                // line is set to empty.
                if (cart.getStoreId() != null || mPreferences.defaultPriceMode().get().intValue() != 0) {
                    if (cart.isB2b()) {
                        priceLegislativeText = ConradApplication.getAppContext().getString(R.string.b2b_mega_store_cart_legal_notes);
                    } else {
                        priceLegislativeText = ConradApplication.getAppContext().getString(R.string.b2c_mega_store_cart_legal_notes);
                    }
                } else {
                    if (cart.isB2b()) {
                        priceLegislativeText = ConradApplication.getAppContext().getString(R.string.b2b_online_cart_legal_notes);
                    } else {
                        priceLegislativeText = ConradApplication.getAppContext().getString(R.string.b2c_online_cart_legal_notes);
                    }
                    priceShippingText = mTextProvider.getPriceShippingText(cart.isB2b() ? "b2b" : "b2c");
                }

                mTextViewTaxes.setText(priceLegislativeText);
                mTextViewShipping.setText(priceShippingText);

                ActionCode actionCode = cart.getActionCode();

                // The voucher section is expanded only while the cart holds an action code, and it
                // is cleared otherwise.
                if (actionCode == null) {
                    mVoucherFormView.setActionCode(null);
                    mVoucherFormViewContainer.collapse();
                } else {
                    mVoucherFormView.setActionCode(actionCode);
                    mVoucherFormViewContainer.expand();
                }

                //Populate CartItems list
                mAdapter.setItemsList(cart.getCartEntries());
                // The host context must be an AbstractFragmentActivity, or the cast throws; the
                // summary's shipping-info request is routed to showShippingInfo.
                mCartSummaryView.initViews((AbstractFragmentActivity) getContext(), cart.getCartPrices(), cart.getGiftCardContainer(), cart.getActionCode(), cart.isB2b(), new CartSummaryView.Callback() {
                    @Override
                    public void onViewShippingInfo(@NonNull CartSummaryView cartSummaryView) {
                        showShippingInfo();
                    }
                });

                GiftCardContainer giftCardContainer = cart.getGiftCardContainer();

                // Gift-card section follows the same rule as the voucher section: expanded with
                // the container's cards, or cleared and collapsed when the cart has no container.
                if (giftCardContainer == null) {
                    mGiftCardFormView.setGiftCardList(null);
                    mGiftCartFormViewContainer.collapse();
                } else {
                    mGiftCardFormView.setGiftCardList(giftCardContainer.getGiftCards());
                    mGiftCartFormViewContainer.expand();
                }
            }

            // Both indicators are hidden only on this changed-cart path; hideProgress does the
            // same on demand.
            mRefreshableProgressController.hideProgress();
            mProgressController.hideProgress();
        }
    }

    /**
     * @return instance related to {@link VoucherFormView}
     */
    public VoucherFormView getVoucherView() {
        return mVoucherFormView;
    }

    /**
     * @return instance related to {@link GiftCardFormView}
     */
    public GiftCardFormView getGiftCardView() {
        return mGiftCardFormView;
    }

    public void scrollToTop() {
        if (mRecyclerViewCartItems != null) {
            mRecyclerViewCartItems.scrollToPosition(0);
        }
    }

    public void showProgress() {
        mProgressController.showProgress();
    }

    public void hideProgress() {
        mRefreshableProgressController.hideProgress();
        mProgressController.hideProgress();
    }

    /**
     * Runs once per attach cycle in standalone mode. A non-standalone call never sets mActivated,
     * so every later call builds the views again.
     */
    public void activate(boolean standalone, boolean editable) {
        if (!mActivated) {
            mStandalone = standalone;

            initViews(editable);

            if (mStandalone) {
                // Service errors are forwarded to the callback only when one is set; registration
                // happens only in standalone mode, so embedded carts receive no service callbacks
                // through this view.
                mCartServiceManager.activate(this, new CartServiceManager.Callback() {
                    @Override
                    public void onErrorOccurred(@Nullable ConradException conradException) {
                        if (mCallback != null) {
                            mCallback.onErrorOccurred(CartView.this, conradException);
                        }
                    }
                });

                mActivated = true;

                // A cart request already in flight, such as the one from onAttachedToWindow, gets
                // a visible progress indicator.
                if (mCartServiceManager.isCartRequested()) {
                    mProgressController.showProgress();
                }
            }
        }
    }

    public void setMode(@CartMode int mode) {
        // MODE_STANDARD is ignored here: the adapter keeps its mode and the title keeps its layout
        // text.
        if (mode == MODE_ORDER_CONFIRMATION || mode == MODE_ORDER) {
            mAdapter.setMode(mode);
            mTextViewTitle.setText(R.string.title_tab_shopping_cart);
        }
    }

    /**
     * Injection uses the hosting activity's component, so the context must be an
     * AbstractFragmentActivity, and the injected managers are usable as soon as the constructor
     * returns.
     */
    private void init() {
        ((AbstractFragmentActivity) getContext()).getActivityComponent().getPresentationViewSubComponent().inject(this);
        mPreferences = new PresentationPreferences_(ConradApplication.getAppContext());

        mProgressController = FrameProgressControllerImpl.createFor(this);

        // Both layouts are inflated without attaching, so setEmptyCartEnabled can swap them in and
        // out as the only content child.
        mCartEmptyView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_cart_empty, this, false);

        mCartView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_cart_items, this, false);
        mRecyclerViewCartItems = (RecyclerView) mCartView.findViewById(R.id.view_cart_recyclerViewCartItems);
        mTextViewTitle =  (TextView) mCartView.findViewById(R.id.view_cart_title_textView);

        ImageButton editButton = (ImageButton) mCartView.findViewById(R.id.view_cart_title_edit_imageButton);

        // The edit button appears only when the host implements the update listener, which then
        // receives CartView.class as the source of the request.
        if (getContext() instanceof CheckoutDetailsView.OnDataUpdateRequestedListener) {
            editButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckoutDetailsView.OnDataUpdateRequestedListener listener = (CheckoutDetailsView.OnDataUpdateRequestedListener) getContext();
                    listener.onDataUpdateRequested(CartView.class);
                }
            });
        } else {
            editButton.setVisibility(GONE);
        }

        // A non-standalone cart does not scroll its list itself, even when the content is taller
        // than the view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return mStandalone && super.canScrollVertically();
            }
        };

        // Auto-measure lets the RecyclerView size itself to its items, which the non-scrolling
        // embedded mode relies on.
        layoutManager.setAutoMeasureEnabled(true);

        mRecyclerViewCartItems.setLayoutManager(layoutManager);
        mRecyclerViewCartItems.setHasFixedSize(true);

        // The view starts out showing the empty-cart layout until updateCart receives a non-null
        // cart.
        setEmptyCartEnabled(true);
    }

    private void initViews(boolean editable) {
        // The footer must be built first, since it creates the voucher, gift-card and summary
        // views that the later init steps and updateCart use.
        View cartFooter = initCartFooter(mStandalone);

        initRefreshableProgressController();

        createTitle(mStandalone, editable);
        createAdapter(this, mStandalone);
        initProductByNumberAdder(cartFooter, mStandalone);
        initGiftCardView(mStandalone);
        initVoucherView(mStandalone);
        initButton(cartFooter, mStandalone);

        // Embedded carts get bottom padding from indent_l instead.
        if (!mStandalone) {
            int endsMargin = (int) getResources().getDimension(R.dimen.indent_l);
            setPadding(0, 0, 0, endsMargin);
        }

        // The footer is handed to the adapter before the adapter is attached to the list.
        mAdapter.setFooterView(cartFooter);
        mRecyclerViewCartItems.setAdapter(mAdapter);
    }

    private void createTitle(boolean standalone, boolean editable) {
        // Standalone hides the title bar and its separator; an editable embedded cart shows both;
        // a read-only embedded cart keeps the title and hides only the edit button.
        if (standalone) {
            ViewUtils.changeViewVisibilitiesById(GONE, mCartView, R.id.view_cart_title_container, R.id.view_cart_title_separator);
            return;
        }

        if (editable) {
            ViewUtils.changeViewVisibilitiesById(View.VISIBLE, mCartView, R.id.view_cart_title_container, R.id.view_cart_title_separator);
            return;
        }

        ViewUtils.changeViewVisibilitiesById(View.GONE, mCartView, R.id.view_cart_title_edit_imageButton);
    }

    /**
     * Inits the scrollable footer view
     *
     * @return the view which is placed as a list footer
     */
    private View initCartFooter(boolean standalone) {
        // Inflated against the RecyclerView for correct layout parameters but not attached,
        // because the adapter places it as the list footer.
        View cartFooterView = LayoutInflater.from(getContext()).inflate(R.layout.view_cart_footer, mRecyclerViewCartItems, false);

        mVoucherFormViewContainer = (ExpandableLinearLayout) cartFooterView.findViewById(R.id.view_cart_footer_expandableLinearLayoutVoucher);
        mVoucherFormView = (VoucherFormView) cartFooterView.findViewById(R.id.view_cart_footer_voucherFormView);

        mGiftCartFormViewContainer = (ExpandableLinearLayout) cartFooterView.findViewById(R.id.view_cart_footer_expandableLinearLayoutGiftCard);
        mGiftCardFormView = (GiftCardFormView) cartFooterView.findViewById(R.id.view_cart_footer_giftCardFormView);

        // Embedded carts hide the voucher and gift-card forms entirely.
        if (!standalone) {
            ViewUtils.changeViewVisibilities(View.GONE, mVoucherFormViewContainer, mGiftCartFormViewContainer);
        }

        mCartSummaryView = (CartSummaryView) cartFooterView.findViewById(R.id.view_cart_footer_cartSummaryView);

        ViewGroup legalNoteContainer = (ViewGroup) cartFooterView.findViewById(R.id.view_cart_footer_legalNoteContainer);
        mTextViewTaxes = (TextView) legalNoteContainer.findViewById(R.id.view_cart_footer_textViewTaxes);
        mTextViewShipping = (TextView) legalNoteContainer.findViewById(R.id.view_cart_footer_textViewShipping);

        // The shipping legal note is clickable, and a click is reported to the external callback
        // if one is set.
        mTextViewShipping.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null)
                {
                    mCallback.onViewShippingInfo(CartView.this);
                }
            }
        });

        return cartFooterView;
    }

    private void initRefreshableProgressController() {
        // Pull-to-refresh asks the service manager for the cart again; the refresh control is
        // chained to the frame progress controller so both can be driven together.
        mRefreshableProgressController = RefreshableProgressControllerImpl.applyRefreshControl(this,
                new RefreshableProgressController.OnRefreshProgressListener() {
                    @Override
                    public void onRefresh() {
                        mCartServiceManager.requestCart();
                    }
                }
        );

        mRefreshableProgressController.setProgressController(mProgressController);
    }

    private void createAdapter(final CartView cartView, boolean standalone) {
        mAdapter = new CartRecyclerViewAdapter(standalone, new CartRecyclerViewAdapter.Callback() {
            @Override
            public void onAccessoryItemClicked(@NonNull AccessoriesType type, @NonNull CartEntry entry) {
                mProgressController.showProgress();
                mCartServiceManager.requestProductAccessories(getContext(), type, entry.getProductNumber());
            }

            @Override
            public void onCartItemCountChanged(@NonNull CartEntry cartEntry, int quantity) {
                // A quantity of zero goes through the undo-able delete path instead of an update
                // with quantity 0.
                if (quantity == 0) {
                    removeCartEntryWithUndo(cartEntry);
                } else {
                    mProgressController.showProgress();
                    // The returned request is tagged with the entry, and the current warranty
                    // choice is passed along so a quantity change keeps it.
                    mCartServiceManager.updateCartEntry(cartEntry.getId(), quantity, cartEntry.isExtendedWarrantyChosen()).what = cartEntry;
                }
            }

            @Override
            public void onCartItemExtraWarrantyChecked(@NonNull CartEntry cartEntry, boolean isChecked) {
                mProgressController.showProgress();
                // Only the warranty flag changes here; the current quantity is sent unchanged.
                mCartServiceManager.updateCartEntry(cartEntry.getId(), cartEntry.getQuantity(), isChecked).what = cartEntry;
            }

            @Override
            public void onLinkClicked(ContentType contentType) {
                Configuration configuration = mConfigurationManager.getConfiguration();

                // Without a loaded configuration the link click does nothing.
                if (configuration != null) {
                    String contentPath = null;
                    String contentUrl = null;
                    String title = null;

                    switch (contentType) {
                        case PRODUCT_WARRANTY_CONTENT:
                            contentPath = configuration.getWarrantyExtensionInformationPath();
                            contentUrl = configuration.getWarrantyExtensionInformationUrl();
                            title = getContext().getString(R.string.fragment_product_detail_text_warranty);
                            break;

                        case PRODUCT_BATTERY_DEPOSIT_CONTENT:
                            contentPath = configuration.getBatteryDepositPath();
                            contentUrl = configuration.getBatteryDepositUrl();
                            title = getContext().getString(R.string.view_product_info_text_battery_deposit);
                            break;

                        case PRODUCT_SURCHARGE_CONTENT:
                            contentPath = configuration.getBulkyCostPagePath();
                            contentUrl = configuration.getBulkyCostPageUrl();
                            title = getContext().getString(R.string.view_product_info_text_surcharge);
                            break;

                        // Other content types leave path, URL and title null, so the checks below
                        // do nothing for them.
                        default:
                            //Other types can not be used here.
                            break;
                    }

                    // A non-empty path wins and opens the content screen with the content type and
                    // title (the path itself is not passed); otherwise a non-empty URL goes
                    // through the URL mapping; with both empty nothing happens.
                    if (TextUtils.isEmpty(contentPath)) {
                        if (!TextUtils.isEmpty(contentUrl)) {
                            resolveUrl(contentUrl);
                        }
                    } else {
                        SimpleContentActivity_.intent(getContext())
                                .mContentType(contentType)
                                .mTitle(title)
                                .start();
                    }
                }
            }
        });
    }

    private void initProductByNumberAdder(View cartFooterView, boolean standalone) {
        if (standalone) {
            ProductByProductNumberAdderView productByProductNumberAdderView = (ProductByProductNumberAdderView) cartFooterView.findViewById(R.id.view_cart_footer_productByProductNumberAdderView);
            productByProductNumberAdderView.setCallback(new ProductByProductNumberAdderView.Callback() {
                @Override
                public void onRequestProductByProductNumber(@NonNull String productNumber, int quantity) {
                    mProgressController.showProgress();
                    // Non-positive quantities are raised to 1: 0 gives 1, 3 stays 3; the request
                    // is tagged with the product number.
                    mCartServiceManager.addCartEntry(productNumber, quantity > 0 ? quantity : 1, "", false, "").what = productNumber;
                }
            });
        }
    }

    private void initGiftCardView(boolean standalone) {
        if (standalone) {
            mGiftCardFormView.setCallback(new GiftCardFormView.Callback() {
                @Override
                public void onGiftCardRedeem(@NonNull String giftCardNumber, @NonNull String pin) {
                    // The keyboard is closed before the request so it does not cover the progress
                    // indicator and result.
                    mGiftCardFormView.closeKeyboard();

                    mProgressController.showProgress();
                    mCartServiceManager.addGiftCard(giftCardNumber, pin).what = giftCardNumber;
                }

                @Override
                public void onGiftCardRemove(@Nonnull String giftCardNumber) {
                    mProgressController.showProgress();
                    mCartServiceManager.deleteGiftCard(giftCardNumber).what = giftCardNumber;
                }
            });
        }
    }

    private void initVoucherView(boolean standalone) {
        if (standalone) {
            mVoucherFormView.setCallback(new VoucherFormView.Callback() {
                @Override
                public void onVoucherRedeem(@NonNull String actionCode) {
                    mVoucherFormView.closeKeyboard();

                    mProgressController.showProgress();
                    // Unlike the other requests, this one is not tagged with its code.
                    mCartServiceManager.addActionCode(actionCode);
                }

                @Override
                public void onVoucherRemove(@Nonnull String actionCode) {
                    mProgressController.showProgress();
                    mCartServiceManager.deleteActionCode(actionCode).what = actionCode;
                }
            });
        }
    }

    private void initButton(@NonNull View cartFooter, boolean standalone) {
        if (standalone) {
            // The checkout button is shown only in standalone mode; a click passes the current
            // wrapped cart, which may be null if no cart arrived yet.
            Button checkoutButton = (Button) cartFooter.findViewById(R.id.view_cart_footer_buttonBilling);
            checkoutButton.setVisibility(VISIBLE);
            checkoutButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.onReadyForCheckout(CartView.this, mCartParcelable);
                    }
                }
            });
        }
    }

    private void removeCartEntryWithUndo(@NonNull final CartEntry cartEntry) {
        // The deletion is sent at once; undo is a new add request, not a cancellation.
        mCartServiceManager.deleteCartEntry(cartEntry.getId()).what = cartEntry;

        // A snapshot of the cart is taken at deletion time, since mCart may be replaced by the
        // updated cart before undo is tapped.
        final Cart tmpCart = mCart;

        Snackbar.make(CartView.this, R.string.fragment_cart_dashboard_message_deleted_product, Snackbar.LENGTH_LONG)
                .setAction(R.string.snackbar_action_undo, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tmpCart != null) {
                            // The store id comes from the snapshot, with null sent as an empty
                            // string; quantity and warranty choice come from the deleted entry.
                            String storeId = tmpCart.getStoreId() == null ? "" : tmpCart.getStoreId();

                            mCartServiceManager.addCartEntry(cartEntry.getProductNumber(), cartEntry.getQuantity(), "", cartEntry.isExtendedWarrantyChosen(), storeId);
                        }
                    }
                }) // Action with 'Undo' as button caption
                .show();    // Display the Snackbar
    }

    private void showShippingInfo() {
        Configuration configuration = mConfigurationManager.getConfiguration();

        // Shipping info opens only when a configuration with a non-empty shipping URL exists.
        if (configuration != null) {
            String shippingInformationUrl = configuration.getShippingInformationUrl();

            if (!TextUtils.isEmpty(shippingInformationUrl)) {
                resolveUrl(shippingInformationUrl);
            }
        }
    }

    private void setEmptyCartEnabled(final boolean enabled) {
        // A transition is set just for this swap and removed afterwards, so only the change
        // between empty and filled cart is animated.
        setLayoutTransition(new LayoutTransition());

        // Child 0 is the current content layout; removing it first keeps exactly one content child
        // at index 0.
        if (getChildCount() > 0) {
            removeViewAt(0);
        }

        if (enabled) {

            // In the empty state this view itself is set to fill its parent with centered gravity;
            // the filled state leaves those parameters as they were.
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            setLayoutParams(layoutParams);

            addView(mCartEmptyView, 0);

        } else {
            addView(mCartView, 0);
        }

        setLayoutTransition(null);
    }

    /**
     * Delegates to the host activity's URL mapping, again requiring an AbstractFragmentActivity
     * context.
     */
    private void resolveUrl(@NonNull String url) {
        ((AbstractFragmentActivity) getContext()).handleUrlWithMappingService(url, null);
    }

    /**
     * Each method is called only when a callback was set; onErrorOccurred can arrive only after a
     * standalone activation.
     */
    public interface Callback {
        /**
         * Can be used to request information related to shipping costs.
         *
         * @param cartView the source view, that request shipping information.
         */
        void onViewShippingInfo(@NonNull final CartView cartView);

        /**
         * Can be used to handle the possibility of having is ready to be handled by the client, when user initializes the billing process.
         *
         * @param cartView the source view, that triggers the event.
         * @param cartParcelable the current {@link Cart} instance that was present at the time the event was triggered.
         */
        void onReadyForCheckout(@NonNull final CartView cartView, @Nullable Parcelable cartParcelable);

        /**
         * Can be used to handle error cases, preventing view from working properly.
         *
         * @param cartView the source view, which triggered this error.
         * @param e the related exception instance
         */
        void onErrorOccurred(@NonNull CartView cartView, @Nullable ConradException e);
    }

    /**
     * Source-retained IntDef that lets lint check setMode arguments against the three mode
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MODE_STANDARD, MODE_ORDER_CONFIRMATION, MODE_ORDER})
    public @interface CartMode {
    }
}
