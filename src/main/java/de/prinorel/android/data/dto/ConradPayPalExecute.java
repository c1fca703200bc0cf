/*
 * Carries a single state string and no behaviour.
 */
package de.prinorel.android.data.dto;

public class ConradPayPalExecute {

    public String state;

}
