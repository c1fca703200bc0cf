package de.prinorel.android.application.businessobject.type;

/**
 * Payment types
 *
 *
 */
public enum PaymentType {
    /**
     * name() returns the constant, not the label beside it, so GIRO gives "GIRO", not Giropay.
     */
    IDEAL,              // iDEAL
    CREDITCARD,         // CreditCard
    INCASSO,            // Incasso
    GIRO,               // Giropay
    INVOICE,            // Invoice
    ADVANCE_PAYMENT,    // Prepayment
    ADVANCE_PAYMENT2,   // 2nd Prepayment
    CASH_ON_DELIVERY,   // Cash on delivery
    ONLINE_FINANCING,    // Online funding
    PAYPAL,             // PAYPAL
    DIRECT_DEBIT       // Direct debit
}
