/*
 * Read-only billing details of a customer; each getter may return null, and the birth date is a
 * Calendar rather than a string.
 */
package de.prinorel.android.application.businessobject.interfaces.order;

import java.util.Calendar;

import javax.annotation.Nullable;

public interface BillingInfo {

    @Nullable
    String getId();

    @Nullable
    String getAcademicTitle();

    @Nullable
    Calendar getBirthDate();

    @Nullable
    String getFaxNumber();

    @Nullable
    String getVatId();

    @Nullable
    String getTradeRegisterNumber();

}
