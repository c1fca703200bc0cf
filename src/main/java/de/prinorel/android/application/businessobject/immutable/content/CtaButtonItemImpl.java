/*
 * Describes a call-to-action button by its label, target URL, style and alignment text, all
 * exposed through getters only. The fields are assigned by CtaButtonItemImpl$$Parcelable in this
 * package, so any of them may be null when it was not parcelled.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.support.annotation.Nullable;

import de.prinorel.android.application.businessobject.interfaces.content.CtaButtonItem;
import de.prinorel.android.application.businessobject.type.StyleType;

public class CtaButtonItemImpl implements CtaButtonItem {

    //region variables
    protected String label;

    protected String url;

    protected StyleType style;

    protected String alignment;
    //endregion

    //region Getters

    @Nullable
    @Override
    public String getLabel() {
        return label;
    }

    @Nullable
    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public StyleType getStyle() {
        return style;
    }

    @Override
    public String getAlignment() {
        return alignment;
    }
    //endregion
}
