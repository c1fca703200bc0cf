/*
 * Radio group field view that adds nothing of its own to RadioGroupFieldView; both constructors
 * pass context and attributes straight to it.
 */
package de.prinorel.android.presentation.view.form;

import android.content.Context;
import android.util.AttributeSet;

public class AccountRadioGroupFieldView extends RadioGroupFieldView {

    public AccountRadioGroupFieldView(Context context) {
        super(context);
    }

    public AccountRadioGroupFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
