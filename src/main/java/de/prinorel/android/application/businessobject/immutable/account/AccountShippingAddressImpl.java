/*
 * Holds a headline, a list of addresses, label and path pairs for new, update and delete actions,
 * and a list of content items, each exposed through a nullable getter. No setters or constructors
 * assign the protected fields, so values come from outside code; in this package the Parcelable
 * wrapper writes them directly while decoding.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.interfaces.account.AccountShippingAddress;
import de.prinorel.android.application.businessobject.interfaces.account.Address;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.annotation.Nullable;

@SuppressWarnings({"WeakerAccess", "NullableProblems"})
@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class AccountShippingAddressImpl implements AccountShippingAddress {

    // No initializer is present, so any field stays null until something assigns it.
    protected String headLine;
    protected List<AddressImpl> addresses;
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

    // Returns the stored list itself, not a copy, typed as List<? extends Address> so callers
    // cannot add elements without a cast; edits made through the returned reference still reach
    // this object.
    @Nullable
    @Override
    public List<? extends Address> getAddresses() {
        return addresses;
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

    // Like getAddresses, this returns the live stored list under a read-only-leaning wildcard
    // type, or null if nothing was assigned.
    @Nullable
    @Override
    public List<? extends ContentItem> getIncludedComponents() {
        return includedComponents;
    }
}
