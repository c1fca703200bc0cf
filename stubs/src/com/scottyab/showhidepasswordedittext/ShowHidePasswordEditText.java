// Stand-in for com.scottyab:showhidepasswordedittext (not served on Maven Central): an EditText for
// passwords with an eye icon at its end; touching the icon shows or hides the password.
package com.scottyab.showhidepasswordedittext;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.view.MotionEvent;

public class ShowHidePasswordEditText extends AppCompatEditText {

    public ShowHidePasswordEditText(final Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_view, 0);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final Drawable toggle = getCompoundDrawables()[2];
        if (toggle != null && isEnabled()
                && event.getX() >= getWidth() - getPaddingRight() - toggle.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                togglePasswordVisibility();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Switches between hidden and visible password, keeping typeface and cursor.
     */
    private void togglePasswordVisibility() {
        final boolean visible = (getInputType() & InputType.TYPE_MASK_VARIATION)
                == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        final Typeface typeface = getTypeface();
        final int selectionStart = getSelectionStart();
        final int selectionEnd = getSelectionEnd();
        setInputType(InputType.TYPE_CLASS_TEXT | (visible
                ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
        setTypeface(typeface);
        setSelection(selectionStart, selectionEnd);
    }
}
