/*
 * When registered on a field's text, afterTextChanged swaps the first '.' for ',' and, if the
 * field reports no selection, moves the cursor to the end. The two empty callbacks only satisfy
 * the TextWatcher interface.
 */
package de.prinorel.android.presentation.adapter.filter.viewholder;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Turns a typed decimal point into the decimal comma the price fields use ("12.5" becomes
 * "12,5").
 */
public class TextWatcherDecimalReplacer implements TextWatcher {

    private final EditTextSensitive mEditText;

    public TextWatcherDecimalReplacer(@NonNull EditTextSensitive editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        final int index = s.toString().indexOf('.');
        if (index >= 0) {
            // Changing s inside this callback makes the watcher run again, one '.' per call:
            // "1.2.3" becomes "1,2.3", then "1,2,3", and the calls stop once no '.' is left.
            s.replace(index, index + 1, ",");
            if (mEditText.getSelectionEnd() < 0) {
                mEditText.setSelection(s.length());
            }
        }
    }
}
