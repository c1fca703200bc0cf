/*
 * Process error with the fixed code 4, whose fixed message asks the user to update a required
 * services package.
 */
package de.prinorel.android.process.error;

public class PlayServicesProcessError extends ProcessError {

    public static final int PROCESS_ERROR_PLAY_SERVICES = 4;

    public PlayServicesProcessError() {
        super(PROCESS_ERROR_PLAY_SERVICES, "You need to update your Play Services");
    }
}
