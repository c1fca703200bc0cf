/*
 * Common base of the four suggestion kinds here, carrying just a display name that may be null.
 */
package de.prinorel.android.application.businessobject.interfaces.search;

import javax.annotation.Nullable;

public interface Suggestion {

    @Nullable
    String getName();

}
