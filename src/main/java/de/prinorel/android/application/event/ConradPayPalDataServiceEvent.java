package de.prinorel.android.application.event;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event for Conrad PayPal Data.
 */
@SuppressWarnings("unused")
@SuppressFBWarnings(value="URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD", justification="Is mapped by ModelMapper and therefore not visually read")
public class ConradPayPalDataServiceEvent extends BaseEvent
{
	/**
	 * Contains the current state of a PayPal (direct) payment order.
	 */
	@Nonnull
	public DirectPayPalPaymentState directPayPalPaymentState;

	/**
	 * If an error occurred or not.
	 */
	public boolean hasError;

	/**
	 * A error message, that can be shown to the user
	 */
	public String publicErrorMessage;

	/**
	 * A error message, for logging purpose
	 */
	public String privateErrorMessage;

	/**
	 * The payment id as evaluated by the backend the frontend can check, whether it matches the locally saved one.
	 */
	@Nullable
	public String paymentID;

	/**
	 * The payer id. If its present, the frontend can check for its own (and compare this information)
	 */
	@Nullable
	public String payerID;

	/**
	 * The state information of the paypal payment on the backend.
	 */
	@Nullable
	public String state;

	/**
	 * The global unique id this orders is associated with.
	 */
	@Nullable
	public String guid;

	/**
	 * The token how the backend (/frontend) is able to identify the order/payment
	 */
	@Nullable
	public String token;

	/**
	 * Constructor
	 * @param trace                    The trace
	 * @param directPayPalPaymentState The state of the PayPal payment on the CONRAD Shop.
	 */
	public ConradPayPalDataServiceEvent(@Nonnull final Trace trace, @Nonnull final DirectPayPalPaymentState directPayPalPaymentState)
	{
		// Only the payment state is set here. The other public fields are not final, so hasError
		// starts false and the strings start null until they are assigned after construction.
		super(trace);
		this.directPayPalPaymentState = directPayPalPaymentState;
	}

	/**
	 * Conrad PayPal Payment State Enumeration (for readability).
	 */
	public enum DirectPayPalPaymentState
	{
		/**
		 * Declaration order fixes ordinal() and compareTo(). All NOT_ states come first, so
		 * inserting or moving a constant shifts those values.
		 */
		PAYPAL_PAYMENT_NOT_CANCELLED,
		PAYPAL_PAYMENT_NOT_PREPARED,
		PAYPAL_PAYMENT_NOT_AUTHORIZED,
		PAYPAL_PAYMENT_NOT_EXECUTED,
		PAYPAL_PAYMENT_NOT_ACCEPTED,
		PAYPAL_PAYMENT_CANCELLED,
		/**
		 * INITIALIZED is the one positive state without a NOT_ counterpart.
		 */
		PAYPAL_PAYMENT_INITIALIZED,
		PAYPAL_PAYMENT_PREPARED,
		PAYPAL_PAYMENT_AUTHORIZED,
		PAYPAL_PAYMENT_EXECUTED,
		PAYPAL_PAYMENT_ACCEPTED;
	}
}
