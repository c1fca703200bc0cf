/*
 * Holds the fields shared by the facet kinds, plus a clean or dirty status that isDirty reports.
 */
package de.prinorel.android.data.dto.search2.facets;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class BaseFacet {
  public String name;

  public String type;

  public String displayName;

  public boolean isReset;

  // New facets start clean; isDirty is true only for dirty, so a null status also counts as not
  // dirty.
  public Status status = Status.clean;

  public boolean isDirty() {
    return status == Status.dirty ;
  }

  public enum Status {
    clean,
    dirty
  }
}
