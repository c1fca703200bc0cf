/*
 * The type behind a PaymentOption: a code and a name, a list of Price entries and a BankAccount
 * from the customer package, all filled from JSON.
 */
package de.prinorel.android.data.dto.account;

import de.prinorel.android.data.dto.Price;
import de.prinorel.android.data.dto.customer.BankAccount;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to read the values and Jackson to write")
public class PaymentType {
  public BankAccount bankAccount;
  public String code;
  public String name;
  public List<Price> prices;
}
