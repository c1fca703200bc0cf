package de.prinorel.android.presentation.view.form;

import android.support.annotation.NonNull;

import java.util.Map;

/**
 * Provides common structure for {@link android.view.View}.
 */
public interface ViewMeta {

    /**
     * Validates value in {@link android.view.View}.
     *
     * @throws ValidatorException if the value is invalid
     */
    void validate() throws ValidatorException;

    /**
     * Reads value accordingly key and add them to {@code report}.
     *
     * @param report map the value is added to
     * @return the given report
     */
    @NonNull
    Map<String, Object> executeReport(@NonNull Map<String, Object> report);

}
