/*
 * Builds an editable copy of a CompositeContentItemImpl by having a ModelMapper copy the source's
 * properties onto the new instance. After that, setContentItems can replace the component list.
 */
package de.prinorel.android.application.businessobject.mutable.content;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.immutable.content.CompositeContentItemImpl;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;

import java.util.List;

import org.modelmapper.ModelMapper;

/**
 * CompositeContentItem extension which allows to change the components
 */
public class MutableCompositeContentItem extends CompositeContentItemImpl {


    public MutableCompositeContentItem(@NonNull CompositeContentItemImpl contentItem, @NonNull ModelMapper mapper) {
        mapper.map(contentItem, this);
    }

    /**
     * The given list is stored as it is, not copied, so later changes the caller makes to it show
     * up in this item.
     */
    public void setContentItems(List<ContentItem> components) {
        this.components = components;
    }
}
