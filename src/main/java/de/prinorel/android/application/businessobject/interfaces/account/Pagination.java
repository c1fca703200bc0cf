/*
 * Describes paging over a result list: the page entries, shortcut pages for first, last, previous
 * and next, the current page index, the page count and page size, and whether gaps lie to the left
 * or right of the listed pages.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Pagination information.
 */
public interface Pagination {
    @Nonnull
    List<? extends Pages> getPages();

    Pages getFirstPage();

    Pages getLastPage();

    Pages getPreviousPage();

    Pages getNextPage();

    int getIndexOfCurrentPage();

    int getNumberOfPages();

    int getNumberOfResultsPerPage();

    boolean hasLeftGap();

    boolean hasRightGap();
}
