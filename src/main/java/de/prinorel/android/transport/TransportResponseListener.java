package de.prinorel.android.transport;

import de.prinorel.android.transport.event.TransportPlainResponseEvent;
import de.prinorel.android.transport.event.TransportResponseEvent;

import javax.annotation.Nonnull;

/**
 * Both onResponse overloads share a name, so the static type of the event chooses which one runs.
 * Failures go to onResponseError, which still gets a TransportResponseEvent.
 */
public interface TransportResponseListener
{
    /**
     * The callback method called with a plain transport response.
     */
    @SuppressWarnings( "unused" )
    void onResponse( @Nonnull final TransportPlainResponseEvent event );

    /**
     * The callback method called with a transport response.
     */
    @SuppressWarnings( "unused" )
    void onResponse( @Nonnull final TransportResponseEvent event );

    /**
     * The callback method called with a transport response that ended with an error.
     */
    @SuppressWarnings( "unused" )
    void onResponseError( @Nonnull final TransportResponseEvent event );
}
