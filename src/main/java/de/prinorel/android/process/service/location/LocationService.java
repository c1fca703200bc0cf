/*
 * Contract for a location source that is started and stopped, exposes its latest fix and picks its
 * backend from three provider types.
 */
package de.prinorel.android.process.service.location;

import android.location.Location;
import android.support.annotation.NonNull;

import javax.annotation.Nullable;

public interface LocationService
{
    enum ProviderType
    {
        LOCATION_MANAGER,
        LOCATION_GOOGLE_PLAY_SERVICES,
        ACTIVITY_RECOGNITION_LOCATION_GOOGLE_PLAY_SERVICES
    }

    void start();

    void stop();

    @Nullable
    Location getLocation();

    void changeProviderType(@NonNull ProviderType providerType);
}
