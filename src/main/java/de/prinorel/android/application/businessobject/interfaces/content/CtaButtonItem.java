/*
 * Content for a call-to-action button: an optional label and target URL, a StyleType for its look
 * and an alignment string; style and alignment carry no nullability annotation.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import android.support.annotation.Nullable;

import de.prinorel.android.application.businessobject.type.StyleType;

/**
 * Content for a cta button.
 */
public interface CtaButtonItem extends ContentItem {
    @Nullable
    String getLabel();

    @Nullable
    String getUrl();

    StyleType getStyle();

    String getAlignment();
}
