package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.cart.ActionCode;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import javax.annotation.Nonnull;

/**
 * This view displays the input form for a voucher.
 */
public class VoucherFormView extends LinearLayout {

    /**
     * Bound in init() from the view_cart_voucher layout.
     */
    private EditText mEditTextCode;
    private TextView mWarningView;
    private TextView mTextViewRemove;
    private TextView mTextViewDescription;

    private Callback mCallback;

    /**
     * Constructs a new object by given params.
     *
     * @param context the context
     * @param attrs   the attribute set or null
     */
    public VoucherFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructs a new object by given params.
     *
     * @param context  the context
     * @param attrs    the attribute set or null
     * @param defStyle the style
     */
    public VoucherFormView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * @see LinearLayout#LinearLayout(Context, AttributeSet, int, int)
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VoucherFormView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * @see #VoucherFormView(Context, AttributeSet)
     */
    public VoucherFormView(Context context) {
        this(context, null);
    }

    /**
     * Null is allowed; redeem then only validates the input, and remove does nothing.
     */
    public void setCallback(@Nullable Callback callback) {
        mCallback = callback;
    }

    /**
     * Closes the keyboard and removes the focus from the edittext.
     */
    public void closeKeyboard() {
        this.mEditTextCode.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly forced it open.
        imm.hideSoftInputFromWindow(mEditTextCode.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Tells the view what the active voucher is.
     *
     * @param actionCode action code
     */
    public void setActionCode(@Nullable ActionCode actionCode) {
        // The input is cleared on every call, whether or not a voucher is active.
        mEditTextCode.setText(null);

        //show either voucher form or remove view
        if (actionCode == null) {
            // Relies on the inflated content: child 0 is the entry form and child 1 is the
            // applied-voucher view.
            ViewUtils.changeViewVisibilities(VISIBLE, getChildAt(0));
            ViewUtils.changeViewVisibilities(GONE, getChildAt(1));
        } else {
            String description = actionCode.getDescription();
            // Falls back to the raw code when the description is null or empty.
            if (TextUtils.isEmpty(description)) {
                mTextViewDescription.setText(actionCode.getCode());
            } else {
                mTextViewDescription.setText(description);
            }
            // The action code is stored as the tag so the remove click can read it back. A null
            // action code leaves the old tag in place.
            mTextViewRemove.setTag(actionCode);
            ViewUtils.changeViewVisibilities(GONE, getChildAt(0));
            ViewUtils.changeViewVisibilities(VISIBLE, getChildAt(1));
        }
    }

    /**
     * Sets an error text on the voucher code input.
     *
     * @param text text
     */
    public void setTextError(@Nullable String text) {
        setTextError(mEditTextCode, text);
    }

    /**
     * Sets some text to the warning view.
     *
     * @param text text
     */
    public void setTextWarning(@NonNull String text) {
        mWarningView.setText(text);
    }

    /**
     * Initializes the view.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_cart_voucher, this);

        mEditTextCode = (EditText) findViewById(R.id.view_cart_voucher_editTextCode);
        mEditTextCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key; only its key down redeems. The event is consumed
                // only when a non-empty code was redeemed; otherwise the default editor handling continues.
                return (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL)
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                        && redeemCode(mEditTextCode);
            }
        });
        // mOnClickListener is declared below, but as an instance field initializer it is assigned
        // before the constructor body calls init(), so it is not null here.
        findViewById(R.id.view_cart_voucher_buttonRedeem).setOnClickListener(mOnClickListener);

        mTextViewDescription = (TextView) findViewById(R.id.view_cart_voucher_content_textViewDescription);
        mTextViewRemove = (TextView) findViewById(R.id.view_cart_voucher_content_textViewRemove);
        mWarningView = (TextView) findViewById(R.id.view_cart_voucher_warning_message);
        mTextViewRemove.setOnClickListener(mOnClickListener);
    }

    /**
     * The click listener for the buttons in this view.
     */
    private final OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.view_cart_voucher_buttonRedeem:
                    redeemCode(mEditTextCode);
                    break;
                case R.id.view_cart_voucher_content_textViewRemove:
                    Object object = view.getTag();
                    // The tag check skips a missing or foreign tag, and a null callback drops the
                    // removal.
                    if (object instanceof ActionCode && mCallback != null) {
                        ActionCode actionCode = (ActionCode) object;
                        mCallback.onVoucherRemove(actionCode.getCode());
                    }
                    break;
                default:
                    //do nothing
                    break;
            }
        }
    };

    private boolean redeemCode(@NonNull TextView textView) {
        CharSequence voucherCode = textView.getText();
        // Only empty text is rejected; whitespace is not trimmed and is sent as it is.
        if (TextUtils.isEmpty(voucherCode)) {
            setTextError(textView, getResources().getString(R.string.view_cart_voucher_text_error_voucher));
            return false;
        } else {
            // Any earlier error is cleared before the code is reported.
            setTextError(textView, null);
            if (mCallback != null) {
                mCallback.onVoucherRedeem(voucherCode.toString());
            }
            return true;
        }
    }

    private static void setTextError(@NonNull TextView textView, @Nullable String text) {
        ViewParent parent = textView.getParent();
        // When the field sits in a CustomTextInputLayout, the error is shown on the container;
        // otherwise on the field itself. Passing null to TextView.setError clears the error.
        if (parent instanceof CustomTextInputLayout) {
            CustomTextInputLayout container = (CustomTextInputLayout) parent;
            container.setError(text);
        } else {
            textView.setError(text);
        }
    }

    /**
     * Callback for voucher actions
     */
    public interface Callback {

        /**
         * Callback method for redeem voucher
         *
         * @param value the voucher value to redeem
         */
        void onVoucherRedeem(@NonNull String value);

        /**
         * Callback method for remove an action code
         *
         * @param value the value to remove the action code
         */
        void onVoucherRemove(@Nonnull String value);
    }
}
