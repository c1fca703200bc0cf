/*
 * A Volley JSON request that sends a string body and turns the response bytes into an instance of
 * a given class with a Jackson ObjectMapper. The result goes to the success listener, or to the
 * error listener on failure. Each instance gets a 35-second timeout with one retry. Parse failures
 * become VolleyErrors whose message names the URL and the target class.
 */
package de.prinorel.android.transport;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nonnull;

public class VolleyJsonRequest<T> extends JsonRequest<T>
{
    /** The default socket timeout in milliseconds */
    static final int DEFAULT_TIMEOUT_MS = 35000;

    /** The default number of retries */
    static final int DEFAULT_MAX_RETRIES = 1;

    private final ObjectMapper objectMapper;

    private final Class<T> classType;


    public VolleyJsonRequest( final int method, final String url, final String requestBody,
                              final ObjectMapper objectMapper, final Class<T> classType,
                              final Response.Listener<T> listener, final Response.ErrorListener errorListener )
    {
        super( method, url, requestBody, listener, errorListener );

        this.objectMapper = objectMapper;
        this.classType = classType;

        // With the default backoff multiplier, the timeout grows between the first attempt and its
        // single retry.
        setRetryPolicy( new DefaultRetryPolicy( DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT ) );
    }

    /**
     * Maps Volley's Method constants to HTTP verb names, for example Method.POST to "POST". Any
     * other id returns "Unknown request method" instead of throwing.
     */
    public static String methodNameForId( final int methodId )
    {
        switch ( methodId ) {
            case Method.GET: {
                return "GET";
            }

            case Method.POST: {
                return "POST";
            }

            case Method.PUT: {
                return "PUT";
            }

            case Method.DELETE: {
                return "DELETE";
            }

            case Method.HEAD: {
                return "HEAD";
            }

            case Method.OPTIONS: {
                return "OPTIONS";
            }

            case Method.TRACE: {
                return "TRACE";
            }

            case Method.PATCH: {
                return "PATCH";
            }

            default: {
                return "Unknown request method";
            }
        }
    }

    @Override
    protected Response<T> parseNetworkResponse( final NetworkResponse networkResponse )
    {
        final String responseBody;

        try {
            // The body is always decoded as UTF-8; the charset in the response headers is not
            // consulted.
            responseBody = new String( networkResponse.data, "UTF-8" );
        } catch ( final Exception e ) {
            return Response.error( new VolleyError( createErrorMessage( "Failed to parse received response as a " +
                    "UTF-8 encoded string, target is " ), e ) );
        }

        try {
            final T parsedResponse = objectMapper.readValue( responseBody, classType );

            // Cache metadata parsed from the response headers is attached to the successful result
            // so Volley can cache it.
            return Response.success( parsedResponse, HttpHeaderParser.parseCacheHeaders( networkResponse ) );
        } catch ( final JsonParseException e ) {
            return Response.error( new VolleyError( createErrorMessage( "Failed to parse json received from server " +
                    "for " ), e ) );
        } catch ( final JsonMappingException e ) {
            return Response.error( new VolleyError( createErrorMessage( "Failed to map received json to " ), e ) );
        } catch ( final IOException e ) {
            // A body containing "<html>" gets a message saying an HTML page came back where JSON
            // was expected; the check is case-sensitive.
            if ( responseBody.contains( "<html>" ) ) {
                return Response.error( new VolleyError( createErrorMessage( "Received reply is probably in HTML " +
                        "format, although JSON is expected for" ), e ) );
            } else {
                return Response.error(
                        new VolleyError( createErrorMessage( "Failed to parse received reply for " ), e ) );
            }
        }
    }

    /**
     * Builds the error message using %n, the platform line separator. With target class Item and
     * prefix "Failed to map received json to", the message reads "Request to URL <url>", a line
     * break, "ended with an error.", a line break, then "Failed to map received json to Item."
     */
    private String createErrorMessage( @Nonnull final String prefix )
    {
        return String.format( Locale.getDefault(), "Request to URL %s%nended with an error.%n%s %s.", getUrl(),
                prefix, classType.getSimpleName() );
    }
}
