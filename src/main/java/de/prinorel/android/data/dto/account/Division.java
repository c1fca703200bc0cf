/*
 * One part of an order: its positions as cart entries, a type, invoice number and link, and
 * tracking link and supplier. Order holds one Division for cancelled positions, one for positions
 * in process, and a list for invoiced ones.
 */
package de.prinorel.android.data.dto.account;

import de.prinorel.android.data.dto.cart.CartEntry;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class Division {

  public String invoiceLink;

  public String invoiceNumber;

  public List<CartEntry> positions;

  public String trackingLink;

  public String trackingSupplier;

  public String type;
}
