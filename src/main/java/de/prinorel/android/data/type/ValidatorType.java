/*
 * Ties each form validator kind to a fully qualified class name string, which toString returns, so
 * the enum's text form acts as the validator identifier. Only the string is kept here; no class is
 * loaded or checked.
 */
package de.prinorel.android.data.type;

/**
 * @class ValidatorType
 *
 */
public enum ValidatorType {

  MIN_LENGTH_VALIDATOR("de.prinorel.ccp.impl.components.forms.validators.MinLengthValidator"),
  MAX_LENGTH_VALIDATOR("de.prinorel.ccp.impl.components.forms.validators.MaxLengthValidator"),
  PATTERN_VALIDATOR("de.prinorel.ccp.impl.components.forms.validators.PatternValidator"),
  DATE_VALIDATOR("de.prinorel.ccp.impl.components.forms.validators.DateValidator"),
  MAIL_ADDRESS_VALIDATOR("de.prinorel.ccp.impl.components.forms.validators.MailAddressValidator"),
  CURRENT_EMAIL_ADDRESS_VALIDATOR("de.prinorel.ccp.impl.components.forms.validators.CurrentEmailAddressValidator"),
  /**
   * This string names CheckoutAddressEmailValidator, in a different word order from the constant,
   * so match on toString rather than building the name from the constant.
   */
  CHECKOUT_EMAIL_ADDRESS_VALIDATOR("de.prinorel.ccp.impl.components.forms.validators.CheckoutAddressEmailValidator"),
  PATTERN_NORMALIZER_VALIDATOR("de.prinorel.ccp.impl.components.forms.validators.PatternNormalizerValidator"),
  NUMBER_VALIDATOR("de.prinorel.ccp.impl.components.forms.validators.NumberValidator"),
  SHIPPING_ADDRESS_ENABLED_VALIDATOR("de.prinorel.ccp.impl.components.forms.validators.ShippingAddressEnabledValidator"),
  IBAN_VALIDATOR("de.prinorel.ccp.impl.components.forms.validators.IbanValidator"),
  LOGGED_IN_VALIDATOR("de.prinorel.ccp.impl.components.forms.validators.LoggedInValidator");

  /** Class name of the validator. */
  private final String validatorId;

  private ValidatorType(final String validatorId) {
    this.validatorId = validatorId;
  }

  /**
   * Because this returns the class name and not name(), passing toString output to Enum.valueOf
   * does not give back the constant.
   */
  @Override
  public String toString() {
    return validatorId;
  }
}
