/*
 * Gives a ProductView four collaborators: an error controller, the authentication preferences, the
 * wish list manager and a progress controller. The constructor keeps one provider per field, and
 * create is a static factory for the same constructor. injectMembers asks each provider for a
 * value and writes it into the view's package-visible field. The static inject methods each set a
 * single field, for callers that inject fields one at a time.
 */
package de.prinorel.android.presentation.view;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;

import javax.inject.Provider;

public final class ProductView_MembersInjector implements MembersInjector<ProductView> {
  private final Provider<ErrorController> mErrorControllerProvider;
  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;
  private final Provider<WishListManager> mWishListManagerProvider;
  private final Provider<ProgressController> mProgressControllerProvider;

  public ProductView_MembersInjector(Provider<ErrorController> mErrorControllerProvider, Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider, Provider<WishListManager> mWishListManagerProvider, Provider<ProgressController> mProgressControllerProvider) {  
    // These null checks on the providers only take effect when assertions are enabled at runtime.
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
    assert mWishListManagerProvider != null;
    this.mWishListManagerProvider = mWishListManagerProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
  }

  public static MembersInjector<ProductView> create(Provider<ErrorController> mErrorControllerProvider, Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider, Provider<WishListManager> mWishListManagerProvider, Provider<ProgressController> mProgressControllerProvider) {  
      return new ProductView_MembersInjector(mErrorControllerProvider, mSharedPreferencesAuthProvider, mWishListManagerProvider, mProgressControllerProvider);
  }

  @Override
  public void injectMembers(ProductView instance) {
    // A null instance is rejected before any provider is asked for a value, so a failed injection
    // calls no provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order with one get call each per injection. Whether views
    // share an instance therefore depends on how each provider is bound.
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mWishListManager = mWishListManagerProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
  }

  /**
   * Assigns only the error controller, with no check on the instance.
   */
  public static void injectMErrorController(ProductView instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMSharedPreferencesAuth(ProductView instance, Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }

  public static void injectMWishListManager(ProductView instance, Provider<WishListManager> mWishListManagerProvider) {
    instance.mWishListManager = mWishListManagerProvider.get();
  }

  public static void injectMProgressController(ProductView instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }
}
