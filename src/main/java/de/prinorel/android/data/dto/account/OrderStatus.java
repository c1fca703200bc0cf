/*
 * Status of an order as a display name and an isActive flag; the flag reads as false when not set.
 */
package de.prinorel.android.data.dto.account;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
    value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class OrderStatus {

  public boolean isActive;

  public String name;
}
