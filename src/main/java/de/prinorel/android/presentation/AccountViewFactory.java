/*
 * Builds the account screens' form views on top of FormViewFactory, changing only how a radio
 * group field becomes a view. The screen hands over its account manage type and button listener
 * through the two setters. createRadioGroupFieldView reads both fields at the moment each radio
 * group view is built and passes them to RadioGroupFieldView.initialize. So they must be set
 * before createContentView builds the form, and a later change leaves views already built as they
 * were.
 */
package de.prinorel.android.presentation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.prinorel.android.application.businessobject.immutable.form.FormImpl;
import de.prinorel.android.application.businessobject.immutable.form.field.RadioGroupField;
import de.prinorel.android.application.businessobject.type.AccountManageType;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.utils.QAUtils;
import de.prinorel.android.presentation.view.form.FormViewMeta;
import de.prinorel.android.presentation.view.form.RadioGroupFieldView;

/**
 * Builds the form views of the account screens. Radio groups get the screen's account manage type
 * and button listener, so a shipping address list shows edit and delete buttons.
 */
public class AccountViewFactory extends FormViewFactory {

    /**
     * Both fields stay null until their setter runs, and null is passed on to each radio group
     * view as is.
     */
    @Nullable
    private AccountManageType mAccountManageType;

    @Nullable
    private RadioGroupFieldView.OnButtonsClickListener mOnButtonsClickListener;

    /**
     * The context must be an AbstractFragmentActivity.
     */
    public AccountViewFactory(@NonNull Context context) {
        // The cast throws ClassCastException for any other context, before the superclass
        // constructor runs.
        super((AbstractFragmentActivity) context);
    }

    public void setAccountManageType(@Nullable AccountManageType accountManageType) {
        mAccountManageType = accountManageType;
    }

    public void setOnButtonClickListener(@Nullable RadioGroupFieldView.OnButtonsClickListener onButtonsClickListener) {
        mOnButtonsClickListener = onButtonsClickListener;
    }

    @NonNull
    public View createContentView(@NonNull FormImpl form) {
        return createFormView(form);
    }

    @Override
    protected <F extends ViewGroup & FormViewMeta<?>> View createRadioGroupFieldView(@NonNull F formView, @NonNull RadioGroupField radioGroupField, int buttonsGravity) {
        final RadioGroupFieldView radioGroupFieldView = new RadioGroupFieldView(mAbstractFragmentActivity);
        // Full width and the height of its content, with the inherited side padding as left and
        // right margin, the inherited bottom padding below and no top margin.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        radioGroupFieldView.setLayoutParams(layoutParams);
        radioGroupFieldView.initialize(formView, radioGroupField, buttonsGravity, mAccountManageType, mOnButtonsClickListener);
        radioGroupFieldView.setContentDescription(QAUtils.getDescriptionInformationWithOptions(radioGroupField));
        return radioGroupFieldView;
    }
}
