/*
 * Supplies the User-Agent header name and a constant value, formed once per instance by appending
 * the phone suffix to the base prefix.
 */
package de.prinorel.android.transport;

import javax.inject.Singleton;

@Singleton
public class HttpUserAgentProvider
{
    private static final String USER_AGENT_BASE = "conrad-shopping-app-android-";

    private static final String USER_AGENT_PHONE = "phone";

    private static final String USER_AGENT_HEADER_KEY = "User-Agent";

    /**
     * This is plain concatenation; the base already ends in a hyphen, so no separator is added
     * here.
     */
    private final String userAgent = String.format( "%s%s", USER_AGENT_BASE, USER_AGENT_PHONE );


    public static HttpUserAgentProvider newInstance()
    {
        return new HttpUserAgentProvider();
    }

    public String provideUserAgentValue()
    {
        return userAgent;
    }

    public String provideUserAgentKey()
    {
        return USER_AGENT_HEADER_KEY;
    }
}
