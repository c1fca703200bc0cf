/*
 * Renders the payment section of the checkout screen: a fixed title, the payment method name with
 * bracketed parts removed, the bank account owner with a masked IBAN, and a price block. Both
 * setCheckoutDetailsType overloads run the same steps on their own input type. They route every
 * text through updateTextView, which hides a line whose text is null or empty. In init the edit
 * button is wired to the hosting context when that context implements
 * CheckoutDetailsView.OnDataUpdateRequestedListener, and each setter call then sets the button's
 * visibility again from its flag.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.account.PaymentType;
import de.prinorel.android.application.businessobject.interfaces.customer.BankAccount;
import de.prinorel.android.application.businessobject.interfaces.order.CheckoutDetailsType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.List;
import java.util.Locale;

/**
 * Custom view for payment checkout in
 * checkout payment screen in all its states
 *
 */
public class PaymentView extends LinearLayout {

    private static final String EMPTY_STRING = "";
    private static final String NEW_LINE = "\n";

    private TextView mPaymentTitleTextView;
    private TextView mPaymentSubHeaderTextView;
    private TextView mPaymentBankAccountTextView;
    private TextView mPaymentPricesTextView;

    /* minimum count of letters before mask */
    private static final int COUNT_OF_VISIBLE_LETTERS = 2;
    /* minimum count of letters after mask */
    private static final int COUNT_OF_VISIBLE_DIGITS = 3;

    /**
     * Character that replaces each hidden IBAN character in getMaskedIban.
     */
    private static final char LETTER_X = 'X';
    /**
     * Non-greedy match of a bracketed part plus one optional following space, so each bracketed
     * part is removed on its own. For example, "Prepayment (bank transfer) Standard" becomes
     * "Prepayment Standard".
     */
    private static final String PATTERN_FOR_REMOVING_TEXT = "\\(.*?\\) ?";

    public PaymentView(Context context) {
        this(context, null);
    }

    public PaymentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The flag shows or hides the edit button. Each text line is rebuilt and hidden when its
     * content comes out null or empty.
     */
    public void setCheckoutDetailsType(@NonNull CheckoutDetailsType checkoutDetailsType, boolean isEditModeEnabled) {
        if (isEditModeEnabled) {
            ViewUtils.changeViewVisibilitiesById(View.VISIBLE, this, R.id.view_checkout_order_type_payment_title_edit_imageButton);
        } else {
            ViewUtils.changeViewVisibilitiesById(View.GONE, this, R.id.view_checkout_order_type_payment_title_edit_imageButton);
        }
        updateTextView(mPaymentTitleTextView, getContext().getString(R.string.view_payment_title));
        updateTextView(mPaymentSubHeaderTextView, removeTextPaymentMethod(checkoutDetailsType.getName()));
        updateTextView(mPaymentBankAccountTextView, prepareBankAccount(checkoutDetailsType.getBankAccount(), getContext()));
        updateTextView(mPaymentPricesTextView, preparePrices(checkoutDetailsType.getPrices(), getContext()));
    }

    /**
     * Same steps as the overload above, reading the name, bank account and prices from a
     * PaymentType.
     */
    public void setCheckoutDetailsType(@NonNull PaymentType checkoutDetailsType, boolean isEditModeEnabled) {
        if (isEditModeEnabled) {
            ViewUtils.changeViewVisibilitiesById(View.VISIBLE, this, R.id.view_checkout_order_type_payment_title_edit_imageButton);
        } else {
            ViewUtils.changeViewVisibilitiesById(View.GONE, this, R.id.view_checkout_order_type_payment_title_edit_imageButton);
        }
        updateTextView(mPaymentTitleTextView, getContext().getString(R.string.view_payment_title));
        updateTextView(mPaymentSubHeaderTextView, removeTextPaymentMethod(checkoutDetailsType.getName()));
        updateTextView(mPaymentBankAccountTextView, prepareBankAccount(checkoutDetailsType.getBankAccount(), getContext()));
        updateTextView(mPaymentPricesTextView, preparePrices(checkoutDetailsType.getPrices(), getContext()));
    }

