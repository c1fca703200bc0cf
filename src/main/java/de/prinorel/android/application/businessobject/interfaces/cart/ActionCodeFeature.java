/*
 * One effect of an action code: an active flag, a value and a negative value as doubles, an
 * optional currency and an optional type classifying the feature.
 */
package de.prinorel.android.application.businessobject.interfaces.cart;

import de.prinorel.android.application.businessobject.type.ActionCodeType;

import javax.annotation.Nullable;

public interface ActionCodeFeature {
    boolean isActive();
    double getValue();
    double getNegativeValue();
    @Nullable
    String getCurrency();
    @Nullable
    ActionCodeType getType();
}
