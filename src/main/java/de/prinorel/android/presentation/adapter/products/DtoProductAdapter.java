/*
 * Lists data-layer products in a RecyclerView as horizontal or vertical product rows. An optional
 * description header sits at index 0, and an optional progress row follows the last item while
 * more pages load. Rows are wrapped as HeaderAdapterItem or ProductAdapterItem in the inherited
 * mItems list. getItemViewType maps each position to a view type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. Vertical rows also receive the
 * price-and-availability record found by product number and the service URL set through
 * setProvideServiceUrl.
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

import de.prinorel.android.data.dto.Product;
import de.prinorel.android.presentation.R;

import java.util.ArrayList;
import java.util.List;

public class DtoProductAdapter extends AbstractProductAdapter {
    private String mProvideServiceUrl;
    /**
     * Fixed at construction; chooses the horizontal or vertical view type for every product row.
     */
    private final boolean mHorizontal;

    public DtoProductAdapter(final boolean horizontal) {
        this(new ArrayList<>(), null, horizontal);
    }

    public DtoProductAdapter(@Nullable CharSequence description, final boolean horizontal) {
        this(new ArrayList<>(), description, horizontal);
    }

    public DtoProductAdapter(@NonNull List<Product> products, final boolean horizontal) {
        this(products, null, horizontal);
    }

    /**
     * Products are wrapped into a new list, so later changes to the caller's list do not affect
     * the rows; any non-null description, even an empty one, becomes a header row at index 0.
     */
    public DtoProductAdapter(@NonNull List<Product> products, @Nullable CharSequence description, final boolean horizontal) {
        mItems = wrapProducts(products);
        mHorizontal = horizontal;

        mDescription = description;
        if (mDescription != null) {
            addDescription(0, mDescription);
        }
    }

    public DtoProductAdapter(@NonNull List<Product> products, @Nullable CharSequence description) {
        this(products, description, false);
    }

    public void addProducts(@NonNull List<Product> productList, boolean shouldAddProgressPaging) {
        // A header is inserted only into an empty list with a non-empty description, so appending
        // a later page never adds a second header.
        if ((mItems.isEmpty() || 0 == mItems.size()) && !TextUtils.isEmpty(mDescription)) {
            addDescription(0, mDescription);
        }
        mItems.addAll(wrapProducts(productList));

        // The flag is replaced on every call, so passing false removes the progress row.
        mShowProgressPaging = shouldAddProgressPaging;
        notifyDataSetChanged();
    }

    /**
     * An existing header at index 0 is removed before a new one is inserted, keeping at most one;
     * a null or empty description leaves no header at all.
     */
    public void setDescription(@Nullable CharSequence description) {
        mDescription = description;

        if (!mItems.isEmpty() && getItem(0) instanceof HeaderAdapterItem) {
            mItems.remove(0);
        }

        if (!TextUtils.isEmpty(mDescription)) {
            addDescription(0, mDescription);
        }

        notifyDataSetChanged();
    }

    /**
     * Example: with a header, two products and paging on, positions 0 to 3 give HEADER, two
     * product types, then PROGRESS.
     */
    @Override
    public int getItemViewType(int position) {
        // The progress row sits at index mItems.size(), one past the last item. In horizontal mode
        // every product row uses VIEW_TYPE_HORIZONTAL.
        return mShowProgressPaging && (position == mItems.size()) ? VIEW_TYPE_PROGRESS :
                (getItem(position) instanceof HeaderAdapterItem ? VIEW_TYPE_HEADER : (mHorizontal ? VIEW_TYPE_HORIZONTAL : VIEW_TYPE_VERTICAL));
    }

    @Override
    public int getItemCount() {
        // The progress row is the one extra position beyond the wrapped items.
        return mItems.size() + (mShowProgressPaging ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_HORIZONTAL:
                View viewItemLayoutHorizontal = inflater.inflate(R.layout.adapter_horizontal_product_list_item, parent, false);
                holder = new DtoProductViewHolderHorizontal(viewItemLayoutHorizontal);
                break;

            case VIEW_TYPE_VERTICAL:
                View viewItemLayoutVertical = inflater.inflate(R.layout.adapter_vertical_product_list_item, parent, false);
                holder = new DtoProductViewHolderVertical(viewItemLayoutVertical);
                break;

            case VIEW_TYPE_HEADER:
                View viewGroupLayoutHeader = inflater.inflate(R.layout.adapter_vertical_product_list_description, parent, false);
                holder = new DescriptionViewHolder(viewGroupLayoutHeader);
                break;

            case VIEW_TYPE_PROGRESS:
                View progressView = inflater.inflate(R.layout.adapter_progress_paging_product_list_item, parent, false);
                holder = new ProgressViewHolder(progressView);
                break;

            default:
                holder = null;
                break;
        }
        return holder;
    }

    /**
     * Product holders cast the item at this position to ProductAdapterItem. Vertical rows
     * additionally get the record from mAvailabilities, which is null when none has been loaded
     * for that product number, plus the B2B flag. Any remaining non-progress holder is a
     * description row and shows the adapter's current mDescription, not the text stored in the
     * header item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DtoProductViewHolderHorizontal) {
            Product product = ((ProductAdapterItem) mItems.get(position)).mProduct;
            DtoProductViewHolderHorizontal horizontalViewHolder = (DtoProductViewHolderHorizontal) holder;
            horizontalViewHolder.bindProduct(product, mProvideServiceUrl);
        } else if (holder instanceof DtoProductViewHolderVertical) {
            Product product = ((ProductAdapterItem) mItems.get(position)).mProduct;
            DtoProductViewHolderVertical verticalViewHolder = (DtoProductViewHolderVertical) holder;
            verticalViewHolder.bindProduct(product, mProvideServiceUrl);
            verticalViewHolder.setPriceAndAvailability(product, mAvailabilities.get(product.productNumber), mIsB2BCustomer);
        } else if (!(holder instanceof ProgressViewHolder)) {
            ((DescriptionViewHolder) holder).mTextViewDescription.setText(mDescription);
        }
    }

    @NonNull
    private AbstractProductAdapter.ItemAdapter getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Inserting at a position shifts every later row down by one.
     */
    private void addDescription(final int position, @NonNull CharSequence description) {
        mItems.add(position, wrapDescription(description));
    }

    @NonNull
    private static List<AbstractProductAdapter.ItemAdapter> wrapProducts(@NonNull List<Product> products) {
        List<AbstractProductAdapter.ItemAdapter> items = new ArrayList<>(products.size());
        for (Product product : products) {
            items.add(wrapProduct(product));
        }

        return items;
    }

    @NonNull
    private static List<AbstractProductAdapter.ItemAdapter> wrapDtoProducts(@NonNull List<Product> products) {
        List<AbstractProductAdapter.ItemAdapter> items = new ArrayList<>(products.size());
        for (Product product : products) {
            items.add(wrapProduct(product));
        }

        return items;
    }

    @NonNull
    private static AbstractProductAdapter.ItemAdapter wrapProduct(@NonNull Product product) {
        return new ProductAdapterItem(product);
    }

    private static AbstractProductAdapter.ItemAdapter wrapDescription(@NonNull CharSequence description) {
        return new HeaderAdapterItem(description);
    }

    /**
     * The URL is passed to product rows only as they are bound, and setting it triggers no refresh
     * of rows already shown.
     */
    public void setProvideServiceUrl(String provideServiceUrl) {
        mProvideServiceUrl = provideServiceUrl;
    }

    /* package */
    static class HeaderAdapterItem implements AbstractProductAdapter.ItemAdapter {
        /**
         * Marks the description header row; the text actually displayed comes from the adapter's
         * mDescription.
         */
        @NonNull
        public final CharSequence mDescription;

        /* package */ HeaderAdapterItem(@NonNull CharSequence description) {
            mDescription = description;
        }
    }

    /**
     * Wraps one product per row so products and the header can share the same list.
     */
    static class ProductAdapterItem implements AbstractProductAdapter.ItemAdapter {
        @NonNull
        public final Product mProduct;

        /* package */ ProductAdapterItem(@NonNull Product product) {
            mProduct = product;
        }
    }

    /**
     * Holds the paging progress layout, which has nothing to bind.
     */
    private static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Caches the description text view once, so binding only has to set its text.
     */
    private static final class DescriptionViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextViewDescription;

        DescriptionViewHolder(View itemView) {
            super(itemView);

            mTextViewDescription = (TextView) itemView.findViewById(R.id.adapter_vertical_product_list_description_textView);
        }
    }
}
