/*
 * Caches the user's order list and relays order data to registered listeners. Requests go out
 * through AccountService, and the answers come back asynchronously as bus events. The @Subscribe
 * methods handle them by storing the list in mOrdersList, or by turning an error into text via
 * ErrorTextHandler, and then calling every listener. The request methods reuse a cached list and
 * notify at once, while the refresh methods clear the cache and always call the service. The
 * constructor registers the instance on the bus; the two injected fields are set only after
 * construction.
 */
package de.prinorel.android.presentation.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.account.Order;
import de.prinorel.android.application.businessobject.interfaces.account.OrdersList;
import de.prinorel.android.application.error.ApplicationError;
import de.prinorel.android.application.event.AccountOrderServiceEvent;
import de.prinorel.android.application.event.AccountOrdersListServiceEvent;
import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.ErrorTextHandler;
import de.prinorel.android.transport.ConradException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class OrdersManagerImpl implements OrdersManager {

    /**
     * Used by both default-period methods whenever the given period is null or empty.
     */
    private static final String DEFAULT_PERIOD_IN_MONTH = "6"; // 6 months;

    /**
     * An ArrayList, so a listener registered twice receives each notification twice; listeners are
     * called in registration order.
     */
    private final List<OrdersUpdateListener> mListeners = new ArrayList<>();

    /**
     * Only used to build localized error messages.
     */
    Context mContext;

    @Inject
    AccountService mAccountService;

    @Inject
    SharedPreferencesAuth mSharedPreferencesAuth;

    /**
     * Null means nothing is cached; a failed list request leaves the previous value in place.
     */
    OrdersList mOrdersList;

    @Inject
    public OrdersManagerImpl(@Nonnull Context context, @NonNull Bus bus) {
        this.mContext = context;
        // From here on, bus events reach this instance, while mAccountService and
        // mSharedPreferencesAuth stay null until member injection runs.
        bus.register(this);
    }

    @Subscribe
    public void onReceiveAccountOrdersList(@Nonnull AccountOrdersListServiceEvent event) {
        if (event.hasTraceError()) {
            //Error has occurred, Notify UI.
            notifyOrdersListLoadError(getErrorMassage(event.hasTraceError() ? event.trace.getError() : null));
        } else {
            // Cached so that later request calls can notify listeners without another service
            // round trip.
            mOrdersList = event.ordersLists;

            notifyOrdersListUpdated();
        }
    }

    @Subscribe
    public void onReceiveAccountOrderData(@Nonnull AccountOrderServiceEvent event) {
        if (event.hasTraceError()) {
            //Error has occurred, Notify UI.
            notifyOrderLoadError(getErrorMassage(event.hasTraceError() ? event.trace.getError() : null));
        } else {
            Order order = event.order;
            // A successful event without an order or an order head is treated as a failure and
            // reported with the message for a generic ApplicationError.
            if (order == null || order.getOrderHead() == null) {
                notifyOrderLoadError(ErrorTextHandler.generateErrorMessage(mContext, new ApplicationError()));
            } else {
                notifyOrderLoaded(order);
            }
        }
    }

    @NonNull
    private String getErrorMassage(@Nullable ConradException error) {
        return ErrorTextHandler.generateErrorMessage(mContext, error);
    }

    @Override
    public void registerListener(@NonNull OrdersUpdateListener l) {
        mListeners.add(l);
    }

    @Override
    public void unregisterListener(@NonNull OrdersUpdateListener l) {
        mListeners.remove(l);
    }

    @Override
    public void refreshOrdersList(@NonNull String period,
                                  @NonNull String page,
                                  @NonNull String perPage,
                                  @NonNull String sortKey,
                                  @NonNull String sortOrder) {
          // Clearing first means a requestOrdersList issued before the answer arrives sends
          // another service request instead of reporting a stale list.
          mOrdersList = null;
          mAccountService.requestOrdersList(period, page, perPage, sortKey, sortOrder);

    }

    @Override
    public void requestOrdersList(@NonNull String period,
                                  @NonNull String page,
                                  @NonNull String perPage,
                                  @NonNull String sortKey,
                                  @NonNull String sortOrder) {
        // The parameters are ignored while a list is cached: a request for a different page or
        // period still reports the cached list.
        if (mOrdersList == null) {
            mAccountService.requestOrdersList(period, page, perPage, sortKey, sortOrder);
        } else {
            notifyOrdersListUpdated();
        }
    }


    @Override
    public void requestOrdersListDefault(@Nullable String period) {
        if (mOrdersList == null) {
            // Example: a period of null or "" requests the default "6", while "12" is passed
            // through unchanged.
            if (!TextUtils.isEmpty(period)) {
                mAccountService.requestOrdersListDefault(period);
            } else {
                mAccountService.requestOrdersListDefault(DEFAULT_PERIOD_IN_MONTH);
            }
        } else {
            notifyOrdersListUpdated();
        }
    }


    @Override
    public void refreshOrdersListDefault(@Nullable String period) {
        mOrdersList = null;
        if (!TextUtils.isEmpty(period)) {
            mAccountService.requestOrdersListDefault(period);
        } else {
            mAccountService.requestOrdersListDefault(DEFAULT_PERIOD_IN_MONTH);
        }
    }


    @Override
    public void requestOrdersListFirst(@NonNull String period,
                                       @NonNull String page,
                                       @NonNull String perPage,
                                       @NonNull String sortKey,
                                       @NonNull String sortOrder) {
        // When the user is logged out, nothing is requested and no listener is called.
        if (mSharedPreferencesAuth.isLogin()) {
            mOrdersList = null;
            mAccountService.requestOrdersList(period, page, perPage, sortKey, sortOrder);
        }
    }

    @Override
    public void requestOrder(@NonNull String orderId) {
        // Not cached; the result arrives later as an AccountOrderServiceEvent.
        mAccountService.requestOrder(orderId);
    }


    @Override
    public OrdersList getOrdersList() {
        return mOrdersList;
    }

    @Override
    public String getDefaultPeriodInMonth() {
        return DEFAULT_PERIOD_IN_MONTH;
    }

    @Override
    public int getOrdersItemsCount() {
        // Zero both when nothing is cached and when the cached list has no order head.
        return mOrdersList != null && mOrdersList.getOrderHead() != null ? mOrdersList.getOrderHead().size() : 0;
    }

    private void notifyOrderLoaded(@Nonnull Order order) {
        for (OrdersUpdateListener l : mListeners) {
            l.onOrderLoaded(order);
        }
    }

    private void notifyOrdersListUpdated() {
        for (OrdersUpdateListener l : mListeners) {
            l.onOrdersListUpdated();
        }
    }

    private void notifyOrderLoadError(@Nullable String message) {
        for (OrdersUpdateListener l : mListeners) {
            l.onOrderLoadError(message);
        }
    }

    private void notifyOrdersListLoadError(@Nullable String message) {
        for (OrdersUpdateListener l : mListeners) {
            l.onOrdersListLoadError(message);
        }
    }


}
