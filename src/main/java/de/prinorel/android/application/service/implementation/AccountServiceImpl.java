/*
 * Account-area service that turns account requests into server calls and turns the server's
 * replies back into service events. Each request method creates a Trace and hands it, with an
 * Endpoint and a reference holding its arguments, to appServerService. It then returns the trace
 * so the caller can match later results. Each @Subscribe handler receives a data event that
 * carries a trace. It posts a service event with null when the trace has an error or the response
 * or its data is missing. Otherwise it maps the DTO data into immutable business objects, through
 * modelMapperWrapper for every reply except the main page. The main page is mapped directly
 * through a static converter that is registered on modelMapper the first time it is needed.
 */
package de.prinorel.android.application.service.implementation;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.EmptyResponseImpl;
import de.prinorel.android.application.businessobject.immutable.account.AccountBillingAddressImpl;
import de.prinorel.android.application.businessobject.immutable.account.AccountEmailImpl;
import de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl;
import de.prinorel.android.application.businessobject.immutable.account.AccountShippingAddressImpl;
import de.prinorel.android.application.businessobject.immutable.account.OrderImpl;
import de.prinorel.android.application.businessobject.immutable.account.OrdersListImpl;
import de.prinorel.android.application.businessobject.immutable.account.WishListImpl;
import de.prinorel.android.application.businessobject.immutable.form.FormImpl;
import de.prinorel.android.application.businessobject.interfaces.account.AccountItem;
import de.prinorel.android.application.event.AccountDeleteShippingAddressServiceEvent;
import de.prinorel.android.application.event.AccountEditBillingPropertiesServiceEvent;
import de.prinorel.android.application.event.AccountEditEmailPropertiesServiceEvent;
import de.prinorel.android.application.event.AccountEditPaymentPropertiesServiceEvent;
import de.prinorel.android.application.event.AccountEditShippingPropertiesServiceEvent;
import de.prinorel.android.application.event.AccountManageServiceEvent;
import de.prinorel.android.application.event.AccountManageShippingAddressServiceEvent;
import de.prinorel.android.application.event.AccountOrderServiceEvent;
import de.prinorel.android.application.event.AccountOrdersListServiceEvent;
import de.prinorel.android.application.event.AccountWishListCollectionServiceEvent;
import de.prinorel.android.application.event.AccountWishListServiceEvent;
import de.prinorel.android.application.event.WishListAddItemEmptyDataServiceEvent;
import de.prinorel.android.application.event.WishListDeleteItemEmptyDataServiceEvent;
import de.prinorel.android.application.event.WishListUpdateItemEmptyDataServiceEvent;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.dto.account.AccountBillingAddress;
import de.prinorel.android.data.dto.account.AccountComponent;
import de.prinorel.android.data.dto.account.AccountEmail;
import de.prinorel.android.data.dto.account.AccountPayment;
import de.prinorel.android.data.dto.account.AccountShippingAddress;
import de.prinorel.android.data.event.AccountDeleteShippingAddressDataEvent;
import de.prinorel.android.data.event.AccountEditBillingPropertiesDataEvent;
import de.prinorel.android.data.event.AccountEditEmailPropertiesDataEvent;
import de.prinorel.android.data.event.AccountEditPaymentPropertiesDataEvent;
import de.prinorel.android.data.event.AccountEditShippingPropertiesDataEvent;
import de.prinorel.android.data.event.AccountManageDataEvent;
import de.prinorel.android.data.event.AccountManageShippingAddressDataEvent;
import de.prinorel.android.data.event.AccountOrderDataEvent;
import de.prinorel.android.data.event.AccountOrdersListDataEvent;
import de.prinorel.android.data.event.AccountWishListCollectionDataEvent;
import de.prinorel.android.data.event.AccountWishListDataEvent;
import de.prinorel.android.data.event.WishListAddItemEmptyDataEvent;
import de.prinorel.android.data.event.WishListDeleteItemEmptyDataEvent;
import de.prinorel.android.data.event.WishListUpdateItemEmptyDataEvent;
import de.prinorel.android.data.reference.EmptyReference;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.transport.Trace;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import org.modelmapper.AbstractConverter;
import org.modelmapper.TypeToken;

/**
 * Holds no per-request state apart from the static converter; each handler posts its service event
 * either directly with null or from the mapping callback.
 */
