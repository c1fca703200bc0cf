/*
 * Contract for one selectable search filter, which can nest further filters as options or children
 * and so form a tree. Besides read-only data such as search and placeholder parameters, rating,
 * price bounds and labels, and unit, it carries mutable UI state. That state covers expansion,
 * counter visibility and the sub-item flag, plus a writable name and search parameters.
 */
package de.prinorel.android.application.businessobject.interfaces.filter;

import java.util.List;

import javax.annotation.Nullable;

public interface Filter
{
    @Nullable
    String getName();

    @Nullable
    String getPlaceholderParams();

    @Nullable
    String getSearchParams();

    @Nullable
    String getResourceType();

    @Nullable
    Integer getRating();


    boolean isSelected();

    @Nullable
    List<? extends Filter> getOptions();

    @Nullable
    List<? extends Filter> getChildren();

    boolean isExpanded();

    /**
     * Flips the state that isExpanded reports instead of setting a given value.
     */
    void toggleSubExpand();

    boolean isCounterShow();

    void setCounterShow(boolean counterShow);

    int getCounter();

    boolean isSubItem();

    void setSubItem(boolean subItem);

    @Nullable
    Integer getMinPrice();

    @Nullable
    Integer getMaxPrice();

    @Nullable
    String getPriceFromLabel();

    @Nullable
    String getPriceToLabel();

    /**
     * Absolute bounds sit alongside the current min and max prices, so implementations can report
     * the full range separately from the chosen range.
     */
    @Nullable
    Integer getAbsoluteMinPrice();

    @Nullable
    Integer getAbsoluteMaxPrice();

    @Nullable
    String getUnit();

    void setName(String filterName);

    void setSearchParams(String s);
}
