/*
 * Shows recommended products in a RecyclerView, horizontally or vertically, with the orientation
 * fixed at construction. A horizontal list of exactly one item uses a separate single-item layout.
 * New items are converted into RecommendedProduct objects and appended. Availability is attached
 * from the inherited mAvailabilities map, keyed by product number without leading zeros. setPAA
 * merges and re-resolves those entries. setMappedAvailabilities then fills in the mapped
 * availability of entries already stored.
 */
package de.prinorel.android.presentation.adapter.recommendations;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability;
import de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA;
import de.prinorel.android.data.utils.DtoUtils;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.products.AbstractProductAdapter;
import de.prinorel.android.presentation.model.product.RecommendedProduct;
import de.prinorel.android.presentation.utils.ProductUtils;
import de.prinorel.android.presentation.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class RecommendationAdapter extends AbstractProductAdapter {

    private static final int VIEW_TYPE_DEFAULT = 0;
    private static final int VIEW_TYPE_HORIZONTAL_SINGLE = 1;

    private final List<RecommendedProduct> mRecommendations;
    /**
     * Final, so the choice between horizontal and vertical holders cannot change for the adapter's
     * lifetime.
     */
    private final boolean mHorizontal;

    public RecommendationAdapter(boolean horizontal) {
        mRecommendations = new ArrayList<>(0);
        mHorizontal = horizontal;
    }

    public RecommendationAdapter(List<RecommendedProduct> recommendationItems, boolean horizontal) {
        mRecommendations = new ArrayList<>(recommendationItems);
        mHorizontal = horizontal;
    }

    /**
     * Items are appended to those already present; each gets whatever availability is stored for
     * its number, or null.
     */
    public void addRecommendations(@Nonnull List<Recommendation.RecommendationItem> recommendationItems) {
        List<RecommendedProduct> products = ProductUtils.createRecommendedProducts(recommendationItems);
        for (RecommendedProduct product : products) {
            product.mAvailability = mAvailabilities.get(StringUtils.removeLeadingZeros(product.mItem.getProductNumber()));
        }
        mRecommendations.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        mRecommendations.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mRecommendations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Worked case: horizontal with one item gives VIEW_TYPE_HORIZONTAL_SINGLE; horizontal with
        // two items, or any vertical list, gives VIEW_TYPE_DEFAULT.
        return (mHorizontal && mRecommendations.size() == 1) ? VIEW_TYPE_HORIZONTAL_SINGLE : VIEW_TYPE_DEFAULT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The holder type follows the view type, so a holder is only reused for the same type.
        return (mHorizontal) ?
                (viewType == VIEW_TYPE_HORIZONTAL_SINGLE)
                        ? new RecommendationsSingleViewHolderHorizontal(inflater.inflate(R.layout.adapter_horizontal_single_product_list_item, parent, false))
                        : new RecommendationsViewHolderHorizontal(inflater.inflate(R.layout.adapter_horizontal_product_list_item, parent, false))
                : new RecommendationsViewHolderVertical(inflater.inflate(R.layout.adapter_vertical_product_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendedProduct product = mRecommendations.get(position);
        // A null entry is skipped and its holder keeps its earlier content.
        if (product != null) {
            if (mHorizontal) {
                // The cast follows the actual holder class.
                if (holder instanceof RecommendationsSingleViewHolderHorizontal) {
                    ((RecommendationsSingleViewHolderHorizontal) holder).bindRecommendation(product);
                } else {
                    ((RecommendationsViewHolderHorizontal) holder).bindRecommendation(product);
                }
            } else {
                ((RecommendationsViewHolderVertical) holder).bindRecommendation(product);
            }

        }
    }

    @Override
    public void setPAA(@Nullable List<ProductPAA> availabilities) {
        // A null or empty list is ignored without a refresh.
        if (availabilities != null && !availabilities.isEmpty()) {
            for (ProductPAA paa : availabilities) {
                // An articleID already in the map is replaced by the newer entry.
                mAvailabilities.put(paa.articleID, paa);
            }
            // Re-resolving every product lets items added before their availability arrived pick
            // it up now.
            for (RecommendedProduct product : mRecommendations) {
                product.mAvailability = mAvailabilities.get(StringUtils.removeLeadingZeros(product.mItem.getProductNumber()));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Keys of the given map are first normalised through DtoUtils.remapWithFixedArticleIds. Each
     * stored ProductPAA then gets the entry with the same key, passed through DtoUtils.fixMA. Map
     * entries with no stored ProductPAA are ignored, and with no stored entries nothing happens
     * and no refresh is issued.
     */
    public void setMappedAvailabilities(@NonNull Map<String, MappedAvailability> map) {
        Map<String, MappedAvailability> remapped = DtoUtils.remapWithFixedArticleIds(map);
        if (!mAvailabilities.isEmpty()) {
            for (Map.Entry<String, ProductPAA> entry : mAvailabilities.entrySet()) {
                // For a stored key missing from the remapped map, fixMA receives null.
                mAvailabilities.get(entry.getKey()).mappedAvailability = DtoUtils.fixMA(remapped.get(entry.getKey()));
            }
            notifyDataSetChanged();
        }
    }
}
