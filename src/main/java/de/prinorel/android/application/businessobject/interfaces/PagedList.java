package de.prinorel.android.application.businessobject.interfaces;

import de.prinorel.android.data.dto.search2.hits.Product;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * List that contains a operative part of a bigger collection, which in turn has pagination data.
 *
 * @param <T> objects the lists contains.
 * @param <F> filter groups.
 */
public interface PagedList<T, F> {
    /**
     * Both item lists are non-null, so no results means empty. getItemsNew always holds search
     * Product items, whatever T is.
     */
    @Nonnull
    List<T> getItems();

    /**
     * @return NEW list of items @see items.
     */
    @Nonnull
    List<Product> getItemsNew();

    int getCurrentPage();

    int getPageCount();

    int getResultCount();

    int getResultsPerPage();

    List<F> getFilterGroups();
}
