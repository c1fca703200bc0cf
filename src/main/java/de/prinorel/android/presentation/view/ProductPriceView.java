/*
 * Renders a product's price block as a FrameLayout with optional Online/Store tabs, filling price,
 * tax, shipping, availability, model selection, extended warranty and energy label views. The
 * constructors inflate the layout and inject dependencies; the public init(...) then stores the
 * online product, store, store product and callback, builds the tabs and renders. Each setter
 * stores its value and calls updateView, which repaints every child view through initOnlineMode or
 * initStoreMode and then moves the tab selection to match mPriceMode. Clicks, the warranty
 * checkbox and tab changes feed back into that state and are reported through Callback. Only the
 * price mode is kept across instance-state save and restore.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.content.ProductItem;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.interfaces.product.Variant;
import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.application.businessobject.type.SectionType;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.fragment.dialog.EnergyEfficiencyDialogFragment_;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.provider.TextProvider;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the price view for product. Text for price, delivery and model is shown here.
 */
public class ProductPriceView extends FrameLayout
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{

    /**
     * Two display modes, each with a fixed index. Saved state stores ordinal() and restores
     * through values(), so the declaration order of the constants must stay as it is.
     */
    public enum PriceMode
    {
        ONLINE(0),
        STORE(1);

        private final int mPriceModeIndex;

        PriceMode(int priceModeIndex)
        {
            mPriceModeIndex = priceModeIndex;
        }

        public int getIndex()
        {
            return mPriceModeIndex;
        }

        /**
         * Any index other than 0 or 1 falls back to ONLINE; for example, fromIndex(5) returns
         * ONLINE rather than throwing.
         */
        public static PriceMode fromIndex(int priceModeIndex)
        {
            switch (priceModeIndex)
            {
                case 0:
                    return ONLINE;
                case 1:
                    return STORE;
                default:
                    return ONLINE;
            }
        }
    }

    /**
     * Callback for the use in the price view.
     */
    public interface Callback
    {
        /**
         * Called when extra warranty changed.
         *
         * @param isWarrantyChecked Flag for setting extra warranty.
         */
        void onExtraWarrantyChecked(boolean isWarrantyChecked);

        /**
         * Called when the app has to perform a change the price mode.
         *
         * @param ProductPriceView The event source.
         * @param priceMode         The new price mode.
         */
        void onChangePriceMode(@NonNull ProductPriceView ProductPriceView,
                               @NonNull PriceMode priceMode);

        /**
         * Called when the store tab has no selected store and onChooseStore has been clicked.
         *
         * @param ProductPriceView The event source.
         */
        void onChooseStore(@NonNull ProductPriceView ProductPriceView);

        /**
         * Called when the store shall be displayed.
         *
         * @param ProductPriceView The event source.
         * @param store             The selected store.
         */
        void onViewStoreInfo(@NonNull ProductPriceView ProductPriceView,
                             @NonNull Store store);

        /**
         * Called when info about shipping shall be displayed.
         *
         * @param ProductPriceView The event source.
         */
        void onViewShippingInfo(@NonNull ProductPriceView ProductPriceView);

        /**
         * Shows the selection of the other models.
         *
         * @param variants          List of alternative variants.
         * @param ProductPriceView The event source.
         * @param selectedVariant   The current variant position.
         * @param isAlternativePackagingUnit Whether or not to show packaging units.
         */
        void onSelectModel(@NonNull ProductPriceView ProductPriceView,
                           @NonNull List<? extends Variant> variants,
                           int selectedVariant,
                           boolean isAlternativePackagingUnit);

        /**
         * Used for the extended warranty, battery deposit and surcharge links, each passing its
         * own ContentType so the receiver knows which content to open.
         */
        void onLinkClicked(@NonNull ProductPriceView ProductPriceView, ContentType contentType);
    }

    /**
     * Supplies the tax and shipping texts keyed by "b2b" or "b2c". It is injected at the start of
     * the private init(), before any rendering reads it.
     */
    @Inject
    TextProvider mTextProvider;

    /**
     * Read only by the public init(...) to decide whether the tab bar is visible at all.
     */
    @Inject
    ConfigurationManager mConfigurationManager;

    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState; both methods must use
     * the same keys.
     */
    private static final String SUPER_STATE_KEY = "superState";
    private static final String PRICE_MODE_KEY = "priceMode";

    /**
     * Wraps the price content. It is hidden in store mode until both a store and a store product
     * are known.
     */
    private ViewGroup mContentContainer;
    private TextView mTextViewCrossedPrice;
    private TextView mTextViewPrice;
    private TextView mTextViewTaxes;
    private TextView mTextViewShipping;
    private TextView mTextViewShippingPrefix;
    private TextView mTextViewViewStoreInfo;
    private TextView mTextViewAvailabilityColored;
    private TextView mTextViewBasePrice;
    private TextView mTextViewCustomerDiscount;
    private TabLayout mTabLayout;
    private LinearLayout mExtraWarrantyContainer;
    private PanelView mStorePanelView;
    private PanelView mModelSelectionView;
    private PanelView mModelSelectionAlternativeView;
    private CheckBox mExtraWarrantyCheckBox;
    private TextView mExtraWarrantyTextViewPrice;
    private NetworkImageView mNetworkImageViewEnergyEfficiencyLabel;
    private ProductInfoView mBatteryInfoView;
    private ProductInfoView mSurchargeTextView;

    /**
     * Product rendered in online mode. getSelectedProduct also falls back to it when store mode
     * has no store product.
     */
    private Product mOnlineProduct;
    /**
     * Product rendered in store mode. Without it, store mode shows only the choose-branch prompt.
     */
    @Nullable
    private Product mStoreProduct;
    /**
     * When null, store mode hides the store info link and turns the store panel title into a red
     * choose-branch prompt.
     */
    @Nullable
    private Store mStore;
    /**
     * Starts as ONLINE and is the only field written to saved instance state.
     */
    @NonNull
    private PriceMode mPriceMode = PriceMode.ONLINE;
    /**
     * Drives three things: the checkbox state, which warranty price text format is used, and
     * whether the gross price or the gross-plus-warranty sum is shown.
     */
    private boolean mExtraWarrantyChecked;
    @Nullable
    private Callback mCallback;

    /**
     * Convenience constructors chain down to the three-argument constructor, so every path runs
     * the private init().
     */
    public ProductPriceView(Context context)
    {
        this(context, null);
    }

    public ProductPriceView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ProductPriceView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // The private init() casts the context to AbstractFragmentActivity, so this view must be
        // created inside such an activity.
        init();
    }

    /**
     * Only callable on API 21 and above, where FrameLayout has the defStyleRes constructor. It
     * runs the same private init().
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductPriceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Init with initial price data.
     *
     * @param onlineProduct The online product.
     * @param store         The store.
     * @param storeProduct  The selected product in the store.
     * @param callback      Callback for referencing events.
     */
    public void init(@NonNull Product onlineProduct,
                     @Nullable Store store,
                     @Nullable ProductItem storeProduct,
                     @Nullable Callback callback)
    {
        // The configuration may be null. In that case the tab bar is hidden, and the tabs are
        // hidden as well when the online product is not a ProductItem or the configured sections
        // lack STORES.
        Configuration configuration = mConfigurationManager.getConfiguration();

        if (onlineProduct instanceof ProductItem
                && configuration != null
                && configuration.getSections().contains(SectionType.STORES))
        {
            mTabLayout.setVisibility(VISIBLE);
        } else
        {
            mTabLayout.setVisibility(GONE);
        }

        // The fields must be assigned before initTabs, because initTabs reads mOnlineProduct to
        // decide whether a store tab exists, and updateView reads all of them.
        mOnlineProduct = onlineProduct;
        mStoreProduct = storeProduct;
        mStore = store;
        mCallback = callback;

        // Tabs are built first so that updateView's selectTab finds a tab carrying the current
        // mode.
        initTabs();
        updateView();
    }

    /**
     * Only swaps the listener; nothing is re-rendered.
     */
    public void setCallback(@Nullable Callback callback)
    {
        mCallback = callback;
    }

    /**
     * Provide a selected store and reaction is available.
     *
     * @param store The selected store.
     */
    public void setStore(@Nullable Store store)
    {
        // Every setter re-renders the whole view, so setting several values in a row repaints once
        // per call.
        mStore = store;

        updateView();
    }

    /**
     * Provide selected product and reaction is available.
     *
     * @param productItem The selected product item.
     */
    public void setStoreProduct(@Nullable ProductItem productItem)
    {
        mStoreProduct = productItem;

        updateView();
    }

    /**
     * Provide a new price mode and reaction is available.
     *
     * @param priceMode The new price mode.
     */
    public void setPriceMode(@NonNull PriceMode priceMode)
    {
        // If this changes the mode, updateView's selectTab selects a different tab. The tab
        // listener then re-renders once more and reports onChangePriceMode to the callback.
        mPriceMode = priceMode;

        updateView();
    }

    /**
     * Set up the checked of extra warranty.
     *
     * @param checked Warranty checked flag.
     */
    public void setExtraWarrantyChecked(boolean checked)
    {
        mExtraWarrantyChecked = checked;

        updateView();
    }

    /**
     * Provides the currently selected product.<br>
     * If store mode is chosen and store product is null, the online product is delivered.
     *
     * @return The selected product.
     */
    @NonNull
    public Product getSelectedProduct()
    {
        // In STORE mode with no store product, the first pick is null and the fallback returns the
        // online product. That guarantees the @NonNull result as long as init has set
        // mOnlineProduct.
        Product selectedProduct = PriceMode.ONLINE == mPriceMode
                ? mOnlineProduct
                : mStoreProduct;

        return null == selectedProduct
                ? mOnlineProduct
                : selectedProduct;
    }

    /**
     * Provide the current selected store.
     *
     * @return The selected store.
     */
    @Nullable
    public Store getStore()
    {
        return mStore;
    }

    @Override
    public void onClick(View view)
    {
        // Dispatches by view id. These listeners are registered in the private init() only when
        // the view is not in edit mode.
        switch (view.getId())
        {
            case R.id.view_product_price_viewStoreInfo:
                onViewStoreInfo();
                break;
            case R.id.view_product_price_textViewShipping:
                onShippingClick();
                break;
            case R.id.view_product_price_storePanelView:
                onChooseBranchClick();
                break;
            case R.id.view_product_price_networkImageViewEnergyEfficiencyLabel:
                // Uses getSelectedProduct so the energy dialog follows the active tab's product.
                onEnergyEfficiencyClick(getSelectedProduct());
                break;
            case R.id.view_product_price_model_textViewExtraWarranty:
                onExtraWarrantyClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked)
    {
        // Only the warranty checkbox is registered with this listener, but the id check keeps
        // other buttons out.
        if (R.id.view_product_price_model_checkBoxExtraWarranty
                == compoundButton.getId())
        {
            // The flag is stored and reported to the callback first. updateView then swaps the
            // shown price to the warranty sum when one exists and relabels the warranty price
            // text.
            mExtraWarrantyChecked = checked;
            if (null != mCallback)
            {
                mCallback.onExtraWarrantyChecked(mExtraWarrantyChecked);
            }

            updateView();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        // The parent's state is wrapped in a Bundle alongside the mode ordinal. The store, the
        // products and the warranty flag are not saved, so the owner must supply them again after
        // recreation.
        Parcelable superStateParcelable = super.onSaveInstanceState();

        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_STATE_KEY, superStateParcelable);
        bundle.putInt(PRICE_MODE_KEY, mPriceMode.ordinal());

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        // A non-Bundle state did not come from onSaveInstanceState here, so it goes to the parent
        // unchanged.
        if (state instanceof Bundle)
        {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE_KEY));

            // A missing key defaults to 0, which is ONLINE. The re-render shows the restored mode,
            // using whatever products are currently set.
            mPriceMode = PriceMode.values()[bundle.getInt(PRICE_MODE_KEY, 0)];
            updateView();
        } else
        {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Gets the current extra warranty check state.
     *
     * @return Flag that indicates if extra warranty is checked.
     */
    public boolean isExtraWarrantyChecked()
    {
        return mExtraWarrantyChecked;
    }

    /**
     * Gets the current active price mode.
     *
     * @return The current price mode.
     */
    @NonNull
    public PriceMode getPriceMode()
    {
        return mPriceMode;
    }

    /**
     * Injection runs before inflation, so mTextProvider and mConfigurationManager exist before any
     * render.
     */
    private void init()
    {
        ((AbstractFragmentActivity) getContext()).getActivityComponent().getPresentationViewSubComponent().inject(this);

        LayoutInflater.from(getContext()).inflate(R.layout.view_product_price, this);

        mTabLayout = (TabLayout) findViewById(R.id.view_product_price_tabLayout);
        mContentContainer = (ViewGroup) findViewById(R.id.view_product_price_content_container);
        mStorePanelView = (PanelView) findViewById(R.id.view_product_price_storePanelView);
        mTextViewViewStoreInfo = (TextView) findViewById(R.id.view_product_price_viewStoreInfo);
        mTextViewCrossedPrice = (TextView) findViewById(R.id.view_product_price_textViewCrossedPrice);
        mTextViewPrice = (TextView) findViewById(R.id.view_product_price_textViewPrice);
        mTextViewTaxes = (TextView) findViewById(R.id.view_product_price_textViewTaxes);
        mTextViewShippingPrefix = (TextView) findViewById(R.id.view_product_price_textViewShippingPrefix);
        mTextViewShipping = (TextView) findViewById(R.id.view_product_price_textViewShipping);
        // The underline gives the shipping text a link look. It is tappable through onClick.
        mTextViewShipping.setPaintFlags(mTextViewShipping.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mTextViewCustomerDiscount = (TextView) findViewById(R.id.view_product_price_customerDiscount);
        mTextViewBasePrice = (TextView) findViewById(R.id.view_product_price_textViewBasePrice);
        mBatteryInfoView = (ProductInfoView) findViewById(R.id.view_product_price_batteryInfo);
        mSurchargeTextView = (ProductInfoView) findViewById(R.id.view_product_price_surcharge);
        mTextViewAvailabilityColored = (TextView) findViewById(R.id.view_product_price_textViewAvailabilityColored);
        mModelSelectionView = (PanelView) findViewById(R.id.view_product_price_model_selectionPanelView);
        mModelSelectionAlternativeView = (PanelView) findViewById(R.id.view_product_price_model_selectionPanelAlternativeView);
        mExtraWarrantyContainer = (LinearLayout) findViewById(R.id.view_product_price_model_warrantyContainer);
        mExtraWarrantyCheckBox = (CheckBox) findViewById(R.id.view_product_price_model_checkBoxExtraWarranty);
        TextView textViewExtraWarranty = (TextView) findViewById(R.id.view_product_price_model_textViewExtraWarranty);
        // The warranty text is underlined because tapping it opens warranty content through
        // onExtraWarrantyClick.
        textViewExtraWarranty.setPaintFlags(textViewExtraWarranty.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mExtraWarrantyTextViewPrice = (TextView) findViewById(R.id.view_product_price_model_textViewExtraWarrantyPrice);
        mNetworkImageViewEnergyEfficiencyLabel = (NetworkImageView) findViewById(R.id.view_product_price_networkImageViewEnergyEfficiencyLabel);

        // Skipped in the layout editor so the preview has no listeners.
        if (!isInEditMode())
        {
            mTextViewViewStoreInfo.setOnClickListener(this);
            mStorePanelView.setOnClickListener(this);
            mTextViewShipping.setOnClickListener(this);
            mExtraWarrantyCheckBox.setOnCheckedChangeListener(this);
            mNetworkImageViewEnergyEfficiencyLabel.setOnClickListener(this);
            textViewExtraWarranty.setOnClickListener(this);
        }
    }

    /**
     * Finds the tab whose tag is the given mode. Enum constants are single instances, so reference
     * equality is enough. If no tab carries the mode, nothing is selected; this happens, for
     * example, with STORE when the store tab was never added. Selecting the tab that is already
     * selected only reaches the empty onTabReselected.
     */
    private void selectTab(@NonNull PriceMode priceMode)
    {
        for (int i = 0, tabCount = mTabLayout.getTabCount(); i < tabCount; ++i)
        {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);

            if (null != tab)
            {
                Object tabTag = tab.getTag();
                if (tabTag == priceMode)
                {
                    tab.select();
                    return;
                }
            }
        }
    }

    /**
     * The Online tab is always added. The Store tab is added only when the online product is a
     * ProductItem that allows ordering to a store. The addTab flag preselects the tab that matches
     * the current mode.
     */
    private void initTabs()
    {
        TabLayout.Tab tabOnline = mTabLayout.newTab();
        tabOnline.setText(R.string.view_product_price_tab_title_online);
        tabOnline.setTag(PriceMode.ONLINE);
        mTabLayout.addTab(tabOnline, PriceMode.ONLINE == mPriceMode);

        if (mOnlineProduct instanceof ProductItem
                && !((ProductItem)mOnlineProduct).isOrderingToStoreForbidden())
        {
            TabLayout.Tab tabStore = mTabLayout.newTab();
            tabStore.setText(R.string.view_product_price_tab_title_branch);
            tabStore.setTag(PriceMode.STORE);
            mTabLayout.addTab(tabStore, PriceMode.STORE == mPriceMode);
        }

        // A user tab change sets the mode, re-renders, then notifies the callback, so the callback
        // sees an already updated view. Tabs without a PriceMode tag are ignored.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                Object tag = tab.getTag();
                if (tag instanceof PriceMode)
                {
                    mPriceMode = (PriceMode) tag;
                    updateView();

                    if (null != mCallback)
                    {
                        mCallback.onChangePriceMode(ProductPriceView.this, mPriceMode);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
    }

    /**
     * Renders the content for the mode first, then syncs the tab bar so a programmatic mode change
     * is reflected in the tabs.
     */
    private void updateView()
    {
        if (PriceMode.ONLINE == mPriceMode)
        {
            initOnlineMode();
        } else
        {
            initStoreMode();
        }

        selectTab(mPriceMode);
    }

    /**
     * Online mode always shows the content and shipping line and hides the store panel and store
     * info link, then fills every section from the online product.
     */
    private void initOnlineMode()
    {
        ViewUtils.changeViewVisibilities(
                View.GONE,
                mStorePanelView,
                mTextViewViewStoreInfo
        );
        ViewUtils.changeViewVisibilities(
                View.VISIBLE,
                mContentContainer,
                mTextViewShipping,
                mTextViewShippingPrefix
        );

        initPriceTextViews(mOnlineProduct);
        initModelSelection(mOnlineProduct);
        initModelSelectionAlternative(mOnlineProduct);
        initExtraWarranty(mOnlineProduct);
        initEnergyEfficiencyInformation(mOnlineProduct);

        if (mOnlineProduct instanceof ProductItem)
        {
            initAvailability((ProductItem) mOnlineProduct);
        }
    }

    /**
     * Store mode shows the store panel and hides the shipping line. The store info link is visible
     * whenever a store is set, even if no store product is known yet.
     */
    private void initStoreMode()
    {
        ViewUtils.changeViewVisibilities(View.VISIBLE, mStorePanelView);
        ViewUtils.changeViewVisibilities(View.GONE, mTextViewShipping, mTextViewShippingPrefix);
        ViewUtils.changeViewVisibilities(mStore == null ? View.GONE : View.VISIBLE, mTextViewViewStoreInfo);

        // Content is rendered only when both a store and a store product are present. Otherwise
        // the container is hidden and the panel title becomes a prompt to choose a branch.
        if (null != mStore && null != mStoreProduct)
        {
            ViewUtils.changeViewVisibilities(View.VISIBLE, mContentContainer);

            mStorePanelView.setTitle(mStore.getName());

            initPriceTextViews(mStoreProduct);
            initModelSelection(mStoreProduct);
            initModelSelectionAlternative(mStoreProduct);
            initExtraWarranty(mStoreProduct);
            initEnergyEfficiencyInformation(mStoreProduct);

            if (mStoreProduct instanceof ProductItem)
            {
                initAvailability((ProductItem) mStoreProduct);
            }
        } else
        {
            ViewUtils.changeViewVisibilities(View.GONE, mContentContainer);
            // A ForegroundColorSpan across the whole string, from 0 to its length, colors the
            // entire prompt red.
            SpannableStringBuilder contentBuilder = new SpannableStringBuilder(getResources()
                    .getString(R.string.view_product_price_title_choose_branch));
            contentBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mTextViewShipping.getContext(),
                            R.color.conrad_red)),
                    0,
                    contentBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStorePanelView.setTitle(contentBuilder);
        }
    }

    /**
     * The label is shown only for a ProductItem with a non-empty symbol URL. The image loads
     * through the application-wide image loader.
     */
    private void initEnergyEfficiencyInformation(@Nullable Product product)
    {
        if (product instanceof ProductItem)
        {
            ProductItem productItem = (ProductItem) product;
            boolean energySymbolPresent = !TextUtils.isEmpty(productItem.getEnergyEfficiencySymbolURL());
            if (energySymbolPresent)
            {
                ViewUtils.changeViewVisibilities(View.VISIBLE, mNetworkImageViewEnergyEfficiencyLabel);
                mNetworkImageViewEnergyEfficiencyLabel.setImageUrl(
                        productItem.getEnergyEfficiencySymbolURL(),
                        ConradApplication_.getInstance().getComponent().getImageLoader()
                );
            } else
            {
                ViewUtils.changeViewVisibilities(View.GONE, mNetworkImageViewEnergyEfficiencyLabel);
            }
        } else
        {
            ViewUtils.changeViewVisibilities(View.GONE, mNetworkImageViewEnergyEfficiencyLabel);
        }
    }

    /**
     * The warranty row appears only for a ProductItem with extended warranty available. The price
     * text uses the "added" or "not added" format depending on the current flag.
     */
    private void initExtraWarranty(@Nullable Product product)
    {
        if (product instanceof ProductItem
                && (((ProductItem) product).isExtendedWarrantyAvailable()))
        {
            ProductItem productItem = (ProductItem) product;
            String warrantyPrice = PriceFormatHelper.formatCurrencyValue(productItem.getPrices(),
                    PriceType.LINE_WARRANTY_EXTENSION);

            if (!TextUtils.isEmpty(warrantyPrice))
            {
                int textFormatId = mExtraWarrantyChecked
                        ? R.string.view_product_price_text_warranty_price_format_added
                        : R.string.view_product_price_text_warranty_price_format_not_added;

                String warrantyPriceText = getResources().getString(textFormatId, warrantyPrice);

                mExtraWarrantyTextViewPrice.setText(warrantyPriceText);
            }

            // Detach the listener so setting the state programmatically does not trigger the callback
            mExtraWarrantyCheckBox.setOnCheckedChangeListener(null);
            mExtraWarrantyCheckBox.setChecked(mExtraWarrantyChecked);
            // Re-registering restores handling of user taps. It also keeps setChecked from
            // re-entering updateView through onCheckedChanged.
            mExtraWarrantyCheckBox.setOnCheckedChangeListener(this);

            ViewUtils.changeViewVisibilities(View.VISIBLE, mExtraWarrantyContainer);
        } else
        {
            ViewUtils.changeViewVisibilities(View.GONE, mExtraWarrantyContainer);
        }
    }

    /**
     * The availability line is shown only when the item reports an availability, and the display
     * string comes from StringUtils.
     */
    private void initAvailability(@Nullable ProductItem productItem)
    {
        if (null != productItem && null != productItem.getAvailability())
        {
            ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewAvailabilityColored);
            mTextViewAvailabilityColored.setText(StringUtils.getAvailabilityText(productItem.getAvailability()));
        } else
        {
            ViewUtils.changeViewVisibilities(View.GONE, mTextViewAvailabilityColored);
        }
    }

    /**
     * The model panel is shown only when the product is a ProductItem with at least one variant.
     * Its title is the label of the variant flagged as the current product.
     */
    private void initModelSelection(@Nullable Product product)
    {
        if (null != product
                && product instanceof ProductItem
                && !((ProductItem) product).getVariants().isEmpty())
        {
            ViewUtils.changeViewVisibilities(View.VISIBLE, mModelSelectionView);

            final List<? extends Variant> variants = ((ProductItem) product).getVariants();
            final Variant currentVariant = findCurrentVariant(variants);
            if (null != currentVariant)
            {
                mModelSelectionView.setTitle(currentVariant.getLabel());
                mModelSelectionView.setSubTitle(null);
            }

            // The listener is replaced on every render, so a click always reports the variant list
            // and position from the most recent product. The position comes from indexOf on that
            // same list, and false marks this as an ordinary model choice.
            mModelSelectionView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (null != mCallback)
                    {
                        int selectedVariant = variants.indexOf(currentVariant);
                        mCallback.onSelectModel(ProductPriceView.this, variants, selectedVariant, false);
                    }
                }
            });
        } else
        {
            ViewUtils.changeViewVisibilities(View.GONE, mModelSelectionView);
        }
    }

    /**
     * Same pattern as initModelSelection but over alternative package units. The title shows the
     * current unit's package size and unit, the subtitle shows the product's units label, and
     * clicks pass true for packaging units.
     */
    private void initModelSelectionAlternative(@Nullable Product product)
    {
        if (null != product
                && product instanceof ProductItem
                && !((ProductItem) product).getAlternativePackageUnits().isEmpty())
        {
            ViewUtils.changeViewVisibilities(View.VISIBLE, mModelSelectionAlternativeView);

            final List<? extends Variant> variants = ((ProductItem) product).getAlternativePackageUnits();
            final Variant currentVariant = findCurrentVariant(variants);
            if (null != currentVariant)
            {
                mModelSelectionAlternativeView.setTitle(currentVariant.getPackageSizeAndUnit());
                mModelSelectionAlternativeView.setSubTitle(((ProductItem) product).getAlternativePackageUnitsLabel());
            }

            mModelSelectionAlternativeView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (null != mCallback)
                    {
                        int selectedVariant = variants.indexOf(currentVariant);
                        mCallback.onSelectModel(ProductPriceView.this, variants, selectedVariant, true);
                    }
                }
            });
        } else
        {
            ViewUtils.changeViewVisibilities(View.GONE, mModelSelectionAlternativeView);
        }
    }

    /**
     * Returns the first variant whose isCurrentProduct is true, or null for an empty list or when
     * none is flagged. For example, with flags false, true, true it returns the second variant.
     */
    @Nullable
    private static Variant findCurrentVariant(@NonNull List<? extends Variant> variants)
    {
        for (Variant variant : variants)
        {
            if (variant.isCurrentProduct())
            {
                return variant;
            }
        }

        return null;
    }

    /**
     * A null product hides the price, base price and crossed price views as well as the battery
     * and surcharge rows.
     */
    private void initPriceTextViews(@Nullable Product product)
    {
        if (null == product)
        {
            ViewUtils.changeViewVisibilities(
                    View.GONE,
                    mTextViewPrice,
                    mTextViewBasePrice,
                    mTextViewCrossedPrice,
                    mBatteryInfoView,
                    mSurchargeTextView
            );
        } else
        {
            // One callback is shared by both info rows. It routes by the row's price type, so only
            // battery deposit and bulky cost links trigger a content request.
            ProductInfoView.Callback callback = new ProductInfoView.Callback()
            {
                @Override
                public void onLinkClicked(@NonNull ProductInfoView view)
                {
                    switch (view.getPriceType())
                    {
                        case BATTERY_DEPOSIT_LINE:
                            onBatteryDepositClick();
                            break;
                        case BULKY_COSTS_LINE:
                            onSurchargeClick();
                            break;
                        default:
                            break;
                    }
                }
            };
            mBatteryInfoView.initWithPrices(product.getPrices(), 1, PriceType.BATTERY_DEPOSIT_LINE, callback);
            mSurchargeTextView.initWithPrices(product.getPrices(), 1, PriceType.BULKY_COSTS_LINE, callback);

            // All price views are hidden first, then each is shown again only when it has data, so
            // values from a previous product or mode do not linger.
            ViewUtils.changeViewVisibilities(
                    View.GONE,
                    mTextViewPrice,
                    mTextViewBasePrice,
                    mTextViewCrossedPrice,
                    mTextViewCustomerDiscount
            );

            ProductItem item = product instanceof ProductItem ? (ProductItem) product : null;
            List<? extends Price> prices = product.getPrices();

            Price grossPrice = PriceFormatHelper.findPrice(prices, PriceType.GROSS_PRICE_UNIT);
            Price grossAndWarrantySum = PriceFormatHelper.findPrice(prices, PriceType.GROSS_AND_WARRANTY_SUM_UNIT);
            Price oldGrossPrice = PriceFormatHelper.findPrice(prices, PriceType.OLD_GROSS_PRICE_UNIT);

            // The warranty sum is chosen only when the item offers extended warranty, the box is
            // checked and a GROSS_AND_WARRANTY_SUM_UNIT price exists. For example, if the box is
            // checked but no sum price is present, the plain gross price is shown.
            Price priceToShow = null != item
                    && null != grossAndWarrantySum
                    && item.isExtendedWarrantyAvailable()
                    && mExtraWarrantyChecked
                    ? grossAndWarrantySum
                    : grossPrice;
            // No price gives an empty string, which leaves the price view hidden.
            String price = null == priceToShow
                    ? ""
                    : PriceFormatHelper.getPrice(priceToShow);

            if (!TextUtils.isEmpty(price))
            {
                mTextViewPrice.setText(price);
                ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewPrice);
            }

            String oldPrice = null == oldGrossPrice
                    ? ""
                    : PriceFormatHelper.getPrice(oldGrossPrice);

            // The crossed-out old price appears only when an OLD_GROSS_PRICE_UNIT entry exists.
            // OR-ing the strike-through flag is harmless on repeated renders.
            if (!TextUtils.isEmpty(oldPrice))
            {
                mTextViewCrossedPrice.setText(oldPrice);
                mTextViewCrossedPrice.setPaintFlags(mTextViewCrossedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewCrossedPrice);
            }

            PriceFormatHelper.fillBasePriceField(prices, product.getLocalizedUnit(), mTextViewBasePrice);

            Price netPrice = PriceFormatHelper.findPrice(prices, PriceType.NET_PRICE_UNIT);

            // Net price equal to gross price means no taxes are shown, i.e. a business customer
            final boolean isB2b = null != netPrice
                    && (null != grossPrice
                    && netPrice.getAmount() == grossPrice.getAmount());

            // Selects the text set for tax and shipping labels. For example, net 10 and gross 10
            // give "b2b", net 8.40 and gross 10 give "b2c", and a missing net or gross price gives
            // "b2c".
            final String priceType = isB2b ? "b2b" : "b2c";

            mTextViewShipping.setOnClickListener(this);
            mTextViewTaxes.setText(mTextProvider.getPriceLegislativeText(priceType));
            // The prefix follows the tax text on the same line, hence the leading ", ".
            mTextViewShippingPrefix.setText(String.format(", %s", mTextProvider.getPriceShippingPrefixText(priceType).toString()));
            mTextViewShipping.setText(mTextProvider.getPriceShippingText());

            // The discount line appears only when a CUSTOMER_DISCOUNT_PERCENTAGE_UNIT price
            // exists. The cast to int drops any fractional part, so an amount of 3.5 is shown as
            // 3.
            Price customerDiscount = PriceFormatHelper.findPrice(prices, PriceType.CUSTOMER_DISCOUNT_PERCENTAGE_UNIT);

            if (null != customerDiscount)
            {
                String discountText = getResources().getString(R.string.view_product_price_text_customer_discount_format,
                        (int)customerDiscount.getAmount());
                mTextViewCustomerDiscount.setText(discountText);
                ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewCustomerDiscount);
            }
        }
    }

    /**
     * Both a callback and a store are needed. The link is also hidden while no store is set.
     */
    private void onViewStoreInfo()
    {
        if (null != mCallback && null != mStore)
        {
            mCallback.onViewStoreInfo(this, mStore);
        }
    }

    private void onShippingClick()
    {
        if (null != mCallback)
        {
            mCallback.onViewShippingInfo(this);
        }
    }

    /**
     * Opens a dialog with the product's energy label URL, which is separate from the symbol URL
     * shown inline, and its title. The dialog is shown through the hosting AppCompatActivity's
     * fragment manager, tagged with the dialog's class name.
     */
    private void onEnergyEfficiencyClick(@Nullable Product product)
    {
        if (product instanceof ProductItem)
        {
            ProductItem productItem = (ProductItem) product;
            String url = productItem.getEnergyEfficiencyLabelURL();
            DialogFragment dialogFragment = EnergyEfficiencyDialogFragment_.builder()
                    .energyEfficiencyLabelUrl(url)
                    .productTitle(productItem.getTitle())
                    .build();
            dialogFragment.show(((AppCompatActivity) getContext()).getSupportFragmentManager(),
                    dialogFragment.getClass().getName());
        }
    }

    /**
     * Fired for any tap on the store panel, whether or not a store is already chosen, so the owner
     * can also use it to change the branch.
     */
    private void onChooseBranchClick()
    {
        if (null != mCallback)
        {
            mCallback.onChooseStore(ProductPriceView.this);
        }
    }

    /**
     * Warranty, battery deposit and surcharge taps all reach the callback's onLinkClicked, each
     * with its own ContentType. Nothing happens when no callback is set.
     */
    private void onExtraWarrantyClick()
    {
        if (null != mCallback)
        {
            mCallback.onLinkClicked(ProductPriceView.this, ContentType.PRODUCT_WARRANTY_CONTENT);
        }
    }

    private void onBatteryDepositClick()
    {
        if (null != mCallback)
        {
            mCallback.onLinkClicked(ProductPriceView.this, ContentType.PRODUCT_BATTERY_DEPOSIT_CONTENT);
        }
    }

    private void onSurchargeClick()
    {
        if (null != mCallback)
        {
            mCallback.onLinkClicked(ProductPriceView.this, ContentType.PRODUCT_SURCHARGE_CONTENT);
        }
    }
}
