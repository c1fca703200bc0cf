/*
 * Renders one shopping-cart entry as a card and turns user actions on it into Callback calls. A
 * mode chosen at construction picks between the full layout and a confirmation layout, and decides
 * whether taps open the product detail screen. setCartEntry must be called before the view shows
 * data, and each call re-binds every field through update(). Prices come from the entry's typed
 * price list: the line price, an optional old unit price for a crossed-out amount and saving, a
 * per-item price fallback, warranty, deposit, surcharge and customer discount. Quantity edits, the
 * remove link and the warranty checkbox report back to the Callback without changing the entry
 * here.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;
import de.prinorel.android.application.businessobject.interfaces.product.Availability;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.CheckoutActivity;
import de.prinorel.android.presentation.activity.ProductDetailActivity_;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.UrlUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.List;
import java.util.Locale;

public class CartEntryView extends CardView {

    /**
     * Appended to every displayed amount: the line price, the crossed price and a non-empty base
     * price.
     */
    private static final String ASTERISK_SIGN = "*";
    /**
     * Scale factor that turns the saving-to-old-price ratio into a whole percentage.
     */
    private static final int MAX_PERCENTAGE = 100;

    /**
     * Returns the entry last passed to setCartEntry, or null before the first call.
     */
    public CartEntry getCartEntry() {
        return mCartEntry;
    }

    /**
     * Source of every value shown; it is read again on each update() and passed back unchanged in
     * callbacks.
     */
    private CartEntry mCartEntry;

    /**
     * May be null; every callback path checks it first, so user actions are then silently ignored.
     */
    private Callback mCallback;

    private NetworkImageView mNetworkImageView;
    private TextView mTextViewTitle;
    private TextView mTextViewOrderNumber;
    private TextView mTextViewPrice;
    private TextView mTextViewCrossedPrice;
    private TextView mTextViewBasePrice;
    private TextView mCustomerDiscount;
    private TextView mTextViewPiece;
    private TextView mTextViewAvailability;

    private CheckBox mExtraWarrantyCheckBox;
    private LinearLayout mExtraWarrantyContainer;
    private TextView mExtraWarrantyTextViewPrice;

    private EditText mEditTextPieceCount;
    private TextView mTextViewDiscount;

    private ProductInfoView mBatteryInfoView;
    private ProductInfoView mSurchargeTextView;

    /**
     * One shared instance handles the checkbox, the quantity field's editor action and the remove
     * link.
     */
    private final ViewInteractionListener mViewInteractionListener = new ViewInteractionListener();

    /**
     * Attached only when the mode is not 1. A tap on the warranty text goes to the callback; any
     * other registered view opens product details for the entry's product number.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.view_cart_entry_textViewExtraWarranty) {
                onExtraWarrantyClick();
            } else {
                // Exclude Checkout Screen
                if (!(getContext() instanceof CheckoutActivity)) {
                    ProductDetailActivity_
                            .intent(getContext())
                            .mProductNumber(mCartEntry.getProductNumber())
                            .start();
                }
            }
        }
    };

    /**
     * 1 and 2 select the confirmation layout, and 1 also suppresses navigation taps; any other
     * value, such as the default 0, uses the full layout.
     */
    private int mMode;

    public CartEntryView(Context context) {
        this(context, 0);
    }

    public CartEntryView(Context context, int mode) {
        this(context, null, mode);
    }

    public CartEntryView(Context context, AttributeSet attrs, int mode) {
        this(context, attrs, 0, mode);
    }

    /**
     * mMode must be stored before init(), because init() picks the layout and click wiring from
     * it.
     */
    public CartEntryView(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr);
        mMode = mode;
        init();
    }

    /**
     * Replaces the bound entry and refreshes all fields. With standalone false the quantity and
     * warranty become read-only and the remove link is hidden.
     */
    public void setCartEntry(@NonNull CartEntry cartEntry, boolean standalone) {
        mCartEntry = cartEntry;
        update(standalone);
    }

    public void setCallback(@Nullable Callback callback) {
        mCallback = callback;
    }

    /**
     * Inflates the layout for the mode, caches the child views and attaches listeners once;
     * update() later only changes text and visibility.
     */
    private void init() {

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        if (mMode == 1 || mMode == 2) {
            layoutInflater.inflate(R.layout.view_cart_entry_confirmation, this);
        } else {
            layoutInflater.inflate(R.layout.view_cart_entry, this);
        }

        mTextViewPiece = (TextView) findViewById(R.id.view_cart_entry_textViewPiece);
        mExtraWarrantyContainer = (LinearLayout) findViewById(R.id.view_cart_entry_warrantyContainer);
        mExtraWarrantyCheckBox = (CheckBox) findViewById(R.id.view_cart_entry_checkBoxExtraWarranty);
        TextView extraWarrantyTextView = (TextView) findViewById(R.id.view_cart_entry_textViewExtraWarranty);
        // Underlines the warranty label so it reads as a link.
        extraWarrantyTextView.setPaintFlags(extraWarrantyTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mExtraWarrantyTextViewPrice = (TextView) findViewById(R.id.view_cart_entry_textViewExtraWarrantyPrice);

        mNetworkImageView = (NetworkImageView) findViewById(R.id.view_cart_entry_networkImageView);

        mTextViewTitle = (TextView) findViewById(R.id.view_cart_entry_textViewTitle);
        mTextViewOrderNumber = (TextView) findViewById(R.id.view_cart_entry_textViewNumber);

        mTextViewPrice = (TextView) findViewById(R.id.view_cart_entry_textViewPrice);
        mTextViewCrossedPrice = (TextView) findViewById(R.id.view_cart_entry_textViewCrossedPrice);
        mTextViewBasePrice = (TextView) findViewById(R.id.view_cart_entry_textViewBasePrice);
        mCustomerDiscount = (TextView) findViewById(R.id.view_cart_entry_textViewCustomerDiscount);


        // Strike-through is set once here, so every later text in this view appears crossed out.
        mTextViewCrossedPrice.setPaintFlags(mTextViewCrossedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        mTextViewAvailability = (TextView) findViewById(R.id.view_cart_entry_textViewAvailability);

        mEditTextPieceCount = (EditText) findViewById(R.id.view_cart_entry_editTextPieceCount);

        mTextViewDiscount = (TextView) findViewById(R.id.view_cart_entry_textViewDiscount);

        mBatteryInfoView = (ProductInfoView) findViewById(R.id.view_cart_entry_batteryInfo);
        mSurchargeTextView = (ProductInfoView) findViewById(R.id.view_cart_entry_surcharge);

        if (1 != mMode) {
            mNetworkImageView.setOnClickListener(mOnClickListener);
            mTextViewTitle.setOnClickListener(mOnClickListener);
            mTextViewOrderNumber.setOnClickListener(mOnClickListener);

            mTextViewPrice.setOnClickListener(mOnClickListener);
            mTextViewCrossedPrice.setOnClickListener(mOnClickListener);
            mTextViewAvailability.setOnClickListener(mOnClickListener);

            extraWarrantyTextView.setOnClickListener(mOnClickListener);
        }


        // These three listeners are attached in every mode, so the confirmation layouts must also
        // contain these ids.
        mExtraWarrantyCheckBox.setOnCheckedChangeListener(mViewInteractionListener);
        mEditTextPieceCount.setOnEditorActionListener(mViewInteractionListener);
        findViewById(R.id.view_cart_entry_textViewRemove).setOnClickListener(mViewInteractionListener);
        
    }

    /**
     * Order matters: updateTextViewPrice feeds the line amount to updateCrossedPriceView, whose
     * saving decides whether updateDiscountView may overwrite the shared discount text.
     */
    private void update(boolean standalone) {
        if (mMode == 1 || mMode == 2) {
            // In modes 1 and 2 the quantity is also shown as text, e.g. quantity 3 becomes "3 "
            // followed by the count string resource.
            mTextViewPiece.setText(String.format(Locale.GERMANY, "%d %s", mCartEntry.getQuantity(), getResources()
                    .getString(R.string.view_cart_entry_text_count_prefix)));
        }
        mNetworkImageView.setImageUrl(UrlUtils.getImageUrlResized(mCartEntry.getThumbnailURL()), ConradApplication_.getInstance()
                                      .getComponent().getImageLoader());
        mTextViewTitle.setText(mCartEntry.getProductName());
        mTextViewOrderNumber.setText(
            getResources().getString(R.string.view_cart_entry_text_title_number, mCartEntry.getShortProductNumber())
        );

        // The quantity can only be edited when the view is standalone.
        mEditTextPieceCount.setEnabled(standalone);

        // When not standalone, the warranty row stays visible only if the warranty was already
        // chosen, and then as a disabled checkbox.
        if (!standalone && !mCartEntry.isExtendedWarrantyChosen()) {
            ViewUtils.changeViewVisibilities(View.GONE, mExtraWarrantyContainer);
        } else {
            mExtraWarrantyCheckBox.setEnabled(standalone);
            // Programmatic setChecked also fires onCheckedChanged; the isPressed() check there
            // keeps it from reaching the callback.
            mExtraWarrantyCheckBox.setChecked(mCartEntry.isExtendedWarrantyChosen());
            initExtraWarranty(mCartEntry);
        }
        
        final List<? extends Price> prices = mCartEntry.getPrices();

        PriceFormatHelper.fillBasePriceField(prices, mCartEntry.getLocalizedBaseUnit(), mTextViewBasePrice);
        CharSequence basePriceText = mTextViewBasePrice.getText();
        // The asterisk is added only when fillBasePriceField produced some text, so an empty base
        // price stays empty.
        if (!TextUtils.isEmpty(basePriceText)) {
            mTextViewBasePrice.setText(SpannableStringBuilder.valueOf(basePriceText).append(ASTERISK_SIGN));
        }

        Price priceLine = PriceFormatHelper.findPrice(prices, PriceType.GROSS_PRICE_LINE);
        Price oldPriceUnit = PriceFormatHelper.findPrice(prices, PriceType.OLD_GROSS_PRICE_UNIT);

        double priceLineAmount = updateTextViewPrice(priceLine);

        double discount = updateCrossedPriceView(oldPriceUnit, priceLineAmount);

        updateDiscountView(discount, prices);

        // Maps the info view's price type to the content to open: bulky costs to the surcharge
        // content, battery deposit to the deposit content. Any other type yields no call.
        ProductInfoView.Callback infoViewCallback = new ProductInfoView.Callback() {

            @Override
            public void onLinkClicked(@NonNull ProductInfoView view) {
                if (mCallback != null) {
                    ContentType contentType = null;

                    switch (view.getPriceType()) {
                        case BULKY_COSTS_LINE:
                            contentType = ContentType.PRODUCT_SURCHARGE_CONTENT;
                            break;
                        case BATTERY_DEPOSIT_LINE:
                            contentType = ContentType.PRODUCT_BATTERY_DEPOSIT_CONTENT;
                            break;
                        default:
                            break;
                    }

                    if (contentType != null) {
                        mCallback.onLinkClicked(contentType);
                    }
                }
            }
        };

        // Both info views read the same price list, each filtered by its own price type.
        mBatteryInfoView.initWithPrices(prices, 0, PriceType.BATTERY_DEPOSIT_LINE, infoViewCallback);
        mSurchargeTextView.initWithPrices(prices, 0, PriceType.BULKY_COSTS_LINE, infoViewCallback);

        Availability availability = mCartEntry.getAvailability();
        mTextViewAvailability.setText(StringUtils.getAvailabilityText(availability));

        mEditTextPieceCount.setText(String.format(Locale.GERMANY, "%d", mCartEntry.getQuantity()));

        // Hides the remove link for non-standalone entries. Modes 1 and 2 use GONE to drop its
        // space; other modes use INVISIBLE so the layout keeps its place.
        if (!standalone) {
            ViewUtils.changeViewVisibilitiesById(
                    mMode == 1
                    || mMode == 2
                    ? View.GONE : View.INVISIBLE,
                    this,
                    R.id.view_cart_entry_textViewRemove
            );
        }

        Price customerDiscountUnit = PriceFormatHelper.findPrice(prices, PriceType.CUSTOMER_DISCOUNT_PERCENTAGE_UNIT);
        // The customer discount line appears only when the price list holds a customer discount
        // percentage price.
        if (customerDiscountUnit != null) {
            String customerDiscountString = getResources().getString(R.string.view_product_price_text_customer_discount_format,
                    PriceFormatHelper.getPercentFromCustomerDiscountPrice(customerDiscountUnit));
            mCustomerDiscount.setText(customerDiscountString);
            ViewUtils.changeViewVisibilities(View.VISIBLE, mCustomerDiscount);
        } else {
            ViewUtils.changeViewVisibilities(View.GONE, mCustomerDiscount);
        }

    }

    /**
     * Compares the line total with the old unit price times the quantity, shows the crossed price
     * when they differ, and returns the saving. The result is 0 when no old price exists or both
     * totals match.
     */
    private double updateCrossedPriceView(Price oldPriceUnit, double priceLineAmount) {
        double discountSaving = 0.0d;
        if (oldPriceUnit == null) {
            ViewUtils.changeViewVisibilities(View.GONE, mTextViewCrossedPrice, mTextViewDiscount);
        } else {
            // Example: old unit price 25.00 and quantity 2 give 50.00; against a line price of
            // 40.00 the saving is 10.00.
            final double oldPriceAmount = oldPriceUnit.getAmount() * mCartEntry.getQuantity();
            // The comparison is exact; totals that match to the cent but differ in binary rounding
            // still count as different.
            if (Double.compare(priceLineAmount, oldPriceAmount) == 0) {
                ViewUtils.changeViewVisibilities(View.GONE, mTextViewCrossedPrice, mTextViewDiscount);
            } else {
                ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewCrossedPrice);
                String text = PriceFormatHelper.formatCurrencyValue(oldPriceAmount, oldPriceUnit.getCurrency()) + ASTERISK_SIGN;
                mTextViewCrossedPrice.setText(text);

                discountSaving = oldPriceAmount - priceLineAmount;
                // Math.round rounds half up, so a saving of 0.50 passes and 0.49 does not. Below
                // that, the discount text is left for updateDiscountView to set.
                if (Math.round(discountSaving) > 0) {
                    // Discounts are only displayed if the saving rounds to at least one currency unit
                    String discountTotalString = PriceFormatHelper.formatCurrencyValue(discountSaving, oldPriceUnit.getCurrency());
                    // Guards the division when the old price is 0, and reports 0 in
                    // that case.
                    int relativeDiscount = (oldPriceAmount == 0.0d) ? 0 :  (int) (discountSaving * MAX_PERCENTAGE / (oldPriceAmount));
                    // In the example, 10.00 * 100 / 50.00 gives 20, shown as "20%"; the int cast
                    // truncates, so 9.99 would give 19.
                    ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewDiscount);
                    mTextViewDiscount.setText(getResources().getString(R.string.view_cart_entry_text_discount, discountTotalString, Integer.toString(relativeDiscount) + "%"));
                }
            }
        }
        // Returns the possibly negative saving, even when the discount text was not shown.
        return discountSaving;
    }

    /**
     * Shows the line price with an asterisk and returns its amount. A missing price hides the view
     * and returns 0.0, which updateCrossedPriceView then compares against.
     */
    private double updateTextViewPrice(Price priceLine) {
        double priceLineAmount = 0.0d;
        if (priceLine == null) {
            ViewUtils.changeViewVisibilities(View.GONE, mTextViewPrice);
        } else {
            priceLineAmount = priceLine.getAmount();
            ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewPrice);
            String text = PriceFormatHelper.formatCurrencyValue(priceLineAmount, priceLine.getCurrency()) + ASTERISK_SIGN;
            mTextViewPrice.setText(text);
        }
        return priceLineAmount;
    }

    /**
     * Fallback user of the shared discount text. When the saving rounds above 0, the saving text
     * from updateCrossedPriceView stays; otherwise this shows the per-item gross price or hides
     * the text.
     */
    private void updateDiscountView(double discount, List<? extends Price> prices) {
        if (Math.round(discount) > 0) {
            return;
        }
        // A zero or negative quantity hides the text instead of showing a unit price.
        if (mCartEntry.getQuantity() <= 0) {
            ViewUtils.changeViewVisibilities(View.GONE, mTextViewDiscount);
        } else {
            Price priceUnit = PriceFormatHelper.findPrice(prices, PriceType.GROSS_PRICE_UNIT);
            // A missing or zero unit price also hides the text.
            if (priceUnit != null && priceUnit.getAmount() > 0d) {
                ViewUtils.changeViewVisibilities(View.VISIBLE, mTextViewDiscount);
                String itemPrice = PriceFormatHelper.formatCurrencyValue(priceUnit.getAmount(), priceUnit.getCurrency());
                mTextViewDiscount.setText(getResources().getString(R.string.view_cart_entry_text_item_price, itemPrice));
            } else {
                ViewUtils.changeViewVisibilities(View.GONE, mTextViewDiscount);
            }
        }
    }

    /**
     * Shows the warranty row only when a warranty is allowed for the entry. The price text uses an
     * "added" or "not added" format depending on whether the warranty is chosen.
     */
    private void initExtraWarranty(CartEntry cartEntry) {

        if (cartEntry.isExtendedWarrantyAllowed()) {

            String replacementPriceString =
                PriceFormatHelper.formatCurrencyValue(cartEntry.getPrices(), PriceType.LINE_WARRANTY_EXTENSION);

            // If no warranty line price is found, the price text is not set here, but the row is
            // still shown.
            if (!TextUtils.isEmpty(replacementPriceString)) {
                int resId = mCartEntry.isExtendedWarrantyChosen()
                    ? R.string.view_product_price_text_warranty_price_format_added
                    : R.string.view_product_price_text_warranty_price_format_not_added;
                String warrantyPriceText = getResources().getString(resId, replacementPriceString);
                mExtraWarrantyTextViewPrice.setText(warrantyPriceText);
            }

            ViewUtils.changeViewVisibilities(View.VISIBLE, mExtraWarrantyContainer);

        } else {
            //Hide Extra Warranty view if it is not allowed.
            ViewUtils.changeViewVisibilities(View.GONE, mExtraWarrantyContainer);
        }
    }

    /**
     * The warranty label only asks the callback to show warranty content; choosing the warranty
     * goes through the checkbox.
     */
    private void onExtraWarrantyClick() {
        if (mCallback != null) {
            mCallback.onLinkClicked(ContentType.PRODUCT_WARRANTY_CONTENT);
        }
    }

    private class ViewInteractionListener implements
            TextView.OnEditorActionListener,
            CompoundButton.OnCheckedChangeListener,
            View.OnClickListener {

        @Override
        public void onCheckedChanged(CompoundButton view, boolean checked) {
            // isPressed() is true only while the user touches the checkbox, so the setChecked call
            // in update() does not report a change.
            if (view.getId() == R.id.view_cart_entry_checkBoxExtraWarranty && mCallback != null && view.isPressed()) {
                mCallback.onCartItemExtraWarrantyChecked(mCartEntry, checked);
            }
        }

        @Override
        public void onClick(View view) {
            final int id = view.getId();
            // Removing is reported as a count change to 0, the same value an empty or non-numeric
            // quantity produces.
            if (R.id.view_cart_entry_textViewRemove == id && mCallback != null) {
                mCallback.onCartItemCountChanged(mCartEntry, 0);
            }
        }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            final int id = textView.getId();
            // Reacts to the keyboard's done action, or to IME_NULL, which an Enter key press
            // produces.
            if (mCallback != null
                    && (EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_NULL == actionId)
                    && R.id.view_cart_entry_editTextPieceCount == id) {

                CharSequence count = textView.getText();

                int countNew;
                try {
                    // Anything not purely digits, such as "", "-2" or "1.5", is read as 0. A digit
                    // string too long for an int, such as "99999999999", throws and is handled
                    // below.
                    countNew = Integer.parseInt(
                            !TextUtils.isEmpty(count) && TextUtils.isDigitsOnly(count) ? count.toString() : "0");
                } catch (NumberFormatException e) {
                    // Too many digits for an int: sent as the largest count, which the server refuses.
                    countNew = Integer.MAX_VALUE;
                }
                mCallback.onCartItemCountChanged(mCartEntry, countNew);
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            return false;
        }
    }

    /**
     * Implemented by the screen hosting the card; the card only reports actions and never changes
     * the entry itself.
     */
    public interface Callback {
        void onCartItemCountChanged(@NonNull CartEntry cartEntry, int count);
        void onCartItemExtraWarrantyChecked(@NonNull CartEntry cartEntry, boolean isChecked);
        void onLinkClicked(ContentType contentType);
    }

}
