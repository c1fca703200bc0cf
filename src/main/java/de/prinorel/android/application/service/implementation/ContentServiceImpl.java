/*
 * Fetches content pages and catalogs from the app server and republishes the answers as service
 * events on the Otto bus. Each public request method creates a Trace, hands it with a ContentType
 * and a reference to requestContent, which picks the matching Endpoint, and returns the trace so
 * the caller can match the later reply. Replies come back as data events to the @Subscribe
 * handlers. Page handlers wrap the payload in a ParSysComponent and pass it to handleContent,
 * which maps it to a CompositeContentItemImpl and posts the type-specific service event with the
 * same trace. Catalog replies are first filtered by resource type and then mapped to a list of
 * CatalogImpl.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.CatalogImpl;
import de.prinorel.android.application.businessobject.immutable.content.CompositeContentItemImpl;
import de.prinorel.android.application.event.CatalogListServiceEvent;
import de.prinorel.android.application.event.ContentBonusCardPageServiceEvent;
import de.prinorel.android.application.event.ContentDataTrackingStatementServiceEvent;
import de.prinorel.android.application.event.ContentDynamicServiceEvent;
import de.prinorel.android.application.event.ContentFaqPageServiceEvent;
import de.prinorel.android.application.event.ContentFormServiceEvent;
import de.prinorel.android.application.event.ContentImprintPageServiceEvent;
import de.prinorel.android.application.event.ContentNotFoundPageServiceEvent;
import de.prinorel.android.application.event.ContentPartnerStoresServiceEvent;
import de.prinorel.android.application.event.ContentPrivacyStatementPageServiceEvent;
import de.prinorel.android.application.event.ContentProductBatteryDepositPageServiceEvent;
import de.prinorel.android.application.event.ContentProductDetailPageServiceEvent;
import de.prinorel.android.application.event.ContentProductShippingPageServiceEvent;
import de.prinorel.android.application.event.ContentProductSurchargePageServiceEvent;
import de.prinorel.android.application.event.ContentProductWarrantyPageServiceEvent;
import de.prinorel.android.application.event.ContentShopLandingPageServiceEvent;
import de.prinorel.android.application.event.ContentStoreDetailsServiceEvent;
import de.prinorel.android.application.event.ContentTermsPageServiceEvent;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.dto.Catalog;
import de.prinorel.android.data.dto.content.ParSysComponent;
import de.prinorel.android.data.event.ContentBonusCardPageDataEvent;
import de.prinorel.android.data.event.ContentCatalogDataEvent;
import de.prinorel.android.data.event.ContentDataTrackingStatementDataEvent;
import de.prinorel.android.data.event.ContentDynamicDataEvent;
import de.prinorel.android.data.event.ContentFaqDataEvent;
import de.prinorel.android.data.event.ContentFormDataEvent;
import de.prinorel.android.data.event.ContentImprintDataEvent;
import de.prinorel.android.data.event.ContentNotFoundPageDataEvent;
import de.prinorel.android.data.event.ContentPartnerStoresDataEvent;
import de.prinorel.android.data.event.ContentPrivacyStatementDataEvent;
import de.prinorel.android.data.event.ContentProductBatteryDepositPageDataEvent;
import de.prinorel.android.data.event.ContentProductDetailPageDataEvent;
import de.prinorel.android.data.event.ContentProductShippingPageDataEvent;
import de.prinorel.android.data.event.ContentProductSurchargePageDataEvent;
import de.prinorel.android.data.event.ContentProductWarrantyPageDataEvent;
import de.prinorel.android.data.event.ContentShopDataEvent;
import de.prinorel.android.data.event.ContentStoreDetailsDataEvent;
import de.prinorel.android.data.event.ContentTermsPageDataEvent;
import de.prinorel.android.data.reference.EmptyReference;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.data.type.ContentType;
import de.prinorel.android.transport.Trace;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import org.modelmapper.TypeToken;

public class ContentServiceImpl extends BaseApplicationService implements ContentService {

  /**
   * Only catalog DTOs whose resourceType equals this string exactly (case-sensitive) reach the
   * mapper; every other type is dropped in filterDtoCatalogs.
   */
  private static final String TYPE_CATALOG = "catalog";

  /**
   * Both dependencies go to the base class. The appServerService, modelMapperWrapper, post and
   * createTrace used below are reached through it, not declared here.
   */
  @Inject
  public ContentServiceImpl(@Nonnull Bus bus, @Nonnull AppServerService appServerService) {
    super(bus, appServerService);
  }

  /**
   * The trace is labelled with the content type's toString(). EmptyReference means the request
   * carries no path or id. The reply comes back through onReceiveShopContent as a
   * ContentShopLandingPageServiceEvent with this same trace.
   */
  @Override
  public Trace requestShopLandingPage() {
    Trace trace = createTrace(ContentType.SHOP_LANDING_PAGE.toString());
    requestContent(trace, ContentType.SHOP_LANDING_PAGE, new EmptyReference());
    return trace;
  }

  /**
   * Same pattern as the landing page. The reply arrives via onReceiveFaqContent and is posted as a
   * ContentFaqPageServiceEvent.
   */
  @Override
  public Trace requestFaqPage() {
    Trace trace = createTrace(ContentType.FAQ_PAGE.toString());
    requestContent(trace, ContentType.FAQ_PAGE, new EmptyReference());
    return trace;
  }

  /**
   * The reply arrives via onReceiveNotFoundContent and is posted as a
   * ContentNotFoundPageServiceEvent carrying this trace.
   */
  @Override
  public Trace requestNotFoundPage() {
    Trace trace = createTrace(ContentType.NOT_FOUND_PAGE.toString());
    requestContent(trace, ContentType.NOT_FOUND_PAGE, new EmptyReference());
    return trace;
  }

  /**
   * The reply arrives via onReceiveTermsContent and is posted as a ContentTermsPageServiceEvent.
   */
  @Override
  public Trace requestTermsPage() {
    Trace trace = createTrace(ContentType.TERMS_PAGE.toString());
    requestContent(trace, ContentType.TERMS_PAGE, new EmptyReference());
    return trace;
  }

  /**
   * The reply arrives via onReceiveBonusCardPageContent and is posted as a
   * ContentBonusCardPageServiceEvent.
   */
  @Override
  public Trace requestBonusCardPage() {
    Trace trace = createTrace(ContentType.BONUS_CARD_PAGE.toString());
    requestContent(trace, ContentType.BONUS_CARD_PAGE, new EmptyReference());
    return trace;
  }

  /**
   * The DATA_TRACKING_PAGE type is answered by onReceiveDataTrackingStatementContent, which posts
   * a ContentDataTrackingStatementServiceEvent.
   */
  @Override
  public Trace requestDataTrackingStatementPage() {
    Trace trace = createTrace(ContentType.DATA_TRACKING_PAGE.toString());
    requestContent(trace, ContentType.DATA_TRACKING_PAGE, new EmptyReference());
    return trace;
  }

  /**
   * The reply arrives via onReceivePrivacyStatementContent and is posted as a
   * ContentPrivacyStatementPageServiceEvent.
   */
  @Override
  public Trace requestPrivacyStatementPage() {
    Trace trace = createTrace(ContentType.PRIVACY_STATEMENT_PAGE.toString());
    requestContent(trace, ContentType.PRIVACY_STATEMENT_PAGE, new EmptyReference());
    return trace;
  }

  /**
   * The reply arrives via onReceiveImprintContent and is posted as a
   * ContentImprintPageServiceEvent.
   */
  @Override
  public Trace requestImprintPage() {
    Trace trace = createTrace(ContentType.IMPRINT_PAGE.toString());
    requestContent(trace, ContentType.IMPRINT_PAGE, new EmptyReference());
    return trace;
  }

  /**
   * The caller's path is wrapped in a ResourceReference and forwarded unchanged to the partner
   * stores endpoint. The reply comes back as a ContentPartnerStoresServiceEvent.
   */
  @Override
  public Trace requestPartnerStoresPage(@Nonnull String path) {
    Trace trace = createTrace(ContentType.PARTNER_STORES_PAGE.toString());
    requestContent(trace, ContentType.PARTNER_STORES_PAGE, new ResourceReference(path));
    return trace;
  }

  /**
   * The product number becomes the single-value ResourceReference for the product detail endpoint.
   * The reply is posted as a ContentProductDetailPageServiceEvent.
   */
  @Override
  public Trace requestProductDetailPage(@Nonnull String productNumber) {
    Trace trace = createTrace(ContentType.PRODUCT_DETAIL_PAGE.toString());
    requestContent(trace, ContentType.PRODUCT_DETAIL_PAGE, new ResourceReference(productNumber));
    return trace;
  }

  /**
   * This overload uses PRODUCT_DETAIL_BY_STORE_PAGE and its own endpoint, and puts both values
   * into one ResourceReference in the order product number, store id. handleContent posts nothing
   * for this type, and no handler in this class passes it there.
   */
  @Override
  public Trace requestProductDetailPage(@Nonnull String productNumber, @Nonnull String storeId) {
    Trace trace = createTrace(ContentType.PRODUCT_DETAIL_BY_STORE_PAGE.toString());
    requestContent(trace, ContentType.PRODUCT_DETAIL_BY_STORE_PAGE, new ResourceReference(productNumber, storeId));
    return trace;
  }

  /**
   * STORE_CONTENT is answered by onReceiveStoreDetailsContent, which posts a
   * ContentStoreDetailsServiceEvent.
   */
  @Override
  public Trace requestStoreDetails(@Nonnull String path) {
    Trace trace = createTrace(ContentType.STORE_CONTENT.toString());
    requestContent(trace, ContentType.STORE_CONTENT, new ResourceReference(path));
    return trace;
  }

  /**
   * FORM_CONTENT is routed to the CONTENT_CHECKOUT_FORM_READ endpoint in requestContent. The
   * answer comes back as a ContentFormServiceEvent.
   */
  @Override
  public Trace requestForm(@Nonnull String path) {
    Trace trace = createTrace(ContentType.FORM_CONTENT.toString());
    requestContent(trace, ContentType.FORM_CONTENT, new ResourceReference(path));
    return trace;
  }

  /**
   * Unlike the other request methods, this one labels the trace with an empty string instead of
   * the content type's name. Callers therefore have to tell dynamic requests apart by the returned
   * trace object.
   */
  @Override
  public Trace requestDynamicContent(@Nonnull String dynamicPath) {
    Trace trace = createTrace("");
    requestContent(trace, ContentType.DYNAMIC_CONTENT, new ResourceReference(dynamicPath));
    return trace;
  }

  /**
   * The path is sent to the product shipping endpoint. The reply is posted as a
   * ContentProductShippingPageServiceEvent.
   */
  @Override
  public Trace requestProductShippingInformation(@Nonnull String path) {
    Trace trace = createTrace(ContentType.PRODUCT_SHIPPING_CONTENT.toString());
    requestContent(trace, ContentType.PRODUCT_SHIPPING_CONTENT, new ResourceReference(path));
    return trace;
  }

  /**
   * The path is sent to the product warranty endpoint. The reply is posted as a
   * ContentProductWarrantyPageServiceEvent.
   */
  @Override
  public Trace requestProductWarrantyInformation(@Nonnull String path) {
    Trace trace = createTrace(ContentType.PRODUCT_WARRANTY_CONTENT.toString());
    requestContent(trace, ContentType.PRODUCT_WARRANTY_CONTENT, new ResourceReference(path));
    return trace;
  }

  /**
   * The path is sent to the battery deposit endpoint. The reply is posted as a
   * ContentProductBatteryDepositPageServiceEvent.
   */
  @Override
  public Trace requestProductBatteryDepositInformation(@Nonnull String path) {
    Trace trace = createTrace(ContentType.PRODUCT_BATTERY_DEPOSIT_CONTENT.toString());
    requestContent(trace, ContentType.PRODUCT_BATTERY_DEPOSIT_CONTENT, new ResourceReference(path));
    return trace;
  }

  /**
   * PRODUCT_SURCHARGE_CONTENT is answered by onReceiveProductSurchargeContent, which posts a
   * ContentProductSurchargePageServiceEvent.
   */
  @Override
  public Trace requestSurchargeInformation(@Nonnull String path) {
    Trace trace = createTrace(ContentType.PRODUCT_SURCHARGE_CONTENT.toString());
    requestContent(trace, ContentType.PRODUCT_SURCHARGE_CONTENT, new ResourceReference(path));
    return trace;
  }

  /**
   * Uses name() instead of toString() for the label. For an enum these give the same text unless
   * ContentType overrides toString(). Catalogs skip handleContent and are answered by
   * onReceiveCatalogContent.
   */
  @Override
  public Trace requestCatalogs() {
    Trace trace = createTrace(ContentType.CATALOGS.name());
    requestContent(trace, ContentType.CATALOGS, new EmptyReference());
    return trace;
  }

  /**
   * Maps only when there is no trace error, a response and a data list. In every other case it
   * still posts a CatalogListServiceEvent with a null list, so a caller waiting on the trace
   * always gets an answer.
   */
  @Subscribe
  public void onReceiveCatalogContent(final ContentCatalogDataEvent event) {
    if (!event.hasTraceError() && (event.response != null) && (event.response.data != null)) {
      // The anonymous TypeToken subclass keeps the generic type List<CatalogImpl>, which erasure
      // would otherwise lose. Example: data [A with resourceType "catalog", null, B with "flyer"]
      // is filtered to [A], so the callback receives a one-element list.
      modelMapperWrapper.mapAsync(filterDtoCatalogs(event.response.data), new TypeToken<List<CatalogImpl>>() {}.getType(),
        new ModelMapperWrapper.Callback<List<CatalogImpl>>() {
          @Override
          public void onMappingReady(@Nullable List<CatalogImpl> response) {
            // event is final so the callback can capture it. The list event carries the same trace
            // as the incoming data event.
            post(new CatalogListServiceEvent(event.trace, response));
          }
        });
    } else {
      // A trace error, a missing response or missing data all end here with a null list.
      post(new CatalogListServiceEvent(event.trace, null));
    }
  }

  /**
   * Unlike the catalog handler, this one does not check response.data for null. On a trace error
   * or a null response it builds a ParSysComponent with null data, and that is still mapped and
   * posted, so subscribers always get an event for the trace.
   */
  @Subscribe
  public void onReceiveShopContent(ContentShopDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      // Every page handler uses the same component name, "parsys", for the wrapped payload.
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    // The content type is fixed per handler. It decides which service event handleContent posts,
    // here the shop landing page event.
    handleContent(dataEvent.trace, ContentType.SHOP_LANDING_PAGE, parSysComponent);
  }

  @Subscribe
  public void onReceiveImprintContent(ContentImprintDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.IMPRINT_PAGE, parSysComponent);
  }

  /**
   * Follows the same wrap-then-map pattern as onReceiveShopContent, only the content type passed
   * to handleContent differs.
   */
  @Subscribe
  public void onReceiveTermsContent(ContentTermsPageDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.TERMS_PAGE, parSysComponent);
  }

  @Subscribe
  public void onReceiveFaqContent(ContentFaqDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.FAQ_PAGE, parSysComponent);
  }

  @Subscribe
  public void onReceiveBonusCardPageContent(ContentBonusCardPageDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.BONUS_CARD_PAGE, parSysComponent);
  }

  @Subscribe
  public void onReceivePrivacyStatementContent(ContentPrivacyStatementDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.PRIVACY_STATEMENT_PAGE, parSysComponent);
  }

  @Subscribe
  public void onReceiveDataTrackingStatementContent(ContentDataTrackingStatementDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.DATA_TRACKING_PAGE, parSysComponent);
  }

  @Subscribe
  public void onReceiveNotFoundContent(ContentNotFoundPageDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.NOT_FOUND_PAGE, parSysComponent);
  }

  /**
   * Handles replies for the single-argument product detail request only. It always passes
   * PRODUCT_DETAIL_PAGE, never the by-store type.
   */
  @Subscribe
  public void onReceiveProductDetailPageContent(ContentProductDetailPageDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.PRODUCT_DETAIL_PAGE, parSysComponent);
  }

  @Subscribe
  public void onReceivePartnerStoresContent(ContentPartnerStoresDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.PARTNER_STORES_PAGE, parSysComponent);
  }

  /**
   * The data event is named store details, but it maps to ContentType.STORE_CONTENT.
   */
  @Subscribe
  public void onReceiveStoreDetailsContent(ContentStoreDetailsDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.STORE_CONTENT, parSysComponent);
  }

  @Subscribe
  public void onReceiveProductShippingPageContent(ContentProductShippingPageDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.PRODUCT_SHIPPING_CONTENT, parSysComponent);
  }

  @Subscribe
  public void onReceiveProductWarrantyContent(ContentProductWarrantyPageDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.PRODUCT_WARRANTY_CONTENT, parSysComponent);
  }

  @Subscribe
  public void onReceiveProductBatteryDepositContent(ContentProductBatteryDepositPageDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.PRODUCT_BATTERY_DEPOSIT_CONTENT, parSysComponent);
  }

  @Subscribe
  public void onReceiveProductSurchargeContent(ContentProductSurchargePageDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.PRODUCT_SURCHARGE_CONTENT, parSysComponent);
  }

  /**
   * Receives the answer to requestForm, which was sent to the checkout form endpoint.
   */
  @Subscribe
  public void onReceiveFormContent(ContentFormDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.FORM_CONTENT, parSysComponent);
  }

  /**
   * Dynamic content is wrapped the same way. The trace here is the one created with an empty label
   * in requestDynamicContent.
   */
  @Subscribe
  public void onReceiveDynamicContent(ContentDynamicDataEvent dataEvent) {
    final ParSysComponent parSysComponent;

    if (!dataEvent.hasTraceError() && (dataEvent.response != null)) {
      parSysComponent = new ParSysComponent("parsys", dataEvent.response.data);
    } else {
      parSysComponent = new ParSysComponent("parsys", null);
    }

    handleContent(dataEvent.trace, ContentType.DYNAMIC_CONTENT, parSysComponent);
  }

  /**
   * Single point that translates a ContentType into an Endpoint; the trace and reference are
   * forwarded unchanged. EmptyReference is accepted here because it is a ResourceReference
   * subtype.
   */
  private void requestContent(@Nonnull Trace trace, @Nonnull ContentType contentType, @Nonnull ResourceReference reference) {
    switch (contentType) {
      case SHOP_LANDING_PAGE:
        appServerService.sendRequest(trace, Endpoint.CONTENT_SHOP_READ, reference);
        break;
      case NOT_FOUND_PAGE:
        appServerService.sendRequest(trace, Endpoint.CONTENT_NOT_FOUND_PAGE_READ, reference);
        break;
      case FAQ_PAGE:
        appServerService.sendRequest(trace, Endpoint.CONTENT_FAQ_READ, reference);
        break;
      case TERMS_PAGE:
        appServerService.sendRequest(trace, Endpoint.CONTENT_TERMS_READ, reference);
        break;
      case BONUS_CARD_PAGE:
        appServerService.sendRequest(trace, Endpoint.CONTENT_BONUS_CARD_PAGE_READ, reference);
        break;
      case DATA_TRACKING_PAGE:
        appServerService.sendRequest(trace, Endpoint.CONTENT_DATA_TRACKING_READ, reference);
        break;
      case PRIVACY_STATEMENT_PAGE:
        appServerService.sendRequest(trace, Endpoint.CONTENT_PRIVACY_STATEMENT_READ, reference);
        break;
      case IMPRINT_PAGE:
        appServerService.sendRequest(trace, Endpoint.CONTENT_IMPRINT_READ, reference);
        break;
      case PARTNER_STORES_PAGE:
        appServerService.sendRequest(trace, Endpoint.CONTENT_PARTNER_STORES_READ, reference);
        break;
      case CATALOGS:
        appServerService.sendRequest(trace, Endpoint.CONTENT_CATALOGS_READ, reference);
        break;
      case PRODUCT_DETAIL_PAGE:
        appServerService.sendRequest(trace, Endpoint.CONTENT_PRODUCT_DETAIL_PAGE_READ, reference);
        break;
      case PRODUCT_DETAIL_BY_STORE_PAGE:
        appServerService.sendRequest(trace, Endpoint.CONTENT_PRODUCT_DETAIL_BY_STORE_PAGE_READ, reference);
        break;
      case PRODUCT_SHIPPING_CONTENT:
        appServerService.sendRequest(trace, Endpoint.CONTENT_PRODUCT_SHIPPING_PAGE_READ, reference);
        break;
      case PRODUCT_WARRANTY_CONTENT:
        appServerService.sendRequest(trace, Endpoint.CONTENT_PRODUCT_WARRANTY_PAGE_READ, reference);
        break;
      case PRODUCT_BATTERY_DEPOSIT_CONTENT:
        appServerService.sendRequest(trace, Endpoint.CONTENT_PRODUCT_BATTERY_DEPOSIT_PAGE_READ, reference);
        break;
      case PRODUCT_SURCHARGE_CONTENT:
        appServerService.sendRequest(trace, Endpoint.CONTENT_PRODUCT_SURCHARGE_PAGE_READ, reference);
        break;
      case STORE_CONTENT:
        appServerService.sendRequest(trace, Endpoint.CONTENT_STORE_CONTENT_READ, reference);
        break;
      case FORM_CONTENT:
        appServerService.sendRequest(trace, Endpoint.CONTENT_CHECKOUT_FORM_READ, reference);
        break;
      case DYNAMIC_CONTENT:
        appServerService.sendRequest(trace, Endpoint.CONTENT_DYNAMIC_READ, reference);
        break;
      default:
        // Any ContentType not listed above throws synchronously into the public request method,
        // after its trace was created, so that method returns no trace.
        throw new UnsupportedOperationException(contentType + " is not implemented yet");
    }
  }

  /**
   * Shared tail of every page handler. trace and contentType are final because the mapping
   * callback captures them and reads them only when the result is ready.
   */
  private void handleContent(@Nonnull final Trace trace, @Nonnull final ContentType contentType, @Nonnull ParSysComponent dtoComponent) {
    // The callback gets the mapped CompositeContentItemImpl or null, and the switch picks the
    // event class. Every posted event carries the original trace.
    modelMapperWrapper.mapAsync(dtoComponent, CompositeContentItemImpl.class, new ModelMapperWrapper.Callback<CompositeContentItemImpl>() {
      @Override
      public void onMappingReady(@Nullable CompositeContentItemImpl content) {
        switch (contentType) {
          case SHOP_LANDING_PAGE:
            post(new ContentShopLandingPageServiceEvent(trace, content));
            break;
          case NOT_FOUND_PAGE:
            post(new ContentNotFoundPageServiceEvent(trace, content));
            break;
          case FAQ_PAGE:
            post(new ContentFaqPageServiceEvent(trace, content));
            break;
          case TERMS_PAGE:
            post(new ContentTermsPageServiceEvent(trace, content));
            break;
          case BONUS_CARD_PAGE:
            post(new ContentBonusCardPageServiceEvent(trace, content));
            break;
          case DATA_TRACKING_PAGE:
            post(new ContentDataTrackingStatementServiceEvent(trace, content));
            break;
          case PRIVACY_STATEMENT_PAGE:
            post(new ContentPrivacyStatementPageServiceEvent(trace, content));
            break;
          case IMPRINT_PAGE:
            post(new ContentImprintPageServiceEvent(trace, content));
            break;
          case PARTNER_STORES_PAGE:
            post(new ContentPartnerStoresServiceEvent(trace, content));
            break;
          // No handler in this class calls handleContent with CATALOGS. Catalogs are mapped and
          // posted in onReceiveCatalogContent instead.
          case CATALOGS:
            //no op
            break;
          // No handler in this class passes this type either, so a by-store product detail reply
          // is never posted from here.
          case PRODUCT_DETAIL_BY_STORE_PAGE:
            //no op
            break;
          case PRODUCT_DETAIL_PAGE:
            post(new ContentProductDetailPageServiceEvent(trace, content));
            break;
          case PRODUCT_SHIPPING_CONTENT:
            post(new ContentProductShippingPageServiceEvent(trace, content));
            break;
          case PRODUCT_WARRANTY_CONTENT:
            post(new ContentProductWarrantyPageServiceEvent(trace, content));
            break;
          case PRODUCT_BATTERY_DEPOSIT_CONTENT:
            post(new ContentProductBatteryDepositPageServiceEvent(trace, content));
            break;
          case PRODUCT_SURCHARGE_CONTENT:
            post(new ContentProductSurchargePageServiceEvent(trace, content));
            break;
          case STORE_CONTENT:
            post(new ContentStoreDetailsServiceEvent(trace, content));
            break;
          case FORM_CONTENT:
            post(new ContentFormServiceEvent(trace, content));
            break;
          case DYNAMIC_CONTENT:
            post(new ContentDynamicServiceEvent(trace, content));
            break;
          // A type reaching this point throws inside the mapping callback rather than in the
          // handler that called handleContent.
          default:
            throw new IllegalArgumentException("The component could not be mapped to any component type. probably a missing if statement?");
        }
      }
    });
  }

  /**
   * Returns null for null input. Otherwise it returns a new list, sized to the input, that keeps
   * the input order. The shown caller already rules out null, so only the copying branch runs from
   * there.
   */
  private List<Catalog> filterDtoCatalogs(@Nullable List<Catalog> catalogDTOs) {
    List<Catalog> result;

    if (catalogDTOs == null) {
      result = null;
    } else {
      result = new ArrayList<>(catalogDTOs.size());
      for (Catalog catalogDto : catalogDTOs) {
        // Null entries are skipped. Putting the constant first makes a null resourceType give
        // false instead of a NullPointerException.
        if ((catalogDto != null) && TYPE_CATALOG.equals(catalogDto.resourceType)) {
          result.add(catalogDto);
        }
      }
    }

    return result;
  }
}