public class AccountServiceImpl extends BaseApplicationService
        implements AccountService {

    /**
     * Shared by all instances because it is static; lazyInitConverter builds it on first use, and
     * as an anonymous inner class it keeps using the modelMapper of the instance that created it.
     */
    private static AbstractConverter<ArrayList<AccountComponent>, ArrayList<? extends AccountItem>> converter;

    /**
     * Only bus and appServerService come through the constructor; modelMapperWrapper, modelMapper
     * and analyticsService are filled in afterwards by the members injector, so they must not be
     * used here.
     */
    @Inject
    public AccountServiceImpl(@Nonnull Bus bus, @NonNull AppServerService appServerService) {
        super(bus, appServerService);
    }

    /**
     * Sends the request and returns at once; the trace given to sendRequest is returned so callers
     * can match it against the trace on later service events.
     */
    @Override
    public Trace requestMainPage() {
        Trace trace = createTrace();
        // EmptyReference means this endpoint needs no identifying values.
        appServerService.sendRequest(trace, Endpoint.ACCOUNT_MAIN_PAGE, new EmptyReference());
        return trace;
    }

    /**
     * Same create, send and return steps as requestMainPage; only the endpoint differs.
     */
    @Override
    public Trace manageBillingAddress() {
        Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.ACCOUNT_MANAGE_BILLING_ADDRESS, new EmptyReference());
        return trace;
    }

    @Override
    public Trace editShippingAddress(@NonNull String addressId) {
        Trace trace = createTrace();
        // addressId is wrapped in a ResourceReference and passed as given, with no emptiness check
        // here.
        appServerService.sendRequest(trace, Endpoint.ACCOUNT_EDIT_SHIPPING_ADDRESS, new ResourceReference(addressId));
        return trace;
    }

    @Override
    public Trace manageShippingAddress() {
        Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.ACCOUNT_MANAGE_SHIPPING_ADDRESS, new EmptyReference());
        return trace;
    }

    @Override
    public Trace deleteShippingAddress(@NonNull String addressId) {
        Trace trace = createTrace();
        // Wraps addressId the same way as editShippingAddress, but targets the delete endpoint.
        appServerService.sendRequest(trace, Endpoint.ACCOUNT_DELETE_SHIPPING_ADDRESS, new ResourceReference(addressId));
        return trace;
    }

    @Override
    public Trace managePayment() {
        Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.ACCOUNT_MANAGE_PAYMENT, new EmptyReference());
        return trace;
    }

    @Override
    public Trace manageEmail() {
        Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.ACCOUNT_MANAGE_EMAIL, new EmptyReference());
        return trace;
    }

    @Override
    public Trace requestOrdersListDefault(@NonNull String period) {
        Trace trace = createTrace();
        // The default listing takes only a period; the paged variant below adds paging and sorting
        // values.
        appServerService.sendRequest(trace, Endpoint.ACCOUNT_ORDERS_LIST_DEFAULT, new ResourceReference(period));
        return trace;
    }

    @Override
    public Trace requestOrdersList(@NonNull String period, @NonNull String page, @NonNull String perPage, @NonNull String sortKey, @NonNull String sortOrder) {
        Trace trace = createTrace();
        // All five values stay strings, so page and perPage are neither parsed nor range-checked
        // here; they are handed over in the order period, page, perPage, sortKey, sortOrder.
        appServerService.sendRequest(trace, Endpoint.ACCOUNT_ORDERS_LIST, new ResourceReference(period, page, perPage, sortKey, sortOrder));
        return trace;
    }

    @Override
    public Trace requestOrder(@NonNull String orderId) {
        Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.ACCOUNT_ORDER, new ResourceReference(orderId));
        return trace;
    }

    @Override
    public Trace requestWishList() {
        Trace trace = createTrace();
        // Uses ACCOUNT_WISH_LIST_DEFAULT, while requestWishListCollection below uses
        // ACCOUNT_WISH_LIST; keep the two endpoints paired with their methods when editing.
        appServerService.sendRequest(trace, Endpoint.ACCOUNT_WISH_LIST_DEFAULT, new EmptyReference());
        return trace;
    }

    @Override
    public Trace requestWishListCollection() {
        Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.ACCOUNT_WISH_LIST, new EmptyReference());
        return trace;
    }

    @Override
    public Trace requestWishListAddItem(@NonNull String extendedWarranty, @NonNull String cartId, @NonNull String quantity) {
        Trace trace = createTrace();
        // The values go in the order extendedWarranty, cartId, quantity; quantity stays a string
        // and is not validated here.
        appServerService.sendRequest(trace, Endpoint.ACCOUNT_WISH_LIST_ADD_ITEM, new ResourceReference(extendedWarranty, cartId, quantity));
        return trace;
    }

    @Override
    public Trace requestWishListUpdateItem(@NonNull String cartId, @NonNull String entriesId, @NonNull String priceCount) {
        Trace trace = createTrace();
        // Order is cartId, entriesId, priceCount, unlike the add call, where cartId comes second.
        appServerService.sendRequest(trace, Endpoint.ACCOUNT_WISH_LIST_UPDATE_ITEM, new ResourceReference(cartId, entriesId, priceCount));
        return trace;
    }

    @Override
    public Trace requestWishListDeleteItem(@NonNull String cartId, @NonNull String entriesId) {
        Trace trace = createTrace();
        // Needs only cartId and entriesId, in that order.
        appServerService.sendRequest(trace, Endpoint.ACCOUNT_WISH_LIST_DELETE_ITEM, new ResourceReference(cartId, entriesId));
        return trace;
    }

    /**
     * The only handler that maps directly, through mapComponents, instead of through
     * modelMapperWrapper.mapAsync.
     */
    @Subscribe
    public void onReceiveAccountManageDataEvent(final AccountManageDataEvent event) {
        // A trace error takes priority over any payload: when hasTraceError is true, null is
        // posted even if data arrived. The short-circuit null checks then guard the two
        // dereferences in the else branch.
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new AccountManageServiceEvent(event.trace, null));
        } else {
            // Per mapComponents' @Nonnull contract, a non-null list is posted here; see the
            // converter in lazyInitConverter for how each component gets its type.
            post(new AccountManageServiceEvent(event.trace, mapComponents(event.response.data)));
        }
    }

    /**
     * Billing form: on success the data is mapped to a List<FormImpl>, and the service event is
     * posted from the mapping callback rather than from this method.
     */
    @Subscribe
    public void onReceiveAccountEditBillingPropertiesDataEvent(final AccountEditBillingPropertiesDataEvent event) {
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new AccountEditBillingPropertiesServiceEvent(event.trace, null));
        } else {
            // The anonymous TypeToken subclass keeps the full generic type List<FormImpl> at run
            // time, which a plain class literal would lose to erasure.
            modelMapperWrapper.mapAsync(event.response.data, new TypeToken<List<FormImpl>>() {
            }.getType(), new ModelMapperWrapper.Callback<List<FormImpl>>() {
                @Override
                public void onMappingReady(@Nullable List<FormImpl> response) {
                    // The mapped list is @Nullable and forwarded unchanged, so listeners must
                    // handle null here as well as on the failure branch.
                    post(new AccountEditBillingPropertiesServiceEvent(event.trace, response));
                }
            });
        }
    }

    /**
     * Email form: same guard and List<FormImpl> mapping as the billing handler.
     */
    @Subscribe
    public void onReceiveAccountEditEmailPropertiesDataEvent(final AccountEditEmailPropertiesDataEvent event) {
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new AccountEditEmailPropertiesServiceEvent(event.trace, null));
        } else {
            modelMapperWrapper.mapAsync(event.response.data, new TypeToken<List<FormImpl>>() {
            }.getType(), new ModelMapperWrapper.Callback<List<FormImpl>>() {
                @Override
                public void onMappingReady(@Nullable List<FormImpl> response) {
                    post(new AccountEditEmailPropertiesServiceEvent(event.trace, response));
                }
            });
        }
    }

    /**
     * Payment form: same guard and List<FormImpl> mapping as the billing handler.
     */
    @Subscribe
    public void onReceiveAccountEditPaymentPropertiesDataEvent(final AccountEditPaymentPropertiesDataEvent event) {
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new AccountEditPaymentPropertiesServiceEvent(event.trace, null));
        } else {
            modelMapperWrapper.mapAsync(event.response.data, new TypeToken<List<FormImpl>>() {
            }.getType(), new ModelMapperWrapper.Callback<List<FormImpl>>() {
                @Override
                public void onMappingReady(@Nullable List<FormImpl> response) {
                    post(new AccountEditPaymentPropertiesServiceEvent(event.trace, response));
                }
            });
        }
    }

    /**
     * Shipping edit: also maps to a List<FormImpl>, posted from the callback.
     */
    @Subscribe
    public void onReceiveAccountEditShippingPropertiesDataEvent(final AccountEditShippingPropertiesDataEvent event) {
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new AccountEditShippingPropertiesServiceEvent(event.trace, null));
        } else {
            modelMapperWrapper.mapAsync(event.response.data, new TypeToken<List<FormImpl>>() {
            }.getType(), new ModelMapperWrapper.Callback<List<FormImpl>>() {
                @Override
                public void onMappingReady(@Nullable List<FormImpl> response) {
                    post(new AccountEditShippingPropertiesServiceEvent(event.trace, response));
                }
            });
        }
    }

    /**
     * Managing shipping addresses also yields a form list rather than address objects.
     */
    @Subscribe
    public void onReceiveAccountManageShippingAddressDataEvent(final AccountManageShippingAddressDataEvent event) {
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new AccountManageShippingAddressServiceEvent(event.trace, null));
        } else {
            modelMapperWrapper.mapAsync(event.response.data, new TypeToken<List<FormImpl>>() {
            }.getType(), new ModelMapperWrapper.Callback<List<FormImpl>>() {
                @Override
                public void onMappingReady(@Nullable List<FormImpl> response) {
                    post(new AccountManageShippingAddressServiceEvent(event.trace, response));
                }
            });
        }
    }

    /**
     * The orders list maps to one OrdersListImpl object, not to a Java list, so a page of orders
     * arrives as a single wrapper.
     */
    @Subscribe
    public void onReceiveAccountOrdersListDataEvent(final AccountOrdersListDataEvent event) {
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new AccountOrdersListServiceEvent(event.trace, null));
        } else {
            modelMapperWrapper.mapAsync(event.response.data, new TypeToken<OrdersListImpl>() {
            }.getType(), new ModelMapperWrapper.Callback<OrdersListImpl>() {
                @Override
                public void onMappingReady(@Nullable OrdersListImpl response) {
                    post(new AccountOrdersListServiceEvent(event.trace, response));
                }
            });
        }
    }

    /**
     * A single order maps to OrderImpl; both failure and missing data give listeners a null order.
     */
    @Subscribe
    public void onReceiveAccountOrderDataEvent(final AccountOrderDataEvent event) {
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new AccountOrderServiceEvent(event.trace, null));
        } else {
            modelMapperWrapper.mapAsync(event.response.data, new TypeToken<OrderImpl>() {
            }.getType(), new ModelMapperWrapper.Callback<OrderImpl>() {
                @Override
                public void onMappingReady(@Nullable OrderImpl response) {
                    post(new AccountOrderServiceEvent(event.trace, response));
                }
            });
        }
    }

    /**
     * The default wish list maps to one WishListImpl, while the collection handler below maps to a
     * List<WishListImpl>.
     */
    @Subscribe
    public void onReceiveAccountWishListDataEvent(final AccountWishListDataEvent event) {
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new AccountWishListServiceEvent(event.trace, null));
        } else {
            modelMapperWrapper.mapAsync(event.response.data, new TypeToken<WishListImpl>() {
            }.getType(), new ModelMapperWrapper.Callback<WishListImpl>() {
                @Override
                public void onMappingReady(@Nullable WishListImpl response) {
                    post(new AccountWishListServiceEvent(event.trace, response));
                }
            });
        }
    }

    /**
     * Collection variant: the same guard, with the result typed as a list of wish lists.
     */
    @Subscribe
    public void onReceiveAccountWishListCollectionDataEvent(final AccountWishListCollectionDataEvent event) {
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new AccountWishListCollectionServiceEvent(event.trace, null));
        } else {
            modelMapperWrapper.mapAsync(event.response.data, new TypeToken<List<WishListImpl>>() {
            }.getType(), new ModelMapperWrapper.Callback<List<WishListImpl>>() {
                @Override
                public void onMappingReady(@Nullable List<WishListImpl> response) {
                    post(new AccountWishListCollectionServiceEvent(event.trace, response));
                }
            });
        }
    }

    /**
     * The add, update and delete item handlers all map to EmptyResponseImpl, so success is
     * signalled by a non-null object and failure by null, not by content.
     */
    @Subscribe
    public void onReceiveAccountWishListAddItemDataEvent(final WishListAddItemEmptyDataEvent event) {
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new WishListAddItemEmptyDataServiceEvent(event.trace, null));
        } else {
            modelMapperWrapper.mapAsync(event.response.data, new TypeToken<EmptyResponseImpl>() {
            }.getType(), new ModelMapperWrapper.Callback<EmptyResponseImpl>() {
                @Override
                public void onMappingReady(@Nullable EmptyResponseImpl response) {
                    post(new WishListAddItemEmptyDataServiceEvent(event.trace, response));
                }
            });
        }
    }

    /**
     * Update item: same EmptyResponseImpl pattern as the add handler.
     */
    @Subscribe
    public void onReceiveAccountWishListUpdateItemDataEvent(final WishListUpdateItemEmptyDataEvent event) {
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new WishListUpdateItemEmptyDataServiceEvent(event.trace, null));
        } else {
            modelMapperWrapper.mapAsync(event.response.data, new TypeToken<EmptyResponseImpl>() {
            }.getType(), new ModelMapperWrapper.Callback<EmptyResponseImpl>() {
                @Override
                public void onMappingReady(@Nullable EmptyResponseImpl response) {
                    post(new WishListUpdateItemEmptyDataServiceEvent(event.trace, response));
                }
            });
        }
    }

    /**
     * Delete item: same EmptyResponseImpl pattern as the add handler.
     */
    @Subscribe
    public void onReceiveAccountWishListDeleteItemDataEvent(final WishListDeleteItemEmptyDataEvent event) {
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new WishListDeleteItemEmptyDataServiceEvent(event.trace, null));
        } else {
            modelMapperWrapper.mapAsync(event.response.data, new TypeToken<EmptyResponseImpl>() {
            }.getType(), new ModelMapperWrapper.Callback<EmptyResponseImpl>() {
                @Override
                public void onMappingReady(@Nullable EmptyResponseImpl response) {
                    post(new WishListDeleteItemEmptyDataServiceEvent(event.trace, response));
                }
            });
        }
    }

    /**
     * Deleting a shipping address answers with a List<FormImpl>, like the manage-shipping handler,
     * rather than with an empty response.
     */
    @Subscribe
    public void onReceiveAccounDeleteShippingAddressDataEvent(final AccountDeleteShippingAddressDataEvent event) {
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new AccountDeleteShippingAddressServiceEvent(event.trace, null));
        } else {
            modelMapperWrapper.mapAsync(event.response.data, new TypeToken<List<FormImpl>>() {
            }.getType(), new ModelMapperWrapper.Callback<List<FormImpl>>() {
                @Override
                public void onMappingReady(@Nullable List<FormImpl> response) {
                    post(new AccountDeleteShippingAddressServiceEvent(event.trace, response));
                }
            });
        }
    }

    /**
     * lazyInitConverter must run first so the list converter is registered on modelMapper before
     * the map call.
     */
    @Nonnull
    protected List<? extends AccountItem> mapComponents(@Nonnull List<? extends AccountComponent> accountDTOs) {
        lazyInitConverter();
        // The explicit type argument and the TypeToken give map the full target type ArrayList<?
        // extends AccountItem>, which it could not get from a class literal.
        return modelMapper.<ArrayList<? extends AccountItem>>map(accountDTOs, new TypeToken<ArrayList<? extends AccountItem>>() {
        }.getType());
    }

    /**
     * Check-then-create on the static field: the first call from any instance builds the converter
     * and registers it on that instance's modelMapper. Every later call sees the field set and
     * does nothing.
     */
    private void lazyInitConverter() {
        if (converter == null) {
            converter = new AbstractConverter<ArrayList<AccountComponent>, ArrayList<? extends AccountItem>>() {
                @Override
                protected ArrayList<? extends AccountItem> convert(ArrayList<AccountComponent> accountComponentsDTsO) {
                    ArrayList<AccountItem> result = new ArrayList<AccountItem>();
                    for (AccountComponent dtoItem : accountComponentsDTsO) {
                        // The instanceof tests run in a fixed order, so a DTO that matches several
                        // types is mapped by the first one: billing, then email, shipping,
                        // payment.
                        if (dtoItem instanceof AccountBillingAddress) {
                            result.add(modelMapper.map(dtoItem, AccountBillingAddressImpl.class));
                        } else {
                            if (dtoItem instanceof AccountEmail) {
                                result.add(modelMapper.map(dtoItem, AccountEmailImpl.class));
                            } else {
                                if (dtoItem instanceof AccountShippingAddress) {
                                    result.add(modelMapper.map(dtoItem, AccountShippingAddressImpl.class));
                                } else {
                                    // There is no final else, so an unmatched component adds
                                    // nothing to the result.
                                    if (dtoItem instanceof AccountPayment) {
                                        result.add(modelMapper.map(dtoItem, AccountPaymentImpl.class));
                                    }
                                }
                            }
                        }
                    }
                    return result;
                }
            };

            // Registration sits inside the null check, so the converter is added only once, to the
            // modelMapper that first received it.
            modelMapper.addConverter(converter);
        }
    }
}
