/*
 * Serves store lookups and product availability over an event bus: each request goes to the app
 * server under a fresh Trace, and the @Subscribe handlers turn the returned data events into
 * service events. An availability request is a chain of steps held in
 * productAvailabilityResponseHolderMap and keyed by product number. First the store or store list
 * is fetched. Then one product detail page is requested through contentService for each store with
 * a non-empty id, and each answered page is paired with its store. When no page is still awaited,
 * or a step fails, the holder is removed and a StoreProductListServiceEvent carries the collected
 * StoreProducts on the origin trace. Handlers match responses to chains by trace identity, so a
 * response that matches no chain is handled as a direct call.
 */
package de.prinorel.android.application.service.implementation;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.StoreProductImpl;
import de.prinorel.android.application.businessobject.immutable.store.StoreImpl;
import de.prinorel.android.application.businessobject.interfaces.StoreProduct;
import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.ProductItem;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.application.event.ContentProductDetailPageServiceEvent;
import de.prinorel.android.application.event.StoreListServiceEvent;
import de.prinorel.android.application.event.StoreProductListServiceEvent;
import de.prinorel.android.application.event.StoreServiceEvent;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.StoreService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.event.StoreDataEvent;
import de.prinorel.android.data.event.StoreListDataEvent;
import de.prinorel.android.data.reference.EmptyReference;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.transport.Trace;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import org.modelmapper.TypeToken;

public class StoreServiceImpl extends BaseApplicationService implements StoreService {

    /**
     * Set by field injection after construction, so it is only usable once the members injector
     * has run; requestStoreProducts depends on it.
     */
    @Inject
    ContentService contentService;

    /**
     * Holds at most one pending availability chain per product number. The lookup helpers iterate
     * its values while handlers remove entries, which a ConcurrentHashMap tolerates without
     * ConcurrentModificationException.
     */
    private final Map<String, ProductAvailabilityResponseHolder> productAvailabilityResponseHolderMap = new ConcurrentHashMap<String, ProductAvailabilityResponseHolder>();

    @Inject
    public StoreServiceImpl(@Nonnull Bus bus, @NonNull AppServerService appServerService) {
        super(bus, appServerService);
    }

