/*
 * Builds UrlMappingManagerImpl for Dagger in two steps. get() first constructs the manager from a
 * provided context, bus, url mapping service and downloads manager. It then passes the new object
 * to the members injector, which fills its field-injected dependency. The static create method is
 * only a shortcut to the constructor.
 */
package de.prinorel.android.presentation.manager;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.application.service.interfaces.UrlMappingService;

import javax.inject.Provider;

public final class UrlMappingManagerImpl_Factory implements Factory<UrlMappingManagerImpl> {
  private final MembersInjector<UrlMappingManagerImpl> urlMappingManagerImplMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UrlMappingService> urlMappingServiceProvider;

  private final Provider<DownloadsManager> downloadsManagerProvider;

  public UrlMappingManagerImpl_Factory(
      MembersInjector<UrlMappingManagerImpl> urlMappingManagerImplMembersInjector,
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<UrlMappingService> urlMappingServiceProvider,
      Provider<DownloadsManager> downloadsManagerProvider) {
    // These checks run only when Java assertions are enabled. Without them, a null provider is
    // stored and fails at the first get().
    assert urlMappingManagerImplMembersInjector != null;
    this.urlMappingManagerImplMembersInjector = urlMappingManagerImplMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert urlMappingServiceProvider != null;
    this.urlMappingServiceProvider = urlMappingServiceProvider;
    assert downloadsManagerProvider != null;
    this.downloadsManagerProvider = downloadsManagerProvider;
  }

  @Override
  public UrlMappingManagerImpl get() {
    // Construction happens before member injection, so UrlMappingManagerImpl's constructor
    // registers with the bus and the activity lifecycle while mConfigurationManager is still null.
    // Code run from that constructor must not read the field.
    return MembersInjectors.injectMembers(urlMappingManagerImplMembersInjector, new UrlMappingManagerImpl(
        contextProvider.get(), busProvider.get(), urlMappingServiceProvider.get(), downloadsManagerProvider.get()));
  }

  public static Factory<UrlMappingManagerImpl> create(
      MembersInjector<UrlMappingManagerImpl> urlMappingManagerImplMembersInjector,
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<UrlMappingService> urlMappingServiceProvider,
      Provider<DownloadsManager> downloadsManagerProvider) {
    return new UrlMappingManagerImpl_Factory(urlMappingManagerImplMembersInjector, contextProvider, busProvider, urlMappingServiceProvider, downloadsManagerProvider);
  }
}
