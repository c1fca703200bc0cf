/*
 * Mutable filter entry holding labels, a counter, optional price bounds and a rating, plus
 * children and options lists of the same type, so filters form a tree. Most fields are protected
 * and assigned directly by same-package code such as FilterImpl$$Parcelable.read. The methods only
 * expose these fields or set a few flags and strings.
 */
package de.prinorel.android.application.businessobject.immutable.filter;

import de.prinorel.android.application.businessobject.interfaces.filter.Filter;

import java.util.List;

import javax.annotation.Nullable;

public class FilterImpl implements Filter {

    /**
     * A primitive, so it reads 0 when never assigned, and getCounter cannot report absence.
     */
    protected int counter;
    protected String resourceType;
    protected String searchParams;
    protected boolean expanded;
    protected boolean isSubItem;
    protected boolean selected;
    protected boolean showCounter;
    protected String priceFromLabel;
    protected String priceToLabel;
    protected String name;
    protected String unit;
    protected String placeholderParams;
    /**
     * Boxed Integers so that a missing price or rating (null) stays distinct from 0.
     */
    protected Integer minPrice;
    protected Integer maxPrice;
    /**
     * Public, unlike the other fields, so code outside the package can assign these bounds
     * directly.
     */
    public Integer absoluteMinPrice;
    public Integer absoluteMaxPrice;
    protected Integer rating;
    /**
     * Child filters; each may hold its own children and options, which builds the nested tree.
     */
    protected List<FilterImpl> children;
    /**
     * A second nested list, separate from children and serialized after it.
     */
    protected List<FilterImpl> options;

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getCounter() {
        return counter;
    }

    @Override
    public String getResourceType() {
        return resourceType;
    }

    @Override
    public boolean isCounterShow() {
        return showCounter;
    }

    @Override
    public void setCounterShow(boolean showCounter) {
        this.showCounter = showCounter;
    }

    @Override
    @Nullable
    public String getSearchParams() {
        return searchParams;
    }

    @Override
    public void setSearchParams(String searchParams) {
        this.searchParams = searchParams;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void toggleSubExpand() {
        // Flips the same flag isExpanded returns; two calls restore the original value.
        expanded = !expanded;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public boolean isSubItem() {
        return isSubItem;
    }

    @Override
    public void setSubItem(boolean subItem) {
        // Stores into the isSubItem field that isSubItem() returns.
        isSubItem = subItem;
    }

    @Nullable
    @Override
    public List<FilterImpl> getChildren() {
        // Returns the field itself, so callers see and affect the same list; it is null when
        // unset.
        return children;
    }

    @Override
    @Nullable
    public List<FilterImpl> getOptions() {
        // Also returns the field itself, or null when no options were set.
        return options;
    }

    @Nullable
    @Override
    public String getUnit() {
        return unit;
    }

    @Nullable
    @Override
    public Integer getRating() {
        return rating;
    }

    @Nullable
    @Override
    public String getPriceFromLabel() {
        return priceFromLabel;
    }

    @Nullable
    @Override
    public String getPriceToLabel() {
        return priceToLabel;
    }

    @Nullable
    @Override
    public String getPlaceholderParams() {
        return placeholderParams;
    }

    @Nullable
    @Override
    public Integer getMinPrice() {
        return minPrice;
    }

    @Nullable
    @Override
    public Integer getMaxPrice() {
        return maxPrice;
    }

    @Nullable
    @Override
    public Integer getAbsoluteMinPrice() {
        // Reads the public field, which outside code may assign directly, so the result can change
        // without any setter call.
        return absoluteMinPrice;
    }

    @Nullable
    @Override
    public Integer getAbsoluteMaxPrice() {
        return absoluteMaxPrice;
    }

}
