/*
 * Creates services by class and takes an observer that is notified of factory changes.
 */
package de.prinorel.android.application.service.interfaces;

public interface RemoteApiServiceFactory {

    <T> T create(ApiServiceObserver observer, Class<T> serviceClass);

    void invalidate();

    interface ApiServiceObserver {
        void notifyFactoryChanged();
    }
}
