/*
 * RecyclerView adapter over search-hit Products. It shows them as horizontal or vertical cards
 * depending on the constructor flag, with an optional description header and an optional progress
 * row after the last item while paging. mItems holds wrapper items: ProductAdapterItem for a
 * product, HeaderAdapterItem for the header. The progress row is not in mItems; getItemCount adds
 * it when mShowProgressPaging is set. getItemViewType maps each position to one of four types,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Vertical cards
 * also receive the availability record looked up by product id and the B2B flag.
 */
package de.prinorel.android.presentation.adapter.products;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.prinorel.android.data.dto.search2.hits.Product;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to provide a {@link RecyclerView} with {@link Product}s.
 */
public class ProductAdapter extends AbstractProductAdapter {

    /**
     * Fixed at construction; decides the view type of every product row.
     */
    private final boolean mHorizontal;
    /**
     * Read once from the application when the adapter is built, then passed to every vertical
     * bind.
     */
    private final boolean mIsB2BCustomer;
    /**
     * Null until setProvideServiceUrl is called; passed unchanged to each product bind.
     */
    private String mProvideServiceUrl;

    /**
     * constructor for {@link ProductAdapter} with empty {@link Product} {@link List}
     * Note: will not set any description!
     *
     * @param horizontal whether the adapter elements should be displayed
     *                   horizontally
     */
    public ProductAdapter(final boolean horizontal) {
        this(new ArrayList<Product>(), null, horizontal);
    }

    /**
     * constructor for {@link ProductAdapter} with empty {@link Product} {@link List}
     *
     * @param description the description to show in the header
     * @param horizontal  whether the adapter elements should be displayed
     *                    horizontally
     */
    public ProductAdapter(@Nullable final CharSequence description, final boolean horizontal) {
        this(new ArrayList<Product>(), description, horizontal);
    }

    /**
     * constructor for {@link ProductAdapter}
     * Note: will not set any description!
     *
     * @param items      the {@link List} of {@link Product}s to display
     * @param horizontal whether the adapter elements should be displayed
     *                   horizontally
     */
    public ProductAdapter(@NonNull final List<Product> items, final boolean horizontal) {
        this(items, null, horizontal);
    }

    /**
     * constructor for {@link ProductAdapter}
     *
     * @param items      the {@link List} of {@link Product}s to display
     * @param description the description to show in the header
     * @param horizontal  whether the adapter elements should be displayed
     *                   horizontally
     */
    public ProductAdapter(@NonNull final List<Product> items,
                          @Nullable final CharSequence description,
                          final boolean horizontal) {
        // The caller's list is copied into new wrapper items, so later changes to that list do not
        // reach the adapter.
        mItems = createItemAdapters(items);
        mHorizontal = horizontal;

        mDescription = description;
        mIsB2BCustomer = ConradApplication.getApplication().isB2BCustomer();

        // Only null is checked here, so an empty but non-null description still gets a header row,
        // unlike in addProducts and setDescription.
        if (mDescription != null) {
            addDescription(0, mDescription);
        }
    }

    public void addProducts(@NonNull final List<Product> products,
                            final boolean showProgressPaging) {
        // When there are no rows yet, the header is put in first, so it stays ahead of the
        // products appended below.
        if (mItems.isEmpty() || mItems.size() == 0) {
            //add only description
            if(!TextUtils.isEmpty(mDescription)) {
                addDescription(0, mDescription);
            }
        }
        mItems.addAll(createItemAdapters(products));
        // The paging flag is replaced on each page; true adds one extra progress row after the
        // last product.
        mShowProgressPaging = showProgressPaging;
        notifyDataSetChanged();
    }

    public void setDescription(@Nullable final CharSequence description) {
        mDescription = description;

        // Only a header at index 0 is removed, then re-added if the new text is non-empty, so
        // passing null or "" just drops the header.
        if (!mItems.isEmpty() && getItem(0) instanceof HeaderAdapterItem) {
            mItems.remove(0);
        }

        if (!TextUtils.isEmpty(mDescription)) {
            addDescription(0, mDescription);
        }

        notifyDataSetChanged();
    }

