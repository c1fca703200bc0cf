/*
 * Groups a named list of Filter entries under one resource type. resetGroupParams is a plain
 * string kept beside them, with nothing linking it to individual filters.
 */
package de.prinorel.android.data.dto.filter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
                    justification = "ModelMapper is used to read the values and Jackson to write")
public class FilterGroup {

  public String resourceType;
  public String name;
  public String resetGroupParams;
  public List<Filter> searchFilters;
}
