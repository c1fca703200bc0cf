/*
 * Builds BazaarVoiceReviewServiceImpl instances for dependency injection. get() pulls a bus, an
 * ObjectMapper and an AppServerService from their providers and calls the constructor. Only then
 * does it hand the new object to the members injector, which fills the base-class fields the
 * constructor does not take. Each get() call creates a new instance and asks every provider again.
 */
package de.prinorel.android.application.service.implementation.review;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

public final class BazaarVoiceReviewServiceImpl_Factory implements Factory<BazaarVoiceReviewServiceImpl> {
  /**
   * Runs after construction to set the model mapper, its wrapper and the analytics service on the
   * new object.
   */
  private final MembersInjector<BazaarVoiceReviewServiceImpl>
      bazaarVoiceReviewServiceImplMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<AppServerService> appServerServiceProvider;

  public BazaarVoiceReviewServiceImpl_Factory(
      MembersInjector<BazaarVoiceReviewServiceImpl>
          bazaarVoiceReviewServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<AppServerService> appServerServiceProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException once get() calls it.
    assert bazaarVoiceReviewServiceImplMembersInjector != null;
    this.bazaarVoiceReviewServiceImplMembersInjector =
        bazaarVoiceReviewServiceImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert appServerServiceProvider != null;
    this.appServerServiceProvider = appServerServiceProvider;
  }

  @Override
  public BazaarVoiceReviewServiceImpl get() {
    // Order matters: the object is constructed first and its fields are injected second.
    // injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        bazaarVoiceReviewServiceImplMembersInjector,
        new BazaarVoiceReviewServiceImpl(
            busProvider.get(),
            objectMapperProvider.get(),
            appServerServiceProvider.get()));
  }

  /**
   * Static entry point that wraps the four arguments in a new factory.
   */
  public static Factory<BazaarVoiceReviewServiceImpl> create(
      MembersInjector<BazaarVoiceReviewServiceImpl>
          bazaarVoiceReviewServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<AppServerService> appServerServiceProvider) {
    return new BazaarVoiceReviewServiceImpl_Factory(
        bazaarVoiceReviewServiceImplMembersInjector,
        busProvider,
        objectMapperProvider,
        appServerServiceProvider);
  }
}
