/*
 * A horizontal strip of related products that reveals itself only after products are supplied,
 * with a "show all" link to a full product list. init leaves the view GONE and transparent.
 * setRelatedProducts stores the full list, switches the adapter to horizontal mode, passes it at
 * most five products, then makes the view visible and fades it in. Row taps open product details
 * by article number. "Show all" sends the title and every stored product to the product list
 * activity with the filter menu hidden.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.ProductDetailActivity_;
import de.prinorel.android.presentation.activity.ProductListActivity_;
import de.prinorel.android.presentation.adapter.products.RelatedProductAdapter;
import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * View to display related product items in recycler view linked
 * to a button to open the full list of related products.
 */
public class RelatedProductsView extends LinearLayout implements View.OnClickListener {

    /**
     * Fade-in length in milliseconds.
     */
    private static final int ANIMATION_DURATION = 1000;
    /**
     * Cap on products shown inline.
     */
    private static final int VISIBLE_PRODUCTS_COUNT = 5;
    private HorizontalOverScrollView mHorizontalOverScrollView;
    private RecyclerView mRecyclerView;
    /**
     * Full product list from the last setRelatedProducts call, forwarded whole by "show all".
     */
    private List<Product> mRelatedProductItems;
    private TextView mTextViewShowAll;
    private TextView mTextViewTitle;

    public RelatedProductsView(final Context context) {
        this(context, null);
    }

    public RelatedProductsView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both constructor chains call init, so the view starts GONE with its adapter in place.
     */
    public RelatedProductsView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public RelatedProductsView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Unlike the recommendation strips this method takes no lock, and the list must be non-null
     * because size() is read at once. With 7 products the adapter gets subList(0, 5). With 2
     * products it gets both and "show all" is hidden.
     */
    public void setRelatedProducts(final List<Product> relatedProductItems) {
        mRelatedProductItems = relatedProductItems;
        ((RelatedProductAdapter) mRecyclerView.getAdapter()).setHorizontal(true);
        // Horizontal mode is set on the adapter before any products are added.
        if (mRelatedProductItems.size() >= VISIBLE_PRODUCTS_COUNT) {
            ((RelatedProductAdapter) mRecyclerView.getAdapter()).addProducts(mRelatedProductItems.subList(0, VISIBLE_PRODUCTS_COUNT));
        } else {
            ((RelatedProductAdapter) mRecyclerView.getAdapter()).addProducts(mRelatedProductItems);
            // INVISIBLE keeps the space of the "show all" text.
            mTextViewShowAll.setVisibility(INVISIBLE);
        }
        // Undoes the GONE from init, so the strip stays out of the layout until the first data
        // arrives.
        setVisibility(VISIBLE);

        // Fades in only while still fully transparent, so later updates do not replay the
        // animation.
        if (getAlpha() == 0.0f) {
            animate().alpha(1).setDuration(ANIMATION_DURATION).start();
        }
    }

    public void setTitle(final String title) {
        mTextViewTitle.setText(title);
    }

    @Override
    public void onClick(final View v) {
        // Only the "show all" text is wired to this listener.
        if (v.getId() == R.id.view_related_products_textViewShowAll) {
            showAllRelatedProducts();
        }
    }

    /**
     * Both GONE and alpha 0 are set: GONE removes the strip from the layout, and alpha 0 is the
     * start value for the fade.
     */
    private void init() {
        setAlpha(0.0f);
        setVisibility(GONE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Children are attached directly to this layout, which must happen before the lookups
        // below.
        inflater.inflate(R.layout.view_related_products, this, true);
        setOrientation(VERTICAL);

        mTextViewTitle = findViewById(R.id.view_related_products_textViewTitle);
        mRecyclerView = findViewById(R.id.view_related_products_recyclerView);
        mHorizontalOverScrollView = findViewById(R.id.view_related_products_horizontalOverScrollView);
        mTextViewShowAll = findViewById(R.id.view_related_products_textViewShowAll);
        mTextViewShowAll.setOnClickListener(this);

        // An empty default, so "show all" is safe to tap before any data arrives.
        mRelatedProductItems = new ArrayList<>();
        initRecyclerView();
        fixScroll();
    }

    private void initRecyclerView() {
        // A horizontal, non-reversed list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false /* reverseLayout */));
        mRecyclerView.setHasFixedSize(true);
        // The casts in setRelatedProducts rely on this adapter type.
        mRecyclerView.setAdapter(new RelatedProductAdapter());

        RecyclerItemInteractionPlugin.addTo(mRecyclerView)
            .setOnItemInteractionListener(new RecyclerItemInteractionPlugin.OnItemInteractionListener() {
                @Override
                public void onItemClicked(@NonNull final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
                    // The product is read from the item view's tag; a tap on a row without a
                    // Product tag is ignored.
                    Object itemTag = viewHolder.itemView.getTag();
                    if (itemTag instanceof Product) {
                        Product product = (Product) itemTag;
                        String productNumber = product.getArticleNumber();
                        // A null article number is logged and the tap opens nothing.
                        if (productNumber == null) {
                            Timber.e("Could not get product id from the product item");
                        } else {
                            ProductDetailActivity_.intent(getContext())
                                .mProductNumber(productNumber).start();
                        }
                    }
                }

                @Override
                public boolean onItemLongClicked(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // false leaves long presses unhandled.
                    return false;
                }
            });
    }

    /**
     * Both scroll containers are made non-focusable, in normal and touch mode.
     */
    private void fixScroll() {
        mHorizontalOverScrollView.setFocusable(false);
        mHorizontalOverScrollView.setFocusableInTouchMode(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setFocusableInTouchMode(false);
    }

    private void showAllRelatedProducts() {
        // The title and all stored products, wrapped with Parceler, are passed on, and the target
        // screen is asked to hide its filter menu.
        ProductListActivity_.intent(getContext())
            .mTitle(mTextViewTitle.getText().toString())
            .mProductsParcelable(Parcels.wrap(mRelatedProductItems))
            .mHideFilterMenu(true)
            .start();
    }
}
