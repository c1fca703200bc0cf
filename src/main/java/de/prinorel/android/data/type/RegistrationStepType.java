package de.prinorel.android.data.type;

/**
 * @class RegistrationStepType
 * <p>
 * Available registration steps.
 */
public enum RegistrationStepType {
    /* Main registration page */
    REGISTRATION_MAIN_PAGE,
    /* Address input */
    REGISTRATION_ADDRESS,
    /* Payment input */
    REGISTRATION_PAYMENT,
    /* Confirmation */
    REGISTRATION_CONFIRMATION
}
