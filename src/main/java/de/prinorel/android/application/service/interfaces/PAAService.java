/*
 * Declares one call that requests prices and availabilities for an EAN.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

public interface PAAService {

    Trace requestPriceAndAvailabilities(String EAN);
}
