/*
 * Dagger factory for DateValidator: get and newDateValidator each build a fresh instance, so each
 * one reads the 18-year setting anew, while create returns one shared stateless factory.
 */
package de.prinorel.android.application.businessobject.type;

import dagger.internal.Factory;

public final class ValidatorType_DateValidator_Factory implements Factory<ValidatorType.DateValidator> {

  private static final ValidatorType_DateValidator_Factory INSTANCE = new ValidatorType_DateValidator_Factory();

  @Override
  public ValidatorType.DateValidator get() {
    return new ValidatorType.DateValidator();
  }

  public static Factory<ValidatorType.DateValidator> create() {
    return INSTANCE;
  }

  public static ValidatorType.DateValidator newDateValidator() {
    return new ValidatorType.DateValidator();
  }
}
