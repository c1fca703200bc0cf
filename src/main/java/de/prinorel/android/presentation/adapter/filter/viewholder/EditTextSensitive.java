/*
 * An EditText that reports a back-key release seen before the input method handles it, passing
 * itself and its current text to an optional listener.
 */
package de.prinorel.android.presentation.adapter.filter.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class EditTextSensitive extends EditText {

    private ImeListener mImeBackListener;

    public EditTextSensitive(Context context) {
        super(context);
    }

    public EditTextSensitive(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextSensitive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The listener fires only on ACTION_UP, so one back press notifies once, and only when a
     * listener is set.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Return false if you have not consumed the event and it should propagate further, or true to indicate that you have consumed this event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && mImeBackListener != null) {
            mImeBackListener.onImeBack(this, getText().toString());
        }
        // The event still goes to the default handling, so notifying the listener does not consume
        // the back key.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setImeBackListener(ImeListener listener) {
        mImeBackListener = listener;
    }

    /**
     * This callback is set through setImeBackListener; passing null turns notifications off.
     */
    public interface ImeListener {
        void onImeBack(EditTextSensitive editTextKeyboardBack, String text);
    }
}
