/*
 * Adapts a list of gift cards for an AdapterView, one row per card showing its number, current
 * value and remaining value plus a remove link. getItemsList hands out the internal list itself,
 * so callers fill and change it directly and, as with any BaseAdapter, must call
 * notifyDataSetChanged afterwards. Rows are recycled through a holder kept in the row view's tag,
 * and the remove link's tag is set to the bound card so the one shared remove listener can tell
 * which card was clicked.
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

public class GiftCardAdapter extends BaseAdapter {

    private final LayoutInflater mLayoutInflater;
    private final View.OnClickListener mOnRemoveCardListener;

    private final List<GiftCard> mItemsList;

    public GiftCardAdapter(@NonNull LayoutInflater layoutInflater, @NonNull View.OnClickListener onRemoveCardListener) {
        mLayoutInflater = layoutInflater;
        mOnRemoveCardListener = onRemoveCardListener;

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
        // Ids are simply positions and are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        GiftCardViewHolder viewHolder;

        // A new row gets its holder stored in its tag; a recycled row gets its holder back from
        // that tag.
        if (convertView == null) {
            itemView = mLayoutInflater.inflate(R.layout.view_cart_gift_card_item, parent, false);
            viewHolder = new GiftCardViewHolder(itemView, mOnRemoveCardListener);

            itemView.setTag(viewHolder);
        } else {
            itemView = convertView;
            viewHolder = (GiftCardViewHolder) convertView.getTag();
        }

        viewHolder.bindItem(mItemsList.get(position));

        return itemView;
    }

    public List<GiftCard> getItemsList() {
        return mItemsList;
    }

    public static final class GiftCardViewHolder {
        private final TextView mTextViewDescription;
        private final TextView mTextViewRemove;

        public GiftCardViewHolder(@NonNull View itemView, @NonNull View.OnClickListener onRemoveCardListener) {
            mTextViewDescription = (TextView) itemView.findViewById(R.id.view_cart_gift_card_item_textViewDescription);
            mTextViewRemove = (TextView) itemView.findViewById(R.id.view_cart_gift_card_item_textViewRemove);

            // Every row's remove link gets the same listener; the bound card is recovered from the
            // link's tag.
            mTextViewRemove.setOnClickListener(onRemoveCardListener);
        }

        private void bindItem(@NonNull final GiftCard giftCard) {
            String currentValueString;
            String restValueString;
            // Both values are looked up by price type in the card's price list and may be absent.
            Price currentValue = PriceFormatHelper.findPrice(giftCard.getPrices(), PriceType.CART_GC_CURRENT);
            Price restValue = PriceFormatHelper.findPrice(giftCard.getPrices(), PriceType.CART_GC_REST);

            // A missing price is shown as an empty string rather than leaving out the argument.
            if (currentValue != null) {
                currentValueString = PriceFormatHelper.formatCurrencyValue(currentValue.getAmount(), currentValue.getCurrency());
            } else {
                currentValueString = "";
            }

            if (restValue != null) {
                restValueString = PriceFormatHelper.formatCurrencyValue(restValue.getAmount(), restValue.getCurrency());
            } else {
                restValueString = "";
            }

            // Format arguments are, in order, the card number, the current value and the remaining
            // value.
            mTextViewDescription.setText(mTextViewDescription.getResources().getString(
                    R.string.view_cart_gift_card_description,
                    giftCard.getGiftCardNumber(), currentValueString, restValueString));

            // Set on every bind, so a recycled row's remove link refers to the card it shows now.
            mTextViewRemove.setTag(giftCard);
        }
    }
}
