/*
 * Fills the ShadowApplier field of a BonusCardOrderSuccessFragment from a Dagger provider kept
 * since construction. injectMembers rejects a null fragment with a NullPointerException. The
 * static injectMShadowApplier sets the same field from a provider passed with the call.
 */
package de.prinorel.android.presentation.fragment.bonuscard;

import dagger.MembersInjector;

import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

public final class BonusCardOrderSuccessFragment_MembersInjector
    implements MembersInjector<BonusCardOrderSuccessFragment> {
  private final Provider<ShadowApplier> mShadowApplierProvider;

  public BonusCardOrderSuccessFragment_MembersInjector(
      Provider<ShadowApplier> mShadowApplierProvider) {
    // Only enforced when assertions are enabled.
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
  }

  public static MembersInjector<BonusCardOrderSuccessFragment> create(
      Provider<ShadowApplier> mShadowApplierProvider) {
    return new BonusCardOrderSuccessFragment_MembersInjector(mShadowApplierProvider);
  }

  @Override
  public void injectMembers(BonusCardOrderSuccessFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so the provider's scoping decides whether fragments share
    // one applier.
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  public static void injectMShadowApplier(
      BonusCardOrderSuccessFragment instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }
}
