/*
 * Holds an order status name and whether it is active. The getters return both values as stored,
 * and package code such as OrderStatusImpl$$Parcelable.read fills the fields.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.interfaces.account.OrderStatus;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

@SuppressFBWarnings( "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD" )
public class OrderStatusImpl implements OrderStatus
{
    protected String  name;
    protected boolean isActive;

    @Override
    @Nullable
    public String getName()
    {
        return name;
    }

    @Override
    public boolean isActive()
    {
        return isActive;
    }
}
