/*
 * Transport error with code 5 and a fixed description for a failed order read.
 */
package de.prinorel.android.transport.error;

public class AccountOrderNoContentError extends TransportError {

    public final static Integer ACCOUNT_ORDER_NO_CONTENT = 5;

    public AccountOrderNoContentError() {
        super(ACCOUNT_ORDER_NO_CONTENT, "Error to show on order read error");
    }

}
