/*
 * Holds a facet's display state as its own object built from a SearchFacet: the constructor copies
 * the shared fields across, and the setters and toggle then change only this object's flags.
 */
package de.prinorel.android.data.dto.search2.facets;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
        value = {
                "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
                "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class ResetFacet extends BaseFacet {

    // The constructor never sets it, so it starts as false.
    public boolean subItem;
    public int more;
    public String origin;
    public int interval;
    public String path;
    public int level;
    public Range range;
    public Selected selected;
    public List<Buckets> buckets;
    public List<SearchFacet> facets;
    public boolean expanded;
    public boolean isSelected;

    // categoryLinks, displayName, isReset and status are not copied from the source facet.
    public ResetFacet(SearchFacet searchFacet) {
        this.name     = searchFacet.name;
        this.type     = searchFacet.type;
        this.more     = searchFacet.more;
        this.origin   = searchFacet.origin;
        this.interval = searchFacet.interval;
        this.path     = searchFacet.path;
        this.level    = searchFacet.level;
        this.range    = searchFacet.range;
        this.selected = searchFacet.selected;
        // Lists, range and selection are assigned by reference, so this object and the source
        // facet share those instances, and edits to their contents show in both.
        this.buckets  = searchFacet.buckets;
        this.facets   = searchFacet.facets;

        this.expanded   = searchFacet.expanded;
        this.isSelected = searchFacet.isSelected;
    }


    public void setExpand(boolean val) {
        this.expanded = val;
    }

    public void setSelected(boolean val) {
        this.isSelected = val;
    }

    public void toggleExpand() {
        this.expanded = !expanded;
    }
}
