/*
 * Dagger module that exposes the Context given at construction to the graph. It binds
 * LocationService to SmartLocationServiceImpl and fetches the NotificationManager from that same
 * Context. Each binding is singleton-scoped, so one component hands out one instance of each.
 */
package de.prinorel.android.process.di.module;

import android.app.NotificationManager;
import android.content.Context;

import dagger.Provides;

import de.prinorel.android.application.di.modules.ApplicationModule;
import de.prinorel.android.process.service.location.LocationService;
import de.prinorel.android.process.service.location.SmartLocationServiceImpl;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@dagger.Module(includes = ApplicationModule.class)
public class ProcessModule {

    private final Context appContext;

    public ProcessModule(@Nonnull final Context context) {
        appContext = context;
    }

    @Provides
    @Singleton
    protected Context provideAppContext() {
        return appContext;
    }

    @Provides
    @Singleton
    protected LocationService provideLocationService(SmartLocationServiceImpl locationService) {
        return locationService;
    }

    @Provides
    @Singleton
    protected NotificationManager provideNotificationManager() {
        return ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
