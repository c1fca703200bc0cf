/*
 * A LinearLayout that runs a PayPal direct checkout. It inflates two buttons, registers a deep
 * link with the PayPal XO SDK, and moves a payment through prepare, authorize, execute and accept
 * steps. Each step builds a URL from the item's endpoint and passes it to the injected service, or
 * to the SDK for authorize. The payment ID, payer ID, token and guid live in fields across calls,
 * and each step merges its non-empty arguments into them, so later callbacks may omit values
 * already known. A step whose URL or required identifier is empty falls through to cancelPayment,
 * which clears the stored data.
 */
package de.prinorel.android.presentation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.paypal.paypal_xo_android.paypalxo;

import de.prinorel.android.application.businessobject.interfaces.content.DirectPayPalItem;
import de.prinorel.android.application.service.interfaces.ConradPayPalService;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;

import javax.inject.Inject;

public class DirectPayPalView extends LinearLayout {

    /**
     * Source of all five endpoint URLs; every step reads its URL from here at call time.
     */
    private final DirectPayPalItem mDirectPayPalItem;

    /**
     * Stays null until init() runs the component injection, so no step may be called before
     * construction finishes.
     */
    @Inject
    ProgressController mProgressController;
    @Inject
    ConradPayPalService mConradPayPalService;

    AbstractFragmentActivity mAbstractFragmentActivity;

    private Button mButtonPayByPayPal;
    private Button mButtonCancelPayment;

    private String mGuid;
    private String mPaymentID;
    private String mPayerID;
    private String mToken;


    public DirectPayPalView(@NonNull final Context context, @NonNull final DirectPayPalItem directPayPalItem) {
        super(context);

        // The context must be an AbstractFragmentActivity; any other context throws
        // ClassCastException here.
        mAbstractFragmentActivity = ((AbstractFragmentActivity) context);

        mDirectPayPalItem = directPayPalItem;

        init();
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        ((AbstractFragmentActivity) getContext()).getActivityComponent().getPresentationViewSubComponent().inject(this);

        // Passing this as root attaches the inflated layout directly to this view.
        inflate((AbstractFragmentActivity) getContext(), R.layout.view_direct_paypal, this);

        mButtonPayByPayPal = (Button) findViewById(R.id.view_direct_paypal_pay_by_paypal);
        mButtonCancelPayment = (Button) findViewById(R.id.view_direct_paypal_cancel_payment);

        //Sets the deep link
        paypalxo.getInstance().setIntegration(paypalxo.IntegrationType.DIRECT, null,
                mAbstractFragmentActivity).setDeepLink(getResources().getString(R.string.paypalxo_deep_link));

    }

    /**
     * False after preparePayment or cancelPayment, because both reset the ID; it becomes true once
     * a later step merges a non-empty payment ID.
     */
    public boolean isPaymentIDGenerated() {
        return !TextUtils.isEmpty(mPaymentID);
    }


    public void showButtons() {
        mButtonPayByPayPal.setVisibility(VISIBLE);
        mButtonCancelPayment.setVisibility(VISIBLE);
    }

    private void resetPaymentData() {
        mPaymentID = null;
        mPayerID = null;
        mToken = null;
        mGuid = null;
    }

    public void preparePayment() {

        // Clearing first keeps identifiers from an earlier attempt out of the new one.
        resetPaymentData();

        final String preparePaymentURL = mDirectPayPalItem.getPreparePaymentUrl();

        // Without a prepare URL the attempt is cancelled at once instead of contacting the
        // service.
        if (TextUtils.isEmpty(preparePaymentURL)) {
            cancelPayment(mPaymentID, mPayerID, mToken, mGuid);
        } else {
            mProgressController.showProgress();
            mConradPayPalService.preparePayment(mDirectPayPalItem.getPreparePaymentUrl());
        }
    }