    // view types: 0 horizontal product, 1 vertical product, 2 header, 3 progress
    @Override
    public int getItemViewType(int position) {

        // Checked first because this position lies one past mItems: with 10 items and paging on,
        // the count is 11 and position 10 is the progress row, where getItem would throw.
        if (mShowProgressPaging && (position == mItems.size())) {
            return 3;
        } else if (getItem(position) instanceof HeaderAdapterItem) {
            return 2;
        } else {
            return mHorizontal ? 0 : 1;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size() + (mShowProgressPaging ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder result = null;

        // getItemViewType returns only 0 to 3, so each type reaching here is handled.
        switch (viewType) {
            case 0:
                result = new ProductViewHolderHorizontal(inflater.inflate(
                        R.layout.adapter_horizontal_product_list_item, parent, false));
                break;
            case 1:
                result = new ProductViewHolderVertical(inflater.inflate(
                        R.layout.adapter_vertical_product_list_item, parent, false));
                break;
            case 2:
                result = new DescriptionViewHolder(inflater.inflate(R.layout.adapter_vertical_product_list_description, parent, false));
                break;
            case 3:
                result = new ProgressViewHolder(inflater.inflate(
                        R.layout.adapter_progress_paging_product_list_item, parent, false));
                break;
        }

        return result;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Dispatches on the holder's class; product holders assume the item at this position is a
        // ProductAdapterItem.
        if (holder instanceof ProductViewHolderHorizontal) {
            final Product product = ((ProductAdapterItem) mItems.get(position)).mProduct;

            ((ProductViewHolderHorizontal) holder).bindProductNew(product, mProvideServiceUrl);
        } else if(holder instanceof ProductViewHolderVertical) {
            final Product product = ((ProductAdapterItem) mItems.get(position)).mProduct;

            ((ProductViewHolderVertical) holder).bindProductNew(product, mProvideServiceUrl);
            ((ProductViewHolderVertical) holder).setPriceAndAvailability(product,
                    mAvailabilities.get(product.productId), mIsB2BCustomer);
        } else if(!(holder instanceof ProgressViewHolder)){
            ((DescriptionViewHolder) holder).mTextViewDescription.setText(mDescription);
        }
    }

    private ItemAdapter getItem(final int position) {
        return mItems.get(position);
    }

    private void addDescription(int position, @NonNull final CharSequence description) {
        mItems.add(position, createDescriptionAdapter(description));
    }

    // static factory methods

    @NonNull
    private static List<ItemAdapter> createItemAdapters(@NonNull final List<Product> products) {

        // Presized to the input, since each product yields exactly one wrapper.
        final List<ItemAdapter> result = new ArrayList<>(products.size());

        for (final Product product : products) {
            result.add(createProductAdapter(product));
        }

        return result;
    }

    @NonNull
    private static ItemAdapter createProductAdapter(@NonNull final Product product) {
        return new ProductAdapterItem(product);
    }

    private static ItemAdapter createDescriptionAdapter(@NonNull final CharSequence description) {
        return new HeaderAdapterItem(description);
    }

    // view holder classes

    private static final class ProgressViewHolder extends RecyclerView.ViewHolder {

        ProgressViewHolder(final View itemView) {
            super(itemView);
        }
    }

    private static final class DescriptionViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextViewDescription;

        DescriptionViewHolder(final View itemView) {
            super(itemView);
            mTextViewDescription = (TextView) itemView
                    .findViewById(R.id.adapter_vertical_product_list_description_textView);
        }
    }

    // item adapter classes

    private static class ProductAdapterItem implements ItemAdapter {
        @NonNull
        final Product mProduct;

        ProductAdapterItem(@NonNull final Product product) {
            mProduct = product;
        }
    }

    private static class HeaderAdapterItem implements ItemAdapter {
        @NonNull
        final CharSequence mDescription;

        HeaderAdapterItem(@NonNull final CharSequence description) {
            mDescription = description;
        }
    }

    /**
     * No notify here; the new URL reaches only rows bound after this call.
     */
    public void setProvideServiceUrl(String provideServiceUrl) {
        this.mProvideServiceUrl = provideServiceUrl;
    }
}
