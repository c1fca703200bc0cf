/*
 * Shows a list of products in a RecyclerView, either horizontally or vertically. In horizontal
 * mode, a list of exactly one product gets a dedicated single-item layout and holder. In vertical
 * mode, each product is bound together with a price and availability entry. That entry is looked
 * up in the inherited mAvailabilities map under the product's fixed article ID, along with the
 * inherited B2B flag. Products only ever accumulate through the constructor and addProducts.
 */
package de.prinorel.android.presentation.adapter.products;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.data.utils.DtoUtils;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.recommendations.RecommendationBundleAdapter;

import java.util.ArrayList;
import java.util.List;

public class RelatedProductAdapter extends AbstractProductAdapter {

    private final List<Product> mRelatedProducts = new ArrayList<>();
    /**
     * Read on every create and bind call, so holders created in one mode are cast according to the
     * current value; setHorizontal itself triggers no refresh.
     */
    private boolean mIsHorizontal;
    private boolean mCheckedField;
    private RecommendationBundleAdapter mRecommendationBundleAdapter;



    public RelatedProductAdapter () {
    }

    /**
     * The given products are added to the adapter's own list, so later changes to the caller's
     * list do not reach the adapter.
     */
    public RelatedProductAdapter (@NonNull List<Product> relatedProducts, boolean horizontal, boolean checkedField, RecommendationBundleAdapter recommendationBundleAdapter) {
        mRelatedProducts.addAll(relatedProducts);
        mIsHorizontal = horizontal;
        mCheckedField = checkedField;
        mRecommendationBundleAdapter = recommendationBundleAdapter;
    }

    /**
     * Appends rather than replaces, so products already present stay and duplicates are kept.
     */
    public void addProducts(@NonNull List<Product> relatedProducts) {
        mRelatedProducts.addAll(relatedProducts);
        notifyDataSetChanged();
    }

    public void setHorizontal(boolean isHorizontal) {
        mIsHorizontal = isHorizontal;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (mIsHorizontal) {
            // The holder class is chosen by the list size at creation time, the same test
            // getItemViewType and onBindViewHolder use, so the later cast matches.
            return mRelatedProducts.size() == 1
                    ? new ProductSingleViewHolderHorizontal(inflater.inflate(R.layout.adapter_horizontal_single_product_list_item, parent, false))
                    : new ProductViewHolderHorizontal(inflater.inflate(R.layout.adapter_horizontal_product_list_item, parent, false));
        } else {
            return new ProductViewHolderVertical(inflater.inflate(R.layout.adapter_vertical_product_list_item, parent, false));
        }
    }

    /**
     * Returns the live backing list; changes made through it bypass notifyDataSetChanged.
     */
    public List<Product> getModel() {
        return mRelatedProducts;
    }

    @Override
    public int getItemCount() {
        return mRelatedProducts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the single horizontal item, for example one product in horizontal mode; two
        // products or vertical mode give 0.
        return mIsHorizontal && mRelatedProducts.size() == 1 ? 1 : 0;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (mIsHorizontal) {
            // This size check must agree with the one in onCreateViewHolder, otherwise the cast
            // below fails.
            if (mRelatedProducts.size() == 1) {
                ((ProductSingleViewHolderHorizontal) holder).bindProduct(mRelatedProducts.get(position));
            } else {
                ((ProductViewHolderHorizontal) holder).bindProduct(mRelatedProducts.get(position));
            }
        } else {
            Product product = mRelatedProducts.get(position);

            // The article number is normalised by DtoUtils.fixArticleId so it matches the keys of
            // mAvailabilities; a product without an entry is bound with null availability.
            String productId = DtoUtils.fixArticleId(product.getArticleNumber());
            ((ProductViewHolderVertical) holder).bindProduct(product, position, mCheckedField, mRecommendationBundleAdapter);
            ((ProductViewHolderVertical) holder).setPriceAndAvailability(product, mAvailabilities.get(productId), mIsB2BCustomer);
        }

    }

}
