/*
 * An order item reuses CartImpl unchanged, adding no fields or methods.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.immutable.cart.CartImpl;

public class OrderItemImpl extends CartImpl
{

}
