/*
 * Suggestion that points to a category, adding a nullable id and web URL to the suggested name.
 */
package de.prinorel.android.application.businessobject.interfaces.search;

import javax.annotation.Nullable;

public interface CategorySuggestion extends Suggestion {

    @Nullable
    String getId();

    @Nullable
    String getWebURL();

}
