/*
 * Returns the first price in the list whose type is the same enum constant as the given type, or
 * null when the list or type is null or nothing matches.
 */
package de.prinorel.android.presentation.utils;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.type.PriceType;

import java.util.List;

public final class PriceUtils
{
	private PriceUtils()
	{
		// noop
	}

	public static Price findPrice(final List<? extends Price> prices, final PriceType type)
	{
		if (prices != null && type != null) {
			for (final Price price : prices) {
				if (price.getType() == type) {
					return price;
				}
			}
		}

		return null;
	}
}
