/*
 * Sends requests to the app server through AppServerConnector and turns each response into an
 * event posted on the Otto bus. The constructor registers a listener on the connector, and it
 * routes successful JSON responses, successful plain-text responses and error responses to
 * separate handlers. JSON responses have their URLs rewritten, are mapped by Jackson to the
 * response class carried on the event, and get list repairs. They are then posted as the event
 * class named by that class's CorrespondingEvent annotation. Plain responses are wrapped by
 * response type. The Trace passed with each request carries notifications, analytics and errors
 * into the posted event.
 */
package de.prinorel.android.data;

import android.util.Log;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.squareup.otto.Bus;

import de.prinorel.android.data.di.modules.DataModule;
import de.prinorel.android.data.dto.CheckoutPrepareSubmit;
import de.prinorel.android.data.dto.CheckoutReopenCart;
import de.prinorel.android.data.dto.ConradPayPalAccept;
import de.prinorel.android.data.dto.ConradPayPalCancel;
import de.prinorel.android.data.dto.ConradPayPalExecute;
import de.prinorel.android.data.dto.ConradPayPalPrepare;
import de.prinorel.android.data.dto.EmptyData;
import de.prinorel.android.data.dto.PlainData;
import de.prinorel.android.data.dto.content.CartComponent;
import de.prinorel.android.data.dto.content.CheckoutDetailsComponent;
import de.prinorel.android.data.dto.form.ContentFormField;
import de.prinorel.android.data.dto.form.FormComponent;
import de.prinorel.android.data.dto.form.field.SelectionFormField;
import de.prinorel.android.data.dto.form.field.TelephoneFormField;
import de.prinorel.android.data.dto.form.field.TextFormField;
import de.prinorel.android.data.dto.form.option.ResourceOptions;
import de.prinorel.android.data.dto.order.ReferenceDetails;
import de.prinorel.android.data.error.DataError;
import de.prinorel.android.data.error.ServerResponseDataError;
import de.prinorel.android.data.event.DataErrorEvent;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.data.response.CheckoutPrepareSubmitDataResponse;
import de.prinorel.android.data.response.CheckoutReopenCartDataResponse;
import de.prinorel.android.data.response.ConradPayPalAcceptDataResponse;
import de.prinorel.android.data.response.ConradPayPalCancelDataResponse;
import de.prinorel.android.data.response.ConradPayPalExecuteDataResponse;
import de.prinorel.android.data.response.ConradPayPalPrepareDataResponse;
import de.prinorel.android.data.response.DataResponse;
import de.prinorel.android.data.response.LogEmptyDataResponse;
import de.prinorel.android.data.response.PlainDataResponse;
import de.prinorel.android.data.type.CountryType;
import de.prinorel.android.data.type.ValidatorType;
import de.prinorel.android.data.utils.UrlBuilder;
import de.prinorel.android.transport.AppServerConnector;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.Notification;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.TransportResponseListener;
import de.prinorel.android.transport.event.TransportPlainResponseEvent;
import de.prinorel.android.transport.event.TransportResponseEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import junit.framework.Assert;

import timber.log.Timber;

@SuppressFBWarnings(justification = "fix wring position reference field for reference", value = {"NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"})
public class AppServerServiceImpl implements AppServerService {

    // Tag for the android.util.Log calls; Timber calls log without it.
    private static final String TAG = AppServerServiceImpl.class.getSimpleName();

    // Responses reach the private handlers below only through the listener set on this connector
    // in the constructor.
    private final AppServerConnector appServerConnector;
    // Used in both directions: it turns request payloads into JSON trees and maps response trees
    // or strings into response models.
    private final ObjectMapper objectMapper;
    private final Bus bus;
    // Supplies the base for UrlBuilder on outgoing requests and the service and web URLs used to
    // rewrite URLs in JSON responses.
    private final UrlProvider urlProvider;

