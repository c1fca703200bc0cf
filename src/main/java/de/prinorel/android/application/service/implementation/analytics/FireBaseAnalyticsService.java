/*
 * Sends analytics calls to Firebase Analytics. initialize must run first: it gets the
 * FirebaseAnalytics instance and turns collection on or off. Until then, setTrackingMode and
 * trackEvent only log an error. trackEvent turns the parameter map into a Bundle and skips events
 * whose type is null or empty. The lifecycle and configure hooks do nothing.
 */
package de.prinorel.android.application.service.implementation.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import java.io.Serializable;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import timber.log.Timber;

public class FireBaseAnalyticsService implements AnalyticsService {

    private FirebaseAnalytics firebaseAnalytics;

    public static FireBaseAnalyticsService newInstance() {
        return new FireBaseAnalyticsService();
    }

    @Override
    public void initialize(final @Nonnull Context appContext, final Boolean isTrackingEnable) {
        // The instance is stored before collection is switched, so later setTrackingMode and
        // trackEvent calls act on it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
        Timber.d("Firebase analytics has been initialized!");
        firebaseAnalytics.setAnalyticsCollectionEnabled(isTrackingEnable);

        if (!isTrackingEnable) {
            Timber.i("Firebase analytics has been disabled!");
        }
    }

    @Override
    public void setTrackingMode(final boolean value) {
        if (firebaseAnalytics == null) {
            Timber.e("Firebase analytics is not initialized and has been disabled!");
        } else {
            firebaseAnalytics.setAnalyticsCollectionEnabled(value);
        }
    }

    @Override
    public void configure(final @Nonnull Context context, final boolean isInProduction) {
       //No configuration needed
    }

    @Override
    public void onResume(final @Nonnull Activity activity) {
        //No action needed to be called on resume
    }

    @Override
    public void onPause(final @Nonnull Activity activity) {
        //No action needed to be called on pause
    }

    @Override
    public void trackEvent(final @Nonnull String eventType, final @Nullable Map<String, Object> eventParameters) {
        if (firebaseAnalytics == null) {
            Timber.e(String.format("FireBaseAnalyticsService is not initialized, the given '%s' event is not sent!", eventType));
        } else if (!TextUtils.isEmpty(eventType)) {
            firebaseAnalytics.logEvent(eventType, generateFirebaseEventParameters(eventParameters));
        }
    }

    private Bundle generateFirebaseEventParameters(final Map<String, Object> eventParameters) {
        final Bundle bundle = new Bundle();
        // A null map yields an empty Bundle, so the event is still logged, just without
        // parameters.
        if (eventParameters != null) {
            for (final Map.Entry<String, Object> entry : eventParameters.entrySet()) {
                final Object value = entry.getValue();
                // Values such as String, Double or Integer are Serializable and go in through
                // putSerializable. Other values are left out and only logged, so the event still
                // goes out with the rest. A null value fails instanceof and is dropped as well.
                if (value instanceof Serializable) {
                    bundle.putSerializable(entry.getKey(), (Serializable) value);
                } else {
                    Timber.e(String.format("Cannot set '%s' parameter as Firebase analytics parameter", entry.getKey()));
                }
            }
        }
        return bundle;
    }
}
