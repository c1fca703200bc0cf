/*
 * Builds an HTTP Basic authorization header value once per instance from the constant credentials.
 * It hands out the header name and value separately, so callers can add them to outgoing requests
 * as a key/value pair.
 */
package de.prinorel.android.transport;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.inject.Singleton;

@Singleton
public class HttpBasicAuthProvider
{
    private static final String BASIC_AUTH_USERNAME = "YOUR_BASIC_AUTH_USERNAME";

    private static final String BASIC_AUTH_PASSWORD = "YOUR_BASIC_AUTH_PASSWORD";

    private static final String HTTP_AUTH_HEADER_KEY = "Authorization";

    private final String credentials = createCredentials();


    public static HttpBasicAuthProvider newInstance()
    {
        return new HttpBasicAuthProvider();
    }

    public String provideAuthValue()
    {
        return credentials;
    }

    public String provideAuthKey()
    {
        return HTTP_AUTH_HEADER_KEY;
    }

    private String createCredentials()
    {
        final String credentials = String.format( "%s:%s", BASIC_AUTH_USERNAME, BASIC_AUTH_PASSWORD );

        // NO_WRAP keeps the Base64 output on one line; the default flags would append a newline,
        // which would break the header value.
        return "Basic " + Base64.encodeToString( credentials.getBytes( Charset.forName( "UTF-8" ) ), Base64.NO_WRAP );
    }
}
