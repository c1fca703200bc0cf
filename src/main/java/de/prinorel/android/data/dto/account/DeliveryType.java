/*
 * A delivery option with its code, name and delivery information, additional costs as text, and a
 * list of Price entries.
 */
package de.prinorel.android.data.dto.account;

import de.prinorel.android.data.dto.Price;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class DeliveryType {

  // additionalCosts is plain text, separate from the structured prices list; this class does not
  // derive either one from the other.
  public String additionalCosts;

  public String code;

  public String deliveryInformation;

  public String name;

  public List<Price> prices;
}
