/*
 * Fills the two injected fields of the scanner fragment from providers, either both at once
 * through injectMembers or one at a time through the static helpers.
 */
package de.prinorel.android.presentation.fragment.more;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.BarcodeScannerController;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

public final class BarcodeScannerFragment_MembersInjector
    implements MembersInjector<BarcodeScannerFragment> {
  private final Provider<ShadowApplier> mShadowApplierProvider;

  private final Provider<BarcodeScannerController> mBarcodeScannerControllerProvider;

  public BarcodeScannerFragment_MembersInjector(
      Provider<ShadowApplier> mShadowApplierProvider,
      Provider<BarcodeScannerController> mBarcodeScannerControllerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and throws when get is first called.
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
    assert mBarcodeScannerControllerProvider != null;
    this.mBarcodeScannerControllerProvider = mBarcodeScannerControllerProvider;
  }

  public static MembersInjector<BarcodeScannerFragment> create(
      Provider<ShadowApplier> mShadowApplierProvider,
      Provider<BarcodeScannerController> mBarcodeScannerControllerProvider) {
    return new BarcodeScannerFragment_MembersInjector(
        mShadowApplierProvider, mBarcodeScannerControllerProvider);
  }

  @Override
  public void injectMembers(BarcodeScannerFragment instance) {
    // A null fragment is rejected up front rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider anew, so what the fragment receives depends on each provider's
    // scoping.
    instance.mShadowApplier = mShadowApplierProvider.get();
    instance.mBarcodeScannerController = mBarcodeScannerControllerProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check on the instance.
   */
  public static void injectMShadowApplier(
      BarcodeScannerFragment instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  public static void injectMBarcodeScannerController(
      BarcodeScannerFragment instance,
      Provider<BarcodeScannerController> mBarcodeScannerControllerProvider) {
    instance.mBarcodeScannerController = mBarcodeScannerControllerProvider.get();
  }
}
