/*
 * An action code applied to a cart: a non-null code string, an optional description and a non-null
 * list of the features it grants.
 */
package de.prinorel.android.application.businessobject.interfaces.cart;

import android.support.annotation.NonNull;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ActionCode {
    @NonNull
    String getCode();

    @Nullable
    String getDescription();

    @Nonnull
    List<? extends ActionCodeFeature> getFeatures();
}
