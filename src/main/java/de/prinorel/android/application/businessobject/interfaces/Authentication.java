package de.prinorel.android.application.businessobject.interfaces;

import de.prinorel.android.application.businessobject.interfaces.form.Form;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Represents an authentication.
 *
 */
public interface Authentication {

    /**
     * Names and customer id are nullable regardless of isLoggedIn, so a logged-in state does not
     * guarantee they are set.
     */
    @Nullable
    String getFirstName();

    @Nullable
    String getLastName();

    @Nullable
    String getSapCustomerId();

    boolean isLoggedIn();

    /**
     * Contains the wrong input fields.
     *
     * @return a Map of field-names to their errors
     */
    @Nonnull
    Map<String, String> getWrongFields();

    @Nullable
    Form getForm();
}
