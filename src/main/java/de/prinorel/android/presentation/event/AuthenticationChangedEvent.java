/*
 * An event that only carries the authentication flag given to its constructor, exposed as a public
 * field.
 */
package de.prinorel.android.presentation.event;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public class AuthenticationChangedEvent {

    public boolean authenticated;

    public AuthenticationChangedEvent(final boolean authenticated) {
        this.authenticated = authenticated;
    }
}
