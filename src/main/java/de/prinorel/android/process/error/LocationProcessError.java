/*
 * Process error with the fixed code 2, reporting that the current location could not be obtained.
 */
package de.prinorel.android.process.error;

public class LocationProcessError extends ProcessError {

    public static final int PROCESS_ERROR_LOCATION = 2;

    public LocationProcessError() {
        super(PROCESS_ERROR_LOCATION, "Your location cannot be retrieved");
    }
}
