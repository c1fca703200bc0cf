/*
 * Code and name of a customer type, plus a primitive flag for B2B customers.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import javax.annotation.Nullable;

public interface CustomerType {

    @Nullable
    String getCode();

    @Nullable
    String getName();

    boolean isB2B();
}
