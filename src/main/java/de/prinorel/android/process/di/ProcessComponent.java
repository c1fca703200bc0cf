/*
 * Dagger singleton component that builds the process object graph from the process, application,
 * data and transport modules. On top of what ApplicationComponent exposes, it hands out the
 * LocationService and the NotificationManager.
 */
package de.prinorel.android.process.di;

import android.app.NotificationManager;

import dagger.Component;

import de.prinorel.android.application.di.ApplicationComponent;
import de.prinorel.android.application.di.modules.ApplicationModule;
import de.prinorel.android.data.di.modules.DataModule;
import de.prinorel.android.process.di.module.ProcessModule;
import de.prinorel.android.process.service.location.LocationService;
import de.prinorel.android.transport.di.module.TransportModule;

import javax.inject.Singleton;

@Component(modules = {ProcessModule.class,
                      ApplicationModule.class,
                      DataModule.class,
                      TransportModule.class})
@Singleton
public interface ProcessComponent extends ApplicationComponent {

    // ProcessModule binds this to SmartLocationServiceImpl, so each component holds one instance.
    LocationService getLocationService();

    NotificationManager getNotificationManager();
}
