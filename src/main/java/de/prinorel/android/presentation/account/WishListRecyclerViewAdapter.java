/*
 * Shows wish list cart entries in a RecyclerView, binding each CartEntry into an inflated row with
 * image, name, rating, prices, an editable quantity and two buttons. The adapter keeps its own
 * list of entries, and animateTo brings it in line with a new list by removals, then additions,
 * then moves, notifying the RecyclerView at each step. Each view holder looks up its views and
 * sets its listeners on every bind. It forwards clicks and quantity edits to one optional
 * listener. The shipping and legislative texts set on the adapter are joined into each row's
 * footer at bind time, so only rows bound after a setter call show the new text.
 */
package de.prinorel.android.presentation.account;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.UrlUtils;
import de.prinorel.android.presentation.utils.image.ImageUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.CustomRatingBar;
import de.prinorel.android.presentation.view.ProductInfoView;

import java.util.ArrayList;
import java.util.List;

public class WishListRecyclerViewAdapter extends RecyclerView.Adapter<WishListRecyclerViewAdapter.WishViewHolder> {

    /**
     * Appended to every total computed from the unit gross price times the quantity.
     */
    private static final String ASTERISK_SIGN = "*";

    /**
     * The adapter's own list, built from the constructor argument and changed in place by the add,
     * remove and move methods. getModels hands out this same list, so outside changes to it must
     * be followed by a notify call.
     */
    private final List<CartEntry> mModels;
    private CharSequence mPriceShippingText;
    private CharSequence mPriceLegislativeText;

    @NonNull
    private final LayoutInflater mInflater;

    @Nullable
    private OnInterestedClickedListener mOnInterestedClickedListener;

    private View mItemView;

    /**
     * The stored value is printed after the shipping text, separated by a space, in the footer of
     * each row bound later.
     */
    public void setPriceLegislativeText(CharSequence priceShippingText) {
        mPriceLegislativeText = priceShippingText;
    }

    public void setPriceShippingText(CharSequence priceLegislativeText) {
        mPriceShippingText = priceLegislativeText;
    }

    /**
     * The click callbacks receive the adapter position at click time. onUpdatePriceCount receives
     * the entry id as a string and the quantity text exactly as typed.
     */
    public interface OnInterestedClickedListener {
        void onAddClick(int position);
        void onDeleteClick(int position);
        void onPDPClick(int position);
        void onUpdatePriceCount(String cartEntryId, String priceCount);
    }

    public WishListRecyclerViewAdapter(@NonNull Context context, List<? extends CartEntry> models) {
        mPriceShippingText = "";
        mPriceLegislativeText = "";
        // A new ArrayList, so later changes to the caller's list do not alter what the adapter
        // shows.
        mModels = new ArrayList<>(models);
        mInflater = LayoutInflater.from(context);
        mItemView = null;
    }

    public void setOnInterestedClickedListener(@Nullable OnInterestedClickedListener onInterestedClickedListener) {
        mOnInterestedClickedListener = onInterestedClickedListener;
    }

