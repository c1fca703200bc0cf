/*
 * Requests products from the app server by id, by barcode, or as accessories of another product,
 * and turns the server's answers into application events. Each request method creates a Trace,
 * sends the request through AppServerService and returns the trace at once. Answers arrive later
 * as data events on the bus. The matching @Subscribe handler maps them asynchronously into
 * application objects and reposts them as service events with the same trace, so listeners pair
 * answers with requests by trace. The mapper fields used here are set by member injection after
 * construction, so injection must finish before the service is used.
 */
package de.prinorel.android.application.service.implementation;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.product.ProductImpl;
import de.prinorel.android.application.businessobject.mutable.MutableProductPagedList;
import de.prinorel.android.application.businessobject.type.AccessoriesType;
import de.prinorel.android.application.event.AccessoriesListServiceEvent;
import de.prinorel.android.application.event.ProductServiceEvent;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.dto.PagedResponseList;
import de.prinorel.android.data.dto.Product;
import de.prinorel.android.data.dto.filter.FilterGroup;
import de.prinorel.android.data.event.AccessoriesListDataEvent;
import de.prinorel.android.data.event.ProductDataEvent;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.transport.Trace;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import org.modelmapper.AbstractConverter;
import org.modelmapper.TypeToken;

/**
 * Implementation of the {@link ProductService}.
 * See the base class for details on how it works.
 */
@SuppressFBWarnings(value = "UUF_UNUSED_FIELD", justification = "ModelMapper is used to read the values and Jackson to write")
public class ProductServiceImpl extends BaseApplicationService implements ProductService {

    private AbstractConverter<PagedResponseList<Product, FilterGroup>, MutableProductPagedList> converter;

    @Inject
    public ProductServiceImpl(@Nonnull Bus bus, @NonNull AppServerService appServerService) {
        super(bus, appServerService);
    }

    @Override
    public Trace requestProduct( @Nonnull String articleId ) {
        final Trace trace = createTrace();
        // Returns before the server answers; the article id is the only part of the resource
        // reference.
        appServerService.sendRequest(trace, Endpoint.PRODUCT_READ, new ResourceReference(articleId));

        return trace;
    }

    @Override
    public Trace requestProductByBarcode(@Nonnull final String barcode) {
        final Trace trace = createTrace();
        // Same flow as requestProduct; only the endpoint differs, and the barcode takes the place
        // of the article id.
        appServerService.sendRequest(trace, Endpoint.PRODUCT_READ_BARCODE, new ResourceReference(barcode));

        return trace;
    }

    @Override
    public Trace requestProductAccessories(
            @Nonnull final AccessoriesType accessoriesType,
            @Nonnull final String productId
    ) {

        final Trace trace = createTrace();

        // Converts the application-level accessories type to the data-layer AccessoriesType so its
        // value can be sent. The two types share a simple name, hence the fully qualified class.
        final de.prinorel.android.data.type.AccessoriesType dtoAccessoriesType = modelMapper
                .map(accessoriesType, de.prinorel.android.data.type.AccessoriesType.class);

        // The reference carries two parts: the product id first and the type's value second.
        appServerService.sendRequest(
                trace, Endpoint.PRODUCTS_ACCESSORIES_READ, new ResourceReference(productId, dtoAccessoriesType.value));
        return trace;
    }

    // the following callbacks transform the data events of the server service into the respective application events

    @Subscribe
    @SuppressWarnings("unused")
    public void onReceiveAccessoriesList(final AccessoriesListDataEvent dataEvent) {


        // A trace error, a missing response or missing data all post an event with a null list.
        // The list elements are mapped to ProductImpl, as in onReceiveProduct.
        if ( !dataEvent.hasTraceError() && dataEvent.response != null && dataEvent.response.data != null  ) {
            // An anonymous TypeToken subclass keeps the target type List<ProductImpl> at runtime,
            // which a plain List.class would lose; the callback receives the list typed by the
            // Product interface. The event is posted from the mapping callback, not from this
            // handler directly.
            modelMapperWrapper.mapAsync(dataEvent.response.data, new TypeToken<List<ProductImpl>>() {
            }.getType(), new ModelMapperWrapper.Callback<List<de.prinorel.android.application.businessobject.interfaces.product.Product>>() {
                @Override
                public void onMappingReady(@Nullable List<de.prinorel.android.application.businessobject.interfaces.product.Product> products) {
                    post(new AccessoriesListServiceEvent(dataEvent.trace, products));
                }
            });
        }
        else {
            // Listeners waiting on this trace still receive an AccessoriesListServiceEvent, with a
            // null list in place of products.
            post(new AccessoriesListServiceEvent(dataEvent.trace, null));
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onReceiveProduct(final ProductDataEvent dataEvent) {
        // Same three checks as for accessories: a trace error, no response or no data skips
        // mapping.
        if ( !dataEvent.hasTraceError() && dataEvent.response != null && dataEvent.response.data != null ) {
            // Maps the single product DTO to ProductImpl; the service event is posted from the
            // callback with the original trace.
            modelMapperWrapper.mapAsync(dataEvent.response.data, ProductImpl.class, new ModelMapperWrapper.Callback<ProductImpl>() {
                @Override
                public void onMappingReady(@Nullable ProductImpl response) {
                    post(new ProductServiceEvent(dataEvent.trace, response));
                }
            });
        }
        else {
            // A null product tells ProductServiceEvent listeners the request produced no product.
            post(new ProductServiceEvent(dataEvent.trace, null));
        }
    }
}
