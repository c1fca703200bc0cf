package de.prinorel.android.data;

import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;

/**
 * Sends requests to the app server. Nothing is returned: each response, or failure, arrives as the
 * data event named by the response class's CorrespondingEvent annotation, carrying the given trace.
 */
public interface AppServerService {

    /**
     * Sends a request without payload to the endpoint.
     *
     * @param trace             the trace of this request
     * @param endpoint          the endpoint; fixes method, path and response type
     * @param resourceReference the values filled into the endpoint's path
     */
    <ResourceReferenceT extends ResourceReference> void sendRequest(@Nonnull Trace trace,
                                                                    @Nonnull Endpoint endpoint,
                                                                    ResourceReferenceT resourceReference);

    /**
     * Sends a request to a complete url whose body is delivered unparsed or mapped by type.
     *
     * @param trace          the trace of this request
     * @param url            the complete target url
     * @param responseType   the response class; its annotation names the event
     */
    <ResourceReferenceT extends ResourceReference> void sendPlainRequest(@Nonnull Trace trace,
                                                                         @Nonnull String url,
                                                                         @Nonnull Class<?> responseType);

    /**
     * Sends a request with a payload that serializes to a JSON object.
     *
     * @param trace             the trace of this request
     * @param endpoint          the endpoint; fixes method, path and response type
     * @param resourceReference the values filled into the endpoint's path
     * @param data              the payload
     */
    <DataRequestT, ResourceReferenceT extends ResourceReference> void sendRequestWithPayload(
            @Nonnull Trace trace,
            @Nonnull Endpoint endpoint,
            ResourceReferenceT resourceReference,
            DataRequestT data);
}
