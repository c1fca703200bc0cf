/*
 * Lists product variants, one row per Variant with a radio-style check marker and a title.
 * Selection comes from outside through setItemsSelected, the
 * RecyclerItemInteractionPlugin.Selector method, which stores a SparseBooleanArray of checked
 * positions that onBindViewHolder reads. getVariant maps a holder back to the Variant it shows.
 * setItems replaces the list together with the flag that switches titles from the variant label to
 * its package size and unit.
 */
package de.prinorel.android.presentation.adapter.products;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.product.Variant;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;

import java.util.ArrayList;
import java.util.List;

public class ProductModelAdapter extends RecyclerView.Adapter<ProductModelAdapter.ViewHolder> implements RecyclerItemInteractionPlugin.Selector {

    /**
     * False shows the variant label; true shows package size and unit. It changes only through
     * setItems.
     */
    private boolean mAlternative;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private Variant mProductModel;

        private final Checkable mRadioButtonSelectionMarker;
        private final TextView mTextViewTitle;


        public ViewHolder(final View itemView) {
            super(itemView);

            mRadioButtonSelectionMarker = (Checkable) itemView
                    .findViewById(R.id.view_product_model_radioButtonSelectionMarker);
            mTextViewTitle = (TextView) itemView.findViewById(R.id.view_product_model_textViewTitle);
        }

        private void bindProductModel(@NonNull Variant productModel, boolean isChecked, boolean alternative) {
            // Kept on the holder, so getVariant can return the variant of a clicked row.
            mProductModel = productModel;

            mRadioButtonSelectionMarker.setChecked(isChecked);
            if (alternative) {
                mTextViewTitle.setText(productModel.getPackageSizeAndUnit());
            } else {
                mTextViewTitle.setText(productModel.getLabel());
            }
        }
    }

    private final List<Variant> mProductVariantList = new ArrayList<>(0);
    private LayoutInflater mLayoutInflater;
    private SparseBooleanArray mCheckedItemPositions;

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // Created lazily from the first parent's context and reused for every later row.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }

        return new ViewHolder(mLayoutInflater.inflate(R.layout.view_product_model_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bindProductModel(
                mProductVariantList.get(position),
                mCheckedItemPositions != null && mCheckedItemPositions.get(position), mAlternative);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return mProductVariantList.size();
    }

    @Override
    public void setItemsSelected(SparseBooleanArray selectedItemPositions) {
        // Only stores the array without notifying, so rows show the new selection once they are
        // bound again.
        mCheckedItemPositions = selectedItemPositions;
    }

    @NonNull
    public Variant getVariant(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Casts to this adapter's own holder type; the variant is the one from the holder's latest
        // bind.
        return ((ViewHolder) viewHolder).mProductModel;
    }

    public void setItems(@Nullable final List<? extends Variant> productModelList, boolean alternative) {
        // Reference comparison: any other list object is copied even if its contents match, and
        // the alternative flag is updated only inside this branch.
        if (mProductVariantList != productModelList) {
            mProductVariantList.clear();
            mAlternative = alternative;
            // A null or empty list leaves the adapter empty, and the change is still notified.
            if (productModelList != null && !productModelList.isEmpty()) {
                mProductVariantList.addAll(productModelList);
            }

            notifyDataSetChanged();
        }
    }
}
