/*
 * Feeds a RecyclerView with cart entries, optionally followed by one footer view at the position
 * right after the last entry. Entries are kept in an internal list; addItem and removeItem find
 * them by id and send fine-grained change notifications, while setItemsList, setFooterView and
 * setMode refresh everything. The current mode doubles as the view type of every entry row and is
 * handed to each CartItemViewHolder when it is created, which is why changing it forces a full
 * rebind. Each entry row wraps a CartEntryView plus four accessory links whose clicks reach the
 * Callback with the accessory type and the bound entry.
 */
package de.prinorel.android.presentation.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;
import de.prinorel.android.application.businessobject.type.AccessoriesType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.CartEntryView;

import java.util.ArrayList;
import java.util.List;

public class CartRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This must differ from the mode values, which serve as view types for cart entries.
     */
    private final static int TYPE_FOOTER = 100;

    /**
     * When true, bindItem shows only the accessory links that match the entry's accessory types.
     */
    private final boolean mStandalone;
    private final Callback mCallback;

    /**
     * Adapter-owned list; setItemsList copies the given elements into it, so later changes to the
     * caller's list are not seen.
     */
    private final List<CartEntry> mItemsList;
    /**
     * The single footer holder; onCreateViewHolder returns this same instance for the footer view
     * type.
     */
    private RecyclerView.ViewHolder mFooterViewHolder;
    /**
     * Starts at 0 and is also returned as the view type for every entry row.
     */
    private int mMode = 0;

    /**
     * Extends the entry view's callback with clicks on the accessory links.
     */
    public interface Callback extends CartEntryView.Callback {
        void onAccessoryItemClicked(@NonNull AccessoriesType accessoriesType, @NonNull CartEntry cartEntry);
    }

    public CartRecyclerViewAdapter(boolean standalone, @NonNull Callback callback) {
        mItemsList = new ArrayList<>();
        mStandalone = standalone;
        mCallback = callback;
    }

    /**
     * A null list simply leaves the adapter with no entries.
     */
    public void setItemsList(@Nullable List<? extends CartEntry> itemsList) {
        mItemsList.clear();

        if (itemsList != null) {
            mItemsList.addAll(itemsList);
        }

        notifyDataSetChanged();
    }

    public void setFooterView(@NonNull View footerView) {
        // A new holder, and a full refresh, happen only when the footer is set for the first time
        // or the view changes; passing the same view again does nothing.
        if (null == mFooterViewHolder || footerView != mFooterViewHolder.itemView) {
            mFooterViewHolder = new RecyclerView.ViewHolder(footerView) {};
            notifyDataSetChanged();
        }
    }

    /**
     * An entry whose id matches an existing one replaces it in place; otherwise the new entry goes
     * to the top. Ids are compared with TextUtils.equals, so two null ids count as equal.
     */
    public void addItem(@NonNull CartEntry cartEntry) {
        for (int i = 0; i < mItemsList.size(); i++) {
            CartEntry item = mItemsList.get(i);
            if (TextUtils.equals(cartEntry.getId(), item.getId())) {
                mItemsList.set(i, cartEntry);
                notifyItemChanged(i);
                return;
            }
        }

        // When the list was empty a full refresh is issued instead of an insert notification.
        if (mItemsList.isEmpty()) {
            mItemsList.add(cartEntry);
            notifyDataSetChanged();
        } else {
            mItemsList.add(0, cartEntry);
            notifyItemInserted(0);
        }
    }

    /**
     * Removes only the first entry with a matching id; when none matches, nothing changes.
     */
    public void removeItem(@NonNull CartEntry cartEntry) {
        for (int i = 0; i < mItemsList.size(); i++) {
            CartEntry item = mItemsList.get(i);
            if (TextUtils.equals(cartEntry.getId(), item.getId())) {
                mItemsList.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * The new mode applies to holders created after the refresh, since the mode is passed to each
     * holder's constructor.
     */
    public void setMode(int mode) {
        mMode = mode;
        notifyDataSetChanged();
    }

    public boolean hasFooter() {
        return mFooterViewHolder != null;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at the index equal to the entry count, e.g. with 3 entries the footer is
        // at position 3 and getItemCount returns 4.
        boolean footer = mFooterViewHolder != null && mItemsList.size() == position;
        return footer ? TYPE_FOOTER : mMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Entry rows are built with the mode current at creation time.
        return TYPE_FOOTER == viewType ? mFooterViewHolder
                            : new CartItemViewHolder(LayoutInflater.from(parent.getContext()), parent, mCallback, mMode);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is not a CartItemViewHolder, so it is never bound.
        if (holder instanceof CartItemViewHolder) {
            ((CartItemViewHolder) holder).bindItem(mItemsList.get(position), mStandalone);
        }
    }

    @Override
    public int getItemCount() {
        return getCartItemCount() + (mFooterViewHolder == null ? 0 : 1);
    }

    /**
     * @return only count of items in cart w/o footer.
     */
    public int getCartItemCount() {
        return mItemsList.size();
    }

    /**
     * Holds one CartEntryView inserted into the inflated row layout, plus the four accessory links
     * found in that layout.
     */
    private static class CartItemViewHolder extends RecyclerView.ViewHolder {
        final CartEntryView mCartItemView;

        final TextView mTextViewAdditional;
        final TextView mTextViewEssential;
        final TextView mTextViewTuningParts;
        final TextView mTextViewSpareParts;

        CartItemViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @NonNull Callback callback, int mode) {
            super(inflater.inflate(R.layout.view_cart_item, parent, false));
            // The card view is created in code and later added at index 0, ahead of the views from
            // the inflated layout.
            mCartItemView = new CartEntryView(parent.getContext(), null, R.style.CardView, mode);

            // card spacing is applied as margins
            LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Resources resources = parent.getResources();
            // Left and right margins both use indent_s, the top indent_m and the bottom
            // indent_xxs.
            viewParams.leftMargin = resources.getDimensionPixelSize(R.dimen.indent_s);
            viewParams.rightMargin = viewParams.leftMargin;
            viewParams.topMargin = resources.getDimensionPixelSize(R.dimen.indent_m);
            viewParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.indent_xxs);

            // In modes 1 and 2 the card is drawn flat, without elevation.
            if (mode == 1 || mode == 2) {
                mCartItemView.setCardElevation(0f);
            }

            mCartItemView.setCardBackgroundColor(Color.WHITE);
            mCartItemView.setCallback(callback);
            mCartItemView.setId(ViewUtils.generateViewId());

            ((ViewGroup) itemView).addView(mCartItemView, 0, viewParams);

            // One listener serves all four links and picks the accessory type from the clicked
            // view's id; the entry is read at click time, so it is whichever entry is bound when
            // the link is clicked.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int viewId = view.getId();
                    if (R.id.view_cart_item_textViewAccessoriesEssential == viewId) {
                        callback.onAccessoryItemClicked(AccessoriesType.ESSENTIAL, mCartItemView.getCartEntry());
                    } else if (R.id.view_cart_item_textViewAccessoriesAdditional == viewId) {
                        callback.onAccessoryItemClicked(AccessoriesType.ADDITIONAL, mCartItemView.getCartEntry());
                    } else if (R.id.view_cart_item_textViewAccessoriesTuningParts == viewId) {
                        callback.onAccessoryItemClicked(AccessoriesType.TUNING_PARTS, mCartItemView.getCartEntry());
                    } else if (R.id.view_cart_item_textViewAccessoriesSpareParts == viewId) {
                        callback.onAccessoryItemClicked(AccessoriesType.SPARE_PARTS, mCartItemView.getCartEntry());
                    }
                }
            };

            mTextViewAdditional = (TextView) itemView.findViewById(R.id.view_cart_item_textViewAccessoriesAdditional);
            mTextViewEssential = (TextView) itemView.findViewById(R.id.view_cart_item_textViewAccessoriesEssential);
            mTextViewTuningParts = (TextView) itemView.findViewById(R.id.view_cart_item_textViewAccessoriesTuningParts);
            mTextViewSpareParts = (TextView) itemView.findViewById(R.id.view_cart_item_textViewAccessoriesSpareParts);

            mTextViewAdditional.setOnClickListener(clickListener);
            mTextViewEssential.setOnClickListener(clickListener);
            mTextViewTuningParts.setOnClickListener(clickListener);
            mTextViewSpareParts.setOnClickListener(clickListener);
        }

        /**
         * Binds the entry to the card; accessory link visibility is only changed in standalone
         * mode, otherwise the links keep whatever visibility they already have.
         */
        void bindItem(@NonNull CartEntry cartEntry, boolean standalone) {
            mCartItemView.setCartEntry(cartEntry, standalone);

            // show valid accessory types (standalone mode)
            if (standalone) {
                // Hides all four links first, so a recycled row does not keep links shown for a
                // previous entry.
                ViewUtils.changeViewVisibilities(View.GONE, mTextViewAdditional, mTextViewEssential, mTextViewTuningParts, mTextViewSpareParts);

                List<AccessoriesType> accessoryTypes = cartEntry.getAccessoryTypes();
                // A null type list leaves every link hidden, and null elements are skipped.
                for (int i = 0; accessoryTypes != null && i < accessoryTypes.size(); i++) {
                    AccessoriesType accessoryType =  accessoryTypes.get(i);
                    if (accessoryType != null) {
                        if (AccessoriesType.ADDITIONAL.equals(accessoryType)) {
                            ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewAdditional);
                        } else if (AccessoriesType.ESSENTIAL.equals(accessoryType)) {
                            ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewEssential);
                        } else if (AccessoriesType.TUNING_PARTS.equals(accessoryType)) {
                            ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewTuningParts);
                        } else if (AccessoriesType.SPARE_PARTS.equals(accessoryType)) {
                            ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewSpareParts);
                        }
                    }
                }
            }
        }
    }
}
