package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;

public interface CustomerCardService {

    /**
     *
     * @param customerCardId actually just EAN, but on the client's side we don't need to care about this
     * @return Trace uses CheckCustomerCardResponse as contract
     */
    Trace requestCustomerCard(@Nonnull String customerCardId);
}
