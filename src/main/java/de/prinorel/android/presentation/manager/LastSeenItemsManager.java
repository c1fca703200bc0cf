/*
 * Declares operations for last-seen content: adding a LastSeenItem, adding a Product to
 * recommendations, reading and replacing the last-seen Recommendation, and returning all items as
 * a list.
 */
package de.prinorel.android.presentation.manager;

import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.presentation.model.product.lastseenitems.LastSeenItem;

import java.util.List;

public interface LastSeenItemsManager {

    public void addToList(LastSeenItem item);
    public void addToRecommendations(Product product);
    public Recommendation getRecommendationLastSeen();
    public void setRecommendationLastSeen(Recommendation lastSeenRecommendation);
    public List<LastSeenItem> getAllItems();

}
