/*
 * Declares calls for the main categories and for the subcategories under one category id.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;

public interface CategoryService {

    Trace requestMainCategories();

    Trace requestSubCategories(@Nonnull String categoryId);

}