    /**
     * For example, an authorize URL "A" and payment ID "P1" hand "A?token=P1" to the SDK together
     * with the activity.
     */
    public void authorizePayment(final String paymentID, final String payerID, final String token, final String guid) {


        setPayPalPaymentData(paymentID, payerID, token, guid);

        final String authorizePaymentURL = mDirectPayPalItem.getAuthorizePaymentUrl();

        // The payment ID may come from this call or from an earlier merge.
        if (TextUtils.isEmpty(authorizePaymentURL) || TextUtils.isEmpty(mPaymentID)) {
            cancelPayment(mPaymentID, mPayerID, mToken, mGuid);
        } else {
            paypalxo.getInstance().handleIfPaypalXO(authorizePaymentURL + "?token=" + mPaymentID, mAbstractFragmentActivity);
        }
    }

    public void executePayment(final String paymentID, final String payerID, final String token, final String guid) {

        setPayPalPaymentData(paymentID, payerID, token, guid);

        final String executePaymentURL = mDirectPayPalItem.getExecutePaymentUrl();

        // Execute needs both the payment ID and the payer ID, from arguments or stored.
        if (TextUtils.isEmpty(executePaymentURL) || TextUtils.isEmpty(mPaymentID) || TextUtils.isEmpty(mPayerID)) {
            cancelPayment(mPaymentID, mPayerID, mToken, mGuid);
        } else {
            mProgressController.showProgress();
            mConradPayPalService.executePayment(executePaymentURL + "?paymentID=" + mPaymentID + "&payerID=" + mPayerID);
        }
    }

    public void acceptPayment(final String paymentID, final String payerID, final String token, final String guid) {

        setPayPalPaymentData(paymentID, payerID, token, guid);

        final String acceptPaymentURL = mDirectPayPalItem.getAcceptPaymentUrl();

        // Only the token is required here; guid, payment ID and payer ID are concatenated as
        // stored.
        if (TextUtils.isEmpty(acceptPaymentURL) || TextUtils.isEmpty(mToken)) {
            cancelPayment(mPaymentID, mPayerID, mToken, mGuid);
        } else {
            mProgressController.showProgress();
            mConradPayPalService.acceptPayment(acceptPaymentURL + "?guid=" + mGuid + "&paymentId=" + mPaymentID + "&token=" + mToken + "&PayerID=" + mPayerID);
        }
    }

    /**
     * Stored data is cleared whether or not a cancel URL exists, so the next attempt must start
     * with preparePayment.
     */
    public void cancelPayment(final String paymentID, final String payerID, final String token, final String guid) {

        setPayPalPaymentData(paymentID, payerID, token, guid);

        final String cancelPaymentURL = mDirectPayPalItem.getCancelPaymentUrl();

        if (!TextUtils.isEmpty(cancelPaymentURL)) {
            mProgressController.showProgress();
            mConradPayPalService.cancelPayment(cancelPaymentURL + "?guid=" + mGuid + "&token=" + mToken);
        }
        resetPaymentData();
    }

    /**
     * Empty or null arguments never overwrite. With a stored token "T", passing "" keeps "T" and
     * passing "T2" replaces it. Only resetPaymentData can clear a field.
     */
    private void setPayPalPaymentData(final String paymentID, final String payerID, final String token, final String guid) {
        if (!TextUtils.isEmpty(paymentID)) {
            mPaymentID = paymentID;
        }
        if (!TextUtils.isEmpty(payerID)) {
            mPayerID = payerID;
        }
        if (!TextUtils.isEmpty(token)) {
            mToken = token;
        }
        if (!TextUtils.isEmpty(guid)) {
            mGuid = guid;
        }
    }

    /**
     * True only when the item exists and all five endpoint URLs are non-empty.
     */
    public boolean isValid() {
        return mDirectPayPalItem != null &&
                !TextUtils.isEmpty(mDirectPayPalItem.getPreparePaymentUrl()) &&
                !TextUtils.isEmpty(mDirectPayPalItem.getAuthorizePaymentUrl()) &&
                !TextUtils.isEmpty(mDirectPayPalItem.getExecutePaymentUrl()) &&
                !TextUtils.isEmpty(mDirectPayPalItem.getAcceptPaymentUrl()) &&
                !TextUtils.isEmpty(mDirectPayPalItem.getCancelPaymentUrl());
    }
}
