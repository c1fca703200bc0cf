/*
 * Produces the FingerprintSensorManager binding. get() pulls a FingerprintSensorManagerImpl from
 * managerProvider and passes it through PresentationModule.provideFingerprintSensorManager. It
 * returns the result only if it is non-null and otherwise throws a NullPointerException with a
 * fixed message. Nothing is cached in this class.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.manager.FingerprintSensorManager;
import de.prinorel.android.presentation.manager.FingerprintSensorManagerImpl;

import javax.inject.Provider;

public final class PresentationModule_ProvideFingerprintSensorManagerFactory implements Factory<FingerprintSensorManager> {
  private final PresentationModule module;
  private final Provider<FingerprintSensorManagerImpl> managerProvider;

  public PresentationModule_ProvideFingerprintSensorManagerFactory(PresentationModule module, Provider<FingerprintSensorManagerImpl> managerProvider) {  
    assert module != null;
    this.module = module;
    // The asserts guard only runs that use -ea; without them a null argument is kept and the
    // failure moves to the first get().
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public FingerprintSensorManager get() {  
    return Preconditions.checkNotNull(
        module.provideFingerprintSensorManager(managerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FingerprintSensorManager> create(PresentationModule module, Provider<FingerprintSensorManagerImpl> managerProvider) {  
    return new PresentationModule_ProvideFingerprintSensorManagerFactory(module, managerProvider);
  }

  /**
   * Static shortcut that invokes the module method directly, with no null check on the result.
   */
  public static FingerprintSensorManager proxyProvideFingerprintSensorManager(PresentationModule instance, FingerprintSensorManagerImpl manager) {
    return instance.provideFingerprintSensorManager(manager);
  }
}
