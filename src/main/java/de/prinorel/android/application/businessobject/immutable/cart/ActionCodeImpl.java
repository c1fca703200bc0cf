/*
 * Data object for one action code in the cart: its code, an optional description and its features.
 * Identity rests on the code alone, because equals and hashCode ignore both description and
 * features.
 */
package de.prinorel.android.application.businessobject.immutable.cart;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.interfaces.cart.ActionCode;
import de.prinorel.android.application.businessobject.interfaces.cart.ActionCodeFeature;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"}, justification = "ModelMapper is used to read the values and Jackson to write. Additionally, the description is set on the server and therefore not used in the application")
public class ActionCodeImpl implements ActionCode {
    protected String code;
    protected List<ActionCodeFeatureImpl> features;

    // The value comes only from the server.
    protected String description;

    @Override
    @NonNull
    public String getCode() {
        return code;
    }

    @Nullable
    @Override
    public String getDescription() {
        return description;
    }

    @Nonnull
    @Override
    public List<? extends ActionCodeFeature> getFeatures() {
        // A null features list reads as an immutable empty list. Otherwise the stored list itself
        // is returned, not a copy or a wrapped view.
        return features == null ? Collections.<ActionCodeFeatureImpl>emptyList() : features;
    }

    @Override
    public boolean equals(final Object another) {
        boolean result;

        if (this == another) {
            result = true;
        } else if (another == null || getClass() != another.getClass()) {
            result = false;
        } else {
            final ActionCodeImpl that = (ActionCodeImpl) another;
            // Two action codes with the same code text are equal even when their feature lists
            // differ. This requires code to be non-null on this instance.
            result = code.equals(that.code);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps the two consistent.
        return code.hashCode();
    }
}
