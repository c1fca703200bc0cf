/*
 * Renders a product detail screen as a vertical layout inflated from a layout resource: brand,
 * title, order number, rating, price section, highlights, expandable description, delivery hint,
 * reviews and action buttons. The view is built and dependency-injected in its constructors, then
 * filled by init, which hands the product and store to the embedded ProductPriceView; every other
 * section reads the product back through that price view. Price-view events and cart and
 * description requests are forwarded to an optional Callback, while wish-list adds, dialing, web
 * pages and review screens are started directly from the click handlers. Reviews arrive separately
 * through setReviews, after or independently of init.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bazaarvoice.bvandroidsdk.Review;

import de.prinorel.android.application.businessobject.immutable.product.FooterReview;
import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.content.ProductItem;
import de.prinorel.android.application.businessobject.interfaces.product.Availability;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.interfaces.product.Variant;
import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.application.businessobject.type.ColorType;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.application.businessobject.type.SectionType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.AllReviewsActivity_;
import de.prinorel.android.presentation.activity.AuthenticationActivity_;
import de.prinorel.android.presentation.activity.CreateReviewActivity_;
import de.prinorel.android.presentation.activity.SingleReviewActivity_;
import de.prinorel.android.presentation.activity.WebActivity_;
import de.prinorel.android.presentation.adapter.ProductSymbolImageAdapter;
import de.prinorel.android.presentation.adapter.reviews.singlereviews.ReviewAdapter;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.di.PresentationActivityComponent;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.RecyclerItemClickListener;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.image.ImageUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.process.utils.AndroidUtils;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Compound product screen that also acts as the shared click listener for its own buttons, routing
 * by view id in onClick.
 */
public class ProductView extends LinearLayout implements View.OnClickListener {


    /**
     * Events the host receives from this view; every call site checks for a null callback first,
     * so an unset callback silently drops the event.
     */
    public interface Callback {

        /**
         * Relayed unchanged from ProductPriceView, with this view substituted as the sender.
         */
        void onSelectModel(@NonNull ProductView productView,
                           @NonNull List<? extends Variant> variants,
                           int selectedVariantPosition, boolean isHorizontalScreenConfiguration);

        void onExtraWarrantyChecked(boolean isChecked);

        void onChooseStore(@NonNull final ProductView productView);

        void onViewStoreInfo(@NonNull final ProductView productView, @NonNull final Store store);

        void onChangePriceMode(@NonNull final ProductView productView, @NonNull ProductPriceView.PriceMode priceMode);

        void onShowDescription(@NonNull final ProductItem productItem);

        /**
         * Raised only from addToCart, after onClick has checked that the price mode and store
         * allow it; the store may be null in online mode.
         */
        void onAddToCart(@NonNull final ProductView sender, @Nullable final Store store,
                         final boolean withExtraWarranty);

        void onViewShippingInfo(@NonNull final ProductView productView);

        void onLinkClicked(@NonNull final ProductView productView, final ContentType contentType);
    }



    /**
     * Line-count threshold for the description: at or below it, "show all" toggles the text in
     * place; above it, the callback is asked to show the full description, and the indicator
     * drawable takes a different level.
     */
    private static final int TEXT_LINES_EXTRA_EXPANDABLE = 10;


    /**
     * Filled by the view subcomponent injection in initViews, so it is available from the
     * constructor on.
     */
    @Inject
    ErrorController mErrorController;

    @Inject
    ProgressController mProgressController;

    @Inject
    WishListManager mWishListManager;

    @Inject
    SharedPreferencesAuth mSharedPreferencesAuth;

    /**
     * Set by init or setCallback; may stay null, in which case forwarded events are dropped.
     */
    @Nullable
    private Callback mCallback;

