/*
 * Describes one search filter. Filters nest through options and children, both lists of Filter, so
 * the structure is a tree of any depth.
 */
package de.prinorel.android.data.dto.filter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
                    justification = "ModelMapper is used to read the values and Jackson to write")
public class Filter {

  public String resourceType;
  public String name;
  public String unit;
  public int counter;
  public String searchParams;
  public List<Filter> options;
  public List<Filter> children;
  public boolean isSelected;
  public String placeholderParams;
  /**
   * The price and rating fields are Integer and can be null when absent, unlike counter and
   * isSelected, which default to 0 and false.
   */
  public Integer minPrice;
  public Integer maxPrice;
  public Integer absoluteMinPrice;
  public Integer absoluteMaxPrice;
  public String priceFromLabel;
  public String priceToLabel;
  public Integer rating;
}
