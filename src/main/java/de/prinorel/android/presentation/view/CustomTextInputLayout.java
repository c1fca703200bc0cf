/*
 * Makes a TextInputLayout clear its error as soon as the user types into the field or focuses it,
 * and re-apply the field's hint once after the first laid-out draw. setError records the last
 * error. When that error is empty, it schedules a check that turns an INVISIBLE error view GONE;
 * the error view is read once by reflection and cached. addView hooks the EditText with a text
 * watcher and a chained focus listener. The constructor toggles error enablement twice, 200 ms
 * after creation, and ends on the original value.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import timber.log.Timber;

public class CustomTextInputLayout extends TextInputLayout {

    /**
     * Milliseconds between construction and the error-enable toggle.
     */
    private static final int POST_DELAY = 200;
    /**
     * Milliseconds to wait before checking the error view; a view still INVISIBLE at that point is
     * switched to GONE.
     */
    private static final long ANIMATION_DELAY = 350;

    /**
     * Set once onDraw has re-applied the hint; it stays false, and onDraw keeps retrying, while
     * getEditText() returns null.
     */
    private boolean mIsHintSet;
    /**
     * First taken from the EditText in addView; onDraw replaces it with the EditText's current
     * hint when that hint is non-empty.
     */
    private CharSequence mHint;
    /**
     * Last value passed to setError; it becomes null whenever the text changes or the field gains
     * focus.
     */
    private CharSequence mError;
    private TextView mCachedErrorTextView;

    public CustomTextInputLayout(@NonNull Context context) {
        this(context, null);
    }

    public CustomTextInputLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor's preview.
        if (!isInEditMode()) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean isErrorEnabled = isErrorEnabled();
                    // The two calls flip the flag and then restore it, so the final state equals
                    // the value read when the runnable runs.
                    setErrorEnabled(!isErrorEnabled);
                    setErrorEnabled(isErrorEnabled);
                }
            }, POST_DELAY);
        }
    }

    @Override
    public void setError(CharSequence error) {
        // The superclass is updated before mError, and updateErrorItemsVisibility reads mError, so
        // this order matters.
        super.setError(error);
        mError = error;
        updateErrorItemsVisibility();
    }

    @Override
    public void addView(@NonNull final View child, int index, final ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            // The hint is captured before super.addView.
            mHint = ((EditText) child).getHint();
            ((EditText) child).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every text change clears the error, and through setError schedules hiding
                    // the error view.
                    setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        // getEditText() stays null until the superclass has taken the EditText, and
        // updateErrorItemsVisibility returns early in that case, so it must run after this call.
        super.addView(child, index, params);
        if (child instanceof EditText) {
            updateErrorItemsVisibility();
            // The existing listener is kept and called first, so handlers set earlier on the
            // EditText still run.
            final View.OnFocusChangeListener oldFocusChangeListener = child.getOnFocusChangeListener();
            child.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (oldFocusChangeListener != null) {
                        oldFocusChangeListener.onFocusChange(v, hasFocus);
                    }
                    if (hasFocus) {
                        setError(null);
                    }
                }
            });
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Runs only on the first draw after layout. Clearing the hint and setting it again makes
        // the layout apply the chosen hint afresh.
        if (!mIsHintSet && ViewCompat.isLaidOut(this)) {
            setHint(null);
            EditText editText = getEditText();
            if (editText != null) {
                CharSequence currentEditTextHint = editText.getHint();
                // A non-empty hint on the EditText wins over the one captured in addView;
                // otherwise the captured one is reused.
                if (currentEditTextHint != null && currentEditTextHint.length() > 0) {
                    mHint = currentEditTextHint;
                }

                setHint(mHint);
                mIsHintSet = true;
            }
        }
    }

    private void updateErrorItemsVisibility() {
        if (getEditText() == null) {
            return;
        }
        final TextView errorView = getErrorViewReflection();
        if (errorView == null) {
            return;
        }
        // A non-empty error leaves visibility to the superclass; only a cleared error schedules
        // the check.
        if (TextUtils.isEmpty(mError)) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only INVISIBLE is turned into GONE, so a view made VISIBLE again by a newer
                    // error within the delay is left alone.
                    if (errorView.getVisibility() == INVISIBLE) {
                        errorView.setVisibility(GONE);
                    }
                }
            }, ANIMATION_DELAY);
        }
    }

    @Nullable
    private TextView getErrorViewReflection() {
        // Only a non-null result is cached, so a failed lookup retries the reflection on every
        // call.
        if (mCachedErrorTextView != null) {
            return mCachedErrorTextView;
        }
        try {
            // The field is looked up one level above the runtime class, which is TextInputLayout
            // for this class itself.
            Class<?> textInputLayoutClass = getClass().getSuperclass();
            Field mErrorViewField = textInputLayoutClass.getDeclaredField("mErrorView");
            mErrorViewField.setAccessible(true);
            mCachedErrorTextView = (TextView) mErrorViewField.get(this);
        } catch (NoSuchFieldException error) {
            Timber.w(error, "Can't get field %s via reflection", "mErrorView");
        } catch (IllegalAccessException error) {
            Timber.w(error, "Can't access to field %s via reflection", "mErrorView");
        }
        return mCachedErrorTextView;
    }
}
