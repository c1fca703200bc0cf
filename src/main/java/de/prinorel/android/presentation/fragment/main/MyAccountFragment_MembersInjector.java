/*
 * Assigns the seven @Inject fields of MyAccountFragment from javax.inject providers. The
 * constructor stores one provider per field, and the create factory only forwards to it.
 * injectMembers then calls get() on each provider and writes the result into the fragment's
 * package-private fields, which is why this class lives in the same package. The static inject
 * methods set a single field from a given provider, outside a full injection pass.
 */
package de.prinorel.android.presentation.fragment.main;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.OrdersManager;
import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;

import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  /**
   * Providers are held rather than instances, so nothing is fetched until injectMembers or a
   * static inject method runs.
   */
  private final Provider<AuthenticationManager> mAuthenticationManagerProvider;
  private final Provider<Bus> mBusProvider;
  private final Provider<ErrorController> mErrorControllerProvider;
  private final Provider<OrdersManager> mOrdersManagerProvider;
  private final Provider<ProgressController> mProgressControllerProvider;
  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;
  private final Provider<WishListManager> mWishListManagerProvider;

  public MyAccountFragment_MembersInjector(
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<Bus> mBusProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<OrdersManager> mOrdersManagerProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<WishListManager> mWishListManagerProvider) {
    // These null checks use assert, so they run only when the JVM has assertions enabled;
    // otherwise a null provider shows up as a NullPointerException at injection time.
    assert mAuthenticationManagerProvider != null;
    this.mAuthenticationManagerProvider = mAuthenticationManagerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mOrdersManagerProvider != null;
    this.mOrdersManagerProvider = mOrdersManagerProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
    assert mWishListManagerProvider != null;
    this.mWishListManagerProvider = mWishListManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor; the result is returned as the MembersInjector
   * interface type.
   */
  public static MembersInjector<MyAccountFragment> create(
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<Bus> mBusProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<OrdersManager> mOrdersManagerProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<WishListManager> mWishListManagerProvider) {
    return new MyAccountFragment_MembersInjector(
        mAuthenticationManagerProvider,
        mBusProvider,
        mErrorControllerProvider,
        mOrdersManagerProvider,
        mProgressControllerProvider,
        mSharedPreferencesAuthProvider,
        mWishListManagerProvider);
  }

  /**
   * A null fragment is rejected with an explicit message before any field is written. Each field
   * is then assigned from its own get() call, so whether instances are shared depends on the
   * providers supplied.
   */
  @Override
  public void injectMembers(MyAccountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAuthenticationManager = mAuthenticationManagerProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mOrdersManager = mOrdersManagerProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mWishListManager = mWishListManagerProvider.get();
  }

  /**
   * Sets only the authentication manager. The other static inject methods follow the same
   * one-field pattern, and unlike injectMembers none of them checks the instance for null.
   */
  public static void injectMAuthenticationManager(
      MyAccountFragment instance, Provider<AuthenticationManager> mAuthenticationManagerProvider) {
    instance.mAuthenticationManager = mAuthenticationManagerProvider.get();
  }

  public static void injectMBus(
      MyAccountFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMErrorController(
      MyAccountFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMOrdersManager(
      MyAccountFragment instance, Provider<OrdersManager> mOrdersManagerProvider) {
    instance.mOrdersManager = mOrdersManagerProvider.get();
  }

  public static void injectMProgressController(
      MyAccountFragment instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMSharedPreferencesAuth(
      MyAccountFragment instance, Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }

  public static void injectMWishListManager(
      MyAccountFragment instance, Provider<WishListManager> mWishListManagerProvider) {
    instance.mWishListManager = mWishListManagerProvider.get();
  }
}
