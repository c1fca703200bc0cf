/*
 * Dagger members injector for SignUpActivity: create or the constructor keeps a ShadowApplier
 * provider, and injectMembers asks that provider for a value on every call and writes it into the
 * activity's field.
 */
package de.prinorel.android.presentation.activity;

import dagger.MembersInjector;

import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

/**
 * Fills the single mShadowApplier field of SignUpActivity. The constructor's null check is an
 * assert and runs only when assertions are enabled.
 */
public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<ShadowApplier> mShadowApplierProvider;

  public SignUpActivity_MembersInjector(Provider<ShadowApplier> mShadowApplierProvider) {
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
  }

  public static MembersInjector<SignUpActivity> create(Provider<ShadowApplier> mShadowApplierProvider) {
      return new SignUpActivity_MembersInjector(mShadowApplierProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // A null activity fails here with an explicit message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  /**
   * Static form that needs no injector object; a null instance throws NullPointerException at the
   * assignment.
   */
  public static void injectMShadowApplier(SignUpActivity instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }
}
