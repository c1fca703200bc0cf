/*
 * Holds one payment preference as public fields: an id, the PaymentType, and a title and
 * description string. The class has no methods or validation.
 */
package de.prinorel.android.data.dto.customer;

import de.prinorel.android.data.type.PaymentType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
                    justification = "ModelMapper is used to read the values and Jackson to write")
public class PaymentPreference {

  public String       id;
  public PaymentType  paymentType;
  public String       title;
  public String       description;
}
