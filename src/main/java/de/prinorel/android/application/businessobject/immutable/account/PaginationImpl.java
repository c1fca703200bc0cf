/*
 * Carries the paging state returned with an order list. This covers the current index, the page
 * and page-size counts, references to the first, last, next and previous pages, the full list of
 * page entries, and flags for gaps on either side. Its public fields are assigned by
 * PaginationImpl$$Parcelable through the empty constructor. The getters hand them back unchanged,
 * so any page reference may be null, while getPages substitutes an empty list.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.interfaces.account.Pages;
import de.prinorel.android.application.businessobject.interfaces.account.Pagination;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Pagination implementation used by {@link de.prinorel.android.application.businessobject.immutable.account.OrdersListImpl}.
 */
@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class PaginationImpl implements Pagination
{
    public int indexOfCurrentPage;

    public int numberOfPages;

    public int numberOfResultsPerPage;

    public PagesImpl firstPage;

    public PagesImpl lastPage;

    public PagesImpl nextPage;

    public PagesImpl previousPage;

    public List<PagesImpl> pages;

    public boolean hasLeftGap;

    public boolean hasRightGap;

    public PaginationImpl()
    {
        // for Parceler
    }

    @Override
    public int getIndexOfCurrentPage()
    {
        return indexOfCurrentPage;
    }

    @Override
    public int getNumberOfPages()
    {
        return numberOfPages;
    }

    @Override
    public int getNumberOfResultsPerPage()
    {
        return numberOfResultsPerPage;
    }

    @Override
    public Pages getFirstPage()
    {
        return firstPage;
    }

    @Override
    public Pages getLastPage()
    {
        return lastPage;
    }

    @Override
    public Pages getNextPage()
    {
        return nextPage;
    }

    @Override
    public Pages getPreviousPage()
    {
        return previousPage;
    }

    @Nonnull
    @Override
    public List<? extends Pages> getPages()
    {
        // Returns a read-only view, or an empty list when pages is null, so callers can iterate
        // without a null check; the view still tracks changes to the backing list.
        return pages == null ? Collections.<PagesImpl>emptyList() : Collections.unmodifiableList(pages);
    }

    @Override
    public boolean hasLeftGap()
    {
        return hasLeftGap;
    }

    @Override
    public boolean hasRightGap()
    {
        return hasRightGap;
    }
}
