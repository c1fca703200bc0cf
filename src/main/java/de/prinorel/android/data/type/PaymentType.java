package de.prinorel.android.data.type;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * @class PaymentType
 * <p>
 * The available payment types.
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum PaymentType {
  /**
   * Codes are four-digit strings with leading zeros; the flag is true only for INCASSO, GIRO and
   * DIRECT_DEBIT.
   */
  IDEAL("0331", false),
  CREDITCARD("0070", false),
  INCASSO("0080", true),
  GIRO("0117", true),
  INVOICE("0040", false),
  ADVANCE_PAYMENT("0131", false),
  ADVANCE_PAYMENT2("0431", false),
  CASH_ON_DELIVERY("0025", false), // Nachnahme
  ONLINE_FINANCING("0044", false),
  PAYPAL("0631", false),
  DIRECT_DEBIT("0081", true);

  /**
   * With the class-level OBJECT shape, Jackson writes these getter-backed values as JSON
   * properties instead of the constant name.
   */
  private final String paymentCode;
  private final boolean havingBankAccount;

  /**
   * Class for payment types.
   * @param paymentCode The @see String code for the payment type.
   * @param havingBankAccount The boolean for the payment type.
   */
  private PaymentType(final String paymentCode, final boolean havingBankAccount) {
    this.paymentCode = paymentCode;
    this.havingBankAccount = havingBankAccount;
  }

  /**
   * @return Getter for payment code as @see String.
   */
  public String getPaymentCode() {
    return paymentCode;
  }

  /**
   * @return Flag indicating if the payment type uses a bank account.
   */
  public boolean isHavingBankAccount() {
    return havingBankAccount;
  }


}
