/*
 * Drives the checkout as a chain of asynchronous service requests whose replies arrive on the
 * event bus. Each request's trace id is kept in one of three fields, and each subscriber acts only
 * on the reply whose id matches, then clears that field. A status reply leads to a form request
 * for the next step, and the form reply goes to the callback as a CheckoutStep. Posting form data
 * either starts a new status check or reports field errors. The current step lives in
 * mCheckoutStatus and travels with every error, and both setCheckoutProcessCallback and activate
 * must run before replies arrive.
 */
package de.prinorel.android.presentation.manager;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.event.CheckoutServiceEvent;
import de.prinorel.android.application.event.ContentFormServiceEvent;
import de.prinorel.android.application.event.FormServiceEvent;
import de.prinorel.android.application.service.interfaces.CheckoutService;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.event.CheckoutPrepareSubmitEvent;
import de.prinorel.android.data.event.CheckoutReopenCartEvent;
import de.prinorel.android.data.response.CheckoutPrepareSubmitDataResponse;
import de.prinorel.android.data.response.CheckoutReopenCartDataResponse;
import de.prinorel.android.presentation.checkout.CheckoutProcessCallback;
import de.prinorel.android.presentation.checkout.CheckoutStatus;
import de.prinorel.android.presentation.checkout.CheckoutStep;
import de.prinorel.android.presentation.checkout.CheckoutStepPresentationError;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.transport.ConradException;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import timber.log.Timber;

public class CheckoutProcessManagerImpl implements CheckoutProcessManager {

    @Inject
    Bus mBus;
    @Inject
    CheckoutService mCheckoutService;
    @Inject
    ContentService mContentService;
    @Inject
    FormService mFormService;
    @Inject
    ConfigurationManager mConfigurationManager;
    @Inject
    ErrorController mErrorController;
    @Inject UrlProvider mUrlProvider;

    /**
     * Receives every step update, notification and error; the subscribers dereference it without a
     * null check, so it must be set before any matching reply arrives.
     */
    private CheckoutProcessCallback mCheckoutProcessCallback;

    /**
     * The step currently in progress, set by processCheckoutStep or derived from a status reply,
     * and passed along with every error.
     */
    private CheckoutStatus mCheckoutStatus = CheckoutStatus.NotInitialized;
    /**
     * Trace id of the outstanding form-content request, set to 0 once its reply has been handled.
     */
    private int mContentFormTraceId;
    /**
     * Trace id of the outstanding status or initialization request; a newer request overwrites it,
     * so only the reply to the most recent one is handled.
     */
    private int mCheckoutTraceId;
    /**
     * Trace id of the outstanding form post, cleared the same way as the other two.
     */
    private int mFormServiceTraceId;

    @Inject
    public CheckoutProcessManagerImpl() {}

    public void setCheckoutProcessCallback(@NonNull CheckoutProcessCallback callback) {
        mCheckoutProcessCallback = callback;
    }

    @Override
    public void activate() {
        // Registering lets the subscribers below receive replies. The configuration step then
        // updates the step paths held by CheckoutStatus itself, which every user of that type
        // shares, and it is skipped while no configuration is available.
        mBus.register(this);
        Configuration configuration = mConfigurationManager.getConfiguration();
        if (configuration != null) {
            CheckoutStatus.updatePathWithConfiguration(configuration);
        }
    }

    @Override
    public void deactivate() {
        mBus.unregister(this);
    }

    @Override
    public void checkStatus() {
        mCheckoutTraceId = mCheckoutService.requestCheckoutInformation().id;
    }

    @Override
    public void initializeCheckoutProcess(boolean isAuthorized) {
        // Authorized users may always start. Anonymous users may start only when a configuration
        // exists, has features and enables anonymous checkout; otherwise an
        // IllegalArgumentException is thrown. Both branches keep only the initialization's trace
        // id, so the stores-information reply is not handled here.
        Configuration configuration = mConfigurationManager.getConfiguration();
        if (isAuthorized) {
            mCheckoutService.requestCheckoutStoresInformation();
            mCheckoutTraceId = mCheckoutService.requestCheckoutInitialization().id;
        } else if (configuration != null && configuration.getFeatures() != null
                && configuration.getFeatures().hasAnonymousCheckout()) {
            mCheckoutTraceId = mCheckoutService.requestCheckoutInitialization().id;
            mCheckoutService.requestCheckoutStoresInformation();
        } else {
            throw new IllegalArgumentException("anonymous checkout is not possible in this country. Make the user log in before calling the checkout or don't display the checkout button");
        }
    }

    @Override
    public void postData(@Nonnull Map<String, Object> formFieldValues) {
        mFormServiceTraceId = mFormService.postFormData(formFieldValues).id;
    }

    @Override
    public void processCheckoutStep(@Nonnull CheckoutStatus status) {
        // The status is stored before the form is requested, so the form reply and any error are
        // tagged with this step.
        mCheckoutStatus = status;
        mContentFormTraceId = mContentService.requestForm(status.getPath()).id;
    }

    @Override
    public CheckoutStatus getCheckoutPreviousStep(CheckoutStatus checkoutStatus) {
        // Only steps after CheckoutAddress have a previous step, the one with the next lower
        // ordinal. For example, a status two places after CheckoutAddress yields the one right
        // after it, while CheckoutAddress, anything before it and null give null.
        if (checkoutStatus != null && checkoutStatus.ordinal() > CheckoutStatus.CheckoutAddress.ordinal()) {
            return CheckoutStatus.fromOrdinal(checkoutStatus.ordinal() - 1);
        }
        else return null;
    }

