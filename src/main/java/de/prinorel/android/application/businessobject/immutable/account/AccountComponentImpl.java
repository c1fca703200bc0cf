/*
 * Holds a list of account items and hands them out through getItems.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.interfaces.account.AccountItem;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

@SuppressFBWarnings(value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
                    justification = "ModelMapper is used to read the values and Jackson to write")
public class AccountComponentImpl {
    protected List<AccountItem> components;

    public List<? extends AccountItem> getItems() {
        // A null list becomes an empty list, and a set list comes back as an unmodifiable view.
        // Callers cannot alter it, though changes to the backing list still show through.
        return components == null ? Collections.emptyList() : Collections.unmodifiableList(components);
    }
}
