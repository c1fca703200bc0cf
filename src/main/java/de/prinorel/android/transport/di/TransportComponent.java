/*
 * Declares what the transport graph exposes: the server connector, the basic-auth and user-agent
 * providers, and the shared OkHttpClient, all built from TransportModule.
 */
package de.prinorel.android.transport.di;

import dagger.Component;

import de.prinorel.android.transport.AppServerConnector;
import de.prinorel.android.transport.HttpBasicAuthProvider;
import de.prinorel.android.transport.HttpUserAgentProvider;
import de.prinorel.android.transport.di.module.TransportModule;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(
        modules = {TransportModule.class}
)
public interface TransportComponent {

    AppServerConnector getAppServerConnector();

    HttpBasicAuthProvider getBasicAuthProvider();

    HttpUserAgentProvider getUserAgentProvider();

    OkHttpClient getOkHttpClient();

}
