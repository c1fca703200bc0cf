/*
 * A payment option offered to the account, built on AccountComponent. It carries display texts, an
 * image URL, an info page label, path and URL, a value, and its PaymentType with code, name,
 * prices and bank account.
 */
package de.prinorel.android.data.dto.account;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * A payment option.
 */
@SuppressFBWarnings(
    value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to read the values and Jackson to write")
public class PaymentOption extends AccountComponent {

  // Being static, this type name is not written by Jackson as a field of each option.
  public static final String RESOURCE_TYPE = "paymentOption";

  public String description;
  public String imageUrl;
  public String infoPageLabel;
  public String infoPagePath;
  public String infoPageUrl;
  public String label;
  public PaymentType paymentType;
  public String value;
}
