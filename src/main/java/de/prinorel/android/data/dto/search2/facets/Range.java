/*
 * Holds a nullable min and max bound, each read from and written to JSON through RangeValueAdapter
 * instead of Gson's default Double handling.
 */
package de.prinorel.android.data.dto.search2.facets;

import com.google.gson.annotations.JsonAdapter;

import de.prinorel.android.data.dto.search2.facets.adapter.RangeValueAdapter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
        justification = "ModelMapper is used to read the values and Jackson to write")
public class Range {
  @JsonAdapter(RangeValueAdapter.class)
  public Double min;

  @JsonAdapter(RangeValueAdapter.class)
  public Double max;
}
