/*
 * A labelled value with a maximum length, given as a boxed Integer with no nullness annotation, so
 * it may be null.
 */
package de.prinorel.android.application.businessobject.interfaces.order;

import javax.annotation.Nullable;

public interface ReferenceDetails {

    @Nullable
    String getLabel();

    @Nullable
    String getValue();

    Integer getMaxLength();

}