    @Inject
    public AppServerServiceImpl(@Nonnull AppServerConnector appServerConnector,
                                @Nonnull ObjectMapper objectMapper, @Nonnull Bus bus,
                                @Nonnull UrlProvider urlProvider) {
        this.appServerConnector = appServerConnector;
        this.objectMapper = objectMapper;
        this.bus = bus;
        this.urlProvider = urlProvider;

        // The listener is set before this instance can send anything, so responses to its requests
        // already have a handler.
        this.appServerConnector.setTransportResponseListener(new TransportResponseListener() {
            @Override
            public void onResponse(@Nonnull TransportResponseEvent transportEvent) {
                // A success callback must not carry a trace error; such events belong to
                // onResponseError.
                if (transportEvent.hasTraceError()) {
                    throw new IllegalArgumentException("Response reported to improper callback");
                }

                handleSuccessJsonResponse(transportEvent);
            }

            @Override
            public void onResponse(@Nonnull TransportPlainResponseEvent transportEvent) {
                // A plain event that has a trace error fails here instead of being handled as a
                // success.
                Assert.assertFalse("Must not deliver transport event with error to success handler", transportEvent.hasTraceError());
                if (transportEvent.hasTraceError()) {
                    throw new IllegalArgumentException("Plain response reported to improper callback");
                }

                handleSuccessPlainResponse(transportEvent);
            }

            @Override
            public void onResponseError(@Nonnull TransportResponseEvent transportEvent) {
                // The error path requires an error on the trace, because
                // handleErrorTransportResponse reads trace.getError() when logging.
                if (!transportEvent.hasTraceError()) {
                    throw new IllegalArgumentException("Reported response error without error");
                }

                handleErrorTransportResponse(transportEvent);
            }

        });
    }

    // Requests without data still send a body, built from an EmptyData instance.
    @Override
    public <ResourceReferenceT extends ResourceReference> void sendRequest(@Nonnull Trace trace,
                                                                           @Nonnull Endpoint endpoint,
                                                                           ResourceReferenceT resourceReference) {
        sendRequestWithPayload(trace, endpoint, resourceReference, new EmptyData());
    }

    /**
     * @param trace          A {@link de.prinorel.android.transport.Trace} to track this request lifecycle.
     * @param url            The target url
     * @param responseType   The type of the expecting response
     */
    @Override
    public <ResourceReferenceT extends ResourceReference> void sendPlainRequest(
              @Nonnull Trace trace,
              @Nonnull String url,
              @Nonnull Class<?> responseType) {
        // The URL is used exactly as given rather than built by UrlBuilder, and 0 is passed where
        // sendRequestWithPayload passes endpoint.requestMethod.
        ObjectNode payloadObject = objectMapper.valueToTree(new EmptyData());

        appServerConnector.sendPlainRequest(0, url,
                trace, responseType, payloadObject);
    }

    @Override
    public <DataRequestT, ResourceReferenceT extends ResourceReference> void sendRequestWithPayload(
            @Nonnull Trace trace,
            @Nonnull Endpoint endpoint,
            ResourceReferenceT resourceReference,
            DataRequestT data) {

        // The data must serialize to a JSON object, since the tree is held as an ObjectNode.
        String url = UrlBuilder.buildUrl(endpoint, urlProvider, resourceReference);
        ObjectNode payloadObject = objectMapper.valueToTree(data);

        appServerConnector.sendRequest(endpoint.requestMethod, url,
                trace, endpoint.responseClass, payloadObject);
    }

