/*
 * Read access to a session token shared across the process.
 */
package de.prinorel.android.process.preferences;

public interface SharedProcessPrefs
{
    String sessionToken();
}
