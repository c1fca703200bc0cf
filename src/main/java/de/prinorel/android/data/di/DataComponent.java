/*
 * Singleton-scoped Dagger component built from DataModule and TransportModule; getUrlProvider
 * returns the UrlProvider instance that was passed to DataModule's constructor.
 */
package de.prinorel.android.data.di;

import dagger.Component;

import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.di.modules.DataModule;
import de.prinorel.android.transport.di.module.TransportModule;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                DataModule.class,
                TransportModule.class
        }
)
public interface DataComponent {
    UrlProvider getUrlProvider();
}
