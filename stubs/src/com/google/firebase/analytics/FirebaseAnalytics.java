// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics; the served
// play-services-measurement-api needs Firebase's runtime to start): it sends nothing and records
// the events it is given, in order, in LOGGED_EVENTS (names with a copy of their parameters),
// unless collection is disabled.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    public static final List<Pair<String, Bundle>> LOGGED_EVENTS = Collections.synchronizedList(new ArrayList<Pair<String, Bundle>>());

    private static FirebaseAnalytics sInstance;

    private volatile boolean mCollectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void setAnalyticsCollectionEnabled(final boolean enabled) {
        mCollectionEnabled = enabled;
    }

    public void logEvent(final String name, final Bundle params) {
        if (mCollectionEnabled) {
            LOGGED_EVENTS.add(Pair.create(name, params == null ? null : new Bundle(params)));
        }
    }

    /** Not recorded. */
    public void setUserProperty(final String name, final String value) {
    }

    /** Not recorded. */
    public void setUserId(final String id) {
    }

    public static class Event {
        public static final String LOGIN = "login";
    }
}
