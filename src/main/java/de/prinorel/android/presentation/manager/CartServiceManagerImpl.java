/*
 * Wraps the cart service so that cart screens can send requests and get the results pushed back to
 * them. Views join through activate and leave through deactivate, and each keeps its host activity
 * and optional callback in a map. Request methods forward to the cart or product service and
 * update two flags: one for a pending cart load, one for a cart changed since the last load.
 * Results arrive as bus events. Each handler wraps its work in a Runnable, passes it to the first
 * registered activity's StateHandler, then updates every registered view, usually ending with a
 * new cart request.
 */
package de.prinorel.android.presentation.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.type.AccessoriesType;
import de.prinorel.android.application.event.AccessoriesListServiceEvent;
import de.prinorel.android.application.event.CartActionCodeEmptyServiceEvent;
import de.prinorel.android.application.event.CartActionCodeServiceEvent;
import de.prinorel.android.application.event.CartEntryEmptyServiceEvent;
import de.prinorel.android.application.event.CartEntryServiceEvent;
import de.prinorel.android.application.event.CartGiftCardEmptyServiceEvent;
import de.prinorel.android.application.event.CartGiftCardServiceEvent;
import de.prinorel.android.application.event.CartServiceEvent;
import de.prinorel.android.application.service.interfaces.CartService;
import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.MainActivity_;
import de.prinorel.android.presentation.activity.ProductListActivity_;
import de.prinorel.android.presentation.callback.AbstractSimpleActivityLifecycleCallbacks;
import de.prinorel.android.presentation.event.AuthenticationChangedEvent;
import de.prinorel.android.presentation.handler.StateHandler;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.view.CartView;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.Notification;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.error.CartNotFoundTransportError;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class CartServiceManagerImpl implements CartServiceManager {

    @NonNull
    private final CartService mCartService;
    @NonNull
    private final ProductService mProductService;
    @NonNull
    private final SharedPreferencesAuth mSharedPreferencesAuth;
    /**
     * Passes every event runnable to a StateHandler taken from the pack map, or logs and drops it
     * when no view is active.
     */
    @NonNull
    private final EventHandler mServiceEventHandler;

    /**
     * Holds one entry per activated view. Whether events are handled at all depends on this map
     * being non-empty, and its first entry supplies the StateHandler.
     */
    @NonNull
    private final Map<CartView, CartServiceManagerPack> mCartServiceManagerPackMap;
    /**
     * A single callback object, registered with the application for each newly activated view and
     * unregistered for each deactivated one.
     */
    @NonNull
    private final Application.ActivityLifecycleCallbacks mActivityLifecycleCallback;
    /**
     * Holds the last accessories request made through one of the four titled cases, and its what
     * holds the list title. Only results whose trace equals it open a product list.
     */
    @Nullable
    private Trace mCurrentRequest;

    /**
     * Set by requestCart and cleared only when a cart event's runnable actually runs.
     */
    private boolean mCartRequested;
    /**
     * Set by the changing calls, by entry events and by authentication changes, and cleared by
     * requestCart.
     */
    private boolean mCartModified;

    @Inject
    public CartServiceManagerImpl(@NonNull Bus bus,
                                  @NonNull CartService cartService,
                                  @NonNull ProductService productService,
                                  @NonNull SharedPreferencesAuth sharedPreferencesAuth) {
        mCartService = cartService;
        mProductService = productService;
        mSharedPreferencesAuth = sharedPreferencesAuth;

        mActivityLifecycleCallback = new ActivityLifecycleCallbackAbstract();
        // Subscribes the @Subscribe methods below to bus events.
        bus.register(this);

        // ServiceState reads the pack map when it is called, not here, so assigning the map on the
        // next lines is early enough.
        mServiceEventHandler = new EventHandler(new ServiceState());

        mCartServiceManagerPackMap = new HashMap<>();
    }

    /**
     * Only the first activation of a view stores its activity and callback; a repeat call with
     * another callback keeps the stored one. The view's context must be an
     * AbstractFragmentActivity, and its application context a ConradApplication, or the casts
     * throw ClassCastException.
     */
    @Override
    public void activate(@NonNull CartView cartView, @Nullable Callback callback) {
        CartServiceManagerPack cartServiceManagerPack = mCartServiceManagerPackMap.get(cartView);
        if (cartServiceManagerPack == null) {
            cartServiceManagerPack = new CartServiceManagerPack();
            mCartServiceManagerPackMap.put(cartView, cartServiceManagerPack);
            cartServiceManagerPack.mActivity = (AbstractFragmentActivity) cartView.getContext();
            cartServiceManagerPack.mCallback = callback;

            ((ConradApplication) cartServiceManagerPack.mActivity.getApplicationContext())
                    .registerActivityLifecycleCallbacks(mActivityLifecycleCallback);
        }
    }

    /**
     * A view that was never activated is ignored. Once the last view is removed, incoming events
     * are logged and dropped instead of updating anything.
     */
    @Override
    public void deactivate(@NonNull CartView cartView) {
        CartServiceManagerPack cartServiceManagerPack = mCartServiceManagerPackMap.get(cartView);
        if (cartServiceManagerPack != null) {
            ((ConradApplication) cartServiceManagerPack.mActivity.getApplicationContext())
                    .unregisterActivityLifecycleCallbacks(mActivityLifecycleCallback);

            mCartServiceManagerPackMap.remove(cartView);
        }
    }

    /**
     * For the four named types, the trace is stored as mCurrentRequest and labelled with a
     * localized title, which becomes the product list title when the result arrives.
     */
    @Override
    public Trace requestProductAccessories(@NonNull Context context, @NonNull AccessoriesType accessoriesType, @NonNull String productNumber) {
        switch (accessoriesType) {
            case ADDITIONAL:
                mCurrentRequest = mProductService.requestProductAccessories(AccessoriesType.ADDITIONAL, productNumber);
                mCurrentRequest.what = context.getString(R.string.view_cart_item_text_title_accessories_additional);
                break;
            case ESSENTIAL:
                mCurrentRequest = mProductService.requestProductAccessories(AccessoriesType.ESSENTIAL, productNumber);
                mCurrentRequest.what = context.getString(R.string.view_cart_item_text_title_accessories_essential);
                break;
            case TUNING_PARTS:
                mCurrentRequest = mProductService.requestProductAccessories(AccessoriesType.TUNING_PARTS, productNumber);
                mCurrentRequest.what = context.getString(R.string.view_cart_item_text_title_accessories_tuning_parts);
                break;
            case SPARE_PARTS:
                mCurrentRequest = mProductService.requestProductAccessories(AccessoriesType.SPARE_PARTS, productNumber);
                mCurrentRequest.what = context.getString(R.string.view_cart_item_text_title_accessories_spare_parts);
                break;
            // Other types are forwarded without updating mCurrentRequest, so their result opens a
            // list only if its trace equals the one already stored.
            default:
                return mProductService.requestProductAccessories(accessoriesType, productNumber);
        }
        return mCurrentRequest;
    }

    /**
     * Marks a load as in flight and clears the modified flag, so isCartModified stays false until
     * the next change.
     */
    @Override
    public Trace requestCart() {
        mCartRequested = true;
        mCartModified = false;

        return mCartService.requestCart();
    }

    @Override
    public Trace requestCartEntries() {
        return mCartService.requestCartEntries();
    }

    @Override
    public Trace requestGiftCards() {
        return mCartService.requestGiftCards();
    }

    @Override
    public Trace requestActionCodes() {
        return mCartService.requestActionCodes();
    }

    @Override
    public Trace requestCartEntry(@NonNull String number) {
        return mCartService.requestCartEntry(number);
    }

    @Override
    public Trace requestGiftCard(@NonNull String number) {
        return mCartService.requestGiftCard(number);
    }

    @Override
    public Trace requestActionCode(@NonNull String code) {
        return mCartService.requestActionCode(code);
    }

    /**
     * The changing calls set mCartModified before forwarding, so isCartModified turns true as soon
     * as a request is sent, whether or not it succeeds.
     */
    @Override
    public Trace addCartEntry(@NonNull String productNumber, int quantity, @NonNull String productCalcId, boolean extendedWarranty, @NonNull String deliveryStore) {
        mCartModified = true;

        return mCartService.addCartEntry(productNumber, quantity, productCalcId, extendedWarranty, deliveryStore);
    }

    @Override
    public Trace addCartEntryMultiple(@Nonnull String query) {
        mCartModified = true;

        return mCartService.addCartEntryMultiple(query);
    }

    @Override
    public Trace addGiftCard(@NonNull String number, @NonNull String pin) {
        mCartModified = true;

        return mCartService.addGiftCard(number, pin);
    }

    @Override
    public Trace addActionCode(@NonNull String code) {
        mCartModified = true;

        return mCartService.addActionCode(code);
    }

    /**
     * Unlike the add, activate and delete calls, this forwards without setting mCartModified.
     */
    @Override
    public Trace updateCartEntry(@NonNull String cartEntryNumber, int quantity, boolean extendedWarranty) {
        return mCartService.updateCartEntry(cartEntryNumber, quantity, extendedWarranty);
    }

    @Override
    public Trace activateGiftCard(@NonNull String number) {
        mCartModified = true;

        return mCartService.activateGiftCard(number);
    }

    @Override
    public Trace deleteCartEntry(@NonNull String number) {
        mCartModified = true;

        return mCartService.deleteCartEntry(number);
    }

    @Override
    public Trace deleteGiftCard(@NonNull String number) {
        mCartModified = true;

        return mCartService.deleteGiftCard(number);
    }

    @Override
    public Trace deleteActionCode(@NonNull String code) {
        mCartModified = true;

        return mCartService.deleteActionCode(code);
    }

    /**
     * mCartRequested is cleared inside the runnable, so the flag stays set if the event is dropped
     * because no view is active.
     */
    @Subscribe
    public void onReceiveCartServiceEvent(@NonNull final CartServiceEvent event) {
        mServiceEventHandler.handle(new Runnable() {
            @Override
            public void run() {
                mCartRequested = false;

                // Every registered view gets the same cart, and each view's activity shows the
                // event's notifications, so with two views they appear twice.
                for (Map.Entry<CartView, CartServiceManagerPack> cartViewCartServiceManagerPackEntry : mCartServiceManagerPackMap.entrySet()) {
                    CartView cartView = cartViewCartServiceManagerPackEntry.getKey();
                    cartView.hideProgress();

                    CartServiceManagerPack cartServiceManagerPack = cartViewCartServiceManagerPackEntry.getValue();
                    cartServiceManagerPack.mActivity.showNotifications(event);
                    // The first notification, if there is one, becomes the voucher warning;
                    // otherwise the warning is cleared.
                    setWarningMessage(cartView, event.trace.getNotifications());

                    if (!event.hasTraceError() && event.cart != null) {
                        // The B2B flag is saved only from a successful load that carries a cart.
                        mSharedPreferencesAuth.putIsB2B(event.cart.isB2b());

                        // A cart with no entries is passed on as null, the same value an error
                        // produces. For example, a successful load of an empty cart and a failed
                        // load both reach updateCart(null).
                        if (event.cart.getCartEntries().isEmpty()) {
                            cartView.updateCart(null);
                        } else {
                            cartView.updateCart(event.cart);
                        }
                    } else {
                        cartView.updateCart(null);
                    }
                }
            }
        });
    }

    /**
     * mCartModified is set at once on the bus call, but the requestCart issued later from the
     * runnable resets it to false.
     */
    @Subscribe
    public void onReceiveCartEntryServiceEvent(@NonNull final CartEntryServiceEvent event) {
        mCartModified = true;

        mServiceEventHandler.handle(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<CartView, CartServiceManagerPack> cartViewCartServiceManagerPackEntry : mCartServiceManagerPackMap.entrySet()) {
                    CartView cartView = cartViewCartServiceManagerPackEntry.getKey();
                    CartServiceManagerPack cartServiceManagerPack = cartViewCartServiceManagerPackEntry.getValue();
                    cartServiceManagerPack.mActivity.showNotifications(event);

                    if (!event.hasTraceError() && event.cartEntry != null) {
                        // The banner shows only when trace.what is a String that ends the returned
                        // product number. For example, what "123" and product number "00123"
                        // match, while a null or non-String what never matches.
                        if (event.trace.what instanceof String &&
                                event.cartEntry.getProductNumber().endsWith((String) event.trace.what)) {
                            showProductAddedSuccess(cartView, cartServiceManagerPack.mActivity);
                        }
                    } else {
                        cartView.hideProgress();
                        showServerErrorResponse(cartServiceManagerPack.mCallback, event.trace.getError());
                    }

                    // This runs once per registered view, so with two views two cart loads are
                    // sent.
                    requestCart();
                }
            }
        });
    }

    /**
     * A success needs no view update here. Only an error hides progress and goes to the callback,
     * and the cart is reloaded either way.
     */
    @Subscribe
    public void onReceiveCartEntryServiceEvent(@NonNull final CartEntryEmptyServiceEvent event) {
        mServiceEventHandler.handle(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<CartView, CartServiceManagerPack> cartViewCartServiceManagerPackEntry : mCartServiceManagerPackMap.entrySet()) {
                    CartView cartView = cartViewCartServiceManagerPackEntry.getKey();
                    CartServiceManagerPack cartServiceManagerPack = cartViewCartServiceManagerPackEntry.getValue();
                    cartServiceManagerPack.mActivity.showNotifications(event);

                    if (event.hasTraceError()) {
                        cartView.hideProgress();
                        showServerErrorResponse(cartServiceManagerPack.mCallback, event.trace.getError());
                    }

                    requestCart();
                }
            }
        });
    }

    @Subscribe
    public void onReceiveGiftCardServiceEvent(@NonNull final CartGiftCardServiceEvent event) {
        mServiceEventHandler.handle(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<CartView, CartServiceManagerPack> cartViewCartServiceManagerPackEntry : mCartServiceManagerPackMap.entrySet()) {
                    CartView cartView = cartViewCartServiceManagerPackEntry.getKey();
                    CartServiceManagerPack cartServiceManagerPack = cartViewCartServiceManagerPackEntry.getValue();
                    cartServiceManagerPack.mActivity.showNotifications(event);

                    if (!event.hasTraceError() && event.giftCard != null) {
                        // The returned gift card goes to the gift card view, and the full cart
                        // follows from the requestCart below.
                        cartView.getGiftCardView().setItem(event.giftCard);
                    } else {
                        cartView.hideProgress();
                        showServerErrorResponse(cartServiceManagerPack.mCallback, event.trace.getError());
                    }

                    requestCart();
                }
            }
        });
    }

    @Subscribe
    public void onReceiveCartGiftCardServiceEvent(@NonNull final CartGiftCardEmptyServiceEvent event) {
        mServiceEventHandler.handle(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<CartView, CartServiceManagerPack> cartViewCartServiceManagerPackEntry : mCartServiceManagerPackMap.entrySet()) {
                    CartView cartView = cartViewCartServiceManagerPackEntry.getKey();
                    CartServiceManagerPack cartServiceManagerPack = cartViewCartServiceManagerPackEntry.getValue();
                    cartServiceManagerPack.mActivity.showNotifications(event);

                    if (event.hasTraceError()) {
                        cartView.hideProgress();
                        showServerErrorResponse(cartServiceManagerPack.mCallback, event.trace.getError());
                    }

                    requestCart();
                }
            }
        });
    }

    @Subscribe
    public void onReceiveCartActionCodeServiceEvent(@NonNull final CartActionCodeServiceEvent event) {
        mServiceEventHandler.handle(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<CartView, CartServiceManagerPack> cartViewCartServiceManagerPackEntry : mCartServiceManagerPackMap.entrySet()) {
                    CartView cartView = cartViewCartServiceManagerPackEntry.getKey();
                    CartServiceManagerPack cartServiceManagerPack = cartViewCartServiceManagerPackEntry.getValue();
                    cartServiceManagerPack.mActivity.showNotifications(event);

                    // Unlike the other cart-part handlers, this one also refreshes the voucher
                    // warning from the event's notifications.
                    setWarningMessage(cartView, event.trace.getNotifications());

                    if (!event.hasTraceError() && event.actionCode != null) {
                        cartView.getVoucherView().setActionCode(event.actionCode);
                    } else {
                        cartView.hideProgress();
                        showServerErrorResponse(cartServiceManagerPack.mCallback, event.trace.getError());
                    }

                    requestCart();
                }
            }
        });
    }

    @Subscribe
    public void onReceiveCartActionCodeServiceEvent(@NonNull final CartActionCodeEmptyServiceEvent event) {
        mServiceEventHandler.handle(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<CartView, CartServiceManagerPack> cartViewCartServiceManagerPackEntry : mCartServiceManagerPackMap.entrySet()) {
                    CartView cartView = cartViewCartServiceManagerPackEntry.getKey();
                    CartServiceManagerPack cartServiceManagerPack = cartViewCartServiceManagerPackEntry.getValue();
                    cartServiceManagerPack.mActivity.showNotifications(event);

                    // Success also needs trace.what to be a String. Without it the else branch
                    // runs; if there is also no trace error, showServerErrorResponse gets null and
                    // does nothing, so only hideProgress takes effect.
                    if (!event.hasTraceError() && event.trace.what instanceof String) {
                        // Passing null clears the action code shown in the voucher view.
                        cartView.getVoucherView().setActionCode(null);
                    } else {
                        cartView.hideProgress();
                        showServerErrorResponse(cartServiceManagerPack.mCallback, event.trace.getError());
                    }

                    requestCart();
                }
            }
        });
    }

    @Subscribe
    public void onReceiveAccessoriesList(final AccessoriesListServiceEvent event) {
        mServiceEventHandler.handle(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<CartView, CartServiceManagerPack> cartViewCartServiceManagerPackEntry : mCartServiceManagerPackMap.entrySet()) {
                    CartView cartView = cartViewCartServiceManagerPackEntry.getKey();
                    CartServiceManagerPack cartServiceManagerPack = cartViewCartServiceManagerPackEntry.getValue();
                    cartServiceManagerPack.mActivity.showNotifications(event);

                    // Results whose trace does not equal mCurrentRequest change nothing, not even
                    // the progress indicator.
                    if (event.trace.equals(mCurrentRequest)) {
                        cartView.hideProgress();

                        if (!event.hasTraceError() && event.products != null) {
                            // The list title is the what set in requestProductAccessories, and one
                            // list activity is started for each registered view.
                            ProductListActivity_.intent(cartServiceManagerPack.mActivity)
                                    .mTitle(mCurrentRequest.what.toString())
                                    .mEmptyDescription(cartServiceManagerPack.mActivity.getString(R.string.fragment_cart_empty_text_text))
                                    .mProductsParcelable(Parcels.wrap(event.products))
                                    .start();
                        } else {
                            showServerErrorResponse(cartServiceManagerPack.mCallback, event.trace.getError());
                        }
                    }
                }
            }
        });
    }

    @Subscribe
    public void onAuthenticationChangedEvent(AuthenticationChangedEvent event) {
        // Runs straight from the bus, not through the state handler, so it takes effect even when
        // no view is active.
        mCartModified = true;
    }

    @Override
    public boolean isCartRequested() {
        return mCartRequested;
    }

    @Override
    public boolean isCartModified() {
        return mCartModified;
    }

    @Override
    public void setCartModified() {
        mCartModified = true;
    }

    /**
     * Opens the main activity on the cart tab; nothing here requests the cart.
     */
    @Override
    public void showRefreshedCart(@NonNull Context context) {
        MainActivity_.intent(context)
                .mTabByTitleToDisplay(R.string.title_tab_cart)
                .start();
    }

    /**
     * Reads only the first notification's localizedMessage. An empty string clears the warning
     * when the list is null or empty.
     */
    private void setWarningMessage(CartView cartView, @Nullable List<Notification> notifications) {
        if (notifications != null &&
                !notifications.isEmpty() &&
                notifications.size() > 0) {
            String warning = notifications.get(0).localizedMessage;
            cartView.getVoucherView().setTextWarning(warning);
        } else {
            cartView.getVoucherView().setTextWarning("");
        }
    }

    /**
     * Scrolls to the top and shows a long snackbar whose message is coloured white across its
     * whole length. No snackbar appears if the activity has no content view.
     */
    private void showProductAddedSuccess(CartView cartView, AbstractFragmentActivity activity) {
        cartView.scrollToTop();

        SpannableStringBuilder bannerText = SpannableStringBuilder.valueOf(activity.getString(R.string.fragment_product_detail_message_product_in_cart));
        bannerText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, android.R.color.white)), 0, bannerText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            Snackbar.make(view, bannerText, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing when the exception or the callback is null.
     */
    private void showServerErrorResponse(CartServiceManager.Callback callback, @Nullable ConradException conradException) {
        if (conradException != null) {
            if (callback != null) {
                // A missing cart is not reported to the callback
                if (!(conradException.getAppError() instanceof CartNotFoundTransportError)) {
                    callback.onErrorOccurred(conradException);
                }
            }
        }
    }

    /**
     * Reads the shared pack map each time it is called, so it follows views activated and
     * deactivated after construction.
     */
    private class ServiceState {

        StateHandler getStateHandler() {
            final StateHandler stateHandler;
            if (mCartServiceManagerPackMap.isEmpty()) {
                stateHandler = null;
            } else {
                // With several views, the handler comes from whichever entry the HashMap iterates
                // first, which follows hash order, not activation order.
                Map.Entry<CartView, CartServiceManagerPack> nextResolved = mCartServiceManagerPackMap.entrySet().iterator().next();
                stateHandler = nextResolved.getValue().mActivity.getStateHandler();
            }
            return stateHandler;
        }

        boolean isActivated() {
            return !mCartServiceManagerPackMap.isEmpty();
        }

    }

    /**
     * Runs nothing itself; it either passes the runnable to the StateHandler or logs the reason it
     * was dropped.
     */
    private static class EventHandler<E> {

        protected ServiceState mServiceState;

        EventHandler(ServiceState state) {
            mServiceState = state;
        }

        public void handle(Runnable event) {
            // With no active views the runnable is discarded, so its state changes, such as
            // clearing mCartRequested, never happen.
            if (mServiceState.isActivated()) {
                StateHandler stateHandler = mServiceState.getStateHandler();
                if (stateHandler != null) {
                    stateHandler.run(event);
                } else {
                    Timber.e("CartServiceManager is unable to handle an event, state handler is null");
                }
            } else {
                Timber.e("CartServiceManager is deactivated but received an event to handle");
            }
        }

    }

    @SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC")
    private class ActivityLifecycleCallbackAbstract extends AbstractSimpleActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

}
