/*
 * Hands out FirebaseDBService by feeding the FirebaseDBServiceImpl from the held provider into
 * ApplicationModule.provideFirebaseDBService. get() repeats that per request and refuses a null
 * result; the static proxy runs the module call alone on the instance it is given.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.FirebaseDBServiceImpl;
import de.prinorel.android.application.service.interfaces.FirebaseDBService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFirebaseDBServiceFactory implements Factory<FirebaseDBService> {
  private final ApplicationModule module;

  private final javax.inject.Provider<FirebaseDBServiceImpl> firebaseDBServiceProvider;

  public ApplicationModule_ProvideFirebaseDBServiceFactory(
      ApplicationModule module, 
      javax.inject.Provider<FirebaseDBServiceImpl> firebaseDBServiceProvider) {
    // Checked only when the JVM runs with assertions on.
    assert module != null;
    this.module = module;
    assert firebaseDBServiceProvider != null;
    this.firebaseDBServiceProvider = firebaseDBServiceProvider;
  }

  @Override
  public FirebaseDBService get() {  
    // provider.get() runs before the module method because it is its argument; a null return
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFirebaseDBService(firebaseDBServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseDBService> create(
      ApplicationModule module, 
      javax.inject.Provider<FirebaseDBServiceImpl> firebaseDBServiceProvider) {
    return new ApplicationModule_ProvideFirebaseDBServiceFactory(module, firebaseDBServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideFirebaseDBService(FirebaseDBServiceImpl)}. */
  public static FirebaseDBService proxyProvideFirebaseDBService(
      ApplicationModule instance, FirebaseDBServiceImpl firebaseDBService) {
    // No null check on this path, so a null from the module is returned as is.
    return instance.provideFirebaseDBService(firebaseDBService);
  }
}