    @Override
    public WishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        mItemView = mInflater.inflate(R.layout.view_wish, parent, false);
        return new WishViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(WishViewHolder holder, int position) {
        final CartEntry cartEntry = getItem(position);
        holder.setData(cartEntry);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only reused for
        // the same position and is never recycled across entries.
        return position;
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    public CartEntry getItem(int position) {
        return mModels.get(position);
    }

    /**
     * Order matters. Example: current [A,B,C], new [C,A]. Removals drop B, giving [A,C]. Additions
     * find nothing new. Moves, walking back, find A at 0 for target 1 and move it, giving [C,A],
     * and C is then already at 0.
     */
    public void animateTo(List<CartEntry> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<CartEntry> newModels) {
        // Walks from the end so that removing index i does not shift indexes still to be visited;
        // membership uses the entries' equals.
        for (int i = mModels.size() - 1; i >= 0; i--) {
            final CartEntry model = mModels.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<CartEntry> newModels) {
        // Inserts each entry missing from the current list at its index in the new list. Entries
        // already present are left for the move pass.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final CartEntry model = newModels.get(i);
            if (!mModels.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<CartEntry> newModels) {
        // Walks target positions from last to first, and for each entry found elsewhere, removes
        // it and reinserts it at its target.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final CartEntry model = newModels.get(toPosition);
            final int fromPosition = mModels.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public List<CartEntry> getModels() {
        return mModels;
    }

    /**
     * Appends without checking for duplicates and refreshes everything, so no per-item animation
     * runs.
     */
    public final void addData(final List<CartEntry> data) {
        mModels.addAll(data);
        notifyDataSetChanged();
    }

    public CartEntry removeItem(int position) {
        final CartEntry model = mModels.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, CartEntry model) {
        mModels.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * The list is changed before the notification, and both use the same two indexes, so the
     * RecyclerView's move matches the data.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final CartEntry model = mModels.remove(fromPosition);
        mModels.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    class WishViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final Context mContext;

        private TextView mProductName;
        private TextView mRatingCount;
        private TextView mLastPrice;
        private EditText mPriceCount;
        private TextView mNewPrice;
        private TextView mProductWeight;

        private TextView mDiscount;
        private TextView mCustomerDiscount;
        private TextView mShipping;
        private TextView mReadyShipping;

        private Button mAddToCart;
        private Button mRemoveCart;

        private NetworkImageView mProductImage;
        private CustomRatingBar mProductRatingBar;
        private ProductInfoView mBatteryInfoView;
        private ProductInfoView mSurchargeTextView;
        private LinearLayout mCartView;

        WishViewHolder(final View itemView) {
            super(itemView);
            mContext = itemView.getContext();
        }

        /**
         * Runs on every bind. It re-finds all views and replaces the listeners, so the editor
         * listener below always holds the entry bound last.
         */
        public void setData(final CartEntry data) {

            mProductName = (TextView) itemView.findViewById(R.id.view_wish_productNameTextView);
            mRatingCount = (TextView) itemView.findViewById(R.id.view_wish_productRatingCountTextView);
            mLastPrice = (TextView) itemView.findViewById(R.id.view_wish_lastPriceTextView);
            mNewPrice = (TextView) itemView.findViewById(R.id.view_wish_newPriceTextView);

            mProductWeight = (TextView) itemView.findViewById(R.id.view_wish_textViewWeight);
            mPriceCount = (EditText) itemView.findViewById(R.id.view_wish_entry_editTextPieceCount);
            mCustomerDiscount = (TextView) itemView.findViewById(R.id.view_wish_customerDiscount);
            mDiscount = (TextView) itemView.findViewById(R.id.view_wish_entry_textViewDiscount);
            mReadyShipping = (TextView) itemView.findViewById(R.id.view_wish_readyShippingTextView);
            mShipping = (TextView) itemView.findViewById(R.id.view_wish_footer_textViewShipping);

            mCartView = (LinearLayout) itemView.findViewById(R.id.view_wish_cartView);
            mProductImage = (NetworkImageView) itemView.findViewById(R.id.view_wish_productNetworkImageView);
            mBatteryInfoView = (ProductInfoView) itemView.findViewById(R.id.view_wish_batteryInfo);
            mSurchargeTextView = (ProductInfoView) itemView.findViewById(R.id.view_wish_surcharge);

            mProductRatingBar = (CustomRatingBar) itemView.findViewById(R.id.view_wish_ratingProductRatingBar);

            mAddToCart = (Button) itemView.findViewById(R.id.view_wish_addToCartButton);
            mRemoveCart = (Button) itemView.findViewById(R.id.view_wish_removeButton);

            // The thumbnail URL is resized first, then loaded through the shared image loader from
            // the application component.
            mProductImage.setImageUrl(UrlUtils.getImageUrlResized(data.getThumbnailURL()),
                    ConradApplication_.getInstance().getComponent().getImageLoader());
            mProductName.setText(data.getProductName());

            // Product rating
            mProductRatingBar.setRating(data.getRating() / 20.0f);
            // The raw rating goes into the description while the bar gets it divided by 20. For
            // example, 90 gives 4.5 stars and "rate_90".
            mProductRatingBar.setContentDescription("rate_" + data.getRating());
            mRatingCount.setText(ViewUtils.formatRatingCount(data.getNumberOfRatings()));

            // Product Prices
            CharSequence priceText = PriceFormatHelper.createPriceWrapperText(
                    data.getPrices(), ContextCompat.getColor(mNewPrice.getContext(), R.color.conrad_grey_dark), true);
            // Fills the base price field. Whether that field stays empty decides below whether the
            // item price line is shown.
            PriceFormatHelper.fillBasePriceField(data.getPrices(), data.getLocalizedBaseUnit(), mProductWeight);
            // The battery deposit and bulky cost lines come from the same price list as the main
            // prices.
            mBatteryInfoView.initWithPrices(data.getPrices(), 0, PriceType.BATTERY_DEPOSIT_LINE, null);
            mSurchargeTextView.initWithPrices(data.getPrices(), 0, PriceType.BULKY_COSTS_LINE, null);

            // Number of items in cart
            mPriceCount.setText(String.valueOf(data.getQuantity()));
            mPriceCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // The event is null when the soft keyboard sends the action. A key event is
                    // only handled on ACTION_DOWN, so one press of Enter does not act twice.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                            // Acts only when the field has focus, is not empty and differs from
                            // the stored quantity. Confirming an unchanged number sends nothing.
                            if (mPriceCount.isFocused() &&
                                    !TextUtils.isEmpty(mPriceCount.getText().toString()) &&
                                    !String.valueOf(data.getQuantity()).equals(mPriceCount.getText().toString())) {

                                // The listener gets the raw text before parsing, so the caller
                                // sees the count even when it does not fit an int.
                                mOnInterestedClickedListener.onUpdatePriceCount(String.valueOf(data.getId()), mPriceCount.getText().toString());

                                final int count;
                                try {
                                    count = Integer.parseInt(mPriceCount.getText().toString());
                                } catch (NumberFormatException e) {
                                    // Too many digits for an int: the shown total and quantity stay, the server refuses the count.
                                    return true;
                                }
                                // Recomputes the total locally, e.g. unit 2.50 with count 3 gives
                                // 7.50 plus the asterisk. The entry's quantity only changes when a
                                // gross unit price exists. Otherwise a later confirm still
                                // compares against the old quantity.
                                Price actualPrice = PriceFormatHelper.findPrice(data.getPrices(), PriceType.GROSS_PRICE_UNIT);
                                if (actualPrice != null) {
                                    final double actualPriceAmount = actualPrice.getAmount();
                                    String priceTextActual = PriceFormatHelper.formatCurrencyValue(actualPriceAmount * count, actualPrice.getCurrency())
                                            + ASTERISK_SIGN;

                                    mNewPrice.setText(priceTextActual);
                                    data.setQuantity(count);
                                }
                            }
                            // Done or Enter is reported as handled even when nothing changed, so
                            // the action is consumed here.
                            handled = true;
                        }
                    }
                    return handled;
                }
            });

            // Prices
            if (TextUtils.isEmpty(mProductWeight.getText().toString())) {
                // The item price line appears only when the base price field stayed empty;
                // otherwise the two would show the same information.
                mDiscount.setText(mContext.getResources().getString(R.string.view_cart_entry_text_item_price, priceText));
                mDiscount.setVisibility(View.VISIBLE);
            } else {
                mDiscount.setVisibility(View.GONE);
            }

            String formattedPrice;
            Price actualPrice = PriceFormatHelper.findPrice(data.getPrices(), PriceType.GROSS_PRICE_UNIT);
            Price oldPrice = PriceFormatHelper.findPrice(data.getPrices(), PriceType.OLD_GROSS_PRICE_UNIT);

            if (actualPrice != null) {
                final double actualPriceAmount = actualPrice.getAmount();
                // The total is the unit amount times the stored quantity, e.g. 19.99 times 2
                // formats as 39.98 followed by the asterisk. With no gross unit price the field is
                // cleared, so no text from a previous entry remains.
                formattedPrice = PriceFormatHelper.formatCurrencyValue(actualPriceAmount * data.getQuantity(), actualPrice.getCurrency())
                        + ASTERISK_SIGN;
                mNewPrice.setText(formattedPrice);
            } else {
                mNewPrice.setText("");
            }
            if (oldPrice != null) {
                final double discountPriceAmount = oldPrice.getAmount();
                // The old price is shown as a single unit amount and is not multiplied by the
                // quantity like the new total.
                formattedPrice = PriceFormatHelper.formatCurrencyValue(discountPriceAmount, oldPrice.getCurrency());
                mLastPrice.setText(formattedPrice);
            } else {
                mLastPrice.setText("");
            }

            // The customer discount is turned into a percentage and shown through the format
            // string; without one the view is hidden.
            Price customerDiscount = PriceFormatHelper.findPrice(data.getPrices(), PriceType.CUSTOMER_DISCOUNT_PERCENTAGE_UNIT);
            if (customerDiscount != null) {
                String discountText = mContext.getResources()
                        .getString(R.string.view_product_price_text_customer_discount_format,
                                PriceFormatHelper.getPercentFromCustomerDiscountPrice(customerDiscount));
                mCustomerDiscount.setText(discountText);
                // Shown here, and hidden below when the entry has no customer discount.
                ViewUtils.changeViewVisibilities(View.VISIBLE, mCustomerDiscount);
            } else {
                ViewUtils.changeViewVisibilities(View.GONE, mCustomerDiscount);
            }

            // Both parts start as empty strings, so with neither setter called the footer shows a
            // single space.
            String mShippingText = mPriceShippingText + " " + mPriceLegislativeText;
            mShipping.setText(mShippingText);

            // Both button labels are rebuilt with a drawable fixed to their left on every bind.
            mAddToCart.setText(ImageUtils.addStickyDrawableLeft(mContext, R.drawable.ic_btn_cart,
                    mContext.getString(R.string.button_view_add_to_cart)));
            mRemoveCart.setText(ImageUtils.addStickyDrawableLeft(mContext, R.drawable.ic_bin,
                    mContext.getString(R.string.wish_list_cart_remove_button)));
            mReadyShipping.setText(StringUtils.getAvailabilityText(data.getAvailability()));

            // Listeners
            mCartView.setOnClickListener(this);
            mAddToCart.setOnClickListener(this);
            mRemoveCart.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, not at bind time, so it follows later moves and
            // removals. NO_POSITION means the row is being removed or is waiting for layout, and
            // the click is then dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || mOnInterestedClickedListener == null) {
                return;
            }
            // Ids other than the three set in setData fall through without a callback.
            switch (v.getId()) {
                case R.id.view_wish_cartView:
                    mOnInterestedClickedListener.onPDPClick(position);
                    break;
                case R.id.view_wish_addToCartButton:
                    mOnInterestedClickedListener.onAddClick(position);
                    break;
                case R.id.view_wish_removeButton:
                    mOnInterestedClickedListener.onDeleteClick(position);
                    break;
            }
        }
    }
}
