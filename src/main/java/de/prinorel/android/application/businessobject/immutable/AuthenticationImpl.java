/*
 * Holds authentication state: first and last name, a form, a logged-in flag, a customer id and a
 * map of field names to error texts, each exposed through a getter. The protected fields are
 * filled directly, as AuthenticationImpl$$Parcelable in the same package does when reading from a
 * Parcel.
 */
package de.prinorel.android.application.businessobject.immutable;

import de.prinorel.android.application.businessobject.immutable.form.FormImpl;
import de.prinorel.android.application.businessobject.interfaces.Authentication;
import de.prinorel.android.application.businessobject.interfaces.form.Form;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implements the {@link Authentication}
 */
public class AuthenticationImpl implements Authentication {

    protected String firstName;

    protected String lastName;

    protected FormImpl form;

    protected boolean loggedIn;

    protected String sapCustomerId;

    protected Map<String, String> wrongFields;


    @Override
    @Nullable
    public Form getForm() {
        return form;
    }


    @Override
    public boolean isLoggedIn() {
        return loggedIn;
    }


    @Override
    @Nullable
    public String getFirstName() {
        return firstName;
    }


    @Override
    @Nullable
    public String getLastName() {
        return lastName;
    }


    @Override
    @Nullable
    public String getSapCustomerId() {
        return sapCustomerId;
    }


    @Override
    @Nonnull
    public Map<String, String> getWrongFields() {
        // A null map yields an empty map; otherwise callers get an unmodifiable view, so their
        // writes throw UnsupportedOperationException while later changes to the field's map still
        // show through.
        return (wrongFields == null) ? Collections.<String, String>emptyMap() : Collections.unmodifiableMap(wrongFields);
    }

}
