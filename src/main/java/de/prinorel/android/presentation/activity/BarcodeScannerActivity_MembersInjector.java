/*
 * Supplies the single PermissionController field of a BarcodeScannerActivity from a Dagger
 * provider. It does so either through injectMembers, which rejects a null activity, or through the
 * static helper, which writes the field without that check.
 */
package de.prinorel.android.presentation.activity;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.permission.PermissionController;

import javax.inject.Provider;

public final class BarcodeScannerActivity_MembersInjector implements MembersInjector<BarcodeScannerActivity> {
  private final Provider<PermissionController> mPermissionControllerProvider;

  public BarcodeScannerActivity_MembersInjector(Provider<PermissionController> mPermissionControllerProvider) {
    // The assert rejects a null provider only when assertions are enabled.
    assert mPermissionControllerProvider != null;
    this.mPermissionControllerProvider = mPermissionControllerProvider;
  }

  public static MembersInjector<BarcodeScannerActivity> create(Provider<PermissionController> mPermissionControllerProvider) {
    return new BarcodeScannerActivity_MembersInjector(mPermissionControllerProvider);
  }

  @Override
  public void injectMembers(BarcodeScannerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the activity receives whatever object the provider
    // yields at that moment.
    instance.mPermissionController = mPermissionControllerProvider.get();
  }

  public static void injectMPermissionController(BarcodeScannerActivity instance, Provider<PermissionController> mPermissionControllerProvider) {
    instance.mPermissionController = mPermissionControllerProvider.get();
  }
}
