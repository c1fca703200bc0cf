/*
 * Unchecked exception carrying only a caller-supplied message, so callers need no throws
 * declaration.
 */
package de.prinorel.android.process;

@SuppressWarnings("unused")
public class WrongThreadException extends RuntimeException {
    public WrongThreadException(final String message) {
        super(message);
    }
}
