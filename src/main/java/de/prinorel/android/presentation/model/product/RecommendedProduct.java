/*
 * Plain holder pairing a recommendation item with its price-and-availability data and a
 * business-customer flag; callers set and read the public fields directly.
 */
package de.prinorel.android.presentation.model.product;

import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA;

public class RecommendedProduct {

    public ProductPAA mAvailability;
    public Recommendation.RecommendationItem mItem;
    public boolean mIsB2BCustomer;
}
