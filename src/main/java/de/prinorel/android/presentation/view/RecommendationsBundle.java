/*
 * Shows a product bundle: a list of related products, a grid of the bundle items with null
 * placeholders between them, the summed bundle price, legal and shipping notes, and a button that
 * puts every bundle item into the cart. init takes its services from the host activity's
 * component, so the view's Context must be an AbstractFragmentActivity, and it builds the grid
 * adapter empty. setData then fills the list adapter and the grid adapter and registers an
 * observer that recomputes the total whenever the grid adapter reports a change. The add-to-cart
 * button, the total and grid clicks all read the grid adapter's model and skip its null entries.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.ProductDetailActivity_;
import de.prinorel.android.presentation.adapter.products.RelatedProductAdapter;
import de.prinorel.android.presentation.adapter.recommendations.RecommendationBundleAdapter;
import de.prinorel.android.presentation.callback.RecyclerOnItemInteractionListener;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.di.PresentationActivityComponent;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.provider.TextProvider;
import de.prinorel.android.presentation.utils.AnimationsHelper;
import de.prinorel.android.presentation.utils.image.ImageUtils;
import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class RecommendationsBundle extends ExpandableLinearLayout {

    /**
     * Two decimal places for the total, e.g. 19.75 for a sum of 19.75.
     */
    private static final String DECIMAL_FORMAT = "%.2f";
    private RecyclerView mRecyclerView;
    private RelatedProductAdapter mAdapter;
    private TextView mTextViewTitle;
    private GridView mGridView;
    private RecommendationBundleAdapter mRecommendationBundleAdapter;
    private ExpandableLinearLayout mExpandableContainer;
    private TextView mExpandableTitle;
    private TextView mBundleTotalPrice;
    private TextView mBundleLegalInformation;
    private TextView mBundleLegalShippingInformation;
    @Inject
    CartServiceManager mCartService;
    @Inject
    ProgressController mProgressController;
    @Inject
    ConfigurationManager mConfigurationManager;
    @Inject
    ErrorController mErrorController;
    @Inject
    TextProvider mTextProvider;

    /**
     * Kept to start activities and to reach the host activity for URL handling.
     */
    private Context mContext;

    public RecommendationsBundle(Context context) {
        this(context, null);
        mContext = context;
    }

    public RecommendationsBundle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    /**
     * The shorter constructors chain here, so init runs once per instance.
     */
    public RecommendationsBundle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecommendationsBundle(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    private void init() {

        // obtain dependencies from the activity component
        PresentationActivityComponent activityComponent = ((AbstractFragmentActivity) getContext()).getActivityComponent();
        // These services come from the activity component, not from field injection, so they are
        // usable right after construction.
        mProgressController = activityComponent.getProgressController();
        mConfigurationManager = activityComponent.getConfigurationManager();
        mCartService = activityComponent.getCartServiceManager();
        mTextProvider = activityComponent.getTextProvider();

        LayoutInflater layoutInflater
            = (LayoutInflater) getContext().getSystemService
            (Context.LAYOUT_INFLATER_SERVICE);

        layoutInflater.inflate(R.layout.recommendation_bundle, this, true);

        // Stacks the inflated title, grid, list, price and legal views top to bottom.
        setOrientation(VERTICAL);

        // Initialize expandable container and its title
        mExpandableContainer = (ExpandableLinearLayout) findViewById(R.id.recommendation_bundle_expandable_linear_layout);
        mExpandableTitle = (TextView) findViewById(R.id.recommendation_bundle_expandable_title);
        // Hands the container the show-more and show-less strings together with the title view
        // they are shown in.
        mExpandableContainer.setTextChanger(getContext().getString(R.string.show_more_bundle), getContext().getString(R.string.show_less_bundle), mExpandableTitle);

        // Initialize title
        mTextViewTitle = (TextView) findViewById(R.id.recommendation_bundle_textViewTitle);

        // Initialize the grid view.
        mGridView = (GridView) findViewById(R.id.recommendation_bundle_grid_view);

        // Initialize the results recycler view.
        mRecyclerView = (RecyclerView) findViewById(R.id.recommendation_bundle_results_recyclerView);

        mBundleTotalPrice = (TextView) findViewById(R.id.bundle_total_price);
        mBundleLegalInformation = (TextView) findViewById(R.id.bundle_legal_information);
        mBundleLegalShippingInformation = (TextView) findViewById(R.id.bundle_legal_textViewShipping);
        mBundleLegalShippingInformation
            .setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    Configuration configuration = mConfigurationManager
                        .getConfiguration();

                    // With no configuration or no shipping URL the click does nothing.
                    if (configuration != null && !TextUtils
                        .isEmpty(configuration.getShippingInformationUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "title");
                        ((AbstractFragmentActivity) mContext)
                            .handleUrlWithMappingService(configuration
                                .getShippingInformationUrl(), bundle);
                    }
                }
            });

        Button mAddToCart = ((Button) findViewById(R.id.recommendation_bundle_buttonAddToCart));
        mAddToCart.setText(ImageUtils.addStickyDrawableLeft(mContext, R.drawable.ic_btn_cart,
            mContext.getString(R.string.button_view_add_to_cart)));
        mAddToCart.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                // Builds one entry per real item, each with quantity 1; for items A and B the
                // request reads "productNumber:A;quantity:1|productNumber:B;quantity:1|".
                StringBuilder stringBuilder = new StringBuilder(128);

                for (int i = 0; i < mRecommendationBundleAdapter.getModel()
                    .size(); i++) {

                    // After setData the model holds null placeholders between items; they are
                    // skipped here.
                    if (mRecommendationBundleAdapter.getModel().get(i) != null) {
                        stringBuilder.append("productNumber:")
                            .append(mRecommendationBundleAdapter.getModel()
                                .get(i).getProductNumber())
                            .append(";quantity:1|");
                    }
                }

                // No cart request is sent, and no progress shown, when the model holds no real
                // items. The cart entry response hides the progress.
                if (stringBuilder.length() > 0) {
                    mProgressController.showProgress();
                    mCartService.addCartEntryMultiple(stringBuilder.toString());
                }

            }
        });

        // Created before any data exists, so the column count set next reflects an empty adapter
        // and is set again in setData.
        mRecommendationBundleAdapter = new RecommendationBundleAdapter(getContext(), mGridView);
        mGridView.setNumColumns(mRecommendationBundleAdapter.getCount());

        mGridView.setVerticalScrollBarEnabled(false);
        mGridView.setAdapter(mRecommendationBundleAdapter);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Placeholder slots return null and are ignored, as are items without a product
                // number, so only real products open the detail screen.
                if (mRecommendationBundleAdapter.getItem(position) != null &&
                    !TextUtils.isEmpty(mRecommendationBundleAdapter.getItem(position).getProductNumber())) {
                    ProductDetailActivity_
                        .intent(v.getContext())
                        .mProductNumber(mRecommendationBundleAdapter.getItem(position).getProductNumber())
                        .start();
                }
            }
        });
    }

    public void setTitle(String title) {
        mTextViewTitle.setText(title);
    }

    /**
     * Each call rebuilds the list adapter, resets the grid data and registers one more
     * DataSetObserver on the grid adapter.
     */
    public void setData(List<? extends Recommendation.RecommendationItem> recommendation) {

        // A separate copy, so inserting placeholders below leaves the caller's list and the list
        // adapter's copy unchanged.
        final List<Recommendation.RecommendationItem> mRecommendationItems = new ArrayList<>(recommendation);

        mAdapter = new RelatedProductAdapter(new ArrayList<>(recommendation), false, true, mRecommendationBundleAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        final String legislativeText;
        // Picks the B2B or B2C legal note according to the customer type.
        if (ConradApplication.getApplication().isB2BCustomer()) {
            legislativeText = ConradApplication.getAppContext()
                .getString(R.string.b2b_online_cart_legal_notes);
        } else {
            legislativeText = ConradApplication.getAppContext()
                .getString(R.string.b2c_online_cart_legal_notes);
        }

        // The customer type is passed as the key "b2b" or "b2c" to fetch the matching shipping
        // text.
        final CharSequence shippingInformation = mTextProvider.getPriceShippingText(ConradApplication.getApplication().isB2BCustomer() ? "b2b" : "b2c");

        mBundleLegalInformation.setText(legislativeText.toString());
        SpannableString mShippingInformationWithUnderlineSpan = new SpannableString(shippingInformation.toString());
        // Underlines the whole text, from index 0 to its length, so it reads as a link to the
        // shipping page.
        mShippingInformationWithUnderlineSpan.setSpan(new UnderlineSpan(), 0,
            mShippingInformationWithUnderlineSpan.length(), 0);
        mBundleLegalShippingInformation.setText(mShippingInformationWithUnderlineSpan);

        RecyclerItemInteractionPlugin.addTo(mRecyclerView).setOnItemInteractionListener(new RecyclerOnItemInteractionListener() {
            @Override
            public void onItemClicked(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                Object object = viewHolder.itemView.getTag();
                // Acts only when the item view's tag is a Product; any other tag makes the click
                // do nothing.
                if (object instanceof Product) {

                    final Recommendation.RecommendationItem recommendationItem = (Recommendation.RecommendationItem) object;

                    ProductDetailActivity_
                        .intent(mContext)
                        .mProductNumber(recommendationItem.getProductNumber())
                        .withOptions(AnimationsHelper.makeScaleUpAnimation(viewHolder.itemView))
                        .start();
                }
            }
        });

        // interleave null placeholders between the items
        int size = mRecommendationItems.size();
        // Walking backwards keeps earlier indices valid while inserting; for [A, B, C], i=2 gives
        // [A, B, null, C] and i=1 gives [A, null, B, null, C]. Lists with 0 or 1 items get no
        // placeholder.
        for (int i = size - 1; i > 0; i--) {
            mRecommendationItems.add(i, null);
        }
        mRecommendationBundleAdapter.setData(mRecommendationItems);
        mRecommendationBundleAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Recomputes the total on every change the grid adapter announces.
                super.onChanged();
                mBundleTotalPrice.setText(getTotalSum());
            }
        });
        // Sets the total once now, since the observer fires only on later changes.
        mBundleTotalPrice.setText(getTotalSum());
        // One column per model entry, placeholders included, so the grid lays out as one row;
        // three items give five columns.
        mGridView.setNumColumns(mRecommendationBundleAdapter.getCount());
        mGridView.requestLayout();
    }

    /**
     * Adds the prices of non-null entries that have a price; 12.50 and 7.25 give "19,75" followed
     * by the euro sign, and an empty model gives "0,00" with the sign.
     */
    private String getTotalSum() {

        double totalSum = 0;

        for (int i = 0; i < mRecommendationBundleAdapter.getModel().size(); i++) {

            if (mRecommendationBundleAdapter.getModel().get(i) != null &&
                mRecommendationBundleAdapter.getModel().get(i).getPrice() != null) {
                totalSum += mRecommendationBundleAdapter.getModel().get(i)
                    .getPrice();
            }
        }

        String valueTotalOrderPrice = String.format(Locale.GERMAN,
            DECIMAL_FORMAT, totalSum);

        // Makes sure the decimal separator shown is a comma.
        valueTotalOrderPrice = valueTotalOrderPrice.replace(".", ",");

        // we suppose the total order price currency as the euro currency
        valueTotalOrderPrice = valueTotalOrderPrice
            + ConradApplication.getAppContext()
            .getString(R.string.euro_sign);
        return valueTotalOrderPrice;
    }
}
