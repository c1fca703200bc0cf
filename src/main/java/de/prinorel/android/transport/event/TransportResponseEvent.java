package de.prinorel.android.transport.event;

import com.fasterxml.jackson.databind.node.ObjectNode;

import de.prinorel.android.transport.Trace;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Transport event which will be delivered with the parsed response data
 * from the server.
 *
 */
@SuppressFBWarnings(
        value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
        justification = "We need this fields for supporting validation framework")
public class TransportResponseEvent extends BaseEvent {
    /**
     * Public final fields with no reader in this code, which is why the FindBugs unread-field
     * warning is suppressed.
     */
    public final String url;
    public final ObjectNode response;
    public final Class<?> responseDataObjectType;

    /**
     * Constructor
     *
     * @param trace                  the trace with the information about the call context
     * @param url                    the url to the call
     * @param responseDataObjectType the expected type of the response data
     * @param response               the de-serialized response data
     */
    public TransportResponseEvent(@Nonnull Trace trace, @Nonnull String url,
                                  @Nonnull Class<?> responseDataObjectType,
                                  @Nullable ObjectNode response) {
        super(trace);
        this.url = url;
        this.response = response;
        this.responseDataObjectType = responseDataObjectType;
    }
}
