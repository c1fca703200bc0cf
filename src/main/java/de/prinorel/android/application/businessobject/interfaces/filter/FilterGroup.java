/*
 * A named, collapsible group of filters that also carries a parameter string for resetting the
 * group. Expansion can be set directly or flipped with toggleExpand, and isExpanded reports the
 * result.
 */
package de.prinorel.android.application.businessobject.interfaces.filter;

import java.util.List;

import javax.annotation.Nullable;

public interface FilterGroup
{
    @Nullable
    String getName();

    @Nullable
    String getSubName();

    @Nullable
    String getResetGroupParams();

    @Nullable
    String getResourceType();

    @Nullable
    List<? extends Filter> getFilters();

    boolean isExpanded();

    void setExpand(boolean expand);

    void toggleExpand();
}