    @Override
    public void reopenCart() {
        // A null path means the URL provider could not supply the endpoint. The service URL is
        // logged and the reopen/submit chain stops without any callback.
        String reopenCartPath = mUrlProvider.provideReopenCartPath();
        if (reopenCartPath == null) {
            Timber.e(String.format("Cannot reopen the cart, URLProvider serves wrong backend endpoint URL: %s", mUrlProvider.provideRestServiceUrl()));
        } else {
            // The reply comes back as a CheckoutReopenCartEvent, which starts prepareSubmit and
            // then a status check.
            mFormService.sendPlainRequest(reopenCartPath, CheckoutReopenCartDataResponse.class);
        }
    }

    @Override
    public void prepareSubmit() {
        // Same null handling as reopenCart; a successful reply comes back as a
        // CheckoutPrepareSubmitEvent, which starts a status check.
        String prepareSubmitPath = mUrlProvider.providePrepareSubmitPath();
        if (prepareSubmitPath == null) {
            Timber.e(String.format("Cannot prepare submit, URLProvider serves wrong backend endpoint URL: %s", mUrlProvider.provideRestServiceUrl()));
        } else {
            mFormService.sendPlainRequest(prepareSubmitPath, CheckoutPrepareSubmitDataResponse.class);
        }
    }

    @Subscribe
    public void onReceiveCheckoutInformation(@NonNull CheckoutServiceEvent checkoutServiceEvent) {
        // Replies to other requests share this event type and are ignored because their trace ids
        // differ.
        if (checkoutServiceEvent.trace.id == mCheckoutTraceId) {
            mCheckoutTraceId = 0;

            // Notifications are forwarded before any error handling, so the callback sees them
            // even when the request failed.
            mCheckoutProcessCallback.onNotificationsReceived(checkoutServiceEvent);

            ConradException conradException = checkoutServiceEvent.trace.getError();

            if (conradException != null) {
                mCheckoutProcessCallback.onCheckoutErrorOccurred(mCheckoutStatus, conradException.getAppError());
            } else {
                // A reply without an error must carry checkout information; a missing one is
                // thrown as a broken layer chain.
                if (checkoutServiceEvent.checkoutInformation == null) {
                    throw new IllegalArgumentException("event.checkoutInformation should not be null. Check the chain from transport-data-application-presentation layer");
                }
                // A non-empty next-step path moves the process to that step and fetches its form.
                // An empty or null path ends the checkout, which the callback sees as a null step
                // update.
                if (!TextUtils.isEmpty(checkoutServiceEvent.checkoutInformation.getNextCheckoutStepPath())) {
                    mCheckoutStatus = CheckoutStatus.fromCheckoutInformation(checkoutServiceEvent.checkoutInformation);
                    mContentFormTraceId = mContentService.requestForm(mCheckoutStatus.getPath()).id;
                } else {
                    // We're done with the checkout.
                    mCheckoutProcessCallback.onCheckStepUpdate(null);
                }
            }
        }
    }

    @Subscribe
    public void onReceiveCheckoutFormContent(@Nonnull ContentFormServiceEvent contentFormServiceEvent) {
        // Same trace-id matching and clearing as for the status reply.
        if (contentFormServiceEvent.trace.id == mContentFormTraceId) {
            mContentFormTraceId = 0;

            mCheckoutProcessCallback.onNotificationsReceived(contentFormServiceEvent);

            ConradException conradException = contentFormServiceEvent.trace.getError();
            if (conradException != null) {
                mCheckoutProcessCallback.onCheckoutErrorOccurred(mCheckoutStatus, conradException.getAppError());
            } else {
                if (contentFormServiceEvent.content == null) {
                    throw new IllegalArgumentException("event.contentComponent should not be null. Check the chain from transport-data-application-presentation layer");
                }
                // The form content is paired with the step that was current when the form was
                // requested, and the callback receives that pair.
                CheckoutStep checkoutContent = new CheckoutStep(mCheckoutStatus, contentFormServiceEvent.content);
                mCheckoutProcessCallback.onCheckStepUpdate(checkoutContent);
            }
        }
    }

    @Subscribe
    public void onReceiveFormResult(@Nonnull FormServiceEvent formServiceEvent) {
        if (formServiceEvent.trace.id == mFormServiceTraceId) {
            mFormServiceTraceId = 0;

            mCheckoutProcessCallback.onNotificationsReceived(formServiceEvent);

            ConradException conradException = formServiceEvent.trace.getError();
            if (conradException != null) {
                mCheckoutProcessCallback.onCheckoutErrorOccurred(mCheckoutStatus, conradException.getAppError());
            } else {
                // Accepted data leads to a fresh status check, and its reply picks the next step.
                // Rejected data must name the wrong fields, which are reported with the index one
                // below the current step's ordinal; ordinal 3, for example, gives index 2.
                if (!formServiceEvent.hasErrors) {
                    checkStatus();
                } else if (formServiceEvent.wrongFields == null) {
                    throw new IllegalArgumentException("event.wrongFields should not be null. Check the chain of backend calls");
                } else {
                    mCheckoutProcessCallback.onCheckoutErrorOccurred(mCheckoutStatus,
                            new CheckoutStepPresentationError(mCheckoutStatus.ordinal() - 1, formServiceEvent.wrongFields));
                }
            }
        }
    }

    /**
     * Unlike the handlers above, these two do not compare trace ids, so any reopen-cart or
     * prepare-submit reply on the bus moves the chain on.
     */
    @Subscribe
    public void onReceiveCheckoutReopenCart(@Nonnull CheckoutReopenCartEvent checkoutReopenCartEvent) {
        prepareSubmit();
    }

    /**
     * A prepare-submit reply ends the chain with a status check, which returns to the normal step
     * flow.
     */
    @Subscribe
    public void onReceiveCheckoutReopenCart(@Nonnull CheckoutPrepareSubmitEvent checkoutPrepareSubmitEvent) {
        checkStatus();
    }
}
