/*
 * Account item for the shipping address section: a headline, a list of addresses rather than the
 * single address of the billing section, and label-path pairs for creating, updating and deleting.
 * Every getter may return null.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Container of shipping address related data extracted from 'account data'.
 *
 */
@SuppressFBWarnings(
        value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write"
)
public interface AccountShippingAddress extends AccountItem {

    @Nullable
    String getHeadLine();

    // Callers must handle a null list as well as an empty one.
    @Nullable
    List<? extends Address> getAddresses();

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
