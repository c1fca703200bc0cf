/*
 * Dagger factory that builds a new SmartLocationServiceImpl on every get call, drawing the context
 * and bus from their providers at that moment rather than at construction. The null checks are
 * Java assertions, so they run only when assertions are enabled. create is a static shortcut for
 * the constructor.
 */
package de.prinorel.android.process.service.location;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartLocationServiceImpl_Factory implements Factory<SmartLocationServiceImpl>
{
    private final Provider<Context> appContextProvider;
    private final Provider<Bus> busProvider;

    public SmartLocationServiceImpl_Factory(Provider<Context> appContextProvider, Provider<Bus> busProvider)
    {
        assert appContextProvider != null;
        this.appContextProvider = appContextProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    @Override
    public SmartLocationServiceImpl get()
    {
        return new SmartLocationServiceImpl(appContextProvider.get(), busProvider.get());
    }

    public static Factory<SmartLocationServiceImpl> create(Provider<Context> appContextProvider, Provider<Bus> busProvider)
    {
        return new SmartLocationServiceImpl_Factory(appContextProvider, busProvider);
    }
}
