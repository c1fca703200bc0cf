/*
 * Holds state shared by product list adapters: the wrapped rows, an optional description, whether
 * a paging progress row is shown, and price-and-availability records keyed by article id.
 * Subclasses map rows to view types using the constants here. setPAA and clear both refresh the
 * whole list.
 */
package de.prinorel.android.presentation.adapter.products;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA;
import de.prinorel.android.presentation.ConradApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final float RATING_DIVIDER = 20f;

    /* package */
    static final int VIEW_TYPE_HORIZONTAL = 0;
    /* package */
    static final int VIEW_TYPE_VERTICAL = 1;
    /* package */
    static final int VIEW_TYPE_HEADER = 2;
    /* package */
    static final int VIEW_TYPE_PROGRESS = 3;

    /* package */
    @Nullable
    CharSequence mDescription;
    /* package */
    boolean mShowProgressPaging;
    /**
     * Entries are added or replaced per article id and never removed here, not even by clear.
     */
    protected final Map<String, ProductPAA> mAvailabilities = new HashMap<>();
    @NonNull
    /* package */ List<ItemAdapter> mItems = new ArrayList<>();

    /**
     * Read once when the adapter is built, so this instance keeps that customer type for its
     * lifetime.
     */
    protected final boolean mIsB2BCustomer = ConradApplication.getApplication().isB2BCustomer();

    /**
     * A null or empty list leaves the map unchanged and triggers no refresh; a later record with
     * the same articleID replaces the earlier one.
     */
    public void setPAA(@Nullable List<ProductPAA> availabilities) {
        if (availabilities == null || availabilities.isEmpty()) {
            return;
        }

        for (ProductPAA paa : availabilities) {
            mAvailabilities.put(paa.articleID, paa);
        }

        notifyDataSetChanged();
    }

    /**
     * Resets rows, description and the progress flag, but keeps the availability map.
     */
    public void clear() {
        mShowProgressPaging = false;
        mItems.clear();
        mDescription = null;
        notifyDataSetChanged();
    }

    /* package */
    interface ItemAdapter {
    }
}
