/*
 * Holds the fields of an order confirmation and exposes them read-only through
 * OrderConfirmationItem, alongside what CheckoutDetailsItemImpl supplies. The fields are protected
 * and this class has no setters, so they are filled by direct assignment.
 * OrderConfirmationItemImpl$$Parcelable does this from the same package. The nullable getters
 * return the stored reference as is.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.store.StoreImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.content.OrderConfirmationItem;
import de.prinorel.android.application.businessobject.interfaces.store.Store;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The FindBugs warning about protected fields that this class never writes is suppressed, since
 * assignment happens from outside the class.
 */
@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class OrderConfirmationItemImpl extends CheckoutDetailsItemImpl implements OrderConfirmationItem
{
    protected String customerType;
    protected Calendar orderDate;
    protected String orderId;
    protected String customerSAPId;
    protected boolean prePayment;

    protected String inStoreAvailableAllInfo;
    protected String inStoreAvailableNoneInfo;
    protected String inStoreAvailableSomeInfo;

    protected boolean inStoreOrder;
    protected boolean pickPackPointShippingAddress;
    protected boolean packStationShippingAddress;
    protected boolean billingShippingAddressTheSame;

    /**
     * The concrete StoreImpl type matches what StoreImpl$$Parcelable writes and reads; getStore
     * hands it out through the Store interface.
     */
    protected StoreImpl store;
    /**
     * Kept as a list of concrete PriceImpl so each element can go through PriceImpl$$Parcelable;
     * getPrices widens it to Price.
     */
    protected List<PriceImpl> prices;
    protected String title;
    protected String emailInfo;

    @Override
    @Nullable
    public String getCustomerType()
    {
        return customerType;
    }

    @Override
    @Nullable
    public Calendar getOrderDate()
    {
        return orderDate;
    }

    @Override
    @Nullable
    public String getOrderId()
    {
        return orderId;
    }

    @Override
    @Nonnull
    public List<? extends Price> getPrices()
    {
        // This never returns null: a missing list becomes an empty list. A present list is wrapped
        // so callers cannot add or remove items, though later changes to the backing list still
        // show through the view.
        return prices == null ? Collections.<PriceImpl>emptyList() : Collections.unmodifiableList(prices);
    }

    @Override
    @Nullable
    public Store getStore()
    {
        return store;
    }

    @Override
    public boolean isPrePayment()
    {
        return prePayment;
    }

    @Override
    public boolean isInStoreOrder()
    {
        return inStoreOrder;
    }

    @Override
    public boolean isBillingShippingAddressTheSame()
    {
        return billingShippingAddressTheSame;
    }

    @Override
    public boolean hasPickPackPointShippingAddress()
    {
        return pickPackPointShippingAddress;
    }

    @Override
    public boolean hasPackStationShippingAddress()
    {
        return packStationShippingAddress;
    }

    @Override
    @Nullable
    public String getTitle()
    {
        return title;
    }

    @Override
    @Nullable
    public String getEmailInfo()
    {
        return emailInfo;
    }

    @Override
    @Nullable
    public String getCustomerSAPId()
    {
        return customerSAPId;
    }

    @Override
    @Nullable
    public String getInStoreAvailableAllInfo()
    {
        return inStoreAvailableAllInfo;
    }

    @Override
    @Nullable
    public String getInStoreAvailableNoneInfo()
    {
        return inStoreAvailableNoneInfo;
    }

    @Override
    @Nullable
    public String getInStoreAvailableSomeInfo()
    {
        return inStoreAvailableSomeInfo;
    }
}
