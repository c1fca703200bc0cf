/*
 * Shows recently seen recommendations as horizontal image tiles with a selection marker. Incoming
 * recommendation items are converted into RecommendedProduct objects. Each gets the availability
 * stored in the inherited mAvailabilities map, keyed by its product number without leading zeros.
 * setPAA merges new availability entries into that map and re-resolves every product, so
 * recommendations and availabilities can arrive in either order.
 */
package de.prinorel.android.presentation.adapter.recommendations;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.products.AbstractProductAdapter;
import de.prinorel.android.presentation.model.product.RecommendedProduct;
import de.prinorel.android.presentation.utils.ProductUtils;
import de.prinorel.android.presentation.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class LastSeenAdapter extends AbstractProductAdapter {

    private final List<RecommendedProduct> mRecommendations;

    public LastSeenAdapter() {
        mRecommendations = new ArrayList<>(0);
    }

    public LastSeenAdapter(List<RecommendedProduct> recommendationItems) {
        // Copies the given entries into a new list owned by the adapter.
        mRecommendations = new ArrayList<>(recommendationItems);
    }

    /**
     * Unlike an append, this replaces the whole current list with the converted items.
     */
    public void addRecommendations(@Nonnull List<Recommendation.RecommendationItem> recommendationItems) {
        List<RecommendedProduct> products = ProductUtils.createRecommendedProducts(recommendationItems);
        for (RecommendedProduct product : products) {
            // A product whose number has no entry gets null, which setPAA can later fill in.
            product.mAvailability = mAvailabilities.get(StringUtils.removeLeadingZeros(product.mItem.getProductNumber()));
        }
        mRecommendations.clear();
        mRecommendations.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        mRecommendations.clear();
        notifyDataSetChanged();
    }

    public List<RecommendedProduct> getModel() {
        return mRecommendations;
    }

    /**
     * Only resets the flags on the items; nothing is redrawn until the next bind or refresh.
     */
    public void clearSelection() {
        if(mRecommendations != null && mRecommendations.size() > 0) {
            for (RecommendedProduct recommendedProduct: mRecommendations) {
                recommendedProduct.mItem.setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mRecommendations.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every position uses this one layout, whatever viewType is passed.
        return new LastSeenViewHolderHorizontal(inflater.inflate(R.layout.adapter_horizontal_product_last_seen_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendedProduct product = mRecommendations.get(position);
        // A null entry is skipped, so the holder keeps whatever it showed before.
        if (product != null) {
            ((LastSeenViewHolderHorizontal) holder).bindRecommendation(product);
        }
    }

    @Override
    public void setPAA(@Nullable List<ProductPAA> availabilities) {
        // A null or empty list changes nothing and causes no refresh.
        if (availabilities != null && !availabilities.isEmpty()) {
            for (ProductPAA paa : availabilities) {
                // A later entry with the same articleID overwrites an earlier one.
                mAvailabilities.put(paa.articleID, paa);
            }
            // Every product is looked up again, so ones that found no entry when added can now
            // receive one.
            for (RecommendedProduct product : mRecommendations) {
                product.mAvailability = mAvailabilities.get(StringUtils.removeLeadingZeros(product.mItem.getProductNumber()));
            }
            notifyDataSetChanged();
        }
    }
}
