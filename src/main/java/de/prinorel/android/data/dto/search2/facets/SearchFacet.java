/*
 * Carries one search facet with its buckets, range, selection and nested facets, plus the expanded
 * and isSelected UI flags. isDirty reports whether the facet or any of its buckets has a dirty
 * status.
 */
package de.prinorel.android.data.dto.search2.facets;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
        value = {
                "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
                "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class SearchFacet extends BaseFacet {

    public int more;
    public String origin;
    public String path;
    public int level;
    public List<Buckets> buckets;
    public Range range;
    public List<SearchFacet> categoryLinks;
    public int interval;
    public List<SearchFacet> facets;
    public Selected selected;

    public boolean expanded;
    public boolean isSelected;


    public void setExpand(boolean val) {
        this.expanded = val;
    }

    public void setSelected(boolean val) {
        this.isSelected = val;
    }

    public void toggleExpand() {
        this.expanded = !expanded;
    }

    // The facet is dirty when its own status is dirty or when a dirty bucket is found, and the
    // loop stops at the first one. A null bucket list counts as clean. For example, a status that
    // is not dirty with buckets [not dirty, dirty] returns true after checking two buckets.
    @Override
    public boolean isDirty() {
        boolean dirty = false;

        if ( status == Status.dirty ) {
            dirty = true;
        }

        if ( buckets != null ) {
            for ( Buckets bucket : buckets ) {
                if ( bucket.isDirty() ) {
                    dirty = true;
                    break;
                }
            }
        }

        return dirty;
    }
}
