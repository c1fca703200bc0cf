/*
 * Turns content items from the content service into Android views for the hosting activity, one
 * view per item, building composite and accordion items recursively. createContentView hands each
 * item to a type-dispatching method that picks a builder by runtime type and falls back to an
 * empty layout for unknown or null items. Builders share the side and bottom spacing read once in
 * the constructor, and link clicks are routed back to the activity's URL handling or to the
 * product detail screen. The payment builder posts events on the injected bus, and the video
 * builder ties a rotation sensor listener to the view's window attachment.
 */
package de.prinorel.android.presentation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.squareup.otto.Bus;

import de.prinorel.android.application.businessobject.immutable.cart.CartImpl;
import de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl;
import de.prinorel.android.application.businessobject.interfaces.content.AccordionItem;
import de.prinorel.android.application.businessobject.interfaces.content.Carousel;
import de.prinorel.android.application.businessobject.interfaces.content.CategorySlider;
import de.prinorel.android.application.businessobject.interfaces.content.CheckoutDetailsItem;
import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.CtaButtonItem;
import de.prinorel.android.application.businessobject.interfaces.content.DirectPayPalItem;
import de.prinorel.android.application.businessobject.interfaces.content.HtmlItem;
import de.prinorel.android.application.businessobject.interfaces.content.ImageItem;
import de.prinorel.android.application.businessobject.interfaces.content.ItemFormFieldItem;
import de.prinorel.android.application.businessobject.interfaces.content.OrderConfirmationItem;
import de.prinorel.android.application.businessobject.interfaces.content.ProductDetail;
import de.prinorel.android.application.businessobject.interfaces.content.ProductItem;
import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.application.businessobject.interfaces.content.RelatedProducts;
import de.prinorel.android.application.businessobject.interfaces.content.TeaserItem;
import de.prinorel.android.application.businessobject.interfaces.content.TextImageItem;
import de.prinorel.android.application.businessobject.interfaces.content.TextItem;
import de.prinorel.android.application.businessobject.interfaces.content.TitleItem;
import de.prinorel.android.application.businessobject.interfaces.content.VideoBoxItem;
import de.prinorel.android.application.businessobject.interfaces.content.WebItem;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.event.ConradPayPalDataServiceEvent;
import de.prinorel.android.application.service.interfaces.CartService;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.application.service.interfaces.StoreService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.ProductDetailActivity_;
import de.prinorel.android.presentation.activity.WebActivity_;
import de.prinorel.android.presentation.callback.OnAdapterItemClickListener;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.dialog.ButtonsDialogFragment;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.LastSeenItemsManager;
import de.prinorel.android.presentation.manager.UrlMappingManager;
import de.prinorel.android.presentation.provider.TextProvider;
import de.prinorel.android.presentation.utils.AnimationsHelper;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.UrlUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.AccordionView;
import de.prinorel.android.presentation.view.CarouselLastSeenView;
import de.prinorel.android.presentation.view.CarouselView;
import de.prinorel.android.presentation.view.CartView;
import de.prinorel.android.presentation.view.CategorySliderView;
import de.prinorel.android.presentation.view.CheckoutDetailsView;
import de.prinorel.android.presentation.view.CtaButtonView;
import de.prinorel.android.presentation.view.DirectPayPalView;
import de.prinorel.android.presentation.view.ExpandableLinearLayout;
import de.prinorel.android.presentation.view.HandledClickUrlTextView;
import de.prinorel.android.presentation.view.LastSeenListView;
import de.prinorel.android.presentation.view.OrderConfirmationView;
import de.prinorel.android.presentation.view.ProductDetailsView;
import de.prinorel.android.presentation.view.ProductView;
import de.prinorel.android.presentation.view.ProportionalNetworkImageView;
import de.prinorel.android.presentation.view.RecommendationsBundle;
import de.prinorel.android.presentation.view.RecommendationsListView;
import de.prinorel.android.presentation.view.RelatedProductsView;
import de.prinorel.android.presentation.view.StateLinearLayout;
import de.prinorel.android.presentation.view.TeaserView;
import de.prinorel.android.presentation.view.TextImageView;
import de.prinorel.android.presentation.view.webview.ConradWebView;
import de.prinorel.android.process.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class ViewFactory {

    /**
     * Both the inflation context and the host for URL handling, fragment dialogs and starting
     * activities; it is cast from the constructor's context, so only an AbstractFragmentActivity
     * can create this factory.
     */
    protected final AbstractFragmentActivity mAbstractFragmentActivity;

    /**
     * Bus used only by the payment view's buttons to announce payment state changes.
     */
    @NonNull
    @Inject
    Bus mBus;

    @NonNull
    @Inject
    CartService mCartService;

    @NonNull
    @Inject
    ContentService mContentService;

    @NonNull
    @Inject
    StoreService mStoreService;

    /**
     * Marker looked for in an image item's path; when the path contains it, a click opens the
     * product screen instead of following the link URL.
     */
    @NonNull
    private static final String KEY_FOR_PRODUCT = "product";

    @NonNull
    private static final String KEY_ACTION_CODE = "cart.html?ac";

    @NonNull
    @Inject
    ProductService mProductService;

    @NonNull
    @Inject
    ErrorController mErrorController;

    @NonNull
    @Inject
    ProgressController mProgressController;

    /**
     * Passed into text-image and call-to-action views so their own clicks can resolve URLs the
     * same way the activity does.
     */
    @NonNull
    @Inject
    UrlMappingManager mUrlMappingManager;

    @NonNull
    @Inject
    ConfigurationManager mConfigurationManager;

    /**
     * Receives the recommendation whose box identifier is exactly "RecentlyViewed" instead of a
     * view being built for it.
     */
    @NonNull
    @Inject
    LastSeenItemsManager mLastSeenItemsManager;

    /**
     * Supplies the base web URL that is prefixed to relative links tapped inside HTML text.
     */
    @NonNull
    @Inject
    UrlProvider mUrlProvider;

    @NonNull
    @Inject
    TextProvider mTextProvider;

    /**
     * Horizontal margin in pixels, applied left and right by most builders so content lines up;
     * read from a dimension resource and truncated to int, so 16.5 px becomes 16.
     */
    private final int mSidePadding;
    /**
     * Bottom margin in pixels that separates stacked content views inside a vertical parent.
     */
    private final int mBottomPadding;

    /**
     * The context must be an AbstractFragmentActivity or the cast throws ClassCastException before
     * anything else runs.
     */
    public ViewFactory(@NonNull final Context context) {
        mAbstractFragmentActivity = (AbstractFragmentActivity) context;
        // Injection has to precede any builder call, because every @Inject field is null until
        // this line fills it.
        mAbstractFragmentActivity.getActivityComponent().getPresentationViewSubComponent().inject(this);

        mSidePadding = (int) mAbstractFragmentActivity.getResources().getDimension(R.dimen.activity_margin);
        mBottomPadding = (int) mAbstractFragmentActivity.getResources().getDimension(R.dimen.indent_m);
    }

    /**
     * Public entry point; it accepts null and always returns a non-null view, so callers can add
     * the result directly to a layout.
     */
    public View createContentView(@Nullable final ContentItem contentItem) {
        return createViews(contentItem);
    }

    /**
     * Picks a builder by runtime type and returns its view, recursing through composite and
     * accordion builders for nested items.
     */
    @NonNull
    private View createViews(@Nullable final ContentItem contentItem) {
            View view;

            // The checks run top to bottom and the first match wins, so an item implementing two
            // of these types is built by the earlier branch; reordering changes which view such
            // items get.
            if (contentItem instanceof CompositeContentItem) {
                view = createCompositeContentView((CompositeContentItem) contentItem);
            } else if (contentItem instanceof Carousel) {
                view = createCarouselView((Carousel) contentItem);
            } else if (contentItem instanceof CategorySlider) {
                view = createCategorySliderView((CategorySlider) contentItem);
            } else if (contentItem instanceof TeaserItem) {
                view = createTeaserView((TeaserItem) contentItem);
            } else if (contentItem instanceof Recommendation) {
                view = createRecommendationView((Recommendation) contentItem);
            } else if (contentItem instanceof ImageItem) {
                view = createImageView((ImageItem) contentItem);
            } else if (contentItem instanceof TextItem) {
                view = createTextContentView((TextItem) contentItem);
            } else if (contentItem instanceof TitleItem) {
                view = createTitleContentView((TitleItem) contentItem);
            } else if (contentItem instanceof AccordionItem) {
                view = createAccordionView((AccordionItem) contentItem);
            } else if (contentItem instanceof ItemFormFieldItem) {
                view = createHeadlineView((ItemFormFieldItem) contentItem);
            } else if (contentItem instanceof TextImageItem) {
                view = createTextImageView((TextImageItem) contentItem);
            } else if (contentItem instanceof ProductItem) {
                view = createProductView((ProductItem) contentItem);
            } else if (contentItem instanceof ProductDetail) {
                view = createProductDetailView((ProductDetail) contentItem);
            } else if (contentItem instanceof RelatedProducts) {
                view = createRelatedProductsView((RelatedProducts) contentItem);
            } else if (contentItem instanceof HtmlItem) {
                view = createHtmlContentView((HtmlItem) contentItem);
            } else if (contentItem instanceof WebItem) {
                view = createWebContentView((WebItem) contentItem);
            } else if (contentItem instanceof DirectPayPalItem) {
                view = createDirectPayPalView((DirectPayPalItem) contentItem);
            } else if (contentItem instanceof VideoBoxItem) {
                view = createVideoBoxContentView((VideoBoxItem) contentItem);
            } else if (contentItem instanceof OrderItemImpl) {
                view = createOrderView((OrderItemImpl) contentItem);
            } else if (contentItem instanceof CartImpl) {
                view = createCartView((CartImpl) contentItem);
            } else if (contentItem instanceof OrderConfirmationItem) {
                view = createOrderConfirmationView((OrderConfirmationItem) contentItem);
            } else if (contentItem instanceof CheckoutDetailsItem) {
                view = createCheckoutDetailsView((CheckoutDetailsItem) contentItem);
            } else if(contentItem instanceof Form) {
                view = createFormView((Form) contentItem);
            } else if (contentItem instanceof CtaButtonItem) {
                view = createCtaButtonView((CtaButtonItem) contentItem);
            } else {
                if (contentItem != null) {
                    Timber.e("Not implemented View for %s", contentItem.getClass());
                }
                view = new LinearLayout(mAbstractFragmentActivity);
            }

        return view;
    }

    /**
     * A fresh form factory is created per form, so no form state is kept between calls on this
     * factory.
     */
    protected View createFormView(@NonNull Form form) {
        FormViewFactory viewFactory = new FormViewFactory(mAbstractFragmentActivity);
        return viewFactory.createFormView(form);
    }

    /**
     * Children are built through the same dispatcher, so a composite may contain any supported
     * item, including other composites, and they are stacked vertically on a white background in
     * list order.
     */
    private View createCompositeContentView(@NonNull final CompositeContentItem content) {
        final LinearLayout parentLayout = new StateLinearLayout(mAbstractFragmentActivity);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setBackgroundColor(ContextCompat.getColor(mAbstractFragmentActivity, android.R.color.white));
        for (final ContentItem child : content.getContentItems()) {
            final View childView = createViews(child);
            parentLayout.addView(childView);
        }
        return parentLayout;
    }

    /**
     * Items are copied into a new list and the click listener is installed only when the carousel
     * has items; an empty carousel yields a bare view with no listener.
     */
    private View createCarouselView(@NonNull final Carousel content) {
        final CarouselView carouselView = new CarouselView(mAbstractFragmentActivity);
        if (!content.getItems().isEmpty()) {
            final List<Carousel.CarouselItem> carouselItems = new ArrayList<>(content.getItems().size());
            for (Carousel.CarouselItem item : content.getItems()) {
                carouselItems.add(item);
            }
            carouselView.setCarouselItems(carouselItems);
            carouselView.setOnItemClickListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(@NonNull final ViewGroup parentView, @NonNull final View view, final int position) {

                    // The position is looked up on the view rather than in the captured list, so
                    // the URL matches whatever item the carousel currently shows at that index.
                    String carouselItemUrl = carouselView.getItem(position).getUrl();

                    // An item without a URL is logged and ignored instead of being handed to the
                    // activity.
                    if(TextUtils.isEmpty(carouselItemUrl)) {
                        Timber.e("Could not open browser for carousel item as product url was null");
                    } else {
                        ViewFactory.this.mAbstractFragmentActivity.handleUrl(
                                carouselItemUrl,
                                AnimationsHelper.makeScaleUpAnimation(carouselView)
                        );
                    }
                }
            });
        }
        return carouselView;
    }

    /**
     * Only sections whose inner item list is non-null and non-empty are passed on; if every
     * section is empty, the slider gets an empty list, and if there are no sections at all the
     * setter is never called.
     */
    private View createCategorySliderView(@NonNull final CategorySlider content) {
        final CategorySliderView categorySliderView = new CategorySliderView(mAbstractFragmentActivity);
        if (!content.getSections().isEmpty()) {
            final List<CategorySlider.CategorySliderItem> carouselItems = new ArrayList<>(content.getSections().size());
            for (CategorySlider.CategorySliderItem item : content.getSections()) {
                if(item.getItem()!= null && item.getItem().size()>0){
                    carouselItems.add(item);
                }
            }

            categorySliderView.setCategorySliderItem(carouselItems);
        }
        return categorySliderView;
    }

    /**
     * The box identifier decides the view: "RecentlyViewed" is stored in the last-seen manager and
     * gets an empty placeholder, identifiers containing either of the two per-product
     * recommendation names also get a placeholder, and "RecentlyViewedHack" with at least two
     * items gets the last-seen carousel and list.
     */
    private View createRecommendationView(@NonNull final Recommendation recommendation) {

        String boxIdentifier =  recommendation.getBoxIdentifier();
        if(!TextUtils.isEmpty(boxIdentifier)){
            if("RecentlyViewed".equals(boxIdentifier)){
                mLastSeenItemsManager.setRecommendationLastSeen(recommendation);
                return new LinearLayout(mAbstractFragmentActivity);
            }else if(boxIdentifier.contains("RecosForLastProduct")
                    || boxIdentifier.contains("RecosForSecondLastProduct")){
                return new LinearLayout(mAbstractFragmentActivity);
            }else if("RecentlyViewedHack".equals(boxIdentifier) && recommendation.getItems().size()>1){
                return createLastSeenView(recommendation);
            }
        }

        // Generic case: a list view with an optional title; the items are copied into a new list
        // and set only when there are any.
        RecommendationsListView view = new RecommendationsListView(mAbstractFragmentActivity);
        if(recommendation.getTitle()!= null){
            view.setTitle(recommendation.getTitle());
        }

        if (!recommendation.getItems().isEmpty()) {
            view.setRecommendations(new ArrayList<Recommendation.RecommendationItem>(recommendation.getItems()));
        }


        return view;
    }

    /**
     * Builds a vertical wrapper with the standard side and bottom margins, holding a carousel of
     * recently seen items on top and a list view below that is given the carousel instance.
     */
    private View createLastSeenView(Recommendation recommendation) {

        LinearLayout view = new LinearLayout(mAbstractFragmentActivity);
        view.setOrientation(LinearLayout.VERTICAL);

        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) layoutParams).setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        view.setLayoutParams(layoutParams);

        final CarouselLastSeenView mCarouselLastSeenView = new CarouselLastSeenView(mAbstractFragmentActivity);

        if (!recommendation.getItems().isEmpty()) {
            final List<Recommendation.RecommendationItem> carouselItems = new ArrayList<>(recommendation.getItems().size());
            for (Recommendation.RecommendationItem item : recommendation.getItems()) {
                // Null entries are skipped for the carousel so the click handler always finds an
                // item with product data at a tapped position.
                if(item != null){
                    carouselItems.add(item);
                }
            }

            if(recommendation.getTitle()!= null){
                mCarouselLastSeenView.setTitle(recommendation.getTitle());
            }

            mCarouselLastSeenView.setCarouselItems(carouselItems);

            mCarouselLastSeenView.setOnItemClickListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(@NonNull final ViewGroup parentView, @NonNull final View view, final int position) {

                    // A tap opens the product detail screen for the tapped item's product number;
                    // an item without a number is logged and nothing opens.
                    String productId = mCarouselLastSeenView.getItem(position).mItem.getProductNumber();
                    if (productId == null) {
                        Timber.e("Could not get product id from the recommendation item");
                    } else {
                        ProductDetailActivity_.intent(mAbstractFragmentActivity)
                                .mProductNumber(productId)
                                .start();
                    }
                }
            });
        }

        view.addView(mCarouselLastSeenView);

        // The list receives the carousel it sits under, and its own copy of the recommendation
        // items, so the two views are linked when shown together.
        LastSeenListView mLastSeenListView = new LastSeenListView(mCarouselLastSeenView, mAbstractFragmentActivity);
        if (!recommendation.getItems().isEmpty()) {
            mLastSeenListView.setRecommendations(new ArrayList<Recommendation.RecommendationItem>(recommendation.getItems()));
        }

        view.addView(mLastSeenListView);

        return view;
    }

    /**
     * Used only for recommendations embedded in product details; it applies the standard side and
     * bottom margins and sets the title only when one exists.
     */
    private View createRecommendationBundleView(@NonNull final Recommendation recommendation) {

        RecommendationsBundle recommendationsView = new RecommendationsBundle(mAbstractFragmentActivity);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) layoutParams).setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        recommendationsView.setData(recommendation.getItems());
        recommendationsView.setLayoutParams(layoutParams);
        if(recommendation.getTitle()!= null){
            recommendationsView.setTitle(recommendation.getTitle());
        }

        return recommendationsView;
    }

    /**
     * Each section becomes its own related-products view, stacked vertically, with a top padding
     * of the indent_l dimension so consecutive sections are spaced apart.
     */
    private View createRelatedProductsView(@NonNull final RelatedProducts relatedProducts) {

        final LinearLayout sectionContainer = new LinearLayout(mAbstractFragmentActivity);
        sectionContainer.setOrientation(LinearLayout.VERTICAL);

        if (!relatedProducts.getSections().isEmpty()) {

            for (RelatedProducts.RelatedProductsItem section : relatedProducts.getSections()) {
                RelatedProductsView relatedProductsView = new RelatedProductsView(mAbstractFragmentActivity);

                if(!TextUtils.isEmpty(section.getTitle())){
                    relatedProductsView.setTitle(section.getTitle());
                }

                // Section items are related-product entries that are also Products, so they are
                // copied into a Product list for the view; an empty section still gets a view with
                // an empty list.
                final List<Product> productItems = new ArrayList<>();
                if(!section.getItems().isEmpty()){
                    for (RelatedProducts.RelatedProductsItem.RelatedProductItem relatedProductItem : section.getItems()) {
                        productItems.add(relatedProductItem);
                    }
                }
                relatedProductsView.setRelatedProducts(productItems);
                int padding = (int) mAbstractFragmentActivity.getResources().getDimension(R.dimen.indent_l);

                relatedProductsView.setPadding(0, padding, 0, 0);
                sectionContainer.addView(relatedProductsView);
            }
        }

        return sectionContainer;
    }

    /**
     * The image is loaded through the application component's shared image loader only when both
     * the image item and its URL are non-null.
     */
    private View createTeaserView(@NonNull final TeaserItem content) {

        final TeaserView teaserView = new TeaserView(mAbstractFragmentActivity);
        if (content.getImageItem() != null && content.getImageItem().getUrl() != null) {
            teaserView.setImageURL(content.getImageItem().getUrl(),
                    ConradApplication_.getInstance().getComponent().getImageLoader());
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);

        teaserView.setLayoutParams(layoutParams);

        String url = content.getUrl();
        // The teaser link is set only for a non-empty URL, so teasers without a link stay without
        // a target.
        if (!TextUtils.isEmpty(url)) {
            teaserView.setTeaserURL(url);
        }

        return teaserView;
    }

    /**
     * A null image URL becomes an empty string so the overload's non-null contract holds; the view
     * then shows the placeholder drawable.
     */
    private View createImageView(@NonNull final ImageItem imageItem) {
        String imageUrl = imageItem.getImageUrl();
        return createImageView((imageUrl != null) ? imageUrl : "", imageItem.getUrl(), imageItem.getPath());
    }

    /**
     * Shows a network image with the same placeholder for loading and error, and adds a click
     * handler only when there is a link URL or a path to act on.
     */
    private View createImageView(@NonNull final String imageUrl, @Nullable final String linkUrl, @Nullable String path) {
        final NetworkImageView imageView = new ProportionalNetworkImageView(mAbstractFragmentActivity);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setDefaultImageResId(R.drawable.placeholder_big);
        imageView.setErrorImageResId(R.drawable.placeholder_big);
        ViewCompat.setPaddingRelative(imageView, mSidePadding, 0, mSidePadding, 0);

        imageView.setImageUrl(imageUrl, ConradApplication_.getInstance().getComponent().getImageLoader());

        if (!TextUtils.isEmpty(linkUrl) || !TextUtils.isEmpty(path)) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // A path containing the product marker takes precedence over the link URL; the
                    // product number comes from the path's query part and opens the product detail
                    // screen.
                    if(!TextUtils.isEmpty(path) && path.contains(KEY_FOR_PRODUCT)) {
                        String productNumber = UrlUtils.obtainQueryFromUrl(path);
                        ProductDetailActivity_.intent(view.getContext())
                                .mProductNumber(productNumber)
                                .start();
                    } else if (!TextUtils.isEmpty(linkUrl)){
                        // Otherwise the link is tagged with the tracking identifier and resolved
                        // by the activity's mapping service, with a scale-up animation starting
                        // from the image.
                        ViewFactory.this.mAbstractFragmentActivity.handleUrlWithMappingService(
                                AndroidUtils.addTrackingIdentifier(linkUrl),
                                AnimationsHelper.makeScaleUpAnimation(imageView));
                    }

                }
            });
        }

        return imageView;
    }


    /**
     * Each section gets a header inflated from a layout and a content column whose children are
     * built recursively, both wrapped in an expandable layout that the accordion adds as one
     * section.
     */
    private View createAccordionView(@NonNull AccordionItem content) {

        final AccordionView accordionView = new AccordionView(mAbstractFragmentActivity);
        accordionView.setId(R.id.accordeon_view_id);

        for (AccordionItem.AccordionSection accordionSection : content.getSections()) {
            // Inflating with a null parent drops the root's layout parameters from the XML, which
            // is why explicit width and height are given when the header is added below.
            final ViewGroup sectionView = (ViewGroup) LayoutInflater.from(mAbstractFragmentActivity)
                            .inflate(R.layout.view_accordeon_section, null);

            // Only the horizontal padding is replaced; the top and bottom padding from the
            // inflated layout are kept.
            ViewCompat.setPaddingRelative(sectionView, mSidePadding, sectionView.getPaddingTop(), mSidePadding, sectionView.getPaddingBottom());

            final TextView titleView = (TextView) sectionView.findViewById(R.id.view_accordeon_section_titleTextView);
            titleView.setText(accordionSection.getTitle());

            final LinearLayout sectionsContentView = new LinearLayout(mAbstractFragmentActivity);
            sectionsContentView.setOrientation(LinearLayout.VERTICAL);
            sectionsContentView.setBaselineAligned(false);
            sectionsContentView.setBackgroundResource(AndroidUtils.getResourceIdByAttr(mAbstractFragmentActivity, android.R.attr.windowBackground));

            for (ContentItem contentComponent : accordionSection.getContentItems()) {

                sectionsContentView.addView(createViews(contentComponent));
            }

            final ExpandableLinearLayout accordionSectionView = new ExpandableLinearLayout(mAbstractFragmentActivity);
            // Every section wrapper receives the same id, so sections cannot be told apart by id
            // lookup inside one accordion.
            accordionSectionView.setId(R.id.expandable_view_id);
            accordionSectionView.addView(sectionView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            accordionSectionView.addView(sectionsContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            accordionView.addSectionView(accordionSectionView);
        }

        return accordionView;
    }

    /**
     * A null text is turned into an empty string; the margins are set again here although the
     * string overload already applies the same ones.
     */
    private View createTextContentView(@NonNull final TextItem textItem) {
        View view = createTextContentView(textItem.getText() != null ? textItem.getText() : "");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Produces a vertical block of a heading followed by a thin divider line, styled by the item's
     * type and style values.
     */
    private View createTitleContentView(@NonNull final TitleItem textItem){

        LinearLayout view = new LinearLayout(mAbstractFragmentActivity);
        view.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);

        view.setLayoutParams(layoutParams);

        TextView textView = new TextView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The text is inset by the side padding inside a container that already has that margin,
        // so with a side padding of 16 px the text starts 32 px from the edge while the divider
        // starts at 16 px.
        textLayoutParams.setMargins(mSidePadding, 0, mSidePadding, 0);
        textView.setLayoutParams(textLayoutParams);
        textView.setText(TextUtils.isEmpty(textItem.getTitle()) ? "" : textItem.getTitle());

        // Only the exact type "h1" gets the larger title appearance; any other or missing type
        // uses the subhead appearance.
        if(!TextUtils.isEmpty(textItem.getType()) && textItem.getType().equals("h1")){
            TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_Title);
        } else {
            TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_Subhead);
        }

        // Only the exact style "black" gives black text; anything else, including no style, uses
        // the app's cyan color resource.
        if(!TextUtils.isEmpty(textItem.getStyle()) && textItem.getStyle().equals("black")){
            textView.setTextColor(ContextCompat.getColor(mAbstractFragmentActivity, android.R.color.black));

        } else {
            textView.setTextColor(ContextCompat.getColor(mAbstractFragmentActivity, R.color.conrad_cyan));

        }

        view.addView(textView);

        // The divider's height comes from the separator dimension in whole pixels and spans the
        // full width of the container.
        View divider = new View(mAbstractFragmentActivity);
        LinearLayout.LayoutParams dividerLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.height_separator));
        divider.setBackgroundColor(ContextCompat.getColor(ConradApplication.getAppContext(), R.color.conrad_grey_medium));
        view.addView(divider, dividerLP);

        return view;
    }

    /**
     * Renders HTML text whose link taps are intercepted and routed by type: mail address, opt-out
     * link, or web link.
     */
    private View createTextContentView(@NonNull final String text) {
        final HandledClickUrlTextView view = new HandledClickUrlTextView(mAbstractFragmentActivity);
        view.setHandledClickUrlListener(new HandledClickUrlTextView.HandledClickDrawStateUrlListener() {
            @Override
            public void onUrlLinkClick(@NonNull final View widget, @NonNull final String urlHref) {
                String cleanUrl = urlHref.replace("mailto:", "").trim();
                if (Patterns.EMAIL_ADDRESS.matcher(cleanUrl).matches()) {
                    AndroidUtils.startEmailActivity(mAbstractFragmentActivity, cleanUrl, null, null);
                } else {
                    // A link containing the opt-out marker switches tracking mode off on the
                    // application and confirms that with a one-button dialog instead of opening a
                    // page.
                    if (cleanUrl.contains("conrad-optout")){
                        ConradApplication.getApplication().setTrackingMode(false);
                        final ButtonsDialogFragment fragment = new ButtonsDialogFragment();
                        fragment.setMessage(mAbstractFragmentActivity.getString(R.string.text_dialog_opt_out));
                        fragment.setTitle(mAbstractFragmentActivity.getString(R.string.title_dialog_opt_out));
                        fragment.setNeutralButtonName(mAbstractFragmentActivity.getString(android.R.string.ok));
                        fragment.show(mAbstractFragmentActivity.getSupportFragmentManager(), null);

                    } else {
                        // The original href, not the stripped one, is used here; a link without
                        // "://", such as "/help.html", is made absolute by prefixing the
                        // provider's web URL before being tagged and handed to the mapping
                        // service.
                        String url = urlHref;
                        if (!url.toLowerCase(Locale.getDefault()).contains("://")) {
                            url = mUrlProvider.provideWebUrl() + url;
                        }
                        mAbstractFragmentActivity.handleUrlWithMappingService(
                                AndroidUtils.addTrackingIdentifier(url),
                                AnimationsHelper.makeScaleUpAnimation(view));
                    }
                }
            }

            // The listener interface requires this callback; leaving the paint untouched keeps the
            // link drawing as configured on the text view.
            @SuppressWarnings("EmptyMethod")
            @Override
            public void updateDrawState(@NonNull final TextPaint ds) {
                // Dummy Method
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        view.setLayoutParams(layoutParams);
        // The theme's primary color is resolved with references followed, so typedValue.data holds
        // the final color value used for links.
        TypedValue typedValue = new TypedValue();
        mAbstractFragmentActivity.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        int color = typedValue.data;

        view.setText(StringUtils.fromHtml(text));
        view.setTextColor(ContextCompat.getColor(mAbstractFragmentActivity, android.R.color.black));
        view.setLinkTextColor(color);

        return view;
    }

    /**
     * Form-field items are shown only as a headline: the label is parsed as HTML and styled as a
     * black title.
     */
    private View createHeadlineView(@NonNull final ItemFormFieldItem titleItem) {
        final TextView view = new TextView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        view.setLayoutParams(layoutParams);
        view.setText(StringUtils.fromHtml(titleItem.getLabel()));
        TextViewCompat.setTextAppearance(view, R.style.TextAppearance_Title);
        view.setTextColor(ContextCompat.getColor(mAbstractFragmentActivity, android.R.color.black));

        return view;
    }

    private View createTextImageView(@NonNull TextImageItem textImageItem) {
        final TextImageView textImageView = new TextImageView(mAbstractFragmentActivity);
        textImageView.setTextImageItem(textImageItem);
        textImageView.setUrlMappingManager(mUrlMappingManager);
        return textImageView;
    }

    /**
     * The product view is initialised with only the item; the other three arguments are passed as
     * null.
     */
    private View createProductView(@NonNull final ProductItem productItem) {
        final ProductView productView = new ProductView(mAbstractFragmentActivity);
        productView.init(productItem, null, null, null);

        return productView;
    }

    /**
     * Stacks a technical-details view titled from a string resource, followed by a bundle view for
     * each included recommendation that has more than one item.
     */
    private View createProductDetailView(ProductDetail productDetail) {
        final LinearLayout view = new LinearLayout(mAbstractFragmentActivity);
        view.setOrientation(LinearLayout.VERTICAL);

        //todo: Beide Details gut gekapselt darstellen
        List<? extends ProductDetail.ProductDetailItem> productDetailItems = productDetail.getDetails();
        ProductDetailsView productDetailsView =
                new ProductDetailsView(mAbstractFragmentActivity);
        productDetailsView.setId(R.id.expandable_view_id);
        productDetailsView.setTitle(mAbstractFragmentActivity.getString(R.string.fragment_product_detail_title_technical_details));
        productDetailsView.addProductDetailItems(productDetailItems);
        view.addView(productDetailsView);

        List<? extends ContentItem> includedComponents = productDetail.getIncludedComponents();
        if(includedComponents != null && includedComponents.size()>0){

            for (int i = 0; i < includedComponents.size(); i++) {
                // The instanceof test already excludes null entries, and components that are not
                // recommendations are skipped without a view.
                if(includedComponents.get(i) instanceof Recommendation){
                    Recommendation recommendation = (Recommendation) includedComponents.get(i);
                    if(recommendation != null && recommendation.getItems().size()>1) {
                        view.addView(createRecommendationBundleView((Recommendation) includedComponents.get(i)));
                    }
                }
            }
        }

        return view;
    }

    /**
     * Handles link taps inside HTML content views; returning true for every URL means the embedded
     * web view never navigates away from its own content.
     */
    private class MyWebViewClient extends WebViewClient

    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String path) {
            // Map links and any URL without "http" are handed to the system as a view intent, so
            // another app handles them; an URL with no matching app makes startActivity throw.
            if (path.contains("/maps/")) {
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                mAbstractFragmentActivity.startActivity(mapIntent);
            }
            else if (!path.contains("http")){
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                mAbstractFragmentActivity.startActivity(mapIntent);
            }
            else {
                // Remaining web links open in the app's own web screen.
                WebActivity_.intent(mAbstractFragmentActivity).mUri(path).start();
            }

            return true;
        }
    }

    /**
     * Loads the item's HTML string directly with no base URL, so taps on its links go through the
     * web view client above.
     */
    private View createHtmlContentView(HtmlItem htmlItem) {
        final WebView view = new WebView(mAbstractFragmentActivity);
        view.setWebViewClient(new MyWebViewClient());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        view.setLayoutParams(layoutParams);
        view.loadDataWithBaseURL(null, htmlItem.getHtmlString(), "text/html", "UTF-8", null);
        return view;
    }

    private View createWebContentView(WebItem webItem) {
        final ConradWebView webView = new ConradWebView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        webView.setLayoutParams(layoutParams);
        // The comparison is exact and case-sensitive, so only "POST" sends the parameters in a
        // POST body; any other method loads the URL with a plain GET, and a null method throws.
        if(webItem.getMethod().equals("POST")){
            webView.sendPostWithParams(webItem.getUrl(), webItem.getParameters());
        } else {
            webView.loadUrl(webItem.getUrl());
        }
        return webView;
    }

    /**
     * Wires the payment view's two buttons to bus events and then asks the view to prepare the
     * payment.
     */
    private View createDirectPayPalView(DirectPayPalItem mDirectPayPalItem) {
        final DirectPayPalView directPayPalView = new DirectPayPalView(mAbstractFragmentActivity, mDirectPayPalItem);

        Button payByPayPalButton = (Button) directPayPalView.findViewById(R.id.view_direct_paypal_pay_by_paypal);
        payByPayPalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // The state posted depends on whether the view already holds a payment id:
                // prepared when it does, initialized when it does not.
                if(directPayPalView.isPaymentIDGenerated()){
                    mBus.post(new ConradPayPalDataServiceEvent(null,
                            ConradPayPalDataServiceEvent.DirectPayPalPaymentState.PAYPAL_PAYMENT_PREPARED));
                } else {
                    mBus.post(new ConradPayPalDataServiceEvent(null,
                            ConradPayPalDataServiceEvent.DirectPayPalPaymentState.PAYPAL_PAYMENT_INITIALIZED));
                }

            }
        });


        Button cancelPaymentButton = (Button) directPayPalView.findViewById(R.id.view_direct_paypal_cancel_payment);
        cancelPaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Cancelling posts the not-authorized state; all three events are posted with null
                // as the first argument.
                mBus.post(new ConradPayPalDataServiceEvent(null,
                        ConradPayPalDataServiceEvent.DirectPayPalPaymentState.PAYPAL_PAYMENT_NOT_AUTHORIZED));
            }
        });

        // Preparation runs after both listeners are attached, so a button pressed right after the
        // view appears already has its handler.
        directPayPalView.preparePayment();

        return directPayPalView;
    }

    /**
     * Shows web video full screen by hiding the activity's content root and adding a black
     * container on top; the fields hold that state between the show and hide callbacks.
     */
    private class MyWebChromeClient extends WebChromeClient {

        FrameLayout mContentView;
        FrameLayout mCustomViewContainer;
        View mCustomView;
        WebChromeClient.CustomViewCallback mCustomViewCallback;

        private final FrameLayout.LayoutParams mLayoutParameters = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        MyWebChromeClient() {
            //empty
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // Only one custom view is shown at a time; a second request is answered immediately as
            // hidden so the web view does not wait on it.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            // The activity's content root must exist under this id and be a FrameLayout, otherwise
            // this returns null or the cast fails.
            mContentView = (FrameLayout) mAbstractFragmentActivity.findViewById(R.id.activity_simple_content_rootView);
            mContentView.setVisibility(View.GONE);

            mCustomViewContainer = new FrameLayout(mAbstractFragmentActivity);
            mCustomViewContainer.setLayoutParams(mLayoutParameters);
            mCustomViewContainer.setBackgroundResource(android.R.color.black);
            view.setLayoutParams(mLayoutParameters);
            mCustomViewContainer.addView(view);
            mCustomView = view;
            mCustomViewCallback = callback;
            mCustomViewContainer.setVisibility(View.VISIBLE);
            // The container is added as an extra content view of the activity, on top of the
            // hidden content root, filling the window.
            mAbstractFragmentActivity.addContentView(mCustomViewContainer, mLayoutParameters);
        }


        @Override
        public void onHideCustomView() {
            // Hiding without a preceding show is a no-op, which also keeps the container and
            // callback fields from being used while unset.
            if (mCustomView == null)
                return;

            mCustomView.setVisibility(View.GONE);
            mCustomViewContainer.removeView(mCustomView);
            mCustomView = null;
            mCustomViewContainer.setVisibility(View.GONE);
            // The callback tells the web view the full-screen view is gone, before the normal
            // content is shown again and the container is detached from its parent.
            mCustomViewCallback.onCustomViewHidden();
            mContentView.setVisibility(View.VISIBLE);

            ((ViewGroup) mCustomViewContainer.getParent()).removeView(mCustomViewContainer);
        }
    }

    /**
     * Embeds the item's video URL in an iframe sized from the screen width and shows it in a
     * JavaScript-enabled web view with full-screen support through the chrome client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private View createVideoBoxContentView(VideoBoxItem videoBoxItem) {


        DisplayMetrics displayMetrics = new DisplayMetrics();
        mAbstractFragmentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The iframe height is half the screen width, so a 1080 px wide display gives a 1080 by
        // 540 player.
        int width = displayMetrics.widthPixels;

        String yt_html = "<iframe class=\"youtube-player\" style=\"border: 0; width: " + width + "; height: "+ (width / 2)+ ";padding:0px; margin:0px\" id=\"ytplayer\" type=\"text/html\" src=\"" + videoBoxItem.getYoutubeVideoUrl() + "\" frameborder=\"0\" allowfullscreen autobuffer\">\n"+
                "</iframe>\n";



        WebView myWebView = new WebView(mAbstractFragmentActivity);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        myWebView.setLayoutParams(layoutParams);

        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setWebChromeClient(new MyWebChromeClient());
        myWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        myWebView.setHorizontalScrollBarEnabled(false);
        myWebView.setVerticalScrollBarEnabled(false);
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        myWebView.getSettings().setBuiltInZoomControls(false);
        // A scale of 0 leaves the initial zoom to the web view, which together with overview mode
        // and the wide viewport fits the iframe to the view width.
        myWebView.setInitialScale(0);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setUseWideViewPort(true);
        // Playback may start without a tap; this setting is the reason the method requires API 17.
        myWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        myWebView.setBackgroundColor(ConradApplication.getAppContext().getResources()
                .getColor(R.color.conrad_grey_light_1));
        myWebView.loadData(yt_html,"text/html", "UTF-8");


        WebView finalMyWebView = myWebView;
        // A one-element array is used because the anonymous listener can only capture effectively
        // final locals but must flip this flag; it records whether landscape layout parameters are
        // applied.
        boolean[] orientationChange = new boolean[1];

        LinearLayout.LayoutParams mLayoutParameters = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // On every rotation sensor event the current configuration orientation is checked, and the
        // layout parameters are reapplied only when it differs from the recorded flag, so repeated
        // events in the same orientation do nothing.
        SensorEventListener mSensorEvent = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {

                if(ConradApplication.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ) {

                    if(orientationChange[0]){
                        if(finalMyWebView!=null){
                            // Both orientations apply the same match-parent parameters with the
                            // standard margins; only the flag value differs.
                            mLayoutParameters.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
                            finalMyWebView.setLayoutParams(mLayoutParameters);
                            orientationChange[0] = false;
                        }
                    }

                } else {
                    if(!orientationChange[0]){
                        if(finalMyWebView!=null){
                            mLayoutParameters.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
                            finalMyWebView.setLayoutParams(mLayoutParameters);
                            orientationChange[0] = true;
                        }
                    }

                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }
        } ;

        SensorManager mSensorManager = (SensorManager) mAbstractFragmentActivity.getSystemService(Context.SENSOR_SERVICE);
        // The sensor listener is registered when the web view attaches to a window and removed
        // when it detaches, so it only runs while the video is on screen and is not left
        // registered after the view is gone.
        myWebView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mSensorManager.registerListener(mSensorEvent, mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                        SensorManager.SENSOR_DELAY_NORMAL);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mSensorManager.unregisterListener(mSensorEvent);
            }
        });

        return myWebView;
    }

    /**
     * A cart and a finished order use the same cart view; they differ only in the second
     * activation flag, true for a cart and false for an order.
     */
    private View createCartView(CartImpl cart) {

        CartView cartView = new CartView(mAbstractFragmentActivity);
        cartView.activate(false, true);
        cartView.updateCart(cart);

        return cartView;
    }

    private View createOrderView(OrderItemImpl orderItem) {
        CartView cartView = new CartView(mAbstractFragmentActivity);
        cartView.activate(false, false);
        cartView.updateCart(orderItem);

        return cartView;
    }

    /**
     * The details item is set with the flag true after the standard margins are applied.
     */
    private View createCheckoutDetailsView(CheckoutDetailsItem checkoutDetailsItem) {
        CheckoutDetailsView checkoutDetailsView = new CheckoutDetailsView(mAbstractFragmentActivity);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        checkoutDetailsView.setLayoutParams(layoutParams);

        checkoutDetailsView.setCheckoutDetailsItem(checkoutDetailsItem, true);
        return checkoutDetailsView;
    }

    private View createOrderConfirmationView(OrderConfirmationItem orderConfirmationItem) {

        OrderConfirmationView orderConfirmationView = new OrderConfirmationView(mAbstractFragmentActivity);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        orderConfirmationView.setLayoutParams(layoutParams);


        // Building this view also hides the activity's progress indicator, so the confirmation
        // replaces any loading state once it is constructed.
        mProgressController.hideProgress();

        orderConfirmationView.setOrderConfirmationItem(orderConfirmationItem);
        // A generated id gives each confirmation view a distinct id within the hierarchy.
        orderConfirmationView.setId(ViewUtils.generateViewId());
        return orderConfirmationView;
    }

    /**
     * The call-to-action view gets the URL mapping manager and a generated id before its item is
     * set, along with the standard side and bottom margins.
     */
    private View createCtaButtonView(CtaButtonItem ctaButtonItem){
        CtaButtonView ctaButtonView = new CtaButtonView(mAbstractFragmentActivity);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        ctaButtonView.setLayoutParams(layoutParams);
        ctaButtonView.setUrlMappingManager(mUrlMappingManager);
        ctaButtonView.setId(ViewUtils.generateViewId());
        ctaButtonView.setCtaButtonItem(ctaButtonItem);

        return ctaButtonView;
    }
}
