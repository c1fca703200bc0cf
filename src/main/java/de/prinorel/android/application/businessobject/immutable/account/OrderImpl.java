/*
 * Holds one account order as data behind the Order interface: identifiers, flags for B2B, paid and
 * cancellable status, cart entries, addresses, divisions, payment, delivery and store details. The
 * class has no setters and no constructor logic. Its protected fields are filled directly by code
 * in the same package, such as OrderImpl$$Parcelable.read. Every getter returns its field exactly
 * as stored, so callers get the same list and nested object instances, not copies.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl;
import de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl;
import de.prinorel.android.application.businessobject.immutable.cart.GiftCardContainerImpl;
import de.prinorel.android.application.businessobject.interfaces.account.Address;
import de.prinorel.android.application.businessobject.interfaces.account.DeliveryType;
import de.prinorel.android.application.businessobject.interfaces.account.Division;
import de.prinorel.android.application.businessobject.interfaces.account.Order;
import de.prinorel.android.application.businessobject.interfaces.account.OrderHead;
import de.prinorel.android.application.businessobject.interfaces.account.PaymentType;
import de.prinorel.android.application.businessobject.interfaces.cart.ActionCode;
import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;
import de.prinorel.android.application.businessobject.interfaces.cart.GiftCardContainer;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * No field is assigned inside this class; they are written from outside it within the package,
 * which is why the warning about unwritten fields is suppressed.
 */
@SuppressFBWarnings( "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD" )
public class OrderImpl implements Order
{
    /**
     * Fields keep the concrete Impl types so the parcel code can pass them to those types' own
     * parcel classes, while the getters expose them through interfaces.
     */
    protected String                     orderId;
    protected String                     sapCustomerId;
    protected String                     customerReferenceNumber;
    /**
     * The boolean flags are false unless set. The parcel reader sets each one to true only when
     * its stored int is 1.
     */
    protected boolean                    isB2B;
    protected boolean                    isCancellable;
    protected boolean                    isManuallyCancellable;
    /**
     * Null when the parcel carried count -1. Otherwise it is an ArrayList holding the entries in
     * the order they were written.
     */
    protected List<CartEntryImpl>        entries;
    protected ActionCodeImpl             actionCode;
    protected GiftCardContainerImpl      giftCardContainer;
    protected boolean                    isGrossPrices;
    protected AddressImpl                billingAddress;
    protected AddressImpl                shippingAddress;
    protected String                     nameLineOfShippingAddress;
    /**
     * Follows the same null-versus-empty rule as entries.
     */
    protected List<DivisionImpl>         divisionsInvoiced;
    protected DivisionImpl               divisionInProcess;
    protected PaymentTypeImpl            paymentType;
    protected DeliveryTypeImpl           deliveryType;
    protected String                     deliveryTimeWindow;
    protected boolean                    isPaid;
    protected OrderHeadImpl              orderHead;
    protected String                     storeAvailabilityStatus;
    protected DivisionImpl               divisionCancelled;
    protected String                     storeIdOfDeliveryOrigin;

    @Override
    @Nullable
    public String getOrderId()
    {
        return orderId;
    }

    @Override
    @Nullable
    public String getSapCustomerId()
    {
        return sapCustomerId;
    }

    @Override
    @Nullable
    public String getCustomerReferenceNumber()
    {
        return customerReferenceNumber;
    }

    @Override
    @Nullable
    public OrderHead getOrderHead()
    {
        return orderHead;
    }

    @Override
    public boolean isB2B()
    {
        return isB2B;
    }

    @Override
    @Nonnull
    public List<? extends CartEntry> getEntries()
    {
        // Returns the stored list itself, which can be null when the entries were never set or
        // were read as null.
        return entries;
    }

    @Override
    @Nullable
    public ActionCode getActionCode()
    {
        return actionCode;
    }

    @Override
    @Nullable
    public GiftCardContainer getGiftCardContainer()
    {
        return giftCardContainer;
    }

    @Override
    public boolean isGrossPrices()
    {
        return isGrossPrices;
    }

    @Override
    @Nullable
    public Address getBillingAddress()
    {
        return billingAddress;
    }

    @Override
    @Nullable
    public Address getShippingAddress()
    {
        return shippingAddress;
    }

    @Override
    @Nullable
    public String getNameLineOfShippingAddress()
    {
        return nameLineOfShippingAddress;
    }

    @Override
    @Nullable
    public List<? extends Division> getDivisionsInvoiced()
    {
        // Returns the stored list itself, which is null when no list was set.
        return divisionsInvoiced;
    }

    @Override
    @Nullable
    public Division getDivisionInProcess()
    {
        return divisionInProcess;
    }

    @Override
    @Nullable
    public PaymentType getPaymentType()
    {
        return paymentType;
    }

    @Override
    @Nullable
    public DeliveryType getDeliveryType()
    {
        return deliveryType;
    }

    @Override
    @Nullable
    public String getDeliveryTimeWindow()
    {
        return deliveryTimeWindow;
    }

    @Override
    public boolean isPaid()
    {
        return isPaid;
    }

    @Override
    @Nullable
    public String getStoreAvailabilityStatus()
    {
        return storeAvailabilityStatus;
    }

    @Override
    public boolean isCancellable()
    {
        return isCancellable;
    }

    @Override
    public boolean isManuallyCancellable()
    {
        return isManuallyCancellable;
    }

    @Override
    @Nullable
    public DivisionImpl getDivisionCancelled()
    {
        // Returns the concrete DivisionImpl, while the other division getters return the Division
        // interface.
        return divisionCancelled;
    }

    @Override
    @Nullable
    public String getStoreIdOfDeliveryOrigin()
    {
        return storeIdOfDeliveryOrigin;
    }
}
