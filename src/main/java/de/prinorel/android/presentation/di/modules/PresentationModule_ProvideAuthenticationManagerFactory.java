/*
 * Produces the AuthenticationManager binding by calling
 * PresentationModule.provideAuthenticationManager on every get() and rejecting a null result.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.manager.AuthenticationManager;

public final class PresentationModule_ProvideAuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final PresentationModule module;

  public PresentationModule_ProvideAuthenticationManagerFactory(PresentationModule module) {  
    // Asserts run only when -ea is set. In normal runs a null module is stored and fails only when
    // get() is called.
    assert module != null;
    this.module = module;
  }

  @Override
  public AuthenticationManager get() {  
    return Preconditions.checkNotNull(
        module.provideAuthenticationManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationManager> create(PresentationModule module) {  
    return new PresentationModule_ProvideAuthenticationManagerFactory(module);
  }

  /**
   * Calls the module directly and skips the null check done in get().
   */
  public static AuthenticationManager proxyProvideAuthenticationManager(PresentationModule instance) {
    return instance.provideAuthenticationManager();
  }
}
