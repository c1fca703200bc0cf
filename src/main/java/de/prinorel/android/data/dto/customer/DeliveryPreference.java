/*
 * Holds one customer delivery preference as public fields with no checks. Nothing here ties
 * deliveryType to whether shippingAddress or storeId is filled, so either, both or neither may be
 * set.
 */
package de.prinorel.android.data.dto.customer;

import de.prinorel.android.data.dto.order.Address;
import de.prinorel.android.data.type.DeliveryType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
                    justification = "ModelMapper is used to read the values and Jackson to write")
public class DeliveryPreference {

  public String         id;
  public DeliveryType   deliveryType;
  public String         phoneNumber;
  public Address        shippingAddress;
  public String         storeId;
}
