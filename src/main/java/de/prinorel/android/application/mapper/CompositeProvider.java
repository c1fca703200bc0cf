/*
 * Lets several ModelMapper providers act as one: addProvider registers them and get hands each the
 * same request unchanged, casting each to Provider<Object> because the set holds mixed generic
 * types.
 */
package de.prinorel.android.application.mapper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.modelmapper.Provider;

/**
 * Simple provider chain that asks the registered providers in turn and returns the first non-null result
 */
public class CompositeProvider implements Provider<Object> {

    /**
     * Copy-on-write set: iteration follows registration order, and a provider already present is
     * not added again, in which case addProvider returns false.
     */
    private final Set<Provider<?>> providers;

    public CompositeProvider() {
        super();
        providers = new CopyOnWriteArraySet<>();
    }

    public boolean addProvider(@Nonnull final Provider<?> provider) {
        return this.providers.add(provider);
    }

    @Override
    public Object get(final ProvisionRequest<Object> request) {
        for (final Provider<?> nodeProvider : providers) {
            final Object node = ((Provider<Object>) nodeProvider).get(request);
            if (node != null) {
                return node;
            }
        }
        return null;
    }
}
