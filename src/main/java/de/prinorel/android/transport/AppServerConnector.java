package de.prinorel.android.transport;

import com.fasterxml.jackson.databind.node.ObjectNode;

import javax.annotation.Nonnull;

/**
 * Sends requests to the app server. Answers and failures go to the listener set with
 * {@link #setTransportResponseListener(TransportResponseListener)}; a failure is also set as the
 * trace error and posted as a TransportErrorEvent on the bus.
 */
public interface AppServerConnector {

    void setTransportResponseListener(@Nonnull TransportResponseListener transportResponseListener);

    /**
     * Sends the payload as JSON and expects a JSON object, delivered as a TransportResponseEvent.
     *
     * @param httpMethod   a Volley request method id (0 GET, 1 POST, 2 PUT, 3 DELETE)
     * @param responseType the response class the data layer maps the answer to
     */
    void sendRequest(int httpMethod, @Nonnull String url, @Nonnull Trace trace, @Nonnull Class<?> responseType,
                     @Nonnull ObjectNode payload);

    /**
     * Like {@link #sendRequest}, but the answer is delivered unparsed as a
     * TransportPlainResponseEvent.
     */
    void sendPlainRequest(int httpMethod, @Nonnull String url, @Nonnull Trace trace, @Nonnull Class<?> responseType,
                          @Nonnull ObjectNode payload);
}
