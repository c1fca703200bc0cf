/*
 * Holds one page of order heads plus the paging, sorting and time-interval data sent with it,
 * exposed read-only through the OrdersList interface. Its fields are filled directly by
 * OrdersListImpl$$Parcelable, which needs the empty constructor, and the getters return them as
 * they are except for the order-head list.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.interfaces.account.OrderHead;
import de.prinorel.android.application.businessobject.interfaces.account.OrdersList;
import de.prinorel.android.application.businessobject.interfaces.account.Pagination;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Order list with pagination support and sorting implementation.
 */
@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class OrdersListImpl implements OrdersList
{
    protected List<OrderHeadImpl> orderHeads;

    protected PaginationImpl pagination;

    protected String sortOrderKey;

    protected String sortOrder;

    protected int intervalInMonths;

    protected int totalNumberOfOrders;

    public OrdersListImpl()
    {
        // for Parceler
    }

    @Nonnull
    @Override
    public List<? extends OrderHead> getOrderHead()
    {
        // A null list becomes an empty list, so callers never see null; otherwise an unmodifiable
        // view is returned, which still reflects later changes to the backing list.
        return orderHeads == null ? Collections.<OrderHead>emptyList() : Collections.unmodifiableList(orderHeads);
    }

    @Nullable
    @Override
    public Pagination getPagination()
    {
        return pagination;
    }

    @Nullable
    @Override
    public String getSortOrderKey()
    {
        return sortOrderKey;
    }

    @Nullable
    @Override
    public String getSortOrder()
    {
        return sortOrder;
    }

    @Override
    public int getIntervalInMonths()
    {
        return intervalInMonths;
    }

    @Override
    public int getTotalNumberOfOrders()
    {
        return totalNumberOfOrders;
    }
}