    // The event class is looked up first, so a mapping failure can still be reported through the
    // matching event. The repairs run only on successful responses, before the event is posted.
    private void handleSuccessJsonResponse(@Nonnull TransportResponseEvent event) {
        // URLs are rewritten in the tree before mapping, so the mapped model already holds the
        // transformed URLs.
        transformJsonUrls(event.response);
        TypeFactory typeFactory = objectMapper.getTypeFactory();
        JavaType javaType = typeFactory.constructType(event.responseDataObjectType);
        // Throws IllegalArgumentException if the response class lacks a CorrespondingEvent
        // annotation, before any parsing is tried.
        Class<?> dataEventClass = determineDataEventClass(event.responseDataObjectType);
        DataResponse dataResponse;
        try {
            // traverse() reads the tree that was just rewritten, not the raw response.
            dataResponse = objectMapper.readValue(event.response.traverse(), javaType);
        } catch (IOException mapperError) {
            Log.e(TAG, "Error while mapping json to response model, url " + event.url);
            // Null notifications leave whatever notifications the trace already holds.
            postExceptionDataEvent(dataEventClass, event.trace,
                    new DataException(new DataError(mapperError.getMessage()), mapperError), null);
            return;
        }

        if (dataResponse.success) {
            // The order matters. For [CheckoutDetailsComponent, a, b, FormComponent,
            // CartComponent], the first call finds the form at index 3. The second call then swaps
            // it to index 4, giving [.., CartComponent, FormComponent].
            fixWrongPositionReferenceFieldForReference(dataResponse.data);
            fixWrongPositionReferenceField(dataResponse.data);

            // The event class is compared by its name string, so only registration responses get
            // the country-specific field edits.
            if (dataEventClass.getName().equals("de.prinorel.android.data.event.RegistrationDataEvent")) {
                // The country comes from static state in DataModule, and only GERMANY and AUSTRIA
                // change the form.
                if (DataModule.getCountry() == CountryType.GERMANY) {
                    fixWrongRegistrationAddressDE(dataResponse.data);
                }

                if (DataModule.getCountry() == CountryType.AUSTRIA) {
                    fixWrongRegistrationAddressAT(dataResponse.data);
                }
            }

            postDataEvent(dataEventClass, event.trace, dataResponse);
        } else {
            // The public message goes into ServerResponseDataError, the private message is the
            // second DataException argument, and the server's notifications are forwarded onto the
            // trace.
            postExceptionDataEvent(dataEventClass, event.trace, new DataException(new ServerResponseDataError(dataResponse.publicErrorMessage),
                    dataResponse.privateErrorMessage), dataResponse.notifications);
        }
    }

    // Acts only when the first entry is a FormComponent with more than 20 fields. With 25 fields
    // the mobile field goes in at index 20, the old fields 20 to 24 shift to 21 to 25, and the
    // size becomes 26.
    private void fixWrongRegistrationAddressDE(Object data) {
        if (data != null && data instanceof List) {
            if (((List) data).size() > 0 && ((List) data).get(0) instanceof FormComponent) {
                if (((FormComponent) ((List) data).get(0)).formFields != null && ((FormComponent) ((List) data).get(0)).formFields.size() > 20) {
                    ((FormComponent) ((List) data).get(0)).formFields.add(20, missingMobileField());
                }
            }
        }
    }

    // Needs more than 17 fields. It replaces index 17 with the mobile field and then inserts the
    // title at index 7. The insert comes last because inserting first would shift the old index 16
    // into 17 and the remove would drop that field instead. With 20 fields the size goes 19, 20,
    // 21, and the mobile field ends at index 18.
    private void fixWrongRegistrationAddressAT(Object data) {
        if (data != null && data instanceof List) {
            if (((List) data).size() > 0 && ((List) data).get(0) instanceof FormComponent) {
                if (((FormComponent) ((List) data).get(0)).formFields != null && ((FormComponent) ((List) data).get(0)).formFields.size() > 17) {
                    ((FormComponent) ((List) data).get(0)).formFields.remove(17);
                    ((FormComponent) ((List) data).get(0)).formFields.add(17, missingMobileField());
                    ((FormComponent) ((List) data).get(0)).formFields.add(7, missingTitleField());
                }
            }
        }
    }

