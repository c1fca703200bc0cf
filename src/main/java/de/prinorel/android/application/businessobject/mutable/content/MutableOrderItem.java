/*
 * Editable order item, filled by a ModelMapper copy of an existing OrderItemImpl onto the new
 * instance, after which setB2b can change the b2b flag.
 */
package de.prinorel.android.application.businessobject.mutable.content;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl;

import org.modelmapper.ModelMapper;

/**
 * OrderItemImpl extension which allows to change the b2b flag
 */
public class MutableOrderItem extends OrderItemImpl {


    public MutableOrderItem(@NonNull OrderItemImpl contentItem, @NonNull ModelMapper mapper) {
        mapper.map(contentItem, this);
    }

    public void setB2b(boolean b2b) {
        this.b2b = b2b;
    }
}
