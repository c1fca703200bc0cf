package de.prinorel.android.presentation.manager;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsManagerImpl_Factory implements Factory<DownloadsManagerImpl> {
  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  public DownloadsManagerImpl_Factory(Provider<Bus> busProvider, Provider<Context> contextProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadsManagerImpl get() {
    // Each call builds a new manager that registers itself on the bus, so every instance receives
    // download events.
    return new DownloadsManagerImpl(busProvider.get(), contextProvider.get());
  }

  public static Factory<DownloadsManagerImpl> create(Provider<Bus> busProvider, Provider<Context> contextProvider) {
    return new DownloadsManagerImpl_Factory(busProvider, contextProvider);
  }
}
