/*
 * Read-only billing details: six fields with getters and no setters, filled from outside, for
 * example directly by the parcel wrapper in the same package.
 */
package de.prinorel.android.application.businessobject.immutable.order;

import de.prinorel.android.application.businessobject.interfaces.order.BillingInfo;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;

import javax.annotation.Nullable;

@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class BillingInfoImpl implements BillingInfo
{

    /**
     * The fields are protected so same-package code can assign them; each stays null until set.
     */
    protected String id;

    protected String academicTitle;

    protected Calendar birthDate;

    protected String tradeRegisterNumber;

    protected String vatId;

    protected String faxNumber;

    @Override
    @Nullable
    public String getId()
    {
        return this.id;
    }

    @Override
    @Nullable
    public String getAcademicTitle()
    {
        return this.academicTitle;
    }

    /**
     * Returns the stored Calendar itself, not a copy, so any change a caller makes to it shows up
     * in this object.
     */
    @Override
    @Nullable
    public Calendar getBirthDate()
    {
        return this.birthDate;
    }

    @Override
    @Nullable
    public String getTradeRegisterNumber()
    {
        return this.tradeRegisterNumber;
    }

    @Override
    @Nullable
    public String getVatId()
    {
        return this.vatId;
    }

    @Override
    @Nullable
    public String getFaxNumber()
    {
        return this.faxNumber;
    }
}
