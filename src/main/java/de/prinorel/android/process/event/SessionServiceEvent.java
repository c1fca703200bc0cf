/*
 * Event object carrying a session token, held in a final field marked non-null.
 */
package de.prinorel.android.process.event;

import javax.annotation.Nonnull;

public class SessionServiceEvent
{
    @Nonnull
    public final String sessionToken;

    public SessionServiceEvent(@Nonnull String sessionToken)
    {
        this.sessionToken = sessionToken;
    }
}
