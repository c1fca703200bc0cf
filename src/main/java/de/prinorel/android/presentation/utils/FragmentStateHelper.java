/*
 * Saves the text of a FormView's EditText fields and the selection of its AppCompatSpinner views
 * into Bundles, then writes them back. Each save method walks the list that
 * ViewUtils.findViewsByClass returns and stores each value under its list index as a string key
 * ("0", "1", ...). The matching restore method reads the values back by the same index. Restoring
 * therefore needs the form to hold the same views in the same order as when it was saved.
 */
package de.prinorel.android.presentation.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.EditText;

import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.form.FormView;

import java.util.List;

public final class FragmentStateHelper {

    private FragmentStateHelper() {
    }

    /**
     * Text and spinner values use the same keys "0", "1", ..., so each save returns its own Bundle
     * and the two must not be merged. A null form gives an empty Bundle.
     */
    public static Bundle saveEditTextViewsValue(@Nullable FormView formView) {
        Bundle bundle = new Bundle();
        if (formView != null) {
            final List<EditText> allEditTexts = ViewUtils.findViewsByClass(formView, EditText.class);

            for (int i = 0; i < allEditTexts.size(); i++) {
                EditText editText = allEditTexts.get(i);
                bundle.putString(String.valueOf(i), editText.getText().toString());
            }
        }
        return bundle;
    }

    public static Bundle saveSpinnerViewsPosition(@Nullable FormView formView) {
        Bundle bundle = new Bundle();
        if (formView != null) {
            final List<AppCompatSpinner> allSpinners = ViewUtils.findViewsByClass(formView, AppCompatSpinner.class);
            for (int i = 0; i < allSpinners.size(); i++) {
                AppCompatSpinner appCompatSpinner = allSpinners.get(i);
                bundle.putInt(String.valueOf(i), appCompatSpinner.getSelectedItemPosition());
            }
        }

        return bundle;
    }

    /**
     * Does nothing if either argument is null. Pass the Bundle made by saveEditTextViewsValue,
     * because its index keys hold the strings read here.
     */
    public static void restoreEditTextViewsValue(@Nullable FormView formView, @Nullable Bundle savedInstanceState) {
        if (formView != null && savedInstanceState != null) {
            final List<EditText> allEditTexts = ViewUtils.findViewsByClass(formView, EditText.class);
            for (int i = 0; i < allEditTexts.size(); i++) {
                EditText editText = allEditTexts.get(i);
                editText.setText(savedInstanceState.getString(String.valueOf(i)));
            }
        }
    }

    public static void restoreSpinnerViewsPosition(@Nullable FormView formView, @Nullable Bundle savedInstanceState) {
        if (formView != null && savedInstanceState != null) {
            final List<AppCompatSpinner> allSpinners = ViewUtils.findViewsByClass(formView, AppCompatSpinner.class);
            for (int i = 0; i < allSpinners.size(); i++) {
                AppCompatSpinner appCompatSpinner = allSpinners.get(i);
                // A key missing from the Bundle reads as 0, which selects the spinner's first
                // item.
                appCompatSpinner.setSelection(savedInstanceState.getInt(String.valueOf(i)));
            }
        }
    }
}
