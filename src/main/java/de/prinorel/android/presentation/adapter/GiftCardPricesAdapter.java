/*
 * Shows gift cards as list rows, each with a description built from the card number and the card's
 * cart deduction amount. The list view calls getCount and getView. getView inflates a row once,
 * keeps a GiftCardViewHolder in the row's tag, reuses that holder when the row is recycled, and
 * then binds the card at that position. setItems and clearItems replace or empty the backing list,
 * which the adapter owns.
 */
package de.prinorel.android.presentation.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.cart.GiftCard;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.PriceFormatHelper;

import java.util.ArrayList;
import java.util.List;

public class GiftCardPricesAdapter extends BaseAdapter {
    private final LayoutInflater mLayoutInflater;
    /**
     * Owned list: setItems copies the given cards into it rather than keeping the caller's list.
     */
    private final List<GiftCard> mItemsList;

    public GiftCardPricesAdapter(@NonNull LayoutInflater layoutInflater) {
        mLayoutInflater = layoutInflater;
        mItemsList = new ArrayList<>(0);
    }

    @Override
    public int getCount() {
        return mItemsList.size();
    }

    @Override
    public GiftCard getItem(int position) {
        return mItemsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when setItems reorders or replaces the
        // cards.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final GiftCardViewHolder giftCardViewHolder;

        // A null convertView means there is no recycled row. Otherwise the holder stored with
        // setTag at inflation is fetched back instead of looking the views up again.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.view_cart_gift_card_price_item, parent, false);
            giftCardViewHolder = new GiftCardViewHolder(view);
            view.setTag(giftCardViewHolder);
        } else {
            giftCardViewHolder = (GiftCardViewHolder) convertView.getTag();
        }

        giftCardViewHolder.bindItem(mItemsList.get(position));

        return view;
    }

    public void setItems(@NonNull List<? extends GiftCard> items) {
        mItemsList.clear();
        mItemsList.addAll(items);
    }

    public void clearItems() {
        mItemsList.clear();
    }


    public final static class GiftCardViewHolder {
        private final TextView mTextViewDescription;
        private final TextView mTextViewPrice;

        public GiftCardViewHolder(@NonNull final View itemView) {
            mTextViewDescription = (TextView) itemView.findViewById(R.id.view_cart_gift_card_price_item_textViewDescription);
            mTextViewPrice = (TextView) itemView.findViewById(R.id.view_cart_gift_card_price_item_textViewPrice);
        }

        private void bindItem(@NonNull GiftCard giftCard) {

            final Price giftCardDeductionPrice = PriceFormatHelper.findPrice(giftCard.getPrices(), PriceType.CART_GC_DEDUCTION);
            // A card without a CART_GC_DEDUCTION price gets an empty string, which also clears any
            // text left from the card a recycled row showed before.
            final String deductionPriceText = giftCardDeductionPrice == null ? "" : PriceFormatHelper.formatCurrencyValue(giftCardDeductionPrice.getAmount(), giftCardDeductionPrice.getCurrency());
            mTextViewPrice.setText(deductionPriceText);
            mTextViewDescription.setText(
                    mTextViewDescription.getResources().getString(R.string.view_cart_gift_card_text_title, giftCard.getGiftCardNumber())
            );
        }
    }
}
