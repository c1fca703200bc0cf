/*
 * Process error with the fixed code 3 and a fixed message for database failures.
 */
package de.prinorel.android.process.error;

public class DatabaseProcessError extends ProcessError {

    public static final int PROCESS_ERROR_DATABASE = 3;

    public DatabaseProcessError() {
        super(PROCESS_ERROR_DATABASE, "Data base error");
    }
}
