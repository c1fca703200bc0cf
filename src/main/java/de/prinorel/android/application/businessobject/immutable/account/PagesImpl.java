/*
 * Describes one entry in a pagination control: its position index, an optional caption, and
 * whether it is the page being shown. Values are set by PagesImpl$$Parcelable through the
 * protected fields and the empty constructor, and the getters return them unchanged.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.interfaces.account.Pages;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

/**
 * Page implementation used by {@link de.prinorel.android.application.businessobject.immutable.account.PaginationImpl}.
 */
@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class PagesImpl implements Pages
{
    protected boolean isCurrentPage;

    protected int index;

    protected String caption;

    public PagesImpl()
    {
        // for Parceler
    }

    @Nullable
    @Override
    public String getCaption()
    {
        return caption;
    }

    @Override
    public int getIndex()
    {
        return index;
    }

    @Override
    public boolean isCurrentPage()
    {
        return isCurrentPage;
    }
}
