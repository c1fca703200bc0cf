/*
 * Runs the multi-step checkout screen: it decides at start-up whether to restore a saved step,
 * start checkout directly, or first refresh login state and possibly open the sign-in screen, and
 * then shows each step the checkout process manager reports through the CheckoutProcessCallback
 * methods in one CheckoutFormFragment. Event-bus handlers, active only between onStart and onStop,
 * feed address suggestions into the form and drive the direct PayPal payment through its prepare,
 * authorize, execute and accept stages; the authorize result comes back through onNewIntent as a
 * return URL, which is turned into a bus event. Navigation back is routed through
 * onCheckoutGoBack, which picks among leaving, a confirmation popup, reopening the cart or
 * stepping back, according to the current step's status. Status comparisons use CheckoutStatus and
 * payment-state ordinals, so they depend on the declaration order of those enums.
 */
package de.prinorel.android.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.account.AddressImpl;
import de.prinorel.android.application.businessobject.immutable.content.CheckoutDetailsItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.CompositeContentItemImpl;
import de.prinorel.android.application.businessobject.immutable.content.OrderItemImpl;
import de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl;
import de.prinorel.android.application.businessobject.interfaces.Authentication;
import de.prinorel.android.application.businessobject.interfaces.cart.Cart;
import de.prinorel.android.application.businessobject.interfaces.content.CheckoutDetailsItem;
import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.OrderConfirmationItem;
import de.prinorel.android.application.businessobject.mutable.content.MutableCompositeContentItem;
import de.prinorel.android.application.businessobject.mutable.content.MutableOrderItem;
import de.prinorel.android.application.event.AddressSuggestionServiceEvent;
import de.prinorel.android.application.event.AuthenticationServiceEvent;
import de.prinorel.android.application.event.ChangeAddressServiceEvent;
import de.prinorel.android.application.event.ConradPayPalDataServiceEvent;
import de.prinorel.android.application.service.implementation.analytics.AnalyticsOrderHelper;
import de.prinorel.android.application.service.implementation.analytics.EventParameterBuilder;
import de.prinorel.android.application.service.interfaces.AddressSuggestionService;
import de.prinorel.android.application.service.interfaces.AuthenticationService;
import de.prinorel.android.application.service.interfaces.ConradPayPalService;
import de.prinorel.android.application.service.interfaces.FirebaseDBService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.checkout.CheckoutProcessCallback;
import de.prinorel.android.presentation.checkout.CheckoutStatus;
import de.prinorel.android.presentation.checkout.CheckoutStep;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.checkout.CheckoutFormFragment;
import de.prinorel.android.presentation.fragment.checkout.CheckoutFormFragment_;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.CheckoutProcessManager;
import de.prinorel.android.presentation.manager.OrdersManager;
import de.prinorel.android.presentation.utils.ErrorTextHandler;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.view.ShadowApplier;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.CartView;
import de.prinorel.android.presentation.view.CheckoutDetailsView;
import de.prinorel.android.presentation.view.DeliveryView;
import de.prinorel.android.presentation.view.DirectPayPalView;
import de.prinorel.android.presentation.view.PaymentView;
import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;
import org.modelmapper.ModelMapper;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Activity hosting the checkout form; it receives step updates from the checkout process manager
 * as its callback, form submissions from the form fragment, and refresh requests from the details
 * views.
 */
@EActivity(R.layout.activity_checkout)
public class CheckoutActivity extends AbstractFragmentActivityWithToolbar implements CheckoutProcessCallback, CheckoutFormFragment.Callback, CheckoutDetailsView.OnDataUpdateRequestedListener {

	/**
	 * Dim level applied behind the leave-checkout popup window.
	 */
	private static final float POPUP_BGK_DIM_AMOUNT = 0.3f;

	/**
	 * Largest step index (status ordinal minus one) for which the step indicator image stays
	 * visible; higher indexes hide it.
	 */
	private static final int CHECKOUT_STEP_LIMIT = 3;

	private static final int REQUEST_CODE_AUTHENTICATE = 1;

	@ViewById(R.id.activity_checkout_frameLayoutContent)
	FrameLayout mFrameLayoutContent;

	@ViewById(R.id.activity_checkout_imageViewStepIndicator)
	ImageView mImageViewStepIndicator;

	@ViewById(R.id.activity_checkout_nestedScrollViewContainer)
	NestedScrollView mScrollView;

	@Inject
	Bus mBus;

	@Inject
	CheckoutProcessManager mCheckoutProcessManager;

	@Inject
	ShadowApplier mShadowApplier;

	@Inject
	ProgressController mProgressController;

	@Inject
	AuthenticationService mAuthenticationService;

	@Inject
	ErrorController mErrorController;

	@Inject
	ModelMapper mModelMapper;

	@Inject
	AddressSuggestionService mAddressSuggestionService;

	@Inject
	FormService mFormService;

	@Inject
	OrdersManager mOrdersManager;

	@Inject
	ConradPayPalService mConradPayPalService;

	@Inject
	UrlProvider mUrlProvider;

	@Inject
	AnalyticsService mAnalytics;

	@Inject
	FirebaseDBService mFirebaseDBService;

	@InstanceState
	int mCheckoutStepIndex;

	@InstanceState
	int mAuthRequestTraceId;

