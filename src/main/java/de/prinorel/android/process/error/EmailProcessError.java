/*
 * Process error carrying code 5 and a fixed message, used when email processing fails.
 */
package de.prinorel.android.process.error;

public class EmailProcessError extends ProcessError {

    public static final int PROCESS_ERROR_NO_EMAIL_CLIENTS = 5;

    public EmailProcessError() {
        super(PROCESS_ERROR_NO_EMAIL_CLIENTS, "Email processing error");
    }
}
