/*
 * Sets the single injected field of an ErrorActivity, its ShadowApplier, either from a stored
 * javax.inject Provider through injectMembers or from a caller-supplied provider through the
 * static setter.
 */
package de.prinorel.android.presentation.activity;

import dagger.MembersInjector;

import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

public final class ErrorActivity_MembersInjector implements MembersInjector<ErrorActivity> {
  private final Provider<ShadowApplier> mShadowApplierProvider;

  /**
   * The assert only checks when assertions are enabled; otherwise a null provider surfaces later
   * at get().
   */
  public ErrorActivity_MembersInjector(Provider<ShadowApplier> mShadowApplierProvider) {  
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
  }

  public static MembersInjector<ErrorActivity> create(Provider<ShadowApplier> mShadowApplierProvider) {  
      return new ErrorActivity_MembersInjector(mShadowApplierProvider);
  }

  @Override
  public void injectMembers(ErrorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  /**
   * Skips the null check that injectMembers makes and ignores any stored provider.
   */
  public static void injectMShadowApplier(ErrorActivity instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }
}
