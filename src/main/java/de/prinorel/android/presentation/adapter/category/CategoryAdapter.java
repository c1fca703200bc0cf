/*
 * Shows category slider items in a horizontal RecyclerView with one view type, so every holder is
 * a CategoryViewHolderHorizontal and the casts in onBindViewHolder hold. addCategories appends
 * items and clear removes them, each followed by a full refresh. Binding hands the item at a
 * position to its holder.
 */
package de.prinorel.android.presentation.adapter.category;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.prinorel.android.application.businessobject.interfaces.content.CategorySlider;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<CategorySlider.CategorySliderItem> mCategories;

    public CategoryAdapter() {
        mCategories = new ArrayList<>(0);
    }

    public CategoryAdapter(List<CategorySlider.CategorySliderItem> categorySliderItems) {
        // Copies the given items, so later changes to the caller's list do not reach the adapter.
        mCategories = new ArrayList<>(categorySliderItems);
    }

    public void addCategories(final List<CategorySlider.CategorySliderItem> categorySliderItems) {
        // A null list is ignored and no refresh happens.
        if (categorySliderItems != null) {
            this.mCategories.addAll(categorySliderItems);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        this.mCategories.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    public CategorySlider.CategorySliderItem getItem(final int position) {
        return this.mCategories.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CategoryViewHolderHorizontal(inflater.inflate(R.layout.category_adapter_horizontal_item, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategorySlider.CategorySliderItem categorySliderItem = mCategories.get(position);

        // A null entry in the list is skipped, leaving the holder with whatever it showed before.
        if (categorySliderItem != null) {
            ((CategoryViewHolderHorizontal) holder).bindCategory(categorySliderItem);

            // Only the first item gets margins: indent_m on the left, right and bottom and none on
            // top, all in pixels from getDimensionPixelSize.
            if (position == 0) {
                ((CategoryViewHolderHorizontal) holder).setItemMargin(ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.indent_m), 0,
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.indent_m),
                        ConradApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.indent_m));


            }
        }
    }
}
