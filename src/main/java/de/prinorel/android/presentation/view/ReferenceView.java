/*
 * An editable reference field with a live "current length / max length" counter below a title.
 * setContent fills the title, hint and text, stores the maximum, and makes the section visible.
 * Every text change, including the one caused by setContent itself, refreshes the counter and
 * reports the new text to the hosting context. That context must implement
 * CheckoutDetailsView.OnDataUpdateRequestedListener.
 */
package de.prinorel.android.presentation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.presentation.R;

public class ReferenceView extends LinearLayout {

    /**
     * Separator in the counter text, for example "12 / 40".
     */
    private static final String DELIMITER = " / ";

    private EditText mReferensEditText;
    private LinearLayout mMainLayout;
    private TextView mTextChecker;
    private TextView mTitle;

    /**
     * Only shown in the counter; nothing here limits the length of the input.
     */
    private int mMaxLength;

    public ReferenceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ReferenceView(Context context) {
        this(context, null);
    }

    public ReferenceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // Inflates into this view; the returned view is this layout, so the lookups search its new
        // children.
        View addressView = LayoutInflater.from(getContext()).inflate(R.layout.view_checkout_order_referens, this);
        mTitle = addressView.findViewById(R.id.view_checkout_order_referens_title_textView);
        mReferensEditText = addressView.findViewById(R.id.view_checkout_order_referens_edittext);
        mTextChecker = addressView.findViewById(R.id.view_checkout_order_referens_edittext_cahcker);
        // The watcher field is initialized before the constructor body runs, so it is non-null
        // when registered here.
        mReferensEditText.addTextChangedListener(mTextWatcher);
        mMainLayout = addressView.findViewById(R.id.view_checkout_order_referens_linearLayout);
    }

    @SuppressLint("SetTextI18n")
    public void setContent(@Nullable final CharSequence hint,
                           @Nullable final CharSequence title,
                           final int maxLength,
                           @Nullable final CharSequence value) {

        mTitle.setText(title);
        mReferensEditText.setHint(hint);
        // setText fires the watcher, so the listener is notified of the value and the counter
        // briefly shows the old mMaxLength. The next line overwrites it: value "AB" with maxLength
        // 20 gives "2 / 20".
        mReferensEditText.setText(value);
        mTextChecker.setText(mReferensEditText.getText().length() + DELIMITER + maxLength);
        mMaxLength = maxLength;
        // The section becomes visible only once content is set.
        mMainLayout.setVisibility(VISIBLE);
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            // NOP
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            // NOP
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(final Editable s) {
            // The cast requires the view's context to be an OnDataUpdateRequestedListener; any
            // other context throws ClassCastException on the first edit.
            mTextChecker.setText(mReferensEditText.getText().length() + DELIMITER + mMaxLength);
            ((CheckoutDetailsView.OnDataUpdateRequestedListener) getContext()).onDataReferenceUpdate(mReferensEditText.getText().toString());
        }
    };
}
