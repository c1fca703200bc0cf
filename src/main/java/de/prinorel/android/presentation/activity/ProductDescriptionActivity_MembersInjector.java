/*
 * Supplies ProductDescriptionActivity's single injected field, mShadowApplier, from a stored
 * provider. create is a static factory for the constructor, and injectMShadowApplier sets the
 * field directly from a provider the caller passes in.
 */
package de.prinorel.android.presentation.activity;

import dagger.MembersInjector;

import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

public final class ProductDescriptionActivity_MembersInjector implements MembersInjector<ProductDescriptionActivity> {
  private final Provider<ShadowApplier> mShadowApplierProvider;

  public ProductDescriptionActivity_MembersInjector(Provider<ShadowApplier> mShadowApplierProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first injection.
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
  }

  public static MembersInjector<ProductDescriptionActivity> create(
      Provider<ShadowApplier> mShadowApplierProvider) {
    return new ProductDescriptionActivity_MembersInjector(mShadowApplierProvider);
  }

  @Override
  public void injectMembers(ProductDescriptionActivity instance) {
    // A null activity is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  public static void injectMShadowApplier(ProductDescriptionActivity instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }
}
