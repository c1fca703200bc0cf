/*
 * Plain holder for a named group of filters with an expanded flag. Only the expanded flag can be
 * changed through methods. The other fields have no setters here and are assigned directly by
 * same-package code such as FilterGroupImpl$$Parcelable.read, which is why the unwritten-field
 * warning is suppressed.
 */
package de.prinorel.android.application.businessobject.immutable.filter;

import de.prinorel.android.application.businessobject.interfaces.filter.FilterGroup;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.annotation.Nullable;

@SuppressFBWarnings(
        value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD",
        justification = "ModelMapper is used to write and read the values")
public class FilterGroupImpl implements FilterGroup {

    protected String resourceType;
    protected String name;
    protected String subName;
    protected String resetGroupParams;
    /**
     * The only state callers can change, through toggleExpand or setExpand; it is also carried
     * through the parcel.
     */
    protected boolean expanded;
    protected List<FilterImpl> filters;

    @Override
    @Nullable
    public String getResourceType() {
        return resourceType;
    }

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    @Override
    @Nullable
    public String getSubName() {
        return subName;
    }

    @Nullable
    @Override
    public String getResetGroupParams() {
        return resetGroupParams;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void toggleExpand() {
        // Two calls in a row restore the original state.
        expanded = !expanded;
    }

    @Override
    public void setExpand(final boolean expand) {
        this.expanded = expand;
    }

    @Override
    @Nullable
    public List<FilterImpl> getFilters() {
        // Returns the field itself, not a copy, so changes to the list show up in this group; it
        // is null when no list was set or when the parcel held -1.
        return filters;
    }

}
