/*
 * Supplies RemoteApiServiceFactoryImpl instances for dependency injection. The class has a
 * no-argument constructor, so get() only constructs it and runs the members injector. The injector
 * sets the OkHttpClient and UrlProvider fields that the lazy Retrofit setup reads.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RemoteApiServiceFactoryImpl_Factory implements Factory<RemoteApiServiceFactoryImpl> {
  private final MembersInjector<RemoteApiServiceFactoryImpl> remoteApiServiceFactoryImplMembersInjector;

  public RemoteApiServiceFactoryImpl_Factory(
      MembersInjector<RemoteApiServiceFactoryImpl> remoteApiServiceFactoryImplMembersInjector) {
    assert remoteApiServiceFactoryImplMembersInjector != null;
    this.remoteApiServiceFactoryImplMembersInjector = remoteApiServiceFactoryImplMembersInjector;
  }

  @Override
  public RemoteApiServiceFactoryImpl get() {
    // Injection right after construction sets client and urlProvider before the instance reaches
    // any caller of create.
    return MembersInjectors.injectMembers(
        remoteApiServiceFactoryImplMembersInjector, new RemoteApiServiceFactoryImpl());
  }

  public static Factory<RemoteApiServiceFactoryImpl> create(
      MembersInjector<RemoteApiServiceFactoryImpl> remoteApiServiceFactoryImplMembersInjector) {
    return new RemoteApiServiceFactoryImpl_Factory(remoteApiServiceFactoryImplMembersInjector);
  }
}
