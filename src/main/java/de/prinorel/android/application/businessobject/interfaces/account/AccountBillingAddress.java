/*
 * Account item for the billing address section: a headline, the customer id with its label, one
 * address, and label-path pairs for creating, updating and deleting. Every getter may return null.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import javax.annotation.Nullable;

/**
 * Container of billing address related data extracted from 'account data'.
 *
 */
public interface AccountBillingAddress extends AccountItem {

    @Nullable
    String getHeadLine();

    @Nullable
    String getSapCustomerIdLabel();

    @Nullable
    String getSapCustomerId();

    @Nullable
    Address getAddress();

    @Nullable
    String getNewLabel();

    @Nullable
    String getNewPath();

    @Nullable
    String getUpdateLabel();

    @Nullable
    String getUpdatePath();

    @Nullable
    String getDeleteLabel();

    @Nullable
    String getDeletePath();
}
