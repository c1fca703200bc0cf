/*
 * Describes a paged result set: how many pages there are and how many results each holds, the
 * index of the current page, Pages entries for first, last, previous and next, and the listed
 * pages with left and right gap flags.
 */
package de.prinorel.android.data.dto.account;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to read the values and Jackson to write")
public class Pagination {

  public Pages firstPage;
  public boolean hasLeftGap;
  public boolean hasRightGap;
  public int indexOfCurrentPage;
  public Pages lastPage;
  public Pages nextPage;
  public int numberOfPages;
  public int numberOfResultsPerPage;
  public List<Pages> pages;
  public Pages previousPage;
}
