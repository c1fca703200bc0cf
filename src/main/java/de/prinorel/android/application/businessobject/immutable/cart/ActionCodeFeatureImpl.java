/*
 * Plain holder for one action-code feature. It has five protected fields, read through the
 * ActionCodeFeature getters and filled directly by the parcel reader in this package, which relies
 * on the no-argument constructor.
 */
package de.prinorel.android.application.businessobject.immutable.cart;

import de.prinorel.android.application.businessobject.interfaces.cart.ActionCodeFeature;
import de.prinorel.android.application.businessobject.type.ActionCodeType;

import javax.annotation.Nullable;

public class ActionCodeFeatureImpl implements ActionCodeFeature {
    protected ActionCodeType type;
    protected boolean active;
    protected double value;
    /**
     * Kept separate from value; nothing here derives one from the other.
     */
    protected double negativeValue;
    protected String currency;

    @Nullable
    @Override
    public ActionCodeType getType() {
        return type;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public double getNegativeValue() {
        return negativeValue;
    }

    @Nullable
    @Override
    public String getCurrency() {
        return currency;
    }
}
