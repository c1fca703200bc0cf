/*
 * Minimal customer card abstraction that exposes only an identifier, which may be null.
 */
package de.prinorel.android.application.businessobject.interfaces.customer;

import javax.annotation.Nullable;

public interface CustomerCard
{
    @Nullable
    public String getId();
}
