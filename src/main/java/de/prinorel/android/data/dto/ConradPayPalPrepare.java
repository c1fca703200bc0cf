/*
 * Carries a single paymentID string; the field name keeps its capital ID.
 */
package de.prinorel.android.data.dto;

public class ConradPayPalPrepare {

    public String paymentID;

}
