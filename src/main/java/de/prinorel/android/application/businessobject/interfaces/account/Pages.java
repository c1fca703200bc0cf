/*
 * One page entry of a pagination, with its caption, its index and a flag marking the current page.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import javax.annotation.Nullable;

/**
 * Pages information.
 */
public interface Pages {
    boolean isCurrentPage();

    @Nullable
    String getCaption();

    int getIndex();
}
