/*
 * Summary of one order: its date as a string, its id, an OrderStatus and its prices. OrdersList
 * holds a list of these, and Order holds one.
 */
package de.prinorel.android.data.dto.account;

import de.prinorel.android.data.dto.Price;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class OrderHead {

  public String orderDate;

  public String orderId;

  public OrderStatus orderStatus;

  public List<Price> prices;
}
