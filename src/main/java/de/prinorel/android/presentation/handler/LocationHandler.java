/*
 * Declares a location handler that is initialised with a context and a StateHandler, connected and
 * disconnected, and that reports locations to a setting-change listener.
 */
package de.prinorel.android.presentation.handler;

import android.content.Context;
import android.location.Location;

public interface LocationHandler {

    interface OnSettingChangeListener {
        void onSettingChanged(Location location);
    }

    void disconnect();

    void connect();

    void init(Context context, StateHandler stateHandler);

    void setOnSettingChangeListener(OnSettingChangeListener onSettingChangeListener);
}
