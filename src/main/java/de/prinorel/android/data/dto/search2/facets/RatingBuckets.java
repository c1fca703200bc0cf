/*
 * Builds a rating bucket from a generic Buckets entry, keeping its bounds, count, value and
 * selection while taking the name and type from the caller.
 */
package de.prinorel.android.data.dto.search2.facets;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = {"URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class RatingBuckets extends BaseFacet {
  public boolean subItem;

  public boolean selectedNext;

  public boolean selected;

  public Double from;

  public Double to;

  public String value;

  public String path;

  public int count;

  public Sort sort;

  // Fields not copied here keep their defaults: subItem and selectedNext are false, path and sort
  // are null, and status is clean from BaseFacet.
  public RatingBuckets(Buckets bucket, String name, String type) {
    this.from = bucket.from;
    this.to = bucket.to;
    this.count = bucket.count;
    this.selected = bucket.selected;
    this.value = bucket.value;
    this.name = name;
    this.type = type;
  }
}