    private TextView mTextViewBrand;
    private TextView mTextViewProductTitle;
    private TextView mTextViewOrderNumber;
    private RatingBar mRatingBarAverage;
    private TextView mTextViewRatingsCount;
    private ProductPriceView mProductPriceView;
    private Button mButtonViewInMobileShop;
    private Button mButtonCallHelpline;
    private Button mButtonAddToWishList;
    private Button mButtonAddToCart;
    private ProductDiscountView mProductDiscountView;
    private LinearLayout mHighlightsTextContainer;
    private RecyclerView mHighlightsSymbolImageContainer;
    private LinearExpandableTextView mDescriptionExpandableTextView;
    private TextView mDeliveryHintTextView;
    private TextView mDeliveryHintLabelTextView;
    private TextView mReviewTitle;
    private RecyclerView mReviewRecyclerView;
    private ReviewAdapter mReviewAdaprer;
    private RecyclerItemClickListener mReviewItemClickListener;
    private Button mCreateReviewButton;

    /**
     * Obtained from the activity component in init; initButtons reads it, so it is null before
     * init runs.
     */
    private ConfigurationManager mConfigurationManager;


    public ProductView(Context context) {
        this(context, null);
    }

    public ProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All shorter constructors end here; inflation, injection and listener wiring happen at
     * construction, so the context must already be an AbstractFragmentActivity.
     */
    public ProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        initOnClickListeners();
    }

    /**
     * Only usable on API 21 and later, where LinearLayout has the four-argument constructor; it
     * performs the same setup as the other path.
     */
    @TargetApi(21)
    public ProductView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
        initOnClickListeners();
    }

    /**
     * Must run before any method that reads the selected product, because that product lives in
     * ProductPriceView and is only set here; the third parameter is the store-specific ProductItem
     * passed on to the price view.
     */
    public void init(@NonNull Product product, @Nullable Store selectedStore,
                     @Nullable ProductItem store, @Nullable Callback callback) {
        mCallback = callback;
        // Casting the context assumes the view sits inside an AbstractFragmentActivity; any other
        // host makes this cast throw.
        PresentationActivityComponent component = ((AbstractFragmentActivity) getContext()).getActivityComponent();

        mConfigurationManager = component.getConfigurationManager();

        // Overwrites the injected wish-list manager with the one from the activity component.
        mWishListManager = component.getWishListManager();

        // Each price-view event is wrapped so the host sees this ProductView as the sender instead
        // of the inner price view.
        mProductPriceView.init(
                product,
                selectedStore,
                store,
                new ProductPriceView.Callback() {
                    @Override
                    public void onSelectModel(@NonNull ProductPriceView productPriceView,
                                              @NonNull List<? extends Variant> variants,
                                              int currentVariantPosition, boolean isShowAsHorizontalConfig) {
                        // Reads mCallback at event time, so a later setCallback takes effect for
                        // events already wired here.
                        if (mCallback != null) {
                            mCallback.onSelectModel(
                                    ProductView.this,
                                    variants,
                                    currentVariantPosition,
                                    isShowAsHorizontalConfig);
                        }
                    }

                    @Override
                    public void onExtraWarrantyChecked(boolean isChecked) {
                        if (mCallback != null) {
                            mCallback.onExtraWarrantyChecked(isChecked);
                        }
                    }

                    @Override
                    public void onChooseStore(@NonNull ProductPriceView productPriceView) {
                        if (mCallback != null) {
                            mCallback.onChooseStore(ProductView.this);
                        }
                    }

                    @Override
                    public void onViewStoreInfo(@NonNull ProductPriceView productPriceView, @NonNull Store store) {
                        if (mCallback != null) {
                            mCallback.onViewStoreInfo(ProductView.this, store);
                        }
                    }

                    @Override
                    public void onChangePriceMode(@NonNull ProductPriceView productPriceView,
                                                  @NonNull ProductPriceView.PriceMode newPriceMode) {
                        if (mCallback != null) {
                            mCallback.onChangePriceMode(ProductView.this, newPriceMode);
                        }
                    }

                    @Override
                    public void onViewShippingInfo(@NonNull ProductPriceView productPriceView) {
                        if (mCallback != null) {
                            mCallback.onViewShippingInfo(ProductView.this);
                        }
                    }

                    @Override
                    public void onLinkClicked(@NonNull ProductPriceView view, ContentType contentType) {
                        if (mCallback != null) {
                            mCallback.onLinkClicked(ProductView.this, contentType);
                        }
                    }
                }
        );

        // These run after the price view is initialised because each one calls getSelectedProduct,
        // which delegates to it.
        initProductViews();
        initRatingView();
        initButtons();
        initHighlights();
        initDescription();
        initDeliveryHint();

        // The discount section is driven only by the product's prices, not by the selected store.
        mProductDiscountView.init(product.getPrices());

    }

    /**
     * Replaces the receiver for all later events, including those relayed from the price view.
     */
    public void setCallback(@Nullable Callback callback) {
        mCallback = callback;
    }

    /**
     * Setters below only forward state to the price view; what they change on screen is decided
     * there.
     */
    public void setExtraWarrantyChecked(boolean isChecked) {
        mProductPriceView.setExtraWarrantyChecked(isChecked);
    }

    public void setStore(@Nullable Store store) {
        mProductPriceView.setStore(store);
    }

    public void setStoreProduct(@Nullable ProductItem store) {
        mProductPriceView.setStoreProduct(store);
    }

    public void setPriceMode(@NonNull ProductPriceView.PriceMode priceMode) {
        mProductPriceView.setPriceMode(priceMode);
    }
    /**
     * Builds the review list or the empty-state button; totalCount is the overall number of
     * reviews, which may differ from the size of the list shown.
     */
    public void setReviews(@NonNull List<Review> reviewList, int totalCount){
        initReviewContainer(reviewList, totalCount);
    }


    @Override
    public void onClick(View view) {
        // One handler for every button registered in initOnClickListeners plus the description's
        // expand indicator.
        switch (view.getId()) {
            case R.id.view_product_textViewDescriptionShowAll:
                // The description indicator only acts when the selected product is a ProductItem,
                // the only type carrying a description.
                if (mProductPriceView.getSelectedProduct() instanceof ProductItem) {
                    final ProductItem productItem = (ProductItem) mProductPriceView.getSelectedProduct();
                    handleShowMoreClick(productItem);
                }
                break;
            case R.id.view_product_buttonCallHelpline:
                // The helpline button's own label is dialed, because initButtons sets that label
                // to the configured order phone number.
                phoneCall(((Button) view).getText().toString());
                break;
            case R.id.view_product_buttonViewInMobileShop:
                openInMobileShop(view);
                break;
            case R.id.view_product_buttonAddToCart:
                // Because && binds tighter than ||, this reads as (STORE mode with a store set) or
                // ONLINE mode; for example, STORE mode with no store chosen shows the error
                // instead.
                if (mProductPriceView.getPriceMode() == ProductPriceView.PriceMode.STORE && mProductPriceView.getStore() != null
                        || mProductPriceView.getPriceMode() == ProductPriceView.PriceMode.ONLINE) {
                    addToCart();
                } else {
                    mErrorController.showError(getContext(), getContext().getString(R.string.error_no_shop_chosen));
                }
                break;
            case R.id.view_product_buttonAddToWishList:
                // Logged-out users are sent to authentication instead of adding the item.
                if (mSharedPreferencesAuth.isLogin()) {
                    // Sends the selected product's article number along with the string forms of
                    // false and 1; the result arrives asynchronously through the listener
                    // registered next.
                    mWishListManager.requestWishListAddItem(String.valueOf(false), getSelectedProduct().getArticleNumber(), String.valueOf(1));
                    mProgressController.showProgress();
                    // A fresh anonymous listener is registered per click; it removes itself on
                    // either completion or error, so each click's listener handles one outcome
                    // only.
                    mWishListManager.registerListener(new WishListManager.WishListUpdateListener() {
                        @Override
                        public void onWishListUpdated() {

                        }

                        @Override
                        public void onWishListCollectionUpdated() {

                        }

                        @Override
                        public void onWishListAddItemCompleted() {
                            // Unregistering first stops this listener from handling later
                            // wish-list events; the list is then refreshed so other views pick up
                            // the new item.
                            mWishListManager.unregisterListener(this);
                            mProgressController.hideProgress();
                            mWishListManager.refreshWishList();
                            mErrorController.showError(getContext(), getContext().getString(R.string.added_to_wish_list), 0);
                        }

                        @Override
                        public void onWishListUpdateItemCompleted() {

                        }

                        @Override
                        public void onWishListDeleteItemCompleted() {

                        }

                        @Override
                        public void onWishListLoadError(String massage) {
                            // The error path also unregisters and hides the progress shown before
                            // the request.
                            mWishListManager.unregisterListener(this);
                            mErrorController.showError(getContext(), massage, 0);
                            mProgressController.hideProgress();
                        }
                    });
                } else {
                    // Opens the authentication screen in its registration mode with a cleared
                    // form.
                    AuthenticationActivity_.intent(getContext())
                            .mCleanView(true)
                            .mIsNewRegistration(true).start();
                }
                break;
            case R.id.view_product_create_review:
                // The review form is keyed by the selected product's article number.
                CreateReviewActivity_.intent(getContext())
                        .mProductId(getSelectedProduct().getArticleNumber())
                        .start();
                break;

            default:
                break;
        }
    }


    /**
     * Sets up the view tree; injection comes before inflation, and every field lookup below
     * depends on the ids in that layout.
     */
    private void initViews() {
        setOrientation(VERTICAL);

        PresentationActivityComponent component = ((AbstractFragmentActivity) getContext()).getActivityComponent();
        // Fills the @Inject fields, so the error, progress, wish-list and auth objects are usable
        // immediately after construction.
        component.getPresentationViewSubComponent().inject(this);

        // Inflates with this as the parent so the layout's children become this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_product, this);

        mTextViewBrand = (TextView) findViewById(R.id.view_product_textViewBrand);
        mTextViewProductTitle = (TextView) findViewById(R.id.view_product_textViewProductTitle);
        mTextViewOrderNumber = (TextView) findViewById(R.id.view_product_textViewOrderNumber);
        mProductPriceView = (ProductPriceView) findViewById(R.id.view_product_priceView);
        mButtonCallHelpline = (Button) findViewById(R.id.view_product_buttonCallHelpline);
        mButtonViewInMobileShop = (Button) findViewById(R.id.view_product_buttonViewInMobileShop);
        mButtonAddToCart = (Button) findViewById(R.id.view_product_buttonAddToCart);
        mButtonAddToWishList = (Button) findViewById(R.id.view_product_buttonAddToWishList);
        mRatingBarAverage = (RatingBar) findViewById(R.id.view_product_ratingBarAverage);
        mTextViewRatingsCount = (TextView) findViewById(R.id.view_product_textViewRatingsCount);
        mHighlightsTextContainer = (LinearLayout) findViewById(R.id.view_product_highlightsTextContainer);
        mHighlightsSymbolImageContainer = (RecyclerView) findViewById(R.id.view_product_highlightsSymbolImageContainer);
        mDescriptionExpandableTextView = (LinearExpandableTextView) findViewById(R.id.view_product_expandableTextViewDescription);
        mProductDiscountView = (ProductDiscountView) findViewById(R.id.view_product_productDiscountView);
        mDeliveryHintTextView = (TextView) findViewById(R.id.view_product_price_delivery_hint);
        mDeliveryHintLabelTextView = (TextView) findViewById(R.id.view_product_price_delivery_hint_label);
        mReviewTitle = (TextView) findViewById(R.id.view_product_reviewTitle);
        mReviewRecyclerView = (RecyclerView) findViewById(R.id.view_product_reviewContainer);
        mCreateReviewButton = (Button) findViewById(R.id.view_product_create_review);
    }

    /**
     * Requires initViews to have run, since every referenced view comes from the inflated layout.
     */
    private void initOnClickListeners() {
        mButtonCallHelpline.setOnClickListener(this);
        mButtonViewInMobileShop.setOnClickListener(this);
        mButtonAddToCart.setOnClickListener(this);
        mButtonAddToWishList.setOnClickListener(this);
        mCreateReviewButton.setOnClickListener(this);
        // Touching the average rating opens the full review list; the listener returns true so
        // every touch event is consumed by this handler.
        mRatingBarAverage.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Does nothing until setReviews has created an adapter with a positive total;
                    // an empty review list never creates the adapter.
                    if (mReviewAdaprer != null && mReviewAdaprer.getTotalCount() > 0) {
                        AllReviewsActivity_.intent(v.getContext())
                                .mProductId(getSelectedProduct().getArticleNumber())
                                .mTotalCount(mReviewAdaprer.getTotalCount()).start();
                    }
                }
                return true;
            }
        });
        // The expand indicator may be absent, so it only becomes clickable when the expandable
        // text view provides one.
        final View indicationView = mDescriptionExpandableTextView.getIndicatorView();
        if (indicationView != null) {
            indicationView.setOnClickListener(this);
        }
    }

    /**
     * Fills brand, title and order number from the product held by the price view.
     */
    private void initProductViews() {
        final Product product = getSelectedProduct();
        final String productName = product.getTitle();
        final String brand = product.getBrand();
        final String orderNumber = product.getArticleNumber();

        mTextViewProductTitle.setText(productName);
        mTextViewBrand.setText(brand);

        // The order number is shown through a formatted string resource after its leading zeros
        // are stripped.
        mTextViewOrderNumber.setText(
                getResources().getString(R.string.fragment_product_detail_text_order_number, removeLeadingZeroes(orderNumber))
        );
    }

    /**
     * Returns null or empty input unchanged. Otherwise, only when the trimmed value starts with
     * '0' is the trimmed value stripped of leading zeros, e.g. " 0045 " gives "45" and "0000"
     * gives ""; a value not starting with zero is returned untrimmed.
     */
    @Nullable
    private String removeLeadingZeroes(@Nullable String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }

        // Checking the trimmed first character means leading spaces do not hide leading zeros.
        if (value.trim().charAt(0) == '0') {
            value = value.trim().replaceAll("^0+", "");
        }
        // Callers pass this straight into a format string, so an all-zero number renders as empty
        // there.
        return value;
    }

    /**
     * Chooses between in-app purchase buttons and helpline or mobile-shop buttons based on the
     * enabled configuration sections. With no configuration, visibilities stay as inflated and
     * only the labels change.
     */
    private void initButtons() {

        final Configuration configuration = mConfigurationManager.getConfiguration();
        final Product product = mProductPriceView.getSelectedProduct();

        mButtonAddToCart.setText(
                ImageUtils.addStickyDrawableLeft(
                        getContext(),
                        R.drawable.ic_btn_cart,
                        getContext().getString(R.string.button_view_add_to_cart)
                )
        );
        mButtonAddToWishList.setText(
                ImageUtils.addStickyDrawableLeft(
                        getContext(),
                        R.drawable.ic_wish_list_black,
                        getContext().getString(R.string.button_view_add_to_wish_list)
                )
        );

        // A null configuration skips all visibility decisions below.
        if (configuration != null) {
            final List<SectionType> enabledSections = configuration.getSections();

            // With the cart section enabled, the helpline and mobile-shop buttons are always
            // hidden.
            if (enabledSections.contains(SectionType.CART)) {
                ViewUtils.changeViewVisibilities(View.GONE, mButtonCallHelpline, mButtonViewInMobileShop);

                // Only a ProductItem carries availability; for other product types the add-to-cart
                // button keeps its current visibility.
                if (product instanceof ProductItem) {
                    final Availability availability = ((ProductItem) product).getAvailability();

                    // A RED availability color hides add-to-cart; a missing availability or any
                    // other color shows it.
                    if (availability != null && availability.getColor() == ColorType.RED) {
                        ViewUtils.changeViewVisibilities(View.GONE, mButtonAddToCart);
                    } else {
                        ViewUtils.changeViewVisibilities(View.VISIBLE, mButtonAddToCart);
                    }
                }
            } else {
                // Without the cart section, purchase goes through the helpline or the web shop, so
                // add-to-cart is hidden.
                ViewUtils.changeViewVisibilities(View.VISIBLE, mButtonCallHelpline, mButtonViewInMobileShop);
                ViewUtils.changeViewVisibilities(View.GONE, mButtonAddToCart);

                final String orderPhoneNumber = configuration.getOrderPhoneNumber();

                // An empty configured number hides the helpline button; otherwise that number
                // becomes its label, which onClick later dials.
                if (TextUtils.isEmpty(orderPhoneNumber)) {
                    mButtonCallHelpline.setVisibility(View.GONE);
                } else {
                    mButtonCallHelpline.setText(
                            ImageUtils.addStickyDrawableLeft(
                                    getContext(),
                                    R.drawable.ic_btn_phone,
                                    orderPhoneNumber
                            )
                    );
                }
            }
        }
    }

    /**
     * Fills the average rating and ratings count from the product.
     */
    private void initRatingView() {
        final Product product = getSelectedProduct();
        // The product rating is divided by 20 for the bar, so a rating of 80 shows as 4.0 and 50
        // as 2.5.
        mRatingBarAverage.setRating((float) (product.getRating() / 20.));
        mRatingBarAverage.setContentDescription("rate_" + product.getRating());
        mTextViewRatingsCount.setText(ViewUtils.formatRatingCount(product.getNumberOfRatings()));
    }

    /**
     * Shows text highlights and symbol images; for a ProductItem, the section title stays visible
     * if either list has entries.
     */
    private void initHighlights() {
        final Product product = getSelectedProduct();

        if (product instanceof ProductItem) {
            final List<String> highlights = ((ProductItem) product).getHighlights();
            final List<String> imageProductHighlights = ((ProductItem) product).getSymbolImageUrls();


            // The title hides only when both lists are empty; one non-empty list keeps it visible.
            final boolean isNoHighlights = highlights.isEmpty() && imageProductHighlights.isEmpty();
            if (isNoHighlights) {
                ViewUtils.changeViewVisibilitiesById(View.GONE, this, R.id.view_product_highlightsTitle);
            } else {
                ViewUtils.changeViewVisibilitiesById(View.VISIBLE, this, R.id.view_product_highlightsTitle);
            }

            if (highlights.isEmpty()) {
                ViewUtils.changeViewVisibilities(View.GONE, mHighlightsTextContainer);
            } else {
                ViewUtils.changeViewVisibilities(View.VISIBLE, mHighlightsTextContainer);

                // One HighlightsView is created and appended per highlight string, in list order.
                for (String highlight : highlights) {
                    final HighlightsView highlightView = new HighlightsView(getContext());
                    highlightView.setHighlightText(highlight);
                    mHighlightsTextContainer.addView(highlightView);
                }
            }

            if (imageProductHighlights.isEmpty()) {
                ViewUtils.changeViewVisibilities(View.GONE, mHighlightsSymbolImageContainer);
            } else {
                ViewUtils.changeViewVisibilities(View.VISIBLE, mHighlightsSymbolImageContainer);

                // Symbol images scroll horizontally through a RecyclerView backed by the image URL
                // list.
                mHighlightsSymbolImageContainer.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                final ProductSymbolImageAdapter adapter = new ProductSymbolImageAdapter(
                        getContext(),
                        R.layout.view_product_symbol_image_item,
                        imageProductHighlights
                );

                mHighlightsSymbolImageContainer.setAdapter(adapter);
            }
        } else {
            ViewUtils.changeViewVisibilitiesById(View.GONE, this, R.id.view_product_highlightsTitle);
            ViewUtils.changeViewVisibilities(View.GONE, mHighlightsTextContainer);
            ViewUtils.changeViewVisibilities(View.GONE, mHighlightsSymbolImageContainer);
        }
    }

    /**
     * Shows the HTML description in the expandable text view or hides it together with its title
     * when there is no text.
     */
    private void initDescription() {
        final Product product = getSelectedProduct();

        if (product instanceof ProductItem) {
            final ProductItem productItem = (ProductItem) product;
            final String descriptionText = productItem.getDescription();

            if (TextUtils.isEmpty(descriptionText)) {
                ViewUtils.changeViewVisibilities(View.GONE,
                        mDescriptionExpandableTextView,
                        findViewById(R.id.view_product_textViewTitleDescription));
            } else {
                ViewUtils.changeViewVisibilities(View.VISIBLE,
                        mDescriptionExpandableTextView,
                        findViewById(R.id.view_product_textViewTitleDescription));
                // The description is parsed as HTML before display.
                mDescriptionExpandableTextView.setText(StringUtils.fromHtml(descriptionText));

                // Keeps the indicator's label and drawable in step with every expand or collapse.
                mDescriptionExpandableTextView.setOnExpandStateChangeListener(
                        new LinearExpandableTextView.OnExpandStateChangeListener() {
                            @Override
                            public void onExpandStateChanged(
                                    final @NonNull LinearExpandableTextView expandableTextView,
                                    final boolean isExpanded) {
                                updateDescriptionIndicator(expandableTextView);
                            }
                        });

                // Deferred with post so the real line count is read on a later turn of the UI
                // message queue, not in the middle of init.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Short descriptions (at most 10 lines) get extra padding between the
                        // indicator text and its drawable; longer ones keep the layout default.
                        if (mDescriptionExpandableTextView.getRealLineCount()
                                <= ProductView.TEXT_LINES_EXTRA_EXPANDABLE
                                ) {

                            final TextView indicationView = (TextView) mDescriptionExpandableTextView.getIndicatorView();

                            if (indicationView != null) {
                                indicationView.setCompoundDrawablePadding(
                                        getResources().getDimensionPixelSize(
                                                R.dimen.indent_xs)
                                );
                            }
                        }
                        // Sets the initial indicator label and drawable level once the line count
                        // is known.
                        updateDescriptionIndicator(mDescriptionExpandableTextView);
                    }
                });
            }
        } else {
            ViewUtils.changeViewVisibilities(View.GONE,
                    mDescriptionExpandableTextView,
                    findViewById(R.id.view_product_textViewTitleDescription));
        }
    }

    /**
     * Both the hint and its label must be non-empty to show them; otherwise their visibility stays
     * as inflated.
     */
    private void initDeliveryHint() {
        final Product product = getSelectedProduct();

        if (product instanceof ProductItem) {
            final ProductItem productItem = (ProductItem) product;
            final String deliveryHint = productItem.getDeliveryHint();
            final String deliveryHintLabel = productItem.getDeliveryHintLabel();

            // A hint without a label, or a label without a hint, leaves both views untouched.
            if (!TextUtils.isEmpty(deliveryHint) && !TextUtils.isEmpty(deliveryHintLabel)) {
                ViewUtils.changeViewVisibilities(View.VISIBLE, mDeliveryHintTextView, mDeliveryHintLabelTextView);
                mDeliveryHintLabelTextView.setText(deliveryHintLabel);
                mDeliveryHintTextView.setText(deliveryHint);
            }
        }
    }

    /**
     * Either shows the reviews list with a new adapter or shows the create-review button instead.
     */
    private void initReviewContainer(@Nullable List<Review> reviewList, int totalCount) {
        // A null or empty list takes the else branch and shows the create-review prompt.
        if (reviewList != null && !reviewList.isEmpty() && reviewList.size() > 0) {
            ViewUtils.changeViewVisibilities(View.GONE, mCreateReviewButton);
            ViewUtils.changeViewVisibilities(View.VISIBLE, mReviewTitle, mReviewRecyclerView);
            mReviewAdaprer = new ReviewAdapter(getContext(),totalCount);
            mReviewAdaprer.setModel(reviewList);
            mReviewRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mReviewRecyclerView.setAdapter(mReviewAdaprer);
            // Removes the listener from an earlier call so repeated setReviews calls leave only
            // one item touch listener on the list.
            if (mReviewItemClickListener != null) {
                mReviewRecyclerView.removeOnItemTouchListener(mReviewItemClickListener);
            }
            mReviewItemClickListener =
                    new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(Context context, View view, final int position, RecyclerView.ViewHolder holder) {
                            // Each row's model item decides the target: a Review row opens that
                            // single review at its position, a FooterReview row opens the full
                            // list.
                            if (mReviewAdaprer.getModel() != null && !mReviewAdaprer.getModel().isEmpty() && mReviewAdaprer.getModel().size() > 0) {
                                // The clicked position indexes the adapter model directly, so it
                                // must match the adapter's item order, footer included.
                                if(mReviewAdaprer.getModel().get(position) instanceof Review){
                                    SingleReviewActivity_.intent(context)
                                            .mProductId(getSelectedProduct().getArticleNumber())
                                            .mTotalCount(mReviewAdaprer.getTotalCount())
                                            .mCurrentPosition(position).start();
                                }else if(mReviewAdaprer.getModel().get(position) instanceof FooterReview){
                                    AllReviewsActivity_.intent(context)
                                            .mProductId(getSelectedProduct().getArticleNumber())
                                            .mTotalCount(mReviewAdaprer.getTotalCount()).start();
                                }
                            }
                        }
                    });
            mReviewRecyclerView.addOnItemTouchListener(mReviewItemClickListener);
        } else {
            // The empty state hides the list and offers the create-review button.
            ViewUtils.changeViewVisibilities(View.GONE, mReviewRecyclerView);
            ViewUtils.changeViewVisibilities(View.VISIBLE, mCreateReviewButton);
        }
    }

    /**
     * Called after each expand or collapse and once after the first layout pass; assumes the
     * indicator is a TextView with an end drawable.
     */
    private void updateDescriptionIndicator(final @NonNull LinearExpandableTextView expandableTextView) {
        final int textLines = expandableTextView.getRealLineCount();

        final TextView indicationView = (TextView) expandableTextView.getIndicatorView();
        // Index 2 of getCompoundDrawables is the right-hand drawable; its level selects which
        // image the indicator shows.
        final Drawable drawable = indicationView.getCompoundDrawables()[2];

        // Collapsed text gets level 0 when it has at most 10 lines and level 1 when longer;
        // expanded text always gets level 2, e.g. a collapsed 12-line description gets level 1.
        if (expandableTextView.isCollapsed()) {
            indicationView.setText(R.string.text_show_all);
            drawable.setLevel(
                    textLines <= ProductView.TEXT_LINES_EXTRA_EXPANDABLE ?
                            0 :
                            1
            );
        } else {
            indicationView.setText(R.string.text_show_less);
            drawable.setLevel(2);
        }
    }


    /**
     * Opens the product's web URL in the in-app web screen; an empty URL is only logged and
     * nothing opens.
     */
    private void openInMobileShop(final View button) {
        final Product product = getSelectedProduct();
        final String storeLink = product.getWebUrl();

        // Logs the class name so the missing web URL can be traced to this screen.
        if (TextUtils.isEmpty(storeLink)) {
            Timber.e("The web url is null and the product cannot be opened in the browser. occurred in" +
                            " class: %s",
                    this.getClass().getCanonicalName());
        } else {
            WebActivity_.intent(getContext())
                    .mUri(storeLink)
                    .start();
        }
    }

    /**
     * Hands the number to the app's dial helper with this view's context.
     */
    private void phoneCall(final @NonNull String phoneNumber) {
        AndroidUtils.startDialActivity(
                getContext(),
                phoneNumber
        );
    }

    /**
     * Passes the current store and extra-warranty state from the price view; without a callback
     * the click is dropped.
     */
    private void addToCart() {
        if (mCallback != null) {
            mCallback.onAddToCart(
                    this,
                    mProductPriceView.getStore(),
                    mProductPriceView.isExtraWarrantyChecked()
            );
        }
    }

    /**
     * Long descriptions (more than 10 lines) go to the host via onShowDescription; short ones, or
     * any description when no callback is set, toggle in place.
     */
    private void handleShowMoreClick(final @NonNull ProductItem productItem) {
        if (mDescriptionExpandableTextView.getRealLineCount() > ProductView.TEXT_LINES_EXTRA_EXPANDABLE && mCallback != null) {
            mCallback.onShowDescription(productItem);
        } else {
            mDescriptionExpandableTextView.toggle();
        }
    }



    /**
     * Delegates to the price view, which receives the product in init, so this should only be
     * called after init.
     */
    @NonNull
    public Product getSelectedProduct() {
        return mProductPriceView.getSelectedProduct();
    }
}
