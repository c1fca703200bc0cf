/*
 * Builds Retrofit service implementations from one shared Retrofit instance and tells registered
 * observers when that instance is replaced. The Retrofit object is created lazily from the
 * injected OkHttpClient and the service URL, so field injection must be complete before the first
 * create or invalidate. Each caller of create is registered as an observer; invalidate rebuilds
 * Retrofit and then notifies all of them.
 */
package de.prinorel.android.application.service.implementation;

import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;
import de.prinorel.android.data.UrlProvider;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteApiServiceFactoryImpl implements RemoteApiServiceFactory {

    /**
     * Null until first use and right after invalidate clears it; lazyInit builds it again.
     */
    private  Retrofit retrofit;
    @Inject OkHttpClient client;
    @Inject UrlProvider urlProvider;

    private final List<ApiServiceObserver> serviceObservers = new ArrayList<>();

    @Inject
    public RemoteApiServiceFactoryImpl() {
    }

    @Override
    public void invalidate() {
        // First invalidate and then notify
        retrofit = null;
        // Rebuilding before notifying means an observer that calls create from its notification
        // already gets the new instance.
        lazyInit();
        notifyObservers();
    }

    @Override
    public <T> T create(@Nonnull ApiServiceObserver observer, @Nonnull Class<T> service) {
        lazyInit();
        registerObserver(observer);
        // Each call returns a new service implementation. The observer is registered first so it
        // hears of later rebuilds.
        return retrofit.create(service);
    }

    private void lazyInit() {
        if ( retrofit == null ) {
            // The service URL is read only when Retrofit is built, so a new URL takes effect only
            // after invalidate. Gson converts JSON bodies.
            retrofit = new Retrofit.Builder()
                    .baseUrl(urlProvider.provideServiceUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
    }

    private void registerObserver(@Nonnull ApiServiceObserver observer) {
        // contains uses equals, so repeated create calls with the same observer add no duplicate,
        // and it is notified once per invalidate.
        if ( !serviceObservers.contains(observer) ) {
            serviceObservers.add(observer);
        }
    }

    private void notifyObservers() {
        for ( ApiServiceObserver observer : serviceObservers ) {
            observer.notifyFactoryChanged();
        }
    }
}