    @Override
    public Trace requestStore(@Nonnull String id) {
        Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.STORE_READ, new ResourceReference(id));
        return trace;
    }

    @Override
    public Trace requestStores() {
        Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.STORES_READ, new EmptyReference());
        return trace;
    }

    @Override
    public Trace requestProductAvailabilities(@NonNull String productNumber) {
        // check whether there already exists a request with the given product number
        ProductAvailabilityResponseHolder productAvailabilityResponseHolder = productAvailabilityResponseHolderMap.get(productNumber);
        Trace trace;
        // if there is already a request pending then return its origin trace
        if (productAvailabilityResponseHolder != null) {
            trace = productAvailabilityResponseHolder.originTrace;
        } else {
            trace = createTrace();
            ProductAvailabilityResponseHolder newProductAvailabilityResponseHolder = new ProductAvailabilityResponseHolder();
            newProductAvailabilityResponseHolder.productId = productNumber;
            newProductAvailabilityResponseHolder.originTrace = trace;
            newProductAvailabilityResponseHolder.storeTrace = requestStores();
            productAvailabilityResponseHolderMap.put(productNumber, newProductAvailabilityResponseHolder);
        }
        return trace;
    }

    @Override
    public Trace requestProductAvailability(@Nonnull String storeId, @Nonnull String productNumber) {
        // check whether there already exists a request with the given product number
        ProductAvailabilityResponseHolder productAvailabilityResponseHolder = productAvailabilityResponseHolderMap.get(productNumber);
        Trace trace;
        // if there is already a request pending then return its origin trace
        if (productAvailabilityResponseHolder != null) {
            trace = productAvailabilityResponseHolder.originTrace;
        } else {
            trace = createTrace();
            ProductAvailabilityResponseHolder newProductAvailabilityResponseHolder = new ProductAvailabilityResponseHolder();
            newProductAvailabilityResponseHolder.productId = productNumber;
            newProductAvailabilityResponseHolder.originTrace = trace;
            newProductAvailabilityResponseHolder.storeTrace = requestStore(storeId);
            productAvailabilityResponseHolderMap.put(productNumber, newProductAvailabilityResponseHolder);
        }
        return trace;
    }

    @Subscribe
    public void onReceiveStore(final StoreDataEvent event) {
        Trace storeTrace = event.trace;
        ProductAvailabilityResponseHolder waitingStoreResponseHolder = getWaitingStoresResponseHolder(storeTrace);
        // check whether the request has been done by the user directly or as a part of a product availability request
        if (waitingStoreResponseHolder == null) {
            if (event.hasTraceError() || event.response == null || event.response.data == null) {
                post(new StoreServiceEvent(event.trace, null));
            } else {
                modelMapperWrapper.mapAsync(event.response.data, StoreImpl.class, new ModelMapperWrapper.Callback<StoreImpl>() {
                    @Override
                    public void onMappingReady(@Nullable StoreImpl response) {
                        StoreServiceImpl.this.post(new StoreServiceEvent(event.trace, response));
                    }
                });
            }
        } else {
            // check if there is an error
            if (event.hasTraceError() || event.response == null || event.response.data == null) {
                // remove key from waiting map
                productAvailabilityResponseHolderMap.remove(waitingStoreResponseHolder.productId);
                // inform the user about the error
                waitingStoreResponseHolder.originTrace.setError(event.trace.getError());
                // An empty list on the origin trace, with the error copied onto it, is how a
                // failed chain ends for its caller.
                post(new StoreProductListServiceEvent(waitingStoreResponseHolder.originTrace, Collections.<StoreProduct>emptyList()));
            } else {
                StoreImpl store = modelMapper.map(event.response.data, StoreImpl.class);
                waitingStoreResponseHolder.stores.add(store);
                // initiate product detail request
                requestStoreProducts(waitingStoreResponseHolder);
            }
        }
    }

    /**
     * Store list results. On error or missing data nothing is posted to a direct caller, while a
     * pending availability request gets an empty list on its origin trace.
     */
    @Subscribe
    public void onReceiveStoreList(StoreListDataEvent storeListDataEvent) {
        // check if there has been an error
        if (storeListDataEvent.hasTraceError() || storeListDataEvent.response == null || storeListDataEvent.response.data == null) {
            // TODO message log
            ProductAvailabilityResponseHolder failedStoresResponseHolder = getWaitingStoresResponseHolder(storeListDataEvent.trace);
            if (failedStoresResponseHolder != null) {
                productAvailabilityResponseHolderMap.remove(failedStoresResponseHolder.productId);
                failedStoresResponseHolder.originTrace.setError(storeListDataEvent.trace.getError());
                post(new StoreProductListServiceEvent(failedStoresResponseHolder.originTrace, Collections.<StoreProduct>emptyList()));
            }
        } else {
            // The anonymous TypeToken subclass keeps the generic type List<StoreImpl>, which a
            // plain class literal would lose to erasure, so ModelMapper builds a list of
            // StoreImpl.
            Type t = new TypeToken<List<StoreImpl>>() {
            }.getType();
            // map incoming DTO
            List<StoreImpl> storeList = modelMapper.map(storeListDataEvent.response.data, t);

            Trace storeTrace = storeListDataEvent.trace;
            ProductAvailabilityResponseHolder waitingStoresResponseHolder = getWaitingStoresResponseHolder(storeTrace);
            // check whether the request was triggered by the user directly or only as a part of a product availability request
            if (waitingStoresResponseHolder == null) {
                // A direct caller receives the mapped list as is, including an empty list.
                post(new StoreListServiceEvent(storeTrace, storeList));
            } else {
                // check if there is an error
                if (storeList == null) {
                    // remove key from waiting map
                    productAvailabilityResponseHolderMap.remove(waitingStoresResponseHolder.productId);
                    // inform user about the error
                    waitingStoresResponseHolder.originTrace.setError(storeListDataEvent.trace.getError());
                    post(new StoreProductListServiceEvent(waitingStoresResponseHolder.originTrace, Collections.<StoreProduct>emptyList()));
                } else {
                    // The stores are kept so that getStore can later pair each product page with
                    // its store by id.
                    waitingStoresResponseHolder.stores.addAll(storeList);
                    requestStoreProducts(waitingStoresResponseHolder);
                }
            }
        }
    }

    @Subscribe
    public void onReceiveProductDetailContent(@NonNull ContentProductDetailPageServiceEvent event) {
        // try to get pending request
        ProductAvailabilityResponseHolder waitingProductResponseHolder = getWaitingProductResponseHolder(event.trace);
        // if there is a pending request
        if (waitingProductResponseHolder != null) {
            for (Map.Entry<Trace, String> productTraceStoreIdEntry : waitingProductResponseHolder.productTraceStoreIdMap.entrySet()) {
                Trace productTrace = productTraceStoreIdEntry.getKey();
                // Traces are compared by identity because the key is the exact Trace object
                // returned by contentService.
                if (productTrace == event.trace) {
                    String storeId = productTraceStoreIdEntry.getValue();
                    Product product = extractProduct(event.content);
                    Store store = waitingProductResponseHolder.getStore(storeId);
                    // The entry is removed even when no product or store is found, so a page
                    // without a ProductItem still counts as answered and the chain can finish. The
                    // loop ends right after with break.
                    waitingProductResponseHolder.productTraceStoreIdMap.remove(productTrace);
                    if (store != null && product != null) {
                        waitingProductResponseHolder.storeProducts.add(new StoreProductImpl(store, product));
                    }
                    // we found the entry so stop searching
                    break;
                }
            }
            // check whether there are no more pending requests, i.e. no more store products that might be found
            if (waitingProductResponseHolder.productTraceStoreIdMap.isEmpty()) {
                // remove from pending requests
                productAvailabilityResponseHolderMap.remove(waitingProductResponseHolder.productId);
                // inform user that we are done providing all information we have
                post(new StoreProductListServiceEvent(waitingProductResponseHolder.originTrace, waitingProductResponseHolder.storeProducts));
            }
        }
    }

    /**
     * Requests one product detail page per store whose id is non-empty and records each page trace
     * with its store id. When no store qualifies, for example an empty store list, the chain ends
     * at once and posts the still-empty storeProducts list on the origin trace.
     */
    private void requestStoreProducts(@Nonnull ProductAvailabilityResponseHolder waitingStoreResponseHolder) {
        boolean anyRequested = false;
        for (Store store : waitingStoreResponseHolder.stores) {
            String storeId = store.getId();
            if (!TextUtils.isEmpty(storeId)) {
                anyRequested = true;
                Trace productTrace = contentService.requestProductDetailPage(waitingStoreResponseHolder.productId, storeId);
                waitingStoreResponseHolder.productTraceStoreIdMap.put(productTrace, storeId);
            }
        }
        if (!anyRequested) {
            productAvailabilityResponseHolderMap.remove(waitingStoreResponseHolder.productId);
            post(new StoreProductListServiceEvent(waitingStoreResponseHolder.originTrace, waitingStoreResponseHolder.storeProducts));
        }
    }

    @Nullable
    private ProductAvailabilityResponseHolder getWaitingStoresResponseHolder(@Nonnull Trace storeTrace) {
        for (ProductAvailabilityResponseHolder responseHolder : productAvailabilityResponseHolderMap.values()) {
            if (storeTrace == responseHolder.storeTrace) {
                return responseHolder;
            }
        }
        return null;
    }

    @Nullable
    private ProductAvailabilityResponseHolder getWaitingProductResponseHolder(@Nonnull Trace productTrace) {
        for (ProductAvailabilityResponseHolder responseHolder : productAvailabilityResponseHolderMap.values()) {
            Map<Trace, String> productTraceStoreIdMap = responseHolder.productTraceStoreIdMap;
            if (productTraceStoreIdMap == null) {
                continue;
            }
            for (Map.Entry<Trace, String> traceStringEntry : productTraceStoreIdMap.entrySet()) {
                if (traceStringEntry.getKey() == productTrace) {
                    return responseHolder;
                }
            }
        }
        return null;
    }

    @Nullable
    private Product extractProduct(@Nullable CompositeContentItem compositeContentItem) {
        return getProductDetailComponent(compositeContentItem);
    }

    @Nullable
    private ProductItem getProductDetailComponent(@Nullable ContentItem component) {
        if (component == null) {
            return null;
        } else if (component instanceof CompositeContentItem) {
            for (ContentItem subComponent : ((CompositeContentItem) component).getContentItems()) {
                ProductItem productDetailComponent;
                if (subComponent instanceof ProductItem) {
                    productDetailComponent = (ProductItem) subComponent;
                } else {
                    productDetailComponent = getProductDetailComponent(subComponent);
                }
                if (productDetailComponent != null) {
                    return productDetailComponent;
                }
            }
            return null;
        } else if (component instanceof ProductItem) {
            return (ProductItem) component;
        } else {
            return null;
        }
    }

    /**
     * Mutable state of one availability chain. It is created by the request methods, filled by the
     * store handlers and drained by onReceiveProductDetailContent.
     */
    private static class ProductAvailabilityResponseHolder {
        /**
         * Product number used both to request product pages and as the map key that is removed
         * when the chain ends.
         */
        String productId;
        /**
         * Trace handed to the caller; the final StoreProductListServiceEvent and any error are put
         * on it.
         */
        Trace originTrace;
        Trace storeTrace;
        final List<Store> stores = new ArrayList<Store>();
        /**
         * Product page traces still awaited, each mapped to its store id. It becomes empty only
         * when every requested page has been answered.
         */
        final Map<Trace, String> productTraceStoreIdMap = new ConcurrentHashMap<Trace, String>();
        final List<StoreProduct> storeProducts = new ArrayList<StoreProduct>();

        @Nullable
        Store getStore(@Nullable String storeId) {
            if (!TextUtils.isEmpty(storeId)) {
                for (Store store : stores) {
                    if (storeId.equals(store.getId())) {
                        return store;
                    }
                }
            }
            return null;
        }
    }
}
