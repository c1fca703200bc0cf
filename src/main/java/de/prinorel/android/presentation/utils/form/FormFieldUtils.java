/*
 * Looks up a value by key, either in a map of query parameters or in a list of form fields. Each
 * lookup returns the value of the first match, or null when no key or name matches.
 */
package de.prinorel.android.presentation.utils.form;

import android.support.annotation.Nullable;

import de.prinorel.android.application.businessobject.interfaces.form.FormField;

import java.util.List;
import java.util.Map;

public final class FormFieldUtils {

    private FormFieldUtils() {
    }

    public static @Nullable
    String findFieldValue(Map<String, String> queryParams, String fieldKey) {
        for (Map.Entry<String, String> entry: queryParams.entrySet()) {
            if (entry.getKey().equals(fieldKey)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public static @Nullable String findFieldValue(List<? extends FormField> formFields, String fieldKey) {
        for (FormField formField: formFields) {
            // Fields without a name are skipped. The first field whose name equals the key wins,
            // so later duplicates are ignored. A match whose value is null gives the same result
            // as no match.
            if (formField.getName() != null && formField.getName().equals(fieldKey)) {
                return formField.getValue();
            }
        }
        return null;
    }
}
