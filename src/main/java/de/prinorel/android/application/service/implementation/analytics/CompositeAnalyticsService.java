/*
 * Passes each analytics call on to a fixed group of AnalyticsService instances, keyed by their
 * runtime class. Every method loops over the stored services and wraps each call in its own
 * try/catch, so a Throwable from one service is logged as a warning and the loop moves on. One
 * failing service therefore neither stops the others nor reaches the caller. The group is set once
 * in newInstance, and no other code in the class adds or removes entries.
 */
package de.prinorel.android.application.service.implementation.analytics;

import android.app.Activity;
import android.content.Context;

import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import timber.log.Timber;

public final class CompositeAnalyticsService implements AnalyticsService {
    /**
     * ConcurrentHashMap has no defined iteration order, so services are called in an order
     * unrelated to the order they were passed to newInstance.
     */
    private final ConcurrentMap<Class<? extends AnalyticsService>, AnalyticsService> services;

    private CompositeAnalyticsService() {
        this.services = new ConcurrentHashMap<>();
    }

    /**
     * Services sharing a runtime class overwrite each other: passing A1, B, A2 keeps only A2 and
     * B. A null element throws NullPointerException at getClass().
     */
    public static CompositeAnalyticsService newInstance(final AnalyticsService... analyticsServices) {
        CompositeAnalyticsService compositeAnalyticsService = new CompositeAnalyticsService();
        for (final AnalyticsService service : analyticsServices) {
            compositeAnalyticsService.services.put(service.getClass(), service);
        }
        return compositeAnalyticsService;
    }

    @Override
    public void initialize(@Nonnull final Context appContext, Boolean isTrackingEnable) {
        for (final AnalyticsService service : services.values()) {
            try {
                // Each service gets the application context, which lives as long as the app,
                // rather than the context passed in, which may be an Activity.
                service.initialize(appContext.getApplicationContext(), isTrackingEnable);
            } catch (final Throwable throwable) {
                Timber.w(throwable, "Error while initializing Analytics Service %s", service.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void setTrackingMode(boolean value) {
        for (final AnalyticsService service : services.values()) {
            try {
                service.setTrackingMode(value);
            } catch (final Throwable throwable) {
                Timber.w(throwable, "Error while disabeling Analytics Service %s", service.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void configure(@Nonnull final Context context, final boolean isInProduction) {
        for (final AnalyticsService service : services.values()) {
            try {
                // Unlike initialize, configure hands the caller's context through unchanged.
                service.configure(context, isInProduction);
            } catch (final Throwable throwable) {
                Timber.w(throwable, "Error while configuring Analytics Service %s", service.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void onResume(@Nonnull final Activity activity) {
        for (final AnalyticsService service : services.values()) {
            try {
                service.onResume(activity);
            } catch (final Throwable throwable) {
                Timber.w(throwable, "Error in onResume() with Analytics Service %s", service.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void onPause(@Nonnull final Activity activity) {
        for (final AnalyticsService service : services.values()) {
            try {
                service.onPause(activity);
            } catch (final Throwable throwable) {
                Timber.w(throwable, "Error in onPause() with Analytics Service %s", service.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void trackEvent(@Nonnull final String eventType, @Nullable final Map<String, Object> eventParameters) {
        for (final AnalyticsService service : services.values()) {
            try {
                // Every service gets a read-only view, so none can change the map seen by later
                // services. Because it is only a view, the caller's own later changes still show
                // through it.
                service.trackEvent(eventType, null == eventParameters ? null : Collections.unmodifiableMap(eventParameters));
            } catch (final Throwable throwable) {
                Timber.w(throwable, "Error in trackEvent() with Analytics Service %s", service.getClass().getSimpleName());
            }
        }
    }
}
