/*
 * Sets the single injected ProgressController field of a WebFragment from a provider given at
 * construction. injectMembers rejects a null fragment and asks the provider for a fresh value on
 * every call. The static helper sets the same field from any provider, without a null check on the
 * fragment.
 */
package de.prinorel.android.presentation.fragment;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<ProgressController> mProgressControllerProvider;

  public WebFragment_MembersInjector(
      Provider<ProgressController> mProgressControllerProvider) {  
    // The assert only checks when assertions are enabled; otherwise a null provider fails at the
    // first get.
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
  }

  public static MembersInjector<WebFragment> create(
      Provider<ProgressController> mProgressControllerProvider) {  
    return new WebFragment_MembersInjector(mProgressControllerProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMProgressController(WebFragment instance,
      Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }
}
