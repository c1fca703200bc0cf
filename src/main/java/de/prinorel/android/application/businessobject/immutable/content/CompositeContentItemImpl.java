/*
 * Groups content items into one composite whose component list is exposed read-only and can be
 * extended through addContentItem. Reading always yields a list, empty when no components are set,
 * while adding works only on a list that already exists.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.text.TextUtils;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class CompositeContentItemImpl implements CompositeContentItem{

    // region variables
    protected List<ContentItem> components;
    //endregion


    //region Getters

    @Nonnull
    @Override
    public List<? extends ContentItem> getContentItems() {
        // A null list becomes an empty list; otherwise callers get an unmodifiable view, which
        // still shows later changes made by addContentItem.
        return components == null ? Collections.<ContentItem>emptyList() : Collections.unmodifiableList(components);
    }
    //endregion

    // replaces the "RecentlyViewedHack" placeholder recommendation, or appends the item
    public void addContentItem(ContentItem contentItem){
        // With no list the item is not added anywhere, because the method never creates a list.
        if(components != null){

            boolean found = false;
            // Only the first matching RecommendationImpl is replaced, and the new item takes its
            // position; for example [A, placeholder, B] becomes [A, new, B], while [A, B] becomes
            // [A, B, new].
            for(int i = 0; i< components.size(); i++) {
                ContentItem item = components.get(i);
                if(item instanceof RecommendationImpl){
                    if(!TextUtils.isEmpty(((RecommendationImpl) item).getBoxIdentifier())){
                        if("RecentlyViewedHack".equals(((RecommendationImpl) item).getBoxIdentifier())){
                            components.set(i, contentItem);
                            found = true;
                            break;
                        }
                    }
                }
            }
            if(!found){
                components.add(contentItem);
            }
        }
    }
}
