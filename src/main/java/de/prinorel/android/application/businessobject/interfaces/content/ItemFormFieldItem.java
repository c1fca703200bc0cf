/*
 * Content item for a form field, carrying only an optional label.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import javax.annotation.Nullable;

public interface ItemFormFieldItem extends ContentItem {
    @Nullable
    String getLabel();
}