	@InstanceState
	CheckoutStatus mCheckoutStatus;

	@InstanceState
	Parcelable mContentItemParcelable;

	@InstanceState
	boolean mSignedIn;

	@InstanceState
	boolean mAnonymousCheckoutRequested;

	@InstanceState
	boolean mUIAuthenticationRequested;

	/**
	 * Latest raw address inputs reported by ChangeAddressServiceEvent; when one side (billing or
	 * shipping) triggers a suggestion request the other side's pair is cleared.
	 */
	private String mBillingHouseNumber;
	private String mBillingPostCode;
	private String mShippingHouseNumber;
	private String mShippingPostCode;
	/**
	 * Reference text reported by the form through onDataReferenceUpdate and exposed by
	 * getReference().
	 */
	private String mReference;
	/**
	 * Reused suggestion request; it also holds the normalized house number and postcode last
	 * requested, so an unchanged input does not trigger another request.
	 */
	private final AddressSuggestionService.Address mAddressSuggestion 
			= new AddressSuggestionService.Address();

	/**
	 * Popup created by onCheckoutPopUpLeave; the yes and no listeners dismiss it.
	 */
	private PopupWindow mLeaveCheckoutProcessPW;

	/**
	 * Step currently shown; stays null until showCheckoutFormView runs, and onCheckoutGoBack then
	 * treats checkout as not initialized.
	 */
	@Nullable
	private CheckoutStep mCheckoutStep;

