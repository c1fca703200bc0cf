/*
 * Holds one page of a paged product list: result count, page count, page size, current page, two
 * product lists of different element types, and filter groups, all exposed through PagedList
 * getters. The class has no setters. Its fields are filled by code in the same package, such as
 * the Parcelable reader and the package helper.
 */
package de.prinorel.android.application.businessobject.immutable;

import de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl;
import de.prinorel.android.application.businessobject.immutable.product.ProductImpl;
import de.prinorel.android.application.businessobject.interfaces.PagedList;
import de.prinorel.android.data.dto.search2.hits.Product;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD",
                    justification = "ModelMapper is used to write and read the values")
public class ProductPagedListImpl implements PagedList<ProductImpl, FilterGroupImpl> {

    /**
     * The counters are returned as stored. Nothing checks that they agree with the list sizes or
     * with each other.
     */
    protected int resultCount;

    protected int pageCount;

    protected int resultsPerPage;

    protected int currentPage;

    protected List<ProductImpl> items;

    protected List<Product> itemsNew;

    protected List<FilterGroupImpl> filterGroups;


    @Nonnull
    @Override
    public List<ProductImpl> getItems() {
        // Never returns null. A null field yields an empty list, and otherwise callers get an
        // unmodifiable view: they cannot add or remove elements, but changes to the backing list
        // stay visible.
        return null == items ? Collections.<ProductImpl>emptyList() : Collections.unmodifiableList(items);
    }

    @Nonnull
    @Override
    public List<Product> getItemsNew() {
        // Returns an empty list or an unmodifiable view in the same way as getItems.
        return null == itemsNew ? Collections.<Product>emptyList() : Collections.unmodifiableList(itemsNew);
    }

    @Override
    public int getResultCount() {
        return resultCount;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public int getResultsPerPage() {
        return resultsPerPage;
    }

    @Override
    public List<FilterGroupImpl> getFilterGroups() {
        // Unlike the two item getters, this returns the field itself, so the result can be null
        // and can be modified by the caller.
        return filterGroups;
    }
}