    // Builds a selection field named billing_title. Its pattern validator accepts exactly the two
    // option values it offers, "dr" and "prof".
    private SelectionFormField missingTitleField() {

        SelectionFormField mSelectionFormField = new SelectionFormField();
        mSelectionFormField.resourceType = "selectFormField";
        mSelectionFormField.name = "billing_title";
        mSelectionFormField.label = "Titel";
        mSelectionFormField.errorMessage = "checkout.billingaddress.form.title.errormessage";

        ContentFormField.Validator validator = new ContentFormField.Validator();

        mSelectionFormField.validators = new ArrayList<>();
        validator.pattern = "((dr)|(prof))";
        validator.type = ValidatorType.PATTERN_VALIDATOR;
        mSelectionFormField.validators.add(validator);

        mSelectionFormField.options = new ArrayList<>();
        ResourceOptions resourceOptions = new ResourceOptions();
        resourceOptions.resourceType = "option";
        resourceOptions.label = "Dr.";
        resourceOptions.value = "dr";
        mSelectionFormField.options.add(resourceOptions);

        resourceOptions = new ResourceOptions();
        resourceOptions.resourceType = "option";
        resourceOptions.label = "Prof.";
        resourceOptions.value = "prof";
        mSelectionFormField.options.add(resourceOptions);

        return mSelectionFormField;
    }

    // Builds a telephone field named billing_mobile, limited to 30 characters, with one pattern
    // validator and a German error text.
    private TelephoneFormField missingMobileField() {

        TelephoneFormField telephoneFormField = new TelephoneFormField();
        telephoneFormField.resourceType = "telFormField";
        telephoneFormField.name = "billing_mobile";
        telephoneFormField.label = "Mobil";

        telephoneFormField.validators = new ArrayList<>();
        ContentFormField.Validator validator = new ContentFormField.Validator();
        validator.pattern = "^(\\(?\\+\\d{2}\\)?)+[^\\d\\(]*(\\(\\d\\))?([^\\d\\(]*\\d[^\\d\\)]*){4,29}$|^" +
                "(\\(?00\\d{2}\\)?)+[^\\d\\(]*(\\(\\d\\))?([^\\d\\(]*\\d[^\\d\\)]*){4,29}$|^\\(?(0\\)?" +
                "[\\D\\s]*[1-9]{1})\\)?([^\\d\\+]*\\d[\\D]*){3,28}";
        validator.type = ValidatorType.PATTERN_VALIDATOR;
        telephoneFormField.validators.add(validator);

        ContentFormField.DataAttributes dataAttributes = new ContentFormField.DataAttributes();
        // The string is stored with its entity-escaped quotes exactly as written; nothing here
        // unescapes it.
        dataAttributes.itemType = "{&quot;isB2c&quot;:{&quot;jcr:primaryType&quot;:&quot;nt:unstructured&quot;,&quot;hideOnDisabled&quot;:&quot;true&quot;,&quot;pattern&quot;:&quot;b2c&quot;,&quot;class&quot;:&quot;de.prinorel.ccp.impl.components.forms.validators.PatternValidator&quot;,&quot;fieldName&quot;:&quot;billing_customerType&quot;}}";

        telephoneFormField.dataAttributes = dataAttributes;
        telephoneFormField.maxLength = 30;
        telephoneFormField.errorMessage = "Bitte geben Sie eine gültige Mobilfunknummer ein.";

        return telephoneFormField;
    }

