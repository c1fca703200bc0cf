/*
 * Shows product symbol images in a RecyclerView, one row per URL, inflating the layout resource
 * given to the constructor. That layout must contain a NetworkImageView with id symbol_image_view.
 * Images are fetched through the image loader of the application's component.
 */
package de.prinorel.android.presentation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;

import java.util.List;

public class ProductSymbolImageAdapter extends RecyclerView.Adapter<ProductSymbolImageAdapter.ProductSymbolImageViewHolder> {

    private final LayoutInflater mInflater;
    private final int mResource;
    private final List<String> mSymbolImageUrls;

    public ProductSymbolImageAdapter(@NonNull final Context context, final int resource, @NonNull final List<String> symbolImageUrls) {
        this.mInflater = LayoutInflater.from(context);
        this.mResource = resource;
        // The caller's list is kept as is, not copied, and the adapter has no method to change it,
        // so the count and rows follow that list.
        this.mSymbolImageUrls = symbolImageUrls;
    }

    public class ProductSymbolImageViewHolder extends RecyclerView.ViewHolder {

        protected NetworkImageView mNetworkImageView;

        public ProductSymbolImageViewHolder(View view) {
            super(view);
            mNetworkImageView = (NetworkImageView) view.findViewById(R.id.symbol_image_view);
        }
    }

    @Override
    public ProductSymbolImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ProductSymbolImageViewHolder(mInflater.inflate(mResource, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductSymbolImageViewHolder holder, int position) {
        // Setting a new URL on a recycled holder replaces the image it showed for its previous
        // position.
        holder.mNetworkImageView.setImageUrl(mSymbolImageUrls.get(position), ConradApplication_.getInstance().getComponent().getImageLoader());
    }

    @Override
    public int getItemCount() {
        return mSymbolImageUrls.size();
    }
}
