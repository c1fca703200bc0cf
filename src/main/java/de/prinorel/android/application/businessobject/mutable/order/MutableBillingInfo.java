/*
 * Editable BillingInfoImpl used to create or change billing details. It starts empty or is copied
 * from an existing BillingInfo via ModelMapper, then single fields are set. Each setter overwrites
 * one inherited field with no checks, and null clears it.
 */
package de.prinorel.android.application.businessobject.mutable.order;

import de.prinorel.android.application.businessobject.immutable.order.BillingInfoImpl;
import de.prinorel.android.application.businessobject.interfaces.order.BillingInfo;

import java.util.Calendar;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.modelmapper.ModelMapper;

/**
 * Mutable Copy of the * {@link BillingInfo} class.
 * This is only used to create and modify billing info.
 * To be used with {@link org.modelmapper.ModelMapper}
 *
 * @see BillingInfoImpl
 */
public class MutableBillingInfo extends BillingInfoImpl {

    /**
     * The mapper fills this instance in place from the source's matching properties.
     */
    public MutableBillingInfo(@Nonnull BillingInfo immutableBillingInfo, @Nonnull ModelMapper modelMapper) {
        modelMapper.map(immutableBillingInfo, this);
    }

    public MutableBillingInfo() {
    }

    public void setAcademicTitle(@Nullable String academicTitle) {
        this.academicTitle = academicTitle;
    }

    /**
     * Stores the Calendar reference as given, so later changes the caller makes to that Calendar
     * show up here.
     */
    public void setBirthDate(@Nullable Calendar birthDate) {
        this.birthDate = birthDate;
    }

    public void setTradeRegisterNumber(@Nullable String tradeRegisterNumber) {
        this.tradeRegisterNumber = tradeRegisterNumber;
    }

    public void setVatId(@Nullable String vatId) {
        this.vatId = vatId;
    }

    public void setFaxNumber(@Nullable String faxNumber) {
        this.faxNumber = faxNumber;
    }
}
