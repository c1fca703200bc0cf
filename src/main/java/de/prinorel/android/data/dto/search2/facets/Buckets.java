/*
 * Describes one facet bucket on top of the BaseFacet fields: its value and match count, an
 * optional numeric from/to span, selection flags and sort settings.
 */
package de.prinorel.android.data.dto.search2.facets;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class Buckets extends BaseFacet {
  public boolean subItem;

  public boolean selectedNext;

  public boolean selected;

  // from and to are boxed so an absent bound stays null, and the parcel wrapper writes a presence
  // flag for each of them.
  public Double from;

  public Double to;

  public String value;

  public String path;

  public int count;

  public Sort sort;

  public String sortField;

  public String sortType;
}
