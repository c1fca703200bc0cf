/*
 * Dagger factory for DataModule's AppServerService binding. get() asks the provider for an
 * AppServerServiceImpl and passes it through the module method. If the result is null, it throws
 * NullPointerException with the given message. The asserts in the constructor only run when JVM
 * assertions are enabled, and proxyProvideApiServiceClient calls the module directly without the
 * null check.
 */
package de.prinorel.android.data.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.AppServerServiceImpl;

import javax.inject.Provider;

public final class DataModule_ProvideApiServiceClientFactory implements Factory<AppServerService> {
  private final DataModule module;
  private final Provider<AppServerServiceImpl> apiServiceClientProvider;

  public DataModule_ProvideApiServiceClientFactory(
      DataModule module, Provider<AppServerServiceImpl> apiServiceClientProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceClientProvider != null;
    this.apiServiceClientProvider = apiServiceClientProvider;
  }

  @Override
  public AppServerService get() {
    return Preconditions.checkNotNull(
        module.provideApiServiceClient(apiServiceClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppServerService> create(
      DataModule module, Provider<AppServerServiceImpl> apiServiceClientProvider) {
    return new DataModule_ProvideApiServiceClientFactory(module, apiServiceClientProvider);
  }

  public static AppServerService proxyProvideApiServiceClient(
      DataModule instance, AppServerServiceImpl apiServiceClient) {
    return instance.provideApiServiceClient(apiServiceClient);
  }
}
