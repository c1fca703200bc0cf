/*
 * Groups the parameters of a product search: query text, category id, page number and products per
 * page, and a sort field with its sort value.
 */
package de.prinorel.android.data.dto;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
    value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class Search {

  public String categoryId;

  public int page;

  public int productsPerPage;

  public String query;

  public String sortField;

  public String sortValue;
}
