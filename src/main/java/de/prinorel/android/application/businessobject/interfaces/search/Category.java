/*
 * Node of a category tree with identifier, title and product count; the child list is non-null, so
 * a node without children yields an empty list.
 */
package de.prinorel.android.application.businessobject.interfaces.search;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface Category {

    @Nullable
    String getIdentifier();

    @Nullable
    String getTitle();

    int getProductCount();

    @Nonnull
    List<? extends Category> getChildCategories();

}
