/*
 * Declares four registration page requests (main, address, payment, confirmation). Each takes a
 * confirmation hash string and returns a Trace.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;

public interface RegistrationService {

    Trace requestRegistrationMainPage(@Nonnull String confirmationHash);

    Trace requestAddressRegistrationPage(@Nonnull String confirmationHash);

    Trace requestPaymentRegistrationPage(@Nonnull String confirmationHash);

    Trace requestConfirmationRegistrationPage(@Nonnull String confirmationHash);

}