    private void init() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_checkout_order_type_payment, this);
        mPaymentTitleTextView = (TextView) view.findViewById(R.id.view_checkout_order_type_payment_title_textView);
        mPaymentSubHeaderTextView = (TextView) view.findViewById(R.id.view_checkout_order_type_payment_subheader_textView);
        mPaymentBankAccountTextView = (TextView) view.findViewById(R.id.view_checkout_order_type_payment_bank_account_textView);
        mPaymentPricesTextView = (TextView) view.findViewById(R.id.view_checkout_order_type_payment_prices_textView);
        final ImageButton paymentTitleEditImageButton = (ImageButton) view.findViewById(R.id.view_checkout_order_type_payment_title_edit_imageButton);
        // The click passes PaymentView.class to the host to name this section as the one to edit.
        // Without such a host context the button gets no listener and is hidden.
        if (getContext() instanceof CheckoutDetailsView.OnDataUpdateRequestedListener) {
            paymentTitleEditImageButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CheckoutDetailsView.OnDataUpdateRequestedListener) getContext()).onDataUpdateRequested(PaymentView.class);
                }
            });
        } else {
            paymentTitleEditImageButton.setVisibility(View.GONE);
        }
    }

    private static void updateTextView(@NonNull TextView view, @Nullable CharSequence content) {
        // TextUtils.isEmpty treats null and zero-length text alike, so a missing line is hidden
        // rather than shown blank.
        if (TextUtils.isEmpty(content)) {
            view.setVisibility(GONE);
        } else {
            view.setText(content);
            view.setVisibility(VISIBLE);
        }
    }

    @Nullable
    private static CharSequence preparePrices(@Nullable List<? extends Price> prices, @NonNull Context context) {
        // A null list yields null, which hides the price line. Otherwise PriceFormatHelper builds
        // the text with the dark grey color resource and a true flag.
        return prices == null
                ? null
                : PriceFormatHelper.createPriceWrapperText(prices, ContextCompat.getColor(context, R.color.conrad_grey_dark), true);
    }

    @Nullable
    private static String prepareBankAccount(BankAccount bankAccount, @NonNull Context context) {
        String bankAccountString = EMPTY_STRING;
        // The owner, when present, comes first, followed by a blank line. The IBAN block follows
        // with its uppercased label. With only an owner, the text ends in two line breaks.
        if ((bankAccount != null) && (bankAccount.getOwner() != null)) {
            bankAccountString += bankAccount.getOwner() + NEW_LINE + NEW_LINE;
        }
        if ((bankAccount != null) && (bankAccount.getIban() != null)) {
            final String ibanMessage = context.getString(R.string.view_payment_iban).toUpperCase(Locale.getDefault());
            bankAccountString += ibanMessage + ":" + NEW_LINE + getMaskedIban(bankAccount.getIban());
        }
        // If neither part was added, null is returned so that updateTextView hides the line.
        if (TextUtils.isEmpty(bankAccountString)) {
            bankAccountString = null;
        }
        return bankAccountString;
    }

    @NonNull
    private static String getMaskedIban(String ibanValue) {
        // Index i is masked when it lies at least COUNT_OF_VISIBLE_LETTERS from the start and more
        // than COUNT_OF_VISIBLE_DIGITS from the end. For a ten-character value "AB12345678", the
        // first two and last three characters stay, giving "ABXXXXX678". Values of five characters
        // or fewer are returned unchanged.
        StringBuilder maskedIban = new StringBuilder();
        int size = ibanValue.length();
        for (int i = 0; i < size; i++) {
            char ibanChar = ibanValue.charAt(i);
            if (COUNT_OF_VISIBLE_LETTERS <= i && COUNT_OF_VISIBLE_DIGITS < size - i) {
                maskedIban.append(LETTER_X);
            } else {
                maskedIban.append(ibanChar);
            }
        }
        return maskedIban.toString();
    }

    private static String removeTextPaymentMethod(String paymentMethod) {
        // A null or empty name gives null, so the subheader is hidden.
        return (!TextUtils.isEmpty(paymentMethod)) ? paymentMethod.replaceAll(PATTERN_FOR_REMOVING_TEXT, EMPTY_STRING) : null;
    }
}
