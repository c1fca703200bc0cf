/*
 * Declares one call that asks to resolve a URL and returns a Trace.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;

public interface UrlMappingService {
    Trace requestUrlResolving(@Nonnull String url);
}
