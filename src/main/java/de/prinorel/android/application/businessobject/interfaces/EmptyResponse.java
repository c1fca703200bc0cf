package de.prinorel.android.application.businessobject.interfaces;

import javax.annotation.Nullable;

/**
 * Representing a response from back-end that we don't access details of.
 * We only need to know whether the request was successful or not and what the error-message is in such a case.
 *
 */
public interface EmptyResponse {

    boolean isSuccess();

    /**
     * The status code is a string and may be null, on success or on failure.
     */
    @Nullable
    String getStatusCode();

    @Nullable
    String getPrivateErrorMessage();

    @Nullable
    String getPublicErrorMessage();
}
