/*
 * Declares customer calls that fetch, register, update and delete the customer and reset a
 * password by email. Register and update take a Customer object.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.application.businessobject.interfaces.customer.Customer;
import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;

public interface CustomerService {

    Trace requestCustomer();

    Trace registerCustomer(@Nonnull Customer customer);

    Trace updateCustomer(@Nonnull Customer customer);

    Trace resetPassword(@Nonnull String email);

    Trace deleteCustomer();
}
