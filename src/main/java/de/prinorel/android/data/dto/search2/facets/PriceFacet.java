/*
 * Turns a SearchFacet into a price facet whose range and selected bounds can be read and set
 * either as Doubles or as strings converted through MathUtils. The constructor copies the
 * SearchFacet's values but takes the range and selected objects by reference, so every bound
 * setter here changes the same objects the source SearchFacet holds. Expansion and selection are
 * plain public booleans with small setters.
 */
package de.prinorel.android.data.dto.search2.facets;

import de.prinorel.android.data.utils.MathUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class PriceFacet extends BaseFacet {
  public String origin;

  public int more;

  public List<SearchFacet> facets;

  public List<Buckets> buckets;

  public int level;

  public String path;

  // Final and taken from the SearchFacet; every range accessor dereferences it, so it must be
  // non-null before those calls.
  private final Range range;

  private final Selected selected;

  public boolean isSelected;

  public boolean expanded;

  public int interval;

  // Copies only name and type into BaseFacet, so displayName stays null, isReset stays false and
  // status keeps its clean default.
  public PriceFacet(SearchFacet searchFacet) {
    super.name = searchFacet.name;
    super.type = searchFacet.type;

    this.more = searchFacet.more;
    this.origin = searchFacet.origin;
    this.interval = searchFacet.interval;
    this.path = searchFacet.path;
    this.level = searchFacet.level;
    // Reference copy: range and selected are shared with searchFacet, not duplicated.
    this.range = searchFacet.range;
    this.selected = searchFacet.selected;
    this.buckets = searchFacet.buckets;
    this.facets = searchFacet.facets;
    this.expanded = searchFacet.expanded;
    this.isSelected = searchFacet.isSelected;
  }

  public void setExpand(boolean expanded) {
    this.expanded = expanded;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  // Flips the expanded flag, so calling it twice returns to the starting state.
  public void toggleExpand() {
    expanded = !expanded;
  }

  public String getRangeMinString() {
    return MathUtils.decimalToStringEurope(range.min);
  }

  public Double getRangeMin() {
    return range.min;
  }

  // The parsed value replaces min on the shared Range object.
  public void setRangeMinString(String rangeMin) {
    range.min = MathUtils.stringToDecimalEurope(rangeMin);
  }

  public void setRangeMin(Double rangeMin) {
    range.min = rangeMin;
  }

  public Double getRangeMax() {
    return range.max;
  }

  public String getRangeMaxString() {
    return MathUtils.decimalToStringEurope(range.max);
  }

  public void setRangeMaxString(String rangeMax) {
    range.max = MathUtils.stringToDecimalEurope(rangeMax);
  }

  public void setRangeMax(Double rangeMax) {
    range.max = rangeMax;
  }

  public String getSelectedMinString() {
    return MathUtils.decimalToStringEurope(selected.min);
  }

  public Double getSelectedMin() {
    return selected.min;
  }

  public void setSelectedMinString(String selectedMin) {
    selected.min = MathUtils.stringToDecimalEurope(selectedMin);
  }

  public void setSelectedMin(Double selectedMin) {
    selected.min = selectedMin;
  }

  public String getSelectedMaxString() {
    return MathUtils.decimalToStringEurope(selected.max);
  }

  public Double getSelectedMax() {
    return selected.max;
  }

  public void setSelectedMaxString(String selectedMax) {
    selected.max = MathUtils.stringToDecimalEurope(selectedMax);
  }

  public void setSelectedMax(Double selectedMax) {
    this.selected.max = selectedMax;
  }

}
