/*
 * Names the build flavors. toString returns the lowercase flavor name, so GERMANY_FLAVOR prints as
 * germany instead of its constant name.
 */
package de.prinorel.android.process.type;

import android.support.annotation.NonNull;

public enum FlavorType
{
    DEVELOP_FLAVOR("develop"),
    AUSTRIA_FLAVOR("austria"),
    GERMANY_FLAVOR("germany");

    private final String value;

    FlavorType(@NonNull String flavor)
    {
        this.value = flavor;
    }

    @Override
    public String toString()
    {
        return this.value;
    }
}
