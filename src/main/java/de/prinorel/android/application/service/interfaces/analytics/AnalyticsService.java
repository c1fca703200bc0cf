package de.prinorel.android.application.service.interfaces.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An analytics backend. initialize runs once with the application context; the activity callbacks
 * follow the activity lifecycle; trackEvent records one named event.
 */
public interface AnalyticsService {

    void initialize(@Nonnull Context appContext, Boolean isTrackingEnable);

    /**
     * Turns tracking on or off.
     */
    void setTrackingMode(boolean value);

    void configure(@Nonnull Context context, boolean isInProduction);

    void onResume(@Nonnull Activity activity);

    void onPause(@Nonnull Activity activity);

    /**
     * @param eventType       the event name
     * @param eventParameters the event parameters, or null for none
     */
    void trackEvent(@Nonnull String eventType, @Nullable Map<String, Object> eventParameters);
}
