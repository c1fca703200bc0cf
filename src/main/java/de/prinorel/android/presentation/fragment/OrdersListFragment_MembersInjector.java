/*
 * Fills the six @Inject fields of an OrdersListFragment from javax.inject Providers. The
 * constructor, or the equivalent create factory, stores one provider per field. injectMembers then
 * calls get() on each provider and assigns the result straight to the fragment. The static
 * injectM... methods set one field at a time in the same way. Direct assignment works because the
 * fragment's fields are package-private and this class shares their package.
 */
package de.prinorel.android.presentation.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.OrdersManager;
import de.prinorel.android.presentation.provider.TextProvider;

import javax.inject.Provider;

public final class OrdersListFragment_MembersInjector implements MembersInjector<OrdersListFragment> {
  /**
   * Provider for the fragment's mTextProvider field; unlike its siblings, it is named after the
   * field with no Provider suffix.
   */
  private final Provider<TextProvider> mTextProvider;
  private final Provider<OrdersManager> mOrdersListManagerProvider;
  private final Provider<ProgressController> mProgressControllerProvider;
  private final Provider<ErrorController> mErrorControllerProvider;
  private final Provider<Bus> mBusProvider;
  private final Provider<CartServiceManager> mCartServiceManagerProvider;

  /**
   * The null checks are Java assertions, so they run only when assertions are enabled; otherwise a
   * null provider is stored and fails later with a NullPointerException on get().
   */
  public OrdersListFragment_MembersInjector(Provider<TextProvider> mTextProvider, Provider<OrdersManager> mOrdersListManagerProvider, Provider<ProgressController> mProgressControllerProvider, Provider<ErrorController> mErrorControllerProvider, Provider<Bus> mBusProvider, Provider<CartServiceManager> mCartServiceManagerProvider) {  
    assert mTextProvider != null;
    this.mTextProvider = mTextProvider;
    assert mOrdersListManagerProvider != null;
    this.mOrdersListManagerProvider = mOrdersListManagerProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mCartServiceManagerProvider != null;
    this.mCartServiceManagerProvider = mCartServiceManagerProvider;
  }

  public static MembersInjector<OrdersListFragment> create(Provider<TextProvider> mTextProvider, Provider<OrdersManager> mOrdersListManagerProvider, Provider<ProgressController> mProgressControllerProvider, Provider<ErrorController> mErrorControllerProvider, Provider<Bus> mBusProvider, Provider<CartServiceManager> mCartServiceManagerProvider) {  
      // Static factory that does exactly what the constructor does, returned as the
      // MembersInjector interface.
      return new OrdersListFragment_MembersInjector(mTextProvider, mOrdersListManagerProvider, mProgressControllerProvider, mErrorControllerProvider, mBusProvider, mCartServiceManagerProvider);
  }

  @Override
  public void injectMembers(OrdersListFragment instance) {
    // A null fragment fails at once with an explicit message, before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs once per field on every call, so injecting the same fragment twice may replace
    // its objects, depending on what each provider returns.
    instance.mTextProvider = mTextProvider.get();
    instance.mOrdersListManager = mOrdersListManagerProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mCartServiceManager = mCartServiceManagerProvider.get();
  }

  /**
   * Each single-field method repeats one assignment from injectMembers but has no null check, so a
   * null instance fails on the field access.
   */
  public static void injectMTextProvider(OrdersListFragment instance, Provider<TextProvider> mTextProvider) {
    instance.mTextProvider = mTextProvider.get();
  }

  public static void injectMOrdersListManager(OrdersListFragment instance, Provider<OrdersManager> mOrdersListManagerProvider) {
    instance.mOrdersListManager = mOrdersListManagerProvider.get();
  }

  public static void injectMProgressController(OrdersListFragment instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMErrorController(OrdersListFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMBus(OrdersListFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMCartServiceManager(OrdersListFragment instance, Provider<CartServiceManager> mCartServiceManagerProvider) {
    instance.mCartServiceManager = mCartServiceManagerProvider.get();
  }
}
