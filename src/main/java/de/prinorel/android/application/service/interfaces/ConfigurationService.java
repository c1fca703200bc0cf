/*
 * Declares configuration requests, either without arguments or for a given configuration type
 * string.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

public interface ConfigurationService {

    Trace requestConfiguration();

    Trace requestConfiguration(String configurationType);

}
