/*
 * Process error with the fixed code 1 and a generic internal-error message.
 */
package de.prinorel.android.process.error;

public class InternalProcessError extends ProcessError {

    public static final int PROCESS_ERROR_INTERNAL = 1;

    public InternalProcessError() {
        super(PROCESS_ERROR_INTERNAL, "An internal error occurred");
    }
}