    // Runs only on lists of exactly five entries. Index 4 wins when both index 3 and index 4 are
    // FormComponents, because it is checked last. The value 0 means no form was found, so index 0
    // is never searched.
    private void fixWrongPositionReferenceFieldForReference(Object data) {
        if (data != null && data instanceof List) {
            try {
                if (((List) data).size() == 5) {
                    int fieldForReferenceID = 0;

                    // Check in which position it is!
                    if (((List) data).get(3) instanceof FormComponent) {
                        fieldForReferenceID = 3;
                    }

                    if (((List) data).get(4) instanceof FormComponent) {
                        fieldForReferenceID = 4;
                    }

                    if (fieldForReferenceID != 0) {
                        // A null formFields list makes the loop throw NullPointerException, which
                        // is caught and logged below.
                        List<ContentFormField> list = ((FormComponent) ((List) data).get(fieldForReferenceID)).formFields;
                          for (ContentFormField formField : list) {
                                if (formField instanceof TextFormField) {
                                    if ("customersownreference".equals(((TextFormField) formField).name)) {
                                        if (((List) data).get(0) instanceof CheckoutDetailsComponent) {
                                          // A visible reference field is copied into
                                          // ReferenceDetails (maxLength, label, value) on the
                                          // CheckoutDetailsComponent at index 0 and then hidden. A
                                          // field that is already hidden is skipped, so existing
                                          // details are not overwritten.
                                          if (!((TextFormField) formField).hidden){
                                              ((CheckoutDetailsComponent) ((List) data).get(0)).referenceDetails = new ReferenceDetails(((TextFormField) formField).maxLength, ((TextFormField) formField).label, ((TextFormField) formField).value);
                                              ((TextFormField) formField).hidden = true;
                                          }
                                          }
                                    }
                                }
                          }
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a ClassCastException from an unexpected entry, is logged
                // and the list is left as changed so far.
                Timber.e("Wrong Position Reference Field", e);
            }
        }
    }

    // Fix for the customersOwnReference location.
    private void fixWrongPositionReferenceField(Object data) {

        // Swaps only when index 4 holds a CartComponent and index 3 a FormComponent, so the form
        // ends up after the cart; other shapes are left untouched.
        if (data != null && data instanceof List) {
            try {
                if (((List) data).size() == 5) {
                    if (((List) data).get(4) instanceof CartComponent) {
                        if (((List) data).get(3) instanceof FormComponent) {
                            Collections.swap((List) data, 4, 3);
                        }
                    }
                }
            } catch (Exception e) {
                Timber.e("AppServerServiceImpl: %s", "Wrong Position Reference Field", e);
            }
        }
    }

    private void fixWrongNotificationError(DataResponse dataResponse) {
        try {
            if (dataResponse.notifications != null && dataResponse.notifications.size() > 0) {
                for (Object object : dataResponse.notifications) {
                    if (((Notification) object).message.equals("service.error")) {
                        dataResponse.notifications = new ArrayList<>();
                    }
                }
            }
        } catch (Exception e) {
            Timber.e("No need conversion notifications");
        }
    }

    // The dispatch uses exact class equality, so any response type not listed, including a
    // subclass of a listed one, falls through to the plain string wrapper.
    private void handleSuccessPlainResponse(@Nonnull TransportPlainResponseEvent event) {
        Log.d(TAG, "handleSuccessJsonResponse");
        Class<?> dataEventClass = determineDataEventClass(event.responseDataObjectType);

        if (event.responseDataObjectType.equals(ConradPayPalPrepareDataResponse.class)) {
            handleConradPayPalPrepareDataResponse(event, dataEventClass);
        }  else if (event.responseDataObjectType.equals(ConradPayPalExecuteDataResponse.class)) {
            handleConradPayPalExecuteDataResponse(event, dataEventClass);
        }  else if (event.responseDataObjectType.equals(ConradPayPalAcceptDataResponse.class)) {
            handleConradPayPalAcceptDataResponse(event, dataEventClass);
        }  else if (event.responseDataObjectType.equals(ConradPayPalCancelDataResponse.class)) {
            handleConradPayPalCancelDataResponse(event, dataEventClass);
        } else if (event.responseDataObjectType.equals(CheckoutReopenCartDataResponse.class)) {
            handleCheckoutReopenCartDataResponse(event, dataEventClass);
        } else if (event.responseDataObjectType.equals(CheckoutPrepareSubmitDataResponse.class)) {
            handleCheckoutPrepareSubmitDataResponse(event, dataEventClass);
        }  else {
            // The generic case needs no parsing: the raw body becomes PlainData.string.
            handlePlainDataResponse(event, dataEventClass);
        }
    }

    // Only data is set, so postDataEvent copies the new response's default notifications and
    // analytics onto the trace.
    private void handlePlainDataResponse(@Nonnull TransportPlainResponseEvent event,
                                          Class<?> dataEventClass) {

        PlainDataResponse plainDataResponse = new PlainDataResponse();
        plainDataResponse.data = new PlainData();
        plainDataResponse.data.string = event.response;

        postDataEvent(dataEventClass, event.trace, plainDataResponse);
    }


    // Parses the body as JSON and returns true only when mapping failed. In that case an exception
    // event is posted instead of a data event.
    private boolean handleConradPayPalPrepareDataResponse(@Nonnull TransportPlainResponseEvent event,
                                                          Class<?> dataEventClass) {

        boolean isErrorCaught = false;

        ConradPayPalPrepareDataResponse conradPayPalPrepareDataResponse = new ConradPayPalPrepareDataResponse();
        try {
            ConradPayPalPrepare converted = objectMapper.readValue(event.response, ConradPayPalPrepare.class);

            conradPayPalPrepareDataResponse.data = converted;
            postDataEvent(dataEventClass, event.trace, conradPayPalPrepareDataResponse);
        } catch (IOException mapperError) {
            Log.e(TAG, "Error while mapping json to response model, url " + event.url);
            postExceptionDataEvent(dataEventClass, event.trace,
                    new DataException(new DataError(mapperError.getMessage()), mapperError), null);
            isErrorCaught = true;
        }

        return isErrorCaught;
    }

    // Same flow as the prepare handler, with ConradPayPalExecute as the target type.
    private boolean handleConradPayPalExecuteDataResponse(@Nonnull TransportPlainResponseEvent event,
                                                          Class<?> dataEventClass) {


        boolean isErrorCaught = false;

        ConradPayPalExecuteDataResponse conradPayPalExecuteDataResponse = new ConradPayPalExecuteDataResponse();
        try {
            ConradPayPalExecute converted = objectMapper.readValue(event.response, ConradPayPalExecute.class);

            conradPayPalExecuteDataResponse.data = converted;
            postDataEvent(dataEventClass, event.trace, conradPayPalExecuteDataResponse);
        } catch (IOException mapperError) {
            Log.e(TAG, "Error while mapping json to response model, url " + event.url);
            postExceptionDataEvent(dataEventClass, event.trace,
                    new DataException(new DataError(mapperError.getMessage()), mapperError), null);
            isErrorCaught = true;
        }

        return isErrorCaught;
    }

    // The body is not parsed but stored as html, and the method always returns true.
    private boolean handleConradPayPalAcceptDataResponse(@Nonnull TransportPlainResponseEvent event,
                                                         Class<?> dataEventClass) {

        ConradPayPalAcceptDataResponse conradPayPalAcceptDataResponse = new ConradPayPalAcceptDataResponse();

        //TODO - Check if the HTML is necessary?
        ConradPayPalAccept r = new ConradPayPalAccept();
        r.html = event.response;

        conradPayPalAcceptDataResponse.data = r;
        postDataEvent(dataEventClass, event.trace, conradPayPalAcceptDataResponse);

        return true;
    }

    // Stores the raw body as html without parsing and always returns true.
    private boolean handleConradPayPalCancelDataResponse(@Nonnull TransportPlainResponseEvent event,
                                                         Class<?> dataEventClass) {

        ConradPayPalCancelDataResponse conradPayPalCancelDataResponse = new ConradPayPalCancelDataResponse();

        //TODO - Check if the HTML is necessary?
        ConradPayPalCancel r = new ConradPayPalCancel();
        r.html = event.response;

        conradPayPalCancelDataResponse.data = r;
        postDataEvent(dataEventClass, event.trace, conradPayPalCancelDataResponse);

        return true;
    }

    // Stores the raw body as html without parsing and always returns true.
    private boolean handleCheckoutReopenCartDataResponse(@Nonnull TransportPlainResponseEvent event,
                                                         Class<?> dataEventClass) {

        CheckoutReopenCartDataResponse checkoutReopenCartDataResponse = new CheckoutReopenCartDataResponse();

        //TODO - Check if the HTML is necessary?
        CheckoutReopenCart r = new CheckoutReopenCart();
        r.html = event.response;

        checkoutReopenCartDataResponse.data = r;
        postDataEvent(dataEventClass, event.trace, checkoutReopenCartDataResponse);

        return true;
    }

    // Stores the raw body as html without parsing and always returns true.
    private boolean handleCheckoutPrepareSubmitDataResponse(@Nonnull TransportPlainResponseEvent event,
                                                         Class<?> dataEventClass) {

        CheckoutPrepareSubmitDataResponse checkoutPrepareSubmitDataResponse = new CheckoutPrepareSubmitDataResponse();

        CheckoutPrepareSubmit r = new CheckoutPrepareSubmit();
        r.html = event.response;

        checkoutPrepareSubmitDataResponse.data = r;
        postDataEvent(dataEventClass, event.trace, checkoutPrepareSubmitDataResponse);

        return true;
    }

    // A failure of LogEmptyDataResponse is only logged, so a failed error report produces no
    // further event. Other failures post their event with null data, and the error is carried on
    // the trace.
    private void handleErrorTransportResponse(@Nonnull TransportResponseEvent event) {
        if (event.responseDataObjectType == LogEmptyDataResponse.class) {
            Log.e(TAG, "Failed to report error to server - "
                    + event.trace.getError().getAppError());
        } else {
            Class<?> correspondingEvent = determineDataEventClass(event.responseDataObjectType);
            postDataEvent(correspondingEvent, event.trace, null);
        }
    }

    // A new transformer is built per response from the provider's current URLs, so a change in the
    // provider applies to the next response. The node may be null.
    private void transformJsonUrls(@Nullable JsonNode node) {
        String serviceUrl = urlProvider.provideServiceUrl();
        String webUrl = urlProvider.provideWebUrl();
        JsonUrlTransformer
                .newInstance(serviceUrl, webUrl)
                .transformJsonUrls(node);
    }

    // Notifications and analytics are copied onto the trace only when a response exists; with null
    // data the trace keeps its earlier values.
    private void postDataEvent(@Nonnull Class<?> targetEventClass,
                               @Nonnull Trace trace,
                               @Nullable DataResponse dataResponse) {
        if (dataResponse != null) {
            trace.setNotifications(dataResponse.notifications);
            trace.setAnalytics(dataResponse.firebaseAnalytics);
        }

        bus.post(createDataEvent(targetEventClass, trace, dataResponse));
    }

    // Posts two events in order: the specific event with null data, then a general DataErrorEvent
    // sharing the same trace and error.
    private void postExceptionDataEvent(@Nonnull Class<?> targetEventClass,
                                        @Nonnull Trace trace,
                                        @Nonnull ConradException exception, List<Notification> notifications) {
        trace.setError(exception);
        if (notifications != null) {
            trace.setNotifications(notifications);
        }

        bus.post(createDataEvent(targetEventClass, trace, null));
        bus.post(new DataErrorEvent(trace));
    }

    // Relies on the annotation's runtime retention, because it reads the annotation by reflection
    // on each response.
    private static Class<?> determineDataEventClass(@Nonnull Class<?> dataResponseClass) {
        CorrespondingEvent eventAnnotation = dataResponseClass.getAnnotation(CorrespondingEvent.class);
        if (eventAnnotation == null) {
            throw new IllegalArgumentException(dataResponseClass + "was not annotated with the event annotation. "
                    + "Don't know which event to post");
        } else {
            Class<?> eventToPost = eventAnnotation.value();
            if (eventToPost == null) {
                throw new IllegalArgumentException("Error while searching for event to post in annotation of response object");
            }

            return eventToPost;
        }
    }

    // Uses the first entry of getConstructors(), so each event class needs one public constructor
    // taking (Trace, DataResponse). Any reflection failure becomes an IllegalArgumentException
    // that propagates out of the listener callback.
    private static Object createDataEvent(@Nonnull Class<?> eventClass, @Nonnull Trace trace, @Nullable DataResponse data) {
        try {
            return eventClass.getConstructors()[0].newInstance(trace, data);
        } catch (Exception createEventError) {
            throw new IllegalArgumentException(createEventError);
        }
    }
}
