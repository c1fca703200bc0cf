/*
 * Fills the five injected fields of a CategoryBrowsingActivity (category service, progress and
 * error controllers, event bus, search service) from Dagger providers. The constructor, or the
 * static create factory that wraps it, stores one provider per field. injectMembers then asks each
 * provider for a value and writes it straight into the activity's package-visible fields. The
 * static inject methods do the same for one field at a time. Because get() is called on every
 * injection, the provider's scoping decides whether activities share an instance.
 */
package de.prinorel.android.presentation.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.CategoryService;
import de.prinorel.android.application.service.interfaces.SearchService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so it is used per activity instance after construction, not
 * once per app.
 */
public final class CategoryBrowsingActivity_MembersInjector implements MembersInjector<CategoryBrowsingActivity> {
  private final Provider<CategoryService> mCategoryServiceProvider;

  private final Provider<ProgressController> mProgressControllerProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<Bus> mBusProvider;

  private final Provider<SearchService> mSearchServiceProvider;

  public CategoryBrowsingActivity_MembersInjector(Provider<CategoryService> mCategoryServiceProvider, Provider<ProgressController> mProgressControllerProvider, Provider<ErrorController> mErrorControllerProvider, Provider<Bus> mBusProvider, Provider<SearchService> mSearchServiceProvider) {  
    // These checks only run when Java assertions are enabled; otherwise a null provider is only
    // noticed as a NullPointerException on its first get() in injectMembers.
    assert mCategoryServiceProvider != null;
    this.mCategoryServiceProvider = mCategoryServiceProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mSearchServiceProvider != null;
    this.mSearchServiceProvider = mSearchServiceProvider;
  }

  /**
   * Static factory with the same argument order as the constructor: category service, progress,
   * error, bus, search.
   */
  public static MembersInjector<CategoryBrowsingActivity> create(Provider<CategoryService> mCategoryServiceProvider, Provider<ProgressController> mProgressControllerProvider, Provider<ErrorController> mErrorControllerProvider, Provider<Bus> mBusProvider, Provider<SearchService> mSearchServiceProvider) {  
      return new CategoryBrowsingActivity_MembersInjector(mCategoryServiceProvider, mProgressControllerProvider, mErrorControllerProvider, mBusProvider, mSearchServiceProvider);
  }

  @Override
  public void injectMembers(CategoryBrowsingActivity instance) {
    // A null activity is rejected up front with an explicit message instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a value fetched now from its provider; nothing is cached in this injector
    // between calls.
    instance.mCategoryService = mCategoryServiceProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mSearchService = mSearchServiceProvider.get();
  }

  /**
   * Per-field helpers take the provider as an argument, so a caller can set one dependency without
   * building a whole injector.
   */
  public static void injectMCategoryService(CategoryBrowsingActivity instance, Provider<CategoryService> mCategoryServiceProvider) {
    instance.mCategoryService = mCategoryServiceProvider.get();
  }

  public static void injectMProgressController(CategoryBrowsingActivity instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMErrorController(CategoryBrowsingActivity instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMBus(CategoryBrowsingActivity instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMSearchService(CategoryBrowsingActivity instance, Provider<SearchService> mSearchServiceProvider) {
    instance.mSearchService = mSearchServiceProvider.get();
  }
}
