/*
 * Exposes the module's stored ConradApplication as a Dagger Factory. Each get() calls
 * provideConradApplication and throws a NullPointerException if the module was built with a null
 * application.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.ConradApplication;

public final class PresentationModule_ProvideConradApplicationFactory implements Factory<ConradApplication> {
  private final PresentationModule module;

  public PresentationModule_ProvideConradApplicationFactory(PresentationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ConradApplication get() {  
    return Preconditions.checkNotNull(
        module.provideConradApplication(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConradApplication> create(PresentationModule module) {  
    return new PresentationModule_ProvideConradApplicationFactory(module);
  }

  /**
   * Direct call to the module for callers that hold an instance; a null application passes through
   * unchecked.
   */
  public static ConradApplication proxyProvideConradApplication(PresentationModule instance) {
    return instance.provideConradApplication();
  }
}
