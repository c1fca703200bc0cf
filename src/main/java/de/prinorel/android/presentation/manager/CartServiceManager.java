/*
 * Extends the cart service with ways to attach and detach cart views, each with an optional error
 * callback. It adds a titled accessories request and two flags: one tells whether a cart load is
 * in flight, the other whether the cart changed since the last load.
 */
package de.prinorel.android.presentation.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.prinorel.android.application.businessobject.type.AccessoriesType;
import de.prinorel.android.application.service.interfaces.CartService;
import de.prinorel.android.presentation.view.CartView;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.Trace;

public interface CartServiceManager extends CartService {

    interface Callback {

        void onErrorOccurred(@Nullable ConradException conradException);

    }

    void activate(@NonNull CartView cartView, @Nullable Callback callback);

    void deactivate(@NonNull CartView cartView);

    Trace requestProductAccessories(@NonNull Context context, @NonNull AccessoriesType accessoriesType, @NonNull String productId);

    boolean isCartRequested();

    boolean isCartModified();

    void setCartModified();

    void showRefreshedCart(Context context);

}
