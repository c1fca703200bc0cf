/*
 * Collects a product number and an optional piece count from two input fields and passes them to a
 * registered Callback. The find button and the done or enter action of either field all run
 * addProduct. addProduct checks the number, shows or clears an error on its field, parses the
 * count and, if a callback is set, requests the product.
 */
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.presentation.R;

/**
 * A view to find a product by its product number.
 */
public class ProductByProductNumberAdderView extends LinearLayout {

    /**
     * Receives a non-empty product number and the parsed piece count, which is 0 when the count
     * field is empty or not a plain number.
     */
    public interface Callback {
        void onRequestProductByProductNumber(@NonNull String productNumber, int pieceCount);
    }

    private EditText mEditTextCode;
    private EditText mEditTextPieceCount;
    private Callback mCallback;

    public ProductByProductNumberAdderView(Context context) {
        this(context, null);
    }

    public ProductByProductNumberAdderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductByProductNumberAdderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductByProductNumberAdderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Null removes the callback; later inputs are then still checked but not forwarded.
     */
    public void setCallback(@Nullable Callback callback) {
        this.mCallback = callback;
    }

    private void init() {
        setOrientation(VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.view_cart_find_product_by_product_number_adder, this);

        final TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // IME_NULL is the action id reported for the enter key, so both enter and the done
                // action trigger a search. Returning false leaves the event unconsumed, so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    addProduct();
                }
                return false;
            }
        };

        mEditTextCode = (EditText) findViewById(R.id.view_cart_find_product_by_product_number_adder_editTextArticle);
        mEditTextPieceCount = (EditText) findViewById(R.id.view_cart_find_product_by_product_number_adder_editTextPieceCount);

        mEditTextCode.setOnEditorActionListener(actionListener);
        mEditTextPieceCount.setOnEditorActionListener(actionListener);

        final View buttonFind = findViewById(R.id.view_cart_find_product_by_product_number_adder_buttonFind);

        buttonFind.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addProduct();
            }
        });
    }

    private boolean addProduct() {
        final CharSequence code = mEditTextCode.getText();

        final boolean result;

        // An empty number shows the error on the number field and sends no request.
        if (TextUtils.isEmpty(code)) {
            result = false;
            setTextError(mEditTextCode, getResources().getString(R.string.view_cart_find_product_by_product_number_text_error_add_product));
        } else {
            result = true;
            setTextError(mEditTextCode, null);

            final CharSequence pieceCount = mEditTextPieceCount.getText();

            // Only an all-digit count is parsed: "12" gives 12, while "1a" or an empty field gives
            // 0. A digit string too large for an int, such as "99999999999", fails to parse and
            // also gives 0.
            int count = 0;
            if (!TextUtils.isEmpty(pieceCount) && TextUtils.isDigitsOnly(pieceCount)) {
                try {
                    count = Integer.parseInt(pieceCount.toString());
                } catch (NumberFormatException e) {
                    count = 0;
                }
            }
            if (mCallback != null) {
                mCallback.onRequestProductByProductNumber(code.toString(), count);
            }
        }

        return result;
    }

    /**
     * Puts the error on the enclosing CustomTextInputLayout when the field sits directly in one,
     * else on the field itself. Passing null removes the error shown before.
     */
    private static void setTextError(@NonNull TextView textView, @Nullable String error) {
        final ViewParent viewParent = textView.getParent();
        if (viewParent instanceof CustomTextInputLayout) {
            ((CustomTextInputLayout) viewParent).setError(error);
        } else {
            textView.setError(error);
        }
    }
}
