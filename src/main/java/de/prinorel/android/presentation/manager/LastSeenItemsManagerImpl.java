/*
 * Keeps two recently-viewed structures in memory: a capped, newest-first list of LastSeenItem
 * objects, and a Recommendation box built from viewed products. addToRecommendations appends each
 * viewed product to the box and also records it in a static field. When setRecommendationLastSeen
 * receives a box from elsewhere, it drops any copy of that recorded product and re-appends it at
 * the end. Both getters hand back the live objects, so callers see later changes.
 */
package de.prinorel.android.presentation.manager;

import android.text.TextUtils;

import de.prinorel.android.application.businessobject.immutable.content.RecommendationImpl;
import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.model.product.lastseenitems.LastSeenItem;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SuppressFBWarnings(value = {"RCN_REDUNDANT_NULLCHECK_OF_NONNULL_VALUE", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD", "ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD"}, justification = "ModelMapper is used to read the values and Jackson to write")
public class LastSeenItemsManagerImpl implements LastSeenItemsManager {
    // Cap used by addToList only; the recommendation box is never trimmed here.
    private final static int MAX_LAST_SEEN_ITEMS = 5;

    // RecentlyViewedHack: the last product added, kept across instances
    private static RecommendationImpl.RecommendationItemImpl mRecommendationItem;

    // Null until one of the two setters runs; addToRecommendations creates it on first use if it
    // is still null.
    private Recommendation mRecommendationLastSeen;

    private List<LastSeenItem> mLastSeenItems = new ArrayList<>();

    @Inject
    public LastSeenItemsManagerImpl() {

    }

    @Override
    public void addToList(final LastSeenItem lastSeenItem) {
        // Relies on LastSeenItem equality; an item already present keeps its position instead of
        // moving to the front.
        if (mLastSeenItems.contains(lastSeenItem)) {
            // Nothing to do
        } else {
            // Index 0 always holds the newest item. Example: with five items held, adding F gives
            // six, and removing index 5 drops the previous last, the oldest, leaving five.
            mLastSeenItems.add(0, lastSeenItem);
            if (mLastSeenItems.size() > MAX_LAST_SEEN_ITEMS) {
                mLastSeenItems.remove(MAX_LAST_SEEN_ITEMS);
            }
        }
    }

    @Override
    public void setRecommendationLastSeen(Recommendation recommendationLastSeen) {
        mRecommendationLastSeen = recommendationLastSeen;
        // Removes at most the first item whose product number equals that of the static last-added
        // item, so after the append below it appears once, at the end. Empty product numbers on
        // either side never match.
        for (int i = 0; i < mRecommendationLastSeen.getItems().size(); i++) {
            Recommendation.RecommendationItem recommendationItem = mRecommendationLastSeen.getItems().get(i);
            if (mRecommendationItem != null && !TextUtils.isEmpty(recommendationItem.getProductNumber()) &&
                    !TextUtils.isEmpty(mRecommendationItem.getProductNumber()) && recommendationItem.getProductNumber().equals(mRecommendationItem.getProductNumber())) {
                mRecommendationLastSeen.removeItem(i);
                break;
            }
        }
        // The last product added, if any, is placed at the end of the box. Its identifier is then
        // set to "RecentlyViewedHack".
        if (mRecommendationItem != null) {
            mRecommendationLastSeen.addItem(mRecommendationItem);
        }
        mRecommendationLastSeen.setBoxIdentifier("RecentlyViewedHack");
    }

    @Override
    public void addToRecommendations(Product product) {
        // An existing box keeps its items; only a previous entry with the same article number is
        // removed, so viewing a product again moves it to the end instead of duplicating it.
        if (mRecommendationLastSeen != null) {
            for (int i = 0; i < mRecommendationLastSeen.getItems().size(); i++) {
                Recommendation.RecommendationItem recommendationItem = mRecommendationLastSeen.getItems().get(i);
                String productNumber = recommendationItem.getProductNumber();
                if (!TextUtils.isEmpty(productNumber) && productNumber.equals(product.getArticleNumber())) {
                    mRecommendationLastSeen.removeItem(i);
                    break;
                }
            }
        } else {
            mRecommendationLastSeen = new RecommendationImpl();
            mRecommendationLastSeen.setTitle(ConradApplication.getAppContext().getResources().getString(R.string.recontly_seen_item_title));
            mRecommendationLastSeen.setBoxIdentifier("RecentlyViewedHack");
        }

        RecommendationImpl.RecommendationItemImpl recommendationItem =
                new RecommendationImpl.RecommendationItemImpl(product.getTitle(), product.getArticleNumber(), product.getPrices(), product.getImageURL(), product.getRating(), product.getNumberOfRatings(), product.getWebUrl());

        // Stored statically so that a box later passed to setRecommendationLastSeen, even on
        // another instance, gets this product appended.
        mRecommendationItem = recommendationItem;
        mRecommendationLastSeen.addItem(recommendationItem);
    }

    @Override
    public Recommendation getRecommendationLastSeen() {
        return mRecommendationLastSeen;
    }

    @Override
    public List<LastSeenItem> getAllItems() {
        // Returns the internal list itself; changes made by callers alter the manager's state and
        // bypass the cap.
        return mLastSeenItems;
    }
}
