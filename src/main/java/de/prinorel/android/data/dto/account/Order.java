/*
 * Full detail of one order: the OrderHead summary plus entries, billing and shipping addresses,
 * delivery and payment types, action code, gift cards and status flags. Positions appear in
 * entries and again inside the Division fields, which split them into cancelled, in-process and
 * invoiced parts.
 */
package de.prinorel.android.data.dto.account;

import de.prinorel.android.data.dto.cart.ActionCode;
import de.prinorel.android.data.dto.cart.CartEntry;
import de.prinorel.android.data.dto.cart.GiftCardContainer;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class Order {

  public ActionCode actionCode;

  public Address billingAddress;

  public String customerReferenceNumber;

  public String deliveryTimeWindow;

  public DeliveryType deliveryType;

  public Division divisionCancelled;

  public Division divisionInProcess;

  public List<Division> divisionsInvoiced;

  public List<CartEntry> entries;

  public GiftCardContainer giftCardContainer;

  // These flags are primitives, so a missing value reads as false.
  public boolean isB2B;

  public boolean isCancellable;

  public boolean isGrossPrices;

  public boolean isManuallyCancellable;

  public boolean isPaid;

  public String nameLineOfShippingAddress;

  public OrderHead orderHead;

  // orderId is also held inside orderHead, and nothing in this class keeps the two equal.
  public String orderId;

  public PaymentType paymentType;

  public String sapCustomerId;

  public Address shippingAddress;

  public String storeAvailabilityStatus;

  public String storeIdOfDeliveryOrigin;
}
