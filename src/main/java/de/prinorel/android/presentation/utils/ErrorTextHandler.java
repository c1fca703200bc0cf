/*
 * Builds the message shown to the user for an application error. The ConradException overload
 * unwraps its AppError and passes it to the AppError overload. That overload picks a text by the
 * error's runtime class: a fixed resource for a missing error or a lost connection, the error's
 * own message for server-reported errors, or an entry from a per-layer string array indexed by the
 * error code. One branch shows an update dialog and returns empty text. isServerConnectionProblem
 * separately classifies an exception by its error and its Volley cause.
 */
package de.prinorel.android.presentation.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;

import de.prinorel.android.application.error.ApplicationError;
import de.prinorel.android.data.error.DataError;
import de.prinorel.android.data.error.ServerResponseDataError;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.error.PresentationError;
import de.prinorel.android.presentation.utils.view.DialogUtils;
import de.prinorel.android.process.error.ProcessError;
import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.error.NoConnectionTransportError;
import de.prinorel.android.transport.error.PermanentlyGoneTransportError;
import de.prinorel.android.transport.error.ServerDataError;
import de.prinorel.android.transport.error.TransportError;

import java.net.ConnectException;

/**
 * Helper to get a message (String) for {@link AppError}
 */
public final class ErrorTextHandler {

    private ErrorTextHandler() {
        // NO-OP
    }

    @NonNull
    public static String generateErrorMessage(@NonNull Context uiContext, @Nullable ConradException conradException) {
        String result;

        // A null exception gives the standard message. A non-null exception whose AppError is null
        // gets the same text through the other overload.
        if (conradException != null) {
            AppError appError = conradException.getAppError();
            result = generateErrorMessage(uiContext, appError);
        } else {
            result = uiContext.getString(R.string.error_standard_message);
        }

        return result;
    }

    @NonNull
    public static String generateErrorMessage(@NonNull Context uiContext, @Nullable AppError appError) {
        String errorMessage;

        if (appError == null) {
            errorMessage = uiContext.getString(R.string.error_standard_message);
        } else {
            Resources resources = uiContext.getResources();
            // The checks run in order and the first match wins. A TransportError that is also a
            // NoConnectionTransportError gets the no-connection text rather than an array entry.
            if (appError instanceof TransportError) {
                if (appError instanceof NoConnectionTransportError) {
                    errorMessage = resources.getString(R.string.error_no_internet_connection);
                } else if (appError instanceof ServerDataError) {
                    // Server-supplied text is passed through unchanged, not looked up in
                    // resources.
                    errorMessage = appError.message;
                } else {
                    // Transport Error occurred
                    errorMessage = getErrorMessageByCode(resources.getStringArray(R.array.exceptions_transport), appError);
                }
            } else if (appError instanceof ProcessError) {
                // Process Error occurred
                errorMessage = getErrorMessageByCode(resources.getStringArray(R.array.exceptions_process), appError);
            } else if (appError instanceof DataError) {
                if (appError instanceof ServerResponseDataError) {
                    errorMessage = appError.message;
                } else {
                    errorMessage = getErrorMessageByCode(resources.getStringArray(R.array.exceptions_data), appError);
                }
            } else if (appError instanceof ApplicationError) {
                errorMessage = getErrorMessageByCode(resources.getStringArray(R.array.exceptions_application), appError);
            } else if (appError instanceof PresentationError) {
                // Presentation Error occurred
                errorMessage = getErrorMessageByCode(resources.getStringArray(R.array.exceptions_presentation), appError);
            } else if (appError instanceof PermanentlyGoneTransportError) {
                // Returns an empty string and opens an update dialog on uiContext instead, so
                // callers can receive empty text from this method. This branch is reached only
                // when none of the earlier classes match.
                errorMessage = "";
                DialogUtils.showUpdateDialog(((PermanentlyGoneTransportError) appError).getPublicErrorMessage(), uiContext);
            } else {
                errorMessage = appError.message;
            }
        }

        return errorMessage;
    }

    /**
     * The error code doubles as the array index. With a five-entry array, code 2 returns entry 2,
     * while code -1 or 5 falls back to appError.message, so an out-of-range code never throws.
     */
    private static String getErrorMessageByCode(@NonNull String[] errorMessageArray, @NonNull AppError appError) {
        String errorMessage;
        final int errorMessageArrayIndex = appError.code;

        if (errorMessageArrayIndex >= 0 && errorMessageArrayIndex < errorMessageArray.length) {
            // Display message defined in the string array resource
            errorMessage = errorMessageArray[errorMessageArrayIndex];
        } else {
            // Display message from the exception
            errorMessage = appError.message;
        }

        return errorMessage;
    }

    /**
     * Returns true for a ServerDataError whose message is null or empty, for a Volley TimeoutError
     * cause, or for a NoConnectionError cause that has its own non-null cause other than
     * ConnectException. A NoConnectionError that wraps a ConnectException, or one with no cause at
     * all, returns false.
     */
    public static boolean isServerConnectionProblem(@NonNull ConradException conradException) {
        boolean isServerConnectionProblem;

        AppError error = conradException.getAppError();
        Throwable cause = conradException.getCause();

        if (error instanceof ServerDataError && TextUtils.isEmpty(error.message)) {
            isServerConnectionProblem = true;
        } else {
            isServerConnectionProblem = cause instanceof TimeoutError || (cause instanceof NoConnectionError && cause.getCause() != null
                                                                          && !(cause.getCause() instanceof ConnectException));
        }

        return isServerConnectionProblem;
    }
}
