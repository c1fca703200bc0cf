package de.prinorel.android.application.businessobject.type;

/**
 * enums to store different steps of registration
 *
 *
 */
public enum RegistrationStepType {
    /**
     * Initial registration page
     */
    REGISTRATION_MAIN_PAGE,
    /**
     * Registration billing address
     */
    REGISTRATION_ADDRESS,
    /**
     * Payment option for a customer to select
     */
    REGISTRATION_PAYMENT,
    /**
     * Registration confirmation - last step
     */
    REGISTRATION_CONFIRMATION
}
