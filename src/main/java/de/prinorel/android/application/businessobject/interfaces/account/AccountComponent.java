/*
 * An account item that itself holds a list of further account items.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import java.util.List;

/**
 * AccountComponent which contains AccountItems.
 */
public interface AccountComponent extends AccountItem {

    public List<? extends AccountItem> getItems();
}
