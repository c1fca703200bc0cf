/*
 * A vertical form that collects a gift card code and PIN and lists the cards already applied. The
 * redeem button or the done action on the PIN field validates that both fields are non-empty,
 * shows per-field errors, and only then hands the texts to Callback.onGiftCardRedeem; the view
 * does not change the list itself at that point. The caller reports results back through setItem,
 * removeItem, setGiftCardList and setTextError, which edit the adapter's backing list in place and
 * notify it. Each row's remove button carries its GiftCard as the view tag, and clicks forward
 * that card's number to Callback.onGiftCardRemove.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linearlistview.LinearListView;

import de.prinorel.android.application.businessobject.interfaces.cart.GiftCard;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.GiftCardAdapter;

import java.util.List;

import javax.annotation.Nonnull;

public class GiftCardFormView extends LinearLayout {

    public interface Callback {
        void onGiftCardRedeem(@NonNull String code, @NonNull String pin);

        void onGiftCardRemove(@Nonnull String giftCardNumber);
    }

    private EditText mEditTextCode;
    private EditText mEditTextPin;

    private GiftCardAdapter mGiftCardAdapter;

    private Callback mCallback;

    public GiftCardFormView(Context context) {
        this(context, null);
    }

    public GiftCardFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftCardFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GiftCardFormView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setCallback(@Nullable Callback callback) {
        mCallback = callback;
    }

    /**
     * Clears focus from both fields and asks the input method to hide for each field's window
     * token; HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
     */
    public void closeKeyboard() {
        mEditTextCode.clearFocus();
        mEditTextPin.clearFocus();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditTextCode.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        imm.hideSoftInputFromWindow(mEditTextPin.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void setGiftCardList(@Nullable List<? extends GiftCard> giftCardList) {
        // The adapter's own list is edited directly; null simply empties it.
        List<GiftCard> itemsList = mGiftCardAdapter.getItemsList();
        itemsList.clear();
        if (giftCardList != null) itemsList.addAll(giftCardList);
        mGiftCardAdapter.notifyDataSetChanged();
    }

    public void setItem(@NonNull GiftCard giftCard) {
        // Both input fields are cleared whether the card turns out to be new or already listed.
        mEditTextCode.setText(null);
        mEditTextPin.setText(null);

        List<GiftCard> itemsList = mGiftCardAdapter.getItemsList();
        for (int index = 0; index < itemsList.size(); index++) {
            GiftCard item = itemsList.get(index);
            // Cards match by number, and TextUtils.equals treats two nulls as equal; a match is
            // replaced in place, keeping its position.
            if (TextUtils.equals(giftCard.getGiftCardNumber(), item.getGiftCardNumber())) {
                itemsList.set(index, giftCard);
                mGiftCardAdapter.notifyDataSetChanged();
                return;
            }
        }

        // A card not yet listed goes to the front; both branches give the same result for an empty
        // list.
        if (itemsList.isEmpty()) {
            itemsList.add(giftCard);
        } else {
            itemsList.add(0, giftCard);
        }
        mGiftCardAdapter.notifyDataSetChanged();
    }

    public void removeItem(@NonNull String giftCardNumber) {
        List<GiftCard> itemsList = mGiftCardAdapter.getItemsList();
        // Only the first card with that number is removed; an unknown number leaves the list and
        // adapter untouched.
        for (int index = 0; index < itemsList.size(); index++) {
            GiftCard item = itemsList.get(index);
            if (TextUtils.equals(giftCardNumber, item.getGiftCardNumber())) {
                itemsList.remove(index);
                mGiftCardAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void setTextError(@Nullable String error) {
        setTextError(mEditTextCode, error);
        // The PIN field gets a single space so it shows an error state without repeating the
        // message; null clears both fields.
        setTextError(mEditTextPin, error == null ? null : " ");
    }

    private void init() {
        setOrientation(VERTICAL);

        // Init views
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflating with this as root attaches the children, so findViewById finds them directly.
        layoutInflater.inflate(R.layout.view_cart_gift_card_content, this);

        mEditTextCode = (EditText) findViewById(R.id.view_cart_gift_card_editTextCode);
        mEditTextPin = (EditText) findViewById(R.id.view_cart_gift_card_editTextPin);
        mEditTextPin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Handles Done and IME_NULL (the Enter key); for key events only ACTION_DOWN
                // counts, so one press cannot redeem twice, and a failed validation returns false
                // so the event is not consumed.
                return (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL)
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                        && redeemCode(mEditTextCode, mEditTextPin);
            }
        });
        findViewById(R.id.view_cart_gift_card_buttonRedeem).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.view_cart_gift_card_buttonRedeem) {
                    redeemCode(mEditTextCode, mEditTextPin);
                }
            }
        });

        // Row clicks read the GiftCard from the clicked view's tag and are ignored when the tag is
        // not a card or no callback is set.
        mGiftCardAdapter = new GiftCardAdapter(layoutInflater, new OnClickListener() {
            @Override
            public void onClick(View v) {
                Object viewTag = v.getTag();
                if (viewTag instanceof GiftCard && mCallback != null) {
                    GiftCard card = (GiftCard) viewTag;
                    mCallback.onGiftCardRemove(card.getGiftCardNumber());
                }
            }
        });
        LinearListView linearListView = (LinearListView) findViewById(R.id.view_cart_gift_card_linearListViewCards);
        linearListView.setAdapter(mGiftCardAdapter);
    }

    /**
     * @return false if giftCard validation fails
     */
    private boolean redeemCode(@NonNull TextView textViewCode, @NonNull TextView textViewPin) {
        // Both fields are checked every time so both errors can show at once; the callback fires
        // only when neither field is empty.
        boolean result = true;

        CharSequence textCode = textViewCode.getText();
        if (TextUtils.isEmpty(textCode)) {
            setTextError(textViewCode, getResources().getString(R.string.view_cart_gift_card_text_error_gift_card_code));
            result = false;
        } else {
            setTextError(textViewCode, null);
        }

        CharSequence textPin = textViewPin.getText();
        if (TextUtils.isEmpty(textPin)) {
            setTextError(textViewPin, getResources().getString(R.string.view_cart_gift_card_text_error_gift_card_pin));
            result = false;
        } else {
            setTextError(textViewPin, null);
        }

        if (result && mCallback != null) {
            mCallback.onGiftCardRedeem(textCode.toString(), textPin.toString());
        }

        return result;
    }

    private static void setTextError(@NonNull TextView textView, @Nullable String error) {
        ViewParent viewParent = textView.getParent();
        // Errors go to a CustomTextInputLayout parent when the field is wrapped in one, otherwise
        // to the TextView's own error display.
        if (viewParent instanceof CustomTextInputLayout) {
            CustomTextInputLayout textInputLayout = (CustomTextInputLayout) viewParent;
            textInputLayout.setError(error);
        } else {
            textView.setError(error);
        }
    }
}