	/**
	 * Last direct-payment stage seen by the bus handler; it is reset to null in init(), on
	 * cancellation and on failure, and isDirectPayPalExecuted() reads it.
	 */
	ConradPayPalDataServiceEvent.DirectPayPalPaymentState mDirectPayPalPaymentState;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Deactivates the process manager that init() activated.
		mCheckoutProcessManager.deactivate();
	}

	/**
	 * Handles the return from the PayPal flow: the URL in the "PYPLCheckoutFinishUrl" extra is
	 * turned into a ConradPayPalDataServiceEvent that the bus handler below then processes like
	 * any other payment-state event.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String url = intent.getStringExtra("PYPLCheckoutFinishUrl");
		if (!TextUtils.isEmpty(url)) {
			ConradPayPalDataServiceEvent paypalServiceEvent;
			Map<String, String> parameters;
			// Only a URL containing "acceptpayment" counts as authorized and carries paymentId and
			// PayerID; any other non-empty URL reports not authorized and carries only token and
			// guid.
			if (url.contains("acceptpayment")) {
				parameters = getParametersMap(url);
				paypalServiceEvent = new ConradPayPalDataServiceEvent(mConradPayPalService.generateTrace(),
						ConradPayPalDataServiceEvent.DirectPayPalPaymentState.PAYPAL_PAYMENT_AUTHORIZED);
				paypalServiceEvent.paymentID = parameters.get("paymentId");
				paypalServiceEvent.payerID = parameters.get("PayerID");
				paypalServiceEvent.token = parameters.get("token");
				paypalServiceEvent.guid = parameters.get("guid");
				mBus.post(paypalServiceEvent);
			} else {
				parameters = getParametersMap(url);
				paypalServiceEvent = new ConradPayPalDataServiceEvent(mConradPayPalService.generateTrace(),
						ConradPayPalDataServiceEvent.DirectPayPalPaymentState.PAYPAL_PAYMENT_NOT_AUTHORIZED);
				paypalServiceEvent.token = parameters.get("token");
				paypalServiceEvent.guid = parameters.get("guid");
				mBus.post(paypalServiceEvent);
			}
		}
	}

	/**
	 * Parses the query part after the first '?' into name/value pairs; the result is never null
	 * and is empty when the URL is empty or has no '?'.
	 */
	@NonNull
	private Map<String, String> getParametersMap(String url) {
		Map<String, String> parametersMap = new ConcurrentHashMap<>();
		// Example: for "...?a=1&c&=5&d=2=3" the map becomes {a=1, d=2}: "c" has no '=' and "=5"
		// has an empty name, so both are skipped, and for "d=2=3" only the part before the second
		// '=' is kept.
		if (!TextUtils.isEmpty(url) && url.contains("?")) {
			String[] paraList = TextUtils.split(
					TextUtils.substring(url, TextUtils.indexOf(url, '?') + 1, url.length()), "&");
			for(String param: paraList) {
				String[] parameterPairArray = TextUtils.split(param, "=");
				if (parameterPairArray.length > 1 && !TextUtils.isEmpty(parameterPairArray[0])) {
					parametersMap.put(parameterPairArray[0], parameterPairArray[1]);
				}
			}
		}
		return parametersMap;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Subscriptions are active only while started, so bus events posted while the activity is
		// stopped are not delivered here.
		mBus.register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		mBus.unregister(this);
	}

	/**
	 * Fills street and city in the form from the first suggested address whose zip, with spaces
	 * removed and lowercased, equals the stored billing or shipping postcode lowercased; nothing
	 * happens when the current fragment is not the checkout form.
	 */
	@Subscribe
	public void onReceiveAddressSuggestionServiceEvent(AddressSuggestionServiceEvent event) {
		final Fragment fragment = getSupportFragmentManager().findFragmentById(
				R.id.activity_checkout_frameLayoutFragmentContent);
		if (fragment != null && fragment instanceof CheckoutFormFragment) {
			// Computed from the billing fields only and passed to the form along with the
			// suggested street and city.
			boolean hasHouseNumberAndPostCode = !TextUtils.isEmpty(mBillingHouseNumber)
					&& !TextUtils.isEmpty(mBillingPostCode);
			if (event.address != null && event.address.size() > 0) {
				for (AddressImpl address : event.address) {
					if (!TextUtils.isEmpty(address.getZip())) {
						String zipCode = address.getZip().replace(" ", "").toLowerCase();
						if (zipCode.equals(mBillingPostCode.toLowerCase())
								|| zipCode.equals(mShippingPostCode.toLowerCase())) {
							((CheckoutFormFragment) fragment).setAutocompleteAddress(hasHouseNumberAndPostCode,
									address.getStreet(), address.getCity());
							break;
						}
					}
				}
			}
		}
	}


	/**
	 * Records the changed field named by event.type and, once a full billing or shipping
	 * house-number/postcode pair is known, requests address suggestions; billing is checked first,
	 * so a complete billing pair wins over a complete shipping pair.
	 */
	@Subscribe
	public void onReceiveChangeAddressServiceEvent(ChangeAddressServiceEvent event) {
			if ("billing_housenumber".equals(event.type)) {
				mBillingHouseNumber = event.data;
			}
			if ("shipping_housenumber".equals(event.type)) {
				mShippingHouseNumber = event.data;
			}
			if ("billing_postcode".equals(event.type)) {
				mBillingPostCode = event.data;
			}
			if ("shipping_postcode".equals(event.type)) {
				mShippingPostCode = event.data;
			}
			// Empty stored suggestion values are first set to "" so the equals checks below can
			// run before the first request.
			if (!TextUtils.isEmpty(mBillingHouseNumber) && !TextUtils.isEmpty(mBillingPostCode)) {
				if (mAddressSuggestion != null) {
					mAddressSuggestion.houseNumber = TextUtils.isEmpty(mAddressSuggestion.houseNumber) ? "" : mAddressSuggestion.houseNumber;
					mAddressSuggestion.postCode = TextUtils.isEmpty(mAddressSuggestion.postCode) ? "" : mAddressSuggestion.postCode;
					if (!mAddressSuggestion.houseNumber.equals(mBillingHouseNumber)
							|| !mAddressSuggestion.postCode.equals(mBillingPostCode)) {
						// Normalized by removing spaces and lowercasing, e.g. "AB1 2CD" becomes
						// "ab12cd"; the shipping pair is cleared so a later shipping change has to
						// be complete again to trigger its own request.
						mAddressSuggestion.houseNumber = mBillingHouseNumber.replace(" ", "").toLowerCase();
						mAddressSuggestion.postCode = mBillingPostCode.replace(" ", "").toLowerCase();
						mShippingHouseNumber = "";
						mShippingPostCode = "";
						mAddressSuggestionService.requestAddressSuggestions(mAddressSuggestion);
					}
				}
			} else if (!TextUtils.isEmpty(mShippingHouseNumber) && !TextUtils.isEmpty(mShippingPostCode)) {
				// Same as the billing branch with the roles swapped: the shipping pair is sent and
				// the billing pair is cleared.
				if (mAddressSuggestion != null) {
					mAddressSuggestion.houseNumber = TextUtils.isEmpty(mAddressSuggestion.houseNumber) ? "" : mAddressSuggestion.houseNumber;
					mAddressSuggestion.postCode = TextUtils.isEmpty(mAddressSuggestion.postCode) ? "" : mAddressSuggestion.postCode;
					if (!mAddressSuggestion.houseNumber.equals(mShippingHouseNumber)
							|| !mAddressSuggestion.postCode.equals(mShippingPostCode)) {
						mAddressSuggestion.houseNumber = mShippingHouseNumber.replace(" ", "").toLowerCase();
						mAddressSuggestion.postCode = mShippingPostCode.replace(" ", "").toLowerCase();
						mBillingHouseNumber = "";
						mBillingPostCode = "";
						mAddressSuggestionService.requestAddressSuggestions(mAddressSuggestion);
					}
				}
			}
		}

	/**
	 * Advances the direct PayPal payment one stage per event: each success state calls the next
	 * action on DirectPayPalView, each failure cancels the payment and shows an error, and
	 * cancellation returns to the cart.
	 */
	@Subscribe
	public void onReceiveConradPayPalDataServiceEvent(ConradPayPalDataServiceEvent event) {
		mProgressController.hideProgress();
		DirectPayPalView directPayPalView = ViewUtils.findViewByClass(mFrameLayoutContent,
				DirectPayPalView.class);
		// Without a valid DirectPayPalView in the content, the payment state is cleared and
		// checkout falls back to the cart with an error.
		if (directPayPalView != null && directPayPalView.isValid()) {
			mDirectPayPalPaymentState = event.directPayPalPaymentState;
			// Chain of successes: INITIALIZED prepares, PREPARED authorizes and shows the buttons,
			// AUTHORIZED (posted from onNewIntent) executes, EXECUTED accepts, and ACCEPTED moves
			// on to the confirmation step.
			switch (event.directPayPalPaymentState) {
				case PAYPAL_PAYMENT_INITIALIZED:
					directPayPalView.preparePayment();
					break;
				case PAYPAL_PAYMENT_NOT_PREPARED:
					directPayPalView.cancelPayment(event.paymentID, event.payerID, event.token, event.guid);
					mErrorController.showError(this, getString(R.string.error_paypal_checkout));
					break;
				case PAYPAL_PAYMENT_PREPARED:
					directPayPalView.authorizePayment(event.paymentID, event.payerID, event.token, event.guid);
					directPayPalView.showButtons();
					break;
				case PAYPAL_PAYMENT_NOT_AUTHORIZED:
					directPayPalView.cancelPayment(event.paymentID, event.payerID, event.token, event.guid);
					mErrorController.showError(this, getString(R.string.error_cancel_checkout));
					break;
				case PAYPAL_PAYMENT_AUTHORIZED:
					directPayPalView.executePayment(event.paymentID, event.payerID, event.token, event.guid);
					break;
				case PAYPAL_PAYMENT_NOT_EXECUTED:
					directPayPalView.cancelPayment(event.paymentID, event.payerID, event.token, event.guid);
					mErrorController.showError(this, getString(R.string.error_paypal_checkout));
					break;
				case PAYPAL_PAYMENT_EXECUTED:
					directPayPalView.acceptPayment(event.paymentID, event.payerID, event.token, event.guid);
					break;
				case PAYPAL_PAYMENT_NOT_ACCEPTED:
					// The confirmation step is requested even when acceptance fails; an empty
					// composite item is enough because onFormComplete only uses its status for a
					// confirmation step.
					onFormComplete(new CheckoutStep(CheckoutStatus.CheckoutConfirmation, new CompositeContentItemImpl()));
					mErrorController.showError(this, getString(R.string.error_paypal_checkout));
					break;
				case PAYPAL_PAYMENT_ACCEPTED:
					onFormComplete(new CheckoutStep(CheckoutStatus.CheckoutConfirmation, new CompositeContentItemImpl()));
					break;
				// Both cancel outcomes clear the stored state, so isDirectPayPalExecuted() no
				// longer blocks back navigation.
				case PAYPAL_PAYMENT_NOT_CANCELLED:
					mDirectPayPalPaymentState = null;
					mErrorController.showError(this, getString(R.string.error_paypal_checkout));
					onCheckoutReopenCart();
					break;
				case PAYPAL_PAYMENT_CANCELLED:
					mDirectPayPalPaymentState = null;
					onCheckoutReopenCart();
					break;
				default:
					break;
			}
		} else {
			// Fallback when the payment view is missing or not valid.
			mDirectPayPalPaymentState = null;
				mErrorController.showError(this, getString(R.string.error_paypal_checkout));
				onCheckoutReopenCart();
		}
	}

	@AfterInject
	void inject() {
		getActivityComponent().inject(this);
	}

	/**
	 * Runs once the views are bound, including after recreation; the toolbar arrow goes through
	 * onCheckoutGoBack(false), which, unlike the back key, can step back to the previous step.
	 */
	@AfterViews
	void init() {
		enableUpNavigation();
		setTitle(getString(R.string.title_activity_checkout));
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(@NonNull View v) {
				onCheckoutGoBack(false);
			}
		});
		mShadowApplier.applyShadow(mFrameLayoutContent, getResources().getDimensionPixelSize(
				R.dimen.actionbar_shadow_size));
		mProgressController.showProgress();

		mCheckoutProcessManager.activate();

		// A payment stage is not carried over from before a recreation.
		mDirectPayPalPaymentState = null;

		// When a sign-in screen is still pending, nothing is started here; onAuthenticationResult
		// resumes the flow.
		if (!mUIAuthenticationRequested) {
			// Priority: a saved step is shown again, then an anonymous checkout starts directly,
			// otherwise login state is refreshed first.
			if (Parcels.unwrap(mContentItemParcelable) != null && mCheckoutStatus != null) {
				showCheckoutFormView(new CheckoutStep(mCheckoutStatus, (CompositeContentItem) Parcels.unwrap(mContentItemParcelable)));
			} else if (mAnonymousCheckoutRequested) {
				initCheckoutProcess();
			} else {
				requestLoginInfo();
			}
		}
	}

	@OptionsItem(android.R.id.home)
	void homeSelected() {
		finish();
	}

	/**
	 * A null step makes the activity go back as if the back key were pressed; otherwise the step
	 * is shown through the state handler.
	 */
	@Override
	public void onCheckStepUpdate(@Nullable final CheckoutStep checkoutStep) {
		if (null == checkoutStep) {
			mProgressController.hideProgress();
			onBackPressed();
		} else {
			getStateHandler().post(new Runnable() {
				@Override
				public void run() {
					showCheckoutFormView(checkoutStep);
				}
			});
		}
	}

	/**
	 * Shows the error, then returns to the cart when the failing status comes after CheckoutOrder
	 * in the enum order, or leaves checkout otherwise.
	 */
	@Override
	public void onCheckoutErrorOccurred(@NonNull final CheckoutStatus checkoutStatus,
										@Nullable final AppError error) {
		mProgressController.hideProgress();
		getStateHandler().post(new Runnable() {
			@Override
			public void run() {
				mErrorController.showError(CheckoutActivity.this,
						ErrorTextHandler.generateErrorMessage(CheckoutActivity.this, error));
				if (checkoutStatus != null && checkoutStatus.ordinal() > CheckoutStatus.CheckoutOrder.ordinal()) {
					onCheckoutReopenCart();
				} else {
					onCheckoutLeave();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		onCheckoutGoBack(true);
	}

	/**
	 * True once the payment has reached PAYPAL_PAYMENT_AUTHORIZED or any state declared after it.
	 */
	private boolean isDirectPayPalExecuted() {
		return mDirectPayPalPaymentState != null
				&& mDirectPayPalPaymentState.ordinal() >= ConradPayPalDataServiceEvent.DirectPayPalPaymentState.PAYPAL_PAYMENT_AUTHORIZED.ordinal();
	}

	@Override
	public void onNotificationsReceived(@NonNull BaseEvent event) {
		showNotifications(event);
	}

	/**
	 * A complete step submits its form data; an incomplete confirmation step, as sent from the
	 * payment handler, asks the manager to load the confirmation; anything else shows an error and
	 * closes the screen.
	 */
	@Override
	public void onFormComplete(CheckoutStep checkoutStep) {
		hideKeyboard();
		mProgressController.showProgress();
		if (checkoutStep.isComplete()) {
			mCheckoutProcessManager.postData(checkoutStep.getFormData());
		} else if (checkoutStep.mStatus == CheckoutStatus.CheckoutConfirmation) {
			mCheckoutProcessManager.processCheckoutStep(checkoutStep.mStatus);
		} else {
			mErrorController.showError(this, getString(R.string.error_standard_message));
			mProgressController.hideProgress();
			finish();
		}
	}

	@Override
	public void onLoadingComplete() {
		mProgressController.hideProgress();
		// Posted to the scroll view so the scroll to the top happens after the new content is laid
		// out.
		mScrollView.post(new Runnable() {
			@Override
			public void run() {
				mScrollView.scrollTo(0, 0);
			}
		});
	}

	@Override
	public void onFinishWithError(@Nullable String error) {
		if (error != null) {
			mErrorController.showError(this, error);
		}
		onCheckoutReopenCart();
	}

	/**
	 * Refreshes the orders list, marks the cart modified, opens the main screen on its start tab
	 * and finishes this task's activities.
	 */
	@Override
	public void onCheckoutCompleted() {
		mOrdersManager.refreshOrdersListDefault("");
		mCartServiceManager.setCartModified();
		MainActivity_.intent(this).mTabByTitleToDisplay(R.string.title_tab_start).start();
		// finishAffinity() also closes the activities below this one in the same task, so back
		// navigation cannot return into checkout.
		finishAffinity();
	}

	/**
	 * Maps the view asking for a refresh to the step that reloads its data; the cart view instead
	 * leaves checkout, and other classes are ignored.
	 */
	@Override
	public void onDataUpdateRequested(Class viewClass) {
		if (viewClass == CheckoutDetailsView.class || viewClass == DeliveryView.class) {
			mProgressController.showProgress();
			mCheckoutProcessManager.processCheckoutStep(CheckoutStatus.CheckoutAddress);
		} else if (viewClass == PaymentView.class) {
			mProgressController.showProgress();
			mCheckoutProcessManager.processCheckoutStep(CheckoutStatus.CheckoutPayment);
		} else if (viewClass == CartView.class) {
			onCheckoutLeave();
		}
	}

	@Override
	public void onDataReferenceUpdate(String reference) {
		mReference = reference;
	}

	public String getReference() {
		return mReference;
	}

	@OnActivityResult(REQUEST_CODE_AUTHENTICATE)
	public void onAuthenticationResult(final int resultCode) {
		// Cleared before the posted work runs so a later init() after recreation no longer waits
		// for a sign-in result.
		mUIAuthenticationRequested = false;

		getStateHandler().post(new Runnable() {
			@Override
			public void run() {
				// Signing in resets the anonymous choice and the permanent-logout flag before
				// login info is requested again. Any result other than OK or
				// RESULT_WITHOUT_REGISTRATION ends checkout.
				if (resultCode == AuthenticationActivity.RESULT_OK) {
					mAnonymousCheckoutRequested = false;
					mActivityComponent.getSharedPreferencesAuthListener().putPermanentLogout(false);
					requestLoginInfo();
				} else if (resultCode == AuthenticationActivity.RESULT_WITHOUT_REGISTRATION) {
					// the user chose to check out without signing in
					mAnonymousCheckoutRequested = true;
					requestLoginInfo();
				} else {
					Timber.i("User is not authenticated");
					finish();
				}
			}
		});
	}

	/**
	 * Shown instead of navigating back while the payment is past authorization, so the user stays
	 * on the order step.
	 */
	private void onCheckoutWaitPayPalPaymentInProgress() {
		mErrorController.showError(this, getString(R.string.error_paypal_cannot_cancel_executed_payment));
	}

	/**
	 * Decision order matters: the checks run from not-started through first step, completed,
	 * payment in progress and after-order, before the back key or toolbar arrow is considered.
	 */
	private void onCheckoutGoBack(boolean backButtonPressed) {
		CheckoutStep checkoutStep = mCheckoutStep;
		// Leaving directly is also chosen for any status declared before CheckoutAddress.
		if (isCheckoutNotInitialized(checkoutStep)) {
			onCheckoutLeave();
		} else if (isCheckoutFirstStep(checkoutStep.mStatus)) {
			onCheckoutPopUpLeave();
		} else if (isCheckoutCompleted(checkoutStep.mStatus)) {
			onCheckoutCompleted();
		} else if (isDirectPayPalExecuted(checkoutStep.mStatus)) {
			// Only blocks on the CheckoutOrderRemit step when the payment state is authorized or
			// later.
			onCheckoutWaitPayPalPaymentInProgress();
		} else if (isCheckoutAfterCreatingOrder(checkoutStep.mStatus)) {
			onCheckoutReopenCart();
		} else if (backButtonPressed) {
			onCheckoutPopUpLeave();
		} else {
			// Toolbar arrow only: asks the manager for the previous status and processes it, or
			// leaves when there is none.
			CheckoutStatus checkoutPreviousStatus = mCheckoutProcessManager.getCheckoutPreviousStep(checkoutStep.mStatus);
			if (checkoutPreviousStatus == null) {
				onCheckoutLeave();
			} else {
				mCheckoutProcessManager.processCheckoutStep(checkoutPreviousStatus);
				mProgressController.showProgress();
			}
		}
	}

	/**
	 * Null step, null status, or a status declared before CheckoutAddress all count as not
	 * initialized.
	 */
	private boolean isCheckoutNotInitialized(CheckoutStep checkoutStep) {
		return checkoutStep == null	|| checkoutStep.mStatus == null	|| checkoutStep.mStatus.ordinal() < CheckoutStatus.CheckoutAddress.ordinal();
	}

	private boolean isCheckoutFirstStep(CheckoutStatus checkoutStatus) {
		return CheckoutStatus.CheckoutAddress.equals(checkoutStatus);
	}

	/**
	 * CheckoutConfirmation and every status declared after it count as completed.
	 */
	private boolean isCheckoutCompleted(CheckoutStatus checkoutStatus) {
		return checkoutStatus.ordinal() >= CheckoutStatus.CheckoutConfirmation.ordinal();
	}

	/**
	 * Reads the status of mCheckoutStep directly.
	 */
	private boolean isDirectPayPalExecuted(CheckoutStatus checkoutStatus) {
		return CheckoutStatus.CheckoutOrderRemit.equals(mCheckoutStep.mStatus) && isDirectPayPalExecuted();
	}

	/**
	 * Any status declared after CheckoutOrder, i.e. once an order exists, is handled by reopening
	 * the cart.
	 */
	private boolean isCheckoutAfterCreatingOrder(CheckoutStatus checkoutStatus) {
		return checkoutStatus.ordinal() > CheckoutStatus.CheckoutOrder.ordinal();
	}

	/**
	 * Asks the manager to reopen the cart and shows progress until its callback arrives.
	 */
	private void onCheckoutReopenCart() {
		mCheckoutProcessManager.reopenCart();
		mProgressController.showProgress();
	}

	/**
	 * Asks for confirmation before leaving; if building or showing the popup throws, it is
	 * dismissed when it exists and checkout is left without asking.
	 */
	private void onCheckoutPopUpLeave() {
		try {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.popup_leave_checkout,
					(ViewGroup) findViewById(R.id.popup_leave_checkout_layout));
			// The popup has to be shown before its window exists, so the dim settings below can
			// only be applied afterwards.
			mLeaveCheckoutProcessPW = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			mLeaveCheckoutProcessPW.showAtLocation(layout, Gravity.CENTER, 0, 0);
			mLeaveCheckoutProcessPW.setOutsideTouchable(false);
			// The parent of the content view carries the popup's WindowManager layout params;
			// updating them dims the screen behind it by POPUP_BGK_DIM_AMOUNT.
			View container = (View) mLeaveCheckoutProcessPW.getContentView().getParent();
			WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
			WindowManager.LayoutParams lParams = (WindowManager.LayoutParams) container.getLayoutParams();
			lParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			lParams.dimAmount = POPUP_BGK_DIM_AMOUNT;
			windowManager.updateViewLayout(container, lParams);
			Button noButton = (Button) layout.findViewById(R.id.popup_leave_checkout_button_no);
			noButton.setOnClickListener(mNoButtonClickListener);
			Button yesButton = (Button) layout.findViewById(R.id.popup_leave_checkout_button_yes);
			yesButton.setOnClickListener(mYesButtonClickListener);
		} catch (Exception e) {
			// Any failure here falls through to leaving checkout.
			Timber.e(e, e.getMessage());
			if (mLeaveCheckoutProcessPW != null) {
				mLeaveCheckoutProcessPW.dismiss();
			}
			onCheckoutLeave();
		}
	}

	/**
	 * Leaves checkout by showing the refreshed cart and finishing this task's activities.
	 */
	private void onCheckoutLeave() {
		onCheckoutLeave (this);
	}

	private void onCheckoutLeave(Context context) {
		mCartServiceManager.showRefreshedCart(context);
		finishAffinity();
	}

	/**
	 * mSignedIn tells the manager whether to start the signed-in or the anonymous flow.
	 */
	private void initCheckoutProcess() {
		mCheckoutProcessManager.initializeCheckoutProcess(mSignedIn);
	}

	/**
	 * Refreshes login state through a one-shot listener: a logged-in user or a requested anonymous
	 * checkout starts checkout, otherwise the sign-in activity is opened for a result.
	 */
	private void requestLoginInfo() {
		// Reset so a stale value cannot start checkout as signed in before the refresh answers.
		mSignedIn = false;

		AuthenticationManager.AuthenticationUpdateListener authEventListener = new AuthenticationManager.AuthenticationUpdateListener() {
			@Override
			public void onAuthenticationUpdate(@NonNull final AuthenticationServiceEvent event) {
				mStateHandler.run(new Runnable() {
					@Override
					public void run() {
						// An event counts as successful when it has no trace error or its trace
						// has no error object; otherwise only the error is shown.
						if (!event.hasTraceError() || event.trace.getError() == null) {
							Authentication authentication = event.authentication;
							if (authentication != null && authentication.isLoggedIn()) {
								mSignedIn = true;
								initCheckoutProcess();
							} else {
								if (mAnonymousCheckoutRequested) {
									initCheckoutProcess();
								} else {
									// Set before launching so init() after a recreation waits for
									// onAuthenticationResult instead of starting again.
									mUIAuthenticationRequested = true;
									AuthenticationActivity_.intent(CheckoutActivity.this)
											.mIsNewRegistration(false)
											.startForResult(REQUEST_CODE_AUTHENTICATE);
								}
							}
						} else {
							mErrorController.showError(CheckoutActivity.this, event.trace.getError());
						}
					}
				});
				// The listener removes itself after its first update, so each requestLoginInfo
				// call handles exactly one response.
				removeAuthListener(this);
			}
		};

		mAuthenticationManager.refreshAuthenticationInfo(authEventListener);
	}

	/**
	 * Passes field errors to the form when the current fragment is the checkout form and the map
	 * is not empty; otherwise shows a generic error.
	 */
	private void showValidationErrors(Map<String, String> errors) {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_checkout_frameLayoutFragmentContent);
		if (fragment != null && fragment instanceof CheckoutFormFragment && !errors.isEmpty()) {
			((CheckoutFormFragment) fragment).setValidationErrors(errors);
		} else {
			mErrorController.showError(this, getString(R.string.error_standard_message));
		}
	}

	/**
	 * Makes the given step the current one: saves it for recreation, updates the step indicator
	 * and title, applies the order and confirmation adjustments below, then hands the step to the
	 * form fragment.
	 */
	private void showCheckoutFormView(@NonNull CheckoutStep checkoutStep) {
		mCheckoutStep = checkoutStep;
		mCheckoutStatus = checkoutStep.mStatus;
		CompositeContentItem compositeContentItem = checkoutStep.mCompositeContentItem;
		// Wrapped before the adjustments below, so the saved parcel holds the item as received and
		// the adjustments are applied again when init() restores it.
		mContentItemParcelable = Parcels.wrap(compositeContentItem);
		// Example: a status with ordinal 2 gives index 1 and image level 1; ordinal 5 gives index
		// 4, which exceeds CHECKOUT_STEP_LIMIT, so the indicator is hidden and the scroll view
		// loses its margins.
		mCheckoutStepIndex = checkoutStep.mStatus.ordinal() - 1;
		if (mCheckoutStepIndex > CHECKOUT_STEP_LIMIT) {
			mImageViewStepIndicator.setVisibility(View.GONE);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, 0, 0);
			mScrollView.setLayoutParams(layoutParams);
		} else {
			mImageViewStepIndicator.setImageLevel(mCheckoutStepIndex);
		}

		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_checkout_frameLayoutFragmentContent);

		setTitle(checkoutStep.getTitleString(getResources()));

		List<ContentItem> contentItems = (List<ContentItem>) compositeContentItem.getContentItems();
		// On the order step of a B2B cart without a shipping address, the billing address is
		// copied as the shipping address with its name, title and salutation removed and a default
		// hint set; only the first cart item is considered.
		if (checkoutStep.mStatus == CheckoutStatus.CheckoutOrder) {
			// Applies only when the first item is the checkout details item, which supplies both
			// addresses.
			if(!contentItems.isEmpty() && contentItems.get(0) instanceof CheckoutDetailsItem){
				CheckoutDetailsItem checkoutDetailItem = (CheckoutDetailsItem) contentItems.get(0);
				for (int i = 0; i < contentItems.size(); i++) {

					ContentItem contentItem = contentItems.get(i);

					if (contentItem instanceof Cart) {
						boolean b2b = ((Cart) contentItem).isB2b();
						if(b2b && checkoutDetailItem.getShippingAddress() == null && checkoutDetailItem.getBillingAddress() != null){
							try {
								AddresseeImpl addresseeImpl = (AddresseeImpl)checkoutDetailItem.getBillingAddress();
								// Cloned so clearing the name fields leaves the billing address
								// unchanged; a clone failure is logged and the shipping address
								// stays empty.
								AddresseeImpl shippingAddress = addresseeImpl.clone();
								shippingAddress.setFirstName(null);
								shippingAddress.setLastName(null);
								shippingAddress.setAcademicTitle(null);
								shippingAddress.setSalutation(null);
								shippingAddress.setHint(getString(R.string.view_addressee_hint_default));
								((CheckoutDetailsItemImpl) checkoutDetailItem).setShippingAddress(shippingAddress);
								break;
							} catch (CloneNotSupportedException e) {
								Timber.e(e, "Clone error");
								break;
							}
						}
					}
				}
			}
		}

		// On the confirmation step the purchase is tracked, and the first order item is replaced
		// by a mutable copy that carries the B2B flag read from the confirmation's customer type.
		if (checkoutStep.mStatus == CheckoutStatus.CheckoutConfirmation) {
			if (!contentItems.isEmpty() && contentItems.get(0) instanceof OrderConfirmationItem) {
				trackPurchase(contentItems);
				boolean b2b = ((OrderConfirmationItem) contentItems.get(0)).getCustomerType().equalsIgnoreCase("b2b");
				for (int i = 0; i < contentItems.size(); i++) {
					ContentItem contentItem = contentItems.get(i);
					if(contentItem instanceof OrderItemImpl) {
						OrderItemImpl orderItem = (OrderItemImpl) contentItem;
						// The step's composite item is rebuilt instead of modified: a mutable copy
						// of the composite gets a new list in which only index i is swapped.
						MutableOrderItem mutableOrderItem = new MutableOrderItem(orderItem, mModelMapper);
						mutableOrderItem.setB2b(b2b);

						MutableCompositeContentItem mutableCompositeContentItem = new MutableCompositeContentItem(
								(CompositeContentItemImpl) compositeContentItem, mModelMapper);
						List<ContentItem> mutableContentItems = new ArrayList<>(compositeContentItem.getContentItems());
						mutableContentItems.set(i, mutableOrderItem);
						mutableCompositeContentItem.setContentItems(mutableContentItems);
						checkoutStep.mCompositeContentItem = mutableCompositeContentItem;
						break;
					}
				}
			}

		}

		// An existing checkout form is updated in place; otherwise a new form is created and
		// swapped in, with the flag derived from whether the step index is zero.
		if (fragment instanceof CheckoutFormFragment) {
			((CheckoutFormFragment) fragment).updateCheckoutStep(checkoutStep);
		} else {
			Fragment newFragment = CheckoutFormFragment_.builder().build();
			((CheckoutFormFragment) newFragment).updateCheckoutStep(checkoutStep);
			FragmentHelper.replaceFragment(getSupportFragmentManager(), newFragment,
                    R.id.activity_checkout_frameLayoutFragmentContent, mCheckoutStepIndex == 0);
		}

		// For the order and confirmation steps, an existing cart view inside the content is
		// switched to mode 1.
		if (checkoutStep.mStatus == CheckoutStatus.CheckoutConfirmation
				|| checkoutStep.mStatus == CheckoutStatus.CheckoutOrder) {
			CartView cartView = ViewUtils.findViewByClass(mFrameLayoutContent, CartView.class);
			if (cartView != null) {
				cartView.setMode(1);
			}
		}
	}

	/**
	 * Closes the popup and stays on the current step.
	 */
	private final View.OnClickListener mNoButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mLeaveCheckoutProcessPW.dismiss();
		}
	};

	/**
	 * Closes the popup and leaves checkout using the clicked view's context.
	 */
	private final View.OnClickListener mYesButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mLeaveCheckoutProcessPW.dismiss();
			onCheckoutLeave(v.getContext());
		}
	};

	/**
	 * Builds an "ecommerce_purchase" event from the order items, with transaction id, currency,
	 * total, coupon, shipping, payment type and per-product ids, prices and quantities.
	 */
	private void trackPurchase(List<ContentItem> contentItems) {
		AnalyticsOrderHelper analyticsOrderHelper = new AnalyticsOrderHelper(contentItems);
		EventParameterBuilder eventParameterBuilder = new EventParameterBuilder("ecommerce_purchase");
		eventParameterBuilder.appParameter("transaction_id", analyticsOrderHelper.getTransactionId());
		eventParameterBuilder.appParameter("currency", analyticsOrderHelper.getCurrency());
		eventParameterBuilder.appParameter("value", analyticsOrderHelper.getTotalPrice());
		eventParameterBuilder.appParameter("coupon", analyticsOrderHelper.getCoupon());
		eventParameterBuilder.appParameter("shipping", analyticsOrderHelper.getShippingCosts());
		eventParameterBuilder.appParameter("shipping_type", analyticsOrderHelper.getShippingType());
		eventParameterBuilder.appParameter("payment_type", analyticsOrderHelper.getPaymentType());
		eventParameterBuilder.appParameter("transaction_products", analyticsOrderHelper.getProductIds());
		eventParameterBuilder.appParameter("transaction_product_prices", analyticsOrderHelper.getProductPrices());
		eventParameterBuilder.appParameter("transaction_product_quantity", analyticsOrderHelper.getProductQuantities());
		mAnalytics.trackEvent(eventParameterBuilder.getEventType(), eventParameterBuilder.getEventParameters());
		// The same parameter map sent to analytics is also passed to the Firebase database
		// service.
		mFirebaseDBService.sendOrder(eventParameterBuilder.getEventParameters());
	}

}
