/*
 * Shows a cart's price summary: shipping, payment cost, subtotal, tax, coupon discount, gift-card
 * payments and totals. Construction only inflates the layout, looks up its views and installs the
 * gift-card adapter. initViews must follow before the view is usable, since it injects
 * TextProvider through the given activity and then fills the rows. Rows whose price is absent are
 * hidden, and the shipping title passes clicks to an optional Callback.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linearlistview.LinearListView;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.cart.ActionCode;
import de.prinorel.android.application.businessobject.interfaces.cart.GiftCardContainer;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.adapter.GiftCardPricesAdapter;
import de.prinorel.android.presentation.provider.TextProvider;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.List;

import javax.inject.Inject;

public class CartSummaryView extends RelativeLayout {

    /**
     * Null until initViews injects it, and init does not use it.
     */
    @Inject
    TextProvider mTextProvider;

    private LinearListView mLinearListViewCardPrices;
    private TextView mTextViewTitlePayment;
    private TextView mTextViewTaxPriceTotalTitle;
    private TextView mTextViewTaxPriceTotalValue;
    private TextView mTextViewShippingPriceValue;
    private TextView mTextViewShippingPriceTitle;
    private TextView mTextViewShippingPriceTitlePrefix;
    private TextView mTextViewDeliveryCostTitle;
    private TextView mTextViewDeliveryCostValue;
    private TextView mTextViewCouponDiscountValue;
    private TextView mTextViewGrossPriceValue;
    private TextView mTextViewInvoiceTotalPriceValue;
    private TextView mTextViewTaxPriceValue;
    private TextView mTextViewGrossPriceTitle;
    private TextView mTextViewTaxPriceTitle;
    /**
     * Set in initViews and may be null, in which case clicks on the shipping title do nothing.
     */
    private Callback mCallback;

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (mCallback != null) {
                mCallback.onViewShippingInfo(CartSummaryView.this);
            }
        }
    };

    /**
     * This is the API 21 constructor. Every constructor runs init, so the view lookups are done as
     * soon as the view exists.
     */
    @TargetApi(21)
    public CartSummaryView(final Context context, final AttributeSet attrs,
                           final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public CartSummaryView(final Context context, final AttributeSet attrs,
                           final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CartSummaryView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartSummaryView(final Context context) {
        this(context, null);
    }

    /**
     * Each call injects again and rewrites the rows, so calling it again refreshes the view with
     * new prices. The customer type selects the text key "b2b" or "b2c" for the shipping and
     * gross-price titles.
     */
    public void initViews(@NonNull final AbstractFragmentActivity abstractFragmentActivity,
                          @NonNull final List<? extends Price> prices,
                          @Nullable final GiftCardContainer giftCardCodesInfo,
                          @Nullable final ActionCode actionCode,
                          final boolean isB2BCustomer,
                          @Nullable final Callback callback) {
        abstractFragmentActivity.getActivityComponent().getPresentationViewSubComponent().inject(this);

        mCallback = callback;

        // Shipping price values.
        mTextViewShippingPriceTitlePrefix.setText(mTextProvider.getPriceShippingPrefixText(isB2BCustomer ? "b2b" : "b2c"));
        mTextViewShippingPriceTitle.setText(mTextProvider.getPriceShippingText(isB2BCustomer ? "b2b" : "b2c"));
        // The underline marks the shipping title as the tappable link that mClickListener handles.
        mTextViewShippingPriceTitle.setPaintFlags(mTextViewShippingPriceTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mTextViewShippingPriceTitle.setOnClickListener(mClickListener);
        mTextViewShippingPriceValue.setText(PriceFormatHelper.formatCurrencyValue(prices, PriceType.CART_SHIPPING));

        // The delivery cost row appears only when a CART_PAYMENT price is present, and its value
        // is formatted from that price's amount and currency.
        final Price deliveryCost = PriceFormatHelper.findPrice(prices, PriceType.CART_PAYMENT);
        if (deliveryCost == null) {
            ViewUtils.changeViewVisibilities(GONE, mTextViewDeliveryCostTitle, mTextViewDeliveryCostValue);
        } else {
            ViewUtils.changeViewVisibilities(VISIBLE, mTextViewDeliveryCostTitle, mTextViewDeliveryCostValue);
            mTextViewDeliveryCostTitle.setText(mTextProvider.getDeliveryCostTitle());
            mTextViewDeliveryCostValue.setText(
                    PriceFormatHelper.formatCurrencyValue(deliveryCost.getAmount(), deliveryCost.getCurrency()));
        }

        mTextViewGrossPriceValue.setText(PriceFormatHelper.formatCurrencyValue(prices, PriceType.CART_SUB_TOTAL));
        mTextViewTaxPriceTotalValue.setText(PriceFormatHelper.formatCurrencyValue(prices, PriceType.CART_TOTAL));
        mTextViewInvoiceTotalPriceValue.setText(PriceFormatHelper.formatCurrencyValue(prices, PriceType.CART_INVOICE_TOTAL));

        mTextViewGrossPriceTitle.setText(mTextProvider.getGrossPriceTitle(isB2BCustomer ? "b2b" : "b2c"));

        // B2B customers see a tax row that uses TAX first and falls back to CART_TAX when TAX
        // formats to empty. The row is hidden when both are empty and always hidden for B2C
        // customers. For example, a B2B cart with only CART_TAX present shows the CART_TAX value.
        if (isB2BCustomer) {
            String taxValue = PriceFormatHelper.formatCurrencyValue(prices, PriceType.TAX);
            if (TextUtils.isEmpty(taxValue)) {
                taxValue = PriceFormatHelper.formatCurrencyValue(prices, PriceType.CART_TAX);
            }
            if (TextUtils.isEmpty(taxValue)) {
                ViewUtils.changeViewVisibilities(GONE, mTextViewTaxPriceTitle, mTextViewTaxPriceValue);
            } else {
                ViewUtils.changeViewVisibilities(VISIBLE, mTextViewTaxPriceTitle, mTextViewTaxPriceValue);
                mTextViewTaxPriceValue.setText(taxValue);
            }
        } else {
            ViewUtils.changeViewVisibilities(GONE, mTextViewTaxPriceTitle, mTextViewTaxPriceValue);
        }

        // An empty formatted result counts as no discount and hides both coupon views, which are
        // found by ID under this view.
        final String couponDiscountValue = PriceFormatHelper.formatCurrencyValue(prices, PriceType.ACTIONCODE_ABSOLUTE_DISCOUNT_CART);
        if (TextUtils.isEmpty(couponDiscountValue)) {
            ViewUtils.changeViewVisibilitiesById(GONE, this, R.id.view_cart_textViewCouponDiscountValue, R.id.view_cart_textViewDiscountCouponTitle);
        } else {
            ViewUtils.changeViewVisibilitiesById(VISIBLE, this, R.id.view_cart_textViewCouponDiscountValue, R.id.view_cart_textViewDiscountCouponTitle);
            mTextViewCouponDiscountValue.setText(couponDiscountValue);
        }
        // init set this adapter, so the cast holds. A null container clears the adapter, and
        // notifyDataSetChanged redraws the list in both cases.
        final GiftCardPricesAdapter giftCardPricesAdapter = (GiftCardPricesAdapter) mLinearListViewCardPrices.getAdapter();
        if (giftCardCodesInfo == null) {
            giftCardPricesAdapter.clearItems();
        } else {
            giftCardPricesAdapter.setItems(giftCardCodesInfo.getGiftCards());
        }
        giftCardPricesAdapter.notifyDataSetChanged();

        // A non-empty gift-card list switches the payment heading to its gift-card text and shows
        // the first divider.
        if (giftCardCodesInfo != null && !giftCardCodesInfo.getGiftCards().isEmpty()) {
            mTextViewTitlePayment.setText(getContext().getString(R.string.view_cart_entry_text_title_payment_gift_card));
            ViewUtils.changeViewVisibilitiesById(VISIBLE, this, R.id.view_cart_viewDividerFirst);
        } else {
            mTextViewTitlePayment.setText(getContext().getString(R.string.view_cart_entry_text_title_payment));
            ViewUtils.changeViewVisibilitiesById(GONE, this, R.id.view_cart_viewDividerFirst);
        }
        // The CART_TOTAL row, whose value is set above, is shown only when an action code exists
        // or gift cards are present. For example, no action code and an empty gift-card list hides
        // it.
        if (actionCode == null && (giftCardCodesInfo == null || giftCardCodesInfo.getGiftCards().isEmpty())) {
            ViewUtils.changeViewVisibilitiesById(GONE, this, R.id.view_cart_textViewTaxPriceTotalTitle, R.id.view_cart_textViewTaxPriceTotalValue);
        } else {
            mTextViewTaxPriceTotalTitle.setText(getContext().getString(R.string.view_cart_entry_tax_text_total_price));
            ViewUtils.changeViewVisibilitiesById(VISIBLE, this, R.id.view_cart_textViewTaxPriceTotalTitle, R.id.view_cart_textViewTaxPriceTotalValue);
        }
    }

    /**
     * Inflates view_cart_summary straight into this layout, so the views found below are its
     * children.
     */
    private void init() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_cart_summary, this);
        mTextViewShippingPriceTitle = (TextView) findViewById(R.id.view_cart_textViewShippingPriceTitle);
        mTextViewShippingPriceTitlePrefix = (TextView) findViewById(R.id.view_cart_textViewShippingPricePrefixTitle);
        mTextViewShippingPriceValue = (TextView) findViewById(R.id.view_cart_textViewShippingPriceValue);
        mTextViewDeliveryCostTitle = (TextView) findViewById(R.id.view_cart_textViewDeliveryCostTitle);
        mTextViewDeliveryCostValue = (TextView) findViewById(R.id.view_cart_textViewDeliveryCostValue);
        mTextViewCouponDiscountValue = (TextView) findViewById(R.id.view_cart_textViewCouponDiscountValue);
        mTextViewGrossPriceValue = (TextView) findViewById(R.id.view_item_cart_textViewGrossPriceValue);
        mTextViewInvoiceTotalPriceValue = (TextView) findViewById(R.id.view_cart_textViewInvoiceTotalPriceValue);
        mLinearListViewCardPrices = (LinearListView) findViewById(R.id.view_cart_gift_card_linearListViewPricesCards);
        mLinearListViewCardPrices.setAdapter(new GiftCardPricesAdapter(inflater));

        mTextViewGrossPriceTitle = (TextView) findViewById(R.id.view_cart_textViewGrossPriceTitle);
        mTextViewTaxPriceTitle = (TextView) findViewById(R.id.view_cart_textViewTaxPriceTitle);
        mTextViewTaxPriceValue = (TextView) findViewById(R.id.view_cart_textViewTaxPriceValue);
        mTextViewTaxPriceTotalValue = (TextView) findViewById(R.id.view_cart_textViewTaxPriceTotalValue);
        mTextViewTitlePayment = (TextView) findViewById(R.id.view_cart_textViewTitlePayment);
        mTextViewTaxPriceTotalTitle = (TextView) findViewById(R.id.view_cart_textViewTaxPriceTotalTitle);
    }

    /**
     * The host implements this to react to taps on the shipping title.
     */
    public interface Callback {
        void onViewShippingInfo(@NonNull final CartSummaryView cartSummaryView);
    }

}
