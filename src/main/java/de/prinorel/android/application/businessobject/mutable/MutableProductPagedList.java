package de.prinorel.android.application.businessobject.mutable;

import de.prinorel.android.application.businessobject.immutable.ProductPagedListImpl;
import de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl;
import de.prinorel.android.application.businessobject.immutable.product.ProductImpl;
import de.prinorel.android.data.dto.search2.hits.Product;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ProductPagedListImpl extension which allows to change its attributes.
 */
public class MutableProductPagedList extends ProductPagedListImpl {

    /**
     * Items start as an empty list rather than null. Every count is -1, which marks it as not yet
     * known. Filter groups are left unset.
     */
    public MutableProductPagedList() {
        this.setItems(new ArrayList<ProductImpl>());
        this.setResultCount(-1);
        this.setCurrentPage(-1);
        this.setPageCount(-1);
        this.setResultsPerPage(-1);
    }

    /**
     * Creates a new MutableProductPagedList from an ProductPagedListImpl
     *
     * @param list the ProductPagedListImpl to copy
     */
    public MutableProductPagedList(@Nonnull ProductPagedListImpl list) {
        // Both item lists are copied into new lists, so adding to this list leaves the source's
        // lists untouched. Filter groups are shared with the source as they are.
        this.setItems(new ArrayList<ProductImpl>(list.getItems()));
        this.setItemsNew(new ArrayList<Product>(list.getItemsNew()));
        this.setResultCount(list.getResultCount());
        this.setCurrentPage(list.getCurrentPage());
        this.setPageCount(list.getPageCount());
        this.setResultsPerPage(list.getResultsPerPage());
        this.setFilterGroups(list.getFilterGroups());
    }

    /**
     * @param items the items
     * @param resultCount the number of available results
     * @param currentPage the current page
     * @param pageCount the number of pages
     * @param resultsPerPage the number of results per page
     */
    public MutableProductPagedList(@Nonnull List<Product> items, int resultCount, int currentPage, int pageCount, int resultsPerPage) {
        // Only the raw search products are set here. This constructor sets neither items nor
        // filter groups.
        this.setItemsNew(items);
        this.setResultCount(resultCount);
        this.setCurrentPage(currentPage);
        this.setPageCount(pageCount);
        this.setResultsPerPage(resultsPerPage);
    }

    /**
     * @param items the items
     * @param resultCount the number of available results
     * @param currentPage the current page
     * @param pageCount the number of pages
     * @param resultsPerPage the number of results per page
     */
    public MutableProductPagedList(@Nonnull List<ProductImpl> items, int resultCount, int currentPage, int pageCount, int resultsPerPage, @Nonnull List<FilterGroupImpl> filterGroups) {
        // Both lists are stored as given, not copied, so later changes by the caller show through
        // here.
        this.setItems(items);
        this.setResultCount(resultCount);
        this.setCurrentPage(currentPage);
        this.setPageCount(pageCount);
        this.setResultsPerPage(resultsPerPage);
        this.setFilterGroups(filterGroups);
    }

    public void setItems(@Nullable List<ProductImpl> items) {
        this.items = items;
    }

    /**
     * Kept apart from items. Neither setter touches the other list.
     */
    public void setItemsNew(@Nullable List<Product> itemsNew) {
        this.itemsNew = itemsNew;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setResultsPerPage(int resultsPerPage) {
        this.resultsPerPage = resultsPerPage;
    }

    public void setFilterGroups(List<FilterGroupImpl> filterGroups) {
        this.filterGroups = filterGroups;
    }
}
