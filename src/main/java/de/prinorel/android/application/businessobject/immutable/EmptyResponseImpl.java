/*
 * Holds the result of a call that returns no payload: a success flag, a status code and public and
 * private error messages, read through the EmptyResponse interface. No setters exist here, so
 * fields are written from outside the class; the strings may be null.
 */
package de.prinorel.android.application.businessobject.immutable;

import de.prinorel.android.application.businessobject.interfaces.EmptyResponse;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "ModelMapper is used to write and read the values")
public class EmptyResponseImpl implements EmptyResponse {

    /**
     * Primitive, so a response whose flag was never written reads as not successful.
     */
    protected boolean success;

    protected String statusCode;

    protected String publicErrorMessage;

    protected String privateErrorMessage;

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    @Nullable
    public String getStatusCode() {
        return statusCode;
    }

    @Override
    @Nullable
    public String getPublicErrorMessage() {
        return publicErrorMessage;
    }

    @Override
    @Nullable
    public String getPrivateErrorMessage() {
        return privateErrorMessage;
    }

}
