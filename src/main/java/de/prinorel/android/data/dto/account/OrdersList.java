/*
 * A list of order summaries with its Pagination, the sort order and sort order key, the interval
 * in months, and a total order count.
 */
package de.prinorel.android.data.dto.account;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class OrdersList {

  public int intervalInMonths;

  public List<OrderHead> orderHeads;

  public Pagination pagination;

  public String sortOrder;

  public String sortOrderKey;

  public int totalNumberOfOrders;
}
