package de.prinorel.android.transport.event;

import de.prinorel.android.transport.Trace;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Transport event which will be delivered together with the raw response from the
 * server.
 * 
 * @see TransportResponseEvent for JSON responses
 *
 */
@SuppressFBWarnings(
        value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
        justification = "We need this fields for supporting validation framework")
public class TransportPlainResponseEvent extends BaseEvent {
    /**
     * Public final fields with no reader in this code, hence the FindBugs unread-field suppression
     * on the class.
     */
    public final String url;
    /**
     * Raw body with no postprocessing; may be null, unlike url and responseDataObjectType.
     */
    public final String response;
    /**
     * The type the response is expected to map to; the string itself is not converted here.
     */
    public final Class<?> responseDataObjectType;

    /**
     * Constructor
     *
     * @param trace                  the trace with the information about the call context
     * @param url                    the url to the call
     * @param responseDataObjectType the expected type of the response data
     * @param response               the response string without any postprocessing applied
     */
    public TransportPlainResponseEvent(@Nonnull Trace trace, @Nonnull String url,
                                       @Nonnull Class<?> responseDataObjectType,
                                       @Nullable String response) {
        super(trace);
        this.url = url;
        this.response = response;
        this.responseDataObjectType = responseDataObjectType;
    }
}
