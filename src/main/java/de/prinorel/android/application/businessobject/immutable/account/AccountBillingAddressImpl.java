/*
 * Account billing-address model: a customer id with its label, a postal address, label and path
 * pairs for new, update and delete, a headline and a list of included content components. Each
 * getter returns its stored field directly, and any of them may be null.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.interfaces.account.AccountBillingAddress;
import de.prinorel.android.application.businessobject.interfaces.account.Address;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.annotation.Nullable;

@SuppressFBWarnings(value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
                    justification = "ModelMapper is used to read the values and Jackson to write")
public class AccountBillingAddressImpl implements AccountBillingAddress {

    protected String headLine;

    protected String sapCustomerIdLabel;

    protected String sapCustomerId;

    // Held as the concrete AddressImpl, which getAddress widens to the Address interface.
    // AccountBillingAddressImpl$$Parcelable relies on this concrete type to serialize it.
    protected AddressImpl address;

    protected String newLabel;

    protected String newPath;

    protected String updateLabel;

    protected String updatePath;

    protected String deleteLabel;

    protected String deletePath;

    protected List<ContentItem> includedComponents;

    @Nullable
    @Override
    public String getHeadLine() {
        return headLine;
    }

    @Nullable
    @Override
    public String getSapCustomerIdLabel() {
        return sapCustomerIdLabel;
    }

    @Nullable
    @Override
    public String getSapCustomerId() {
        return sapCustomerId;
    }

    @Nullable
    @Override
    public Address getAddress() {
        return address;
    }

    @Nullable
    @Override
    public String getNewLabel() {
        return newLabel;
    }

    @Nullable
    @Override
    public String getNewPath() {
        return newPath;
    }

    @Nullable
    @Override
    public String getUpdateLabel() {
        return updateLabel;
    }

    @Nullable
    @Override
    public String getUpdatePath() {
        return updatePath;
    }

    @Nullable
    @Override
    public String getDeleteLabel() {
        return deleteLabel;
    }

    @Nullable
    @Override
    public String getDeletePath() {
        return deletePath;
    }

    // Returns the stored list itself, not a copy or a read-only view, so later changes to that
    // list show through. It returns null when the list was never set.
    @Nullable
    @Override
    public List<? extends ContentItem> getIncludedComponents() {
        return includedComponents;
    }
}
