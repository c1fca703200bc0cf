package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.customer.BankAccount;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event for Customer Bank Account
 */
public class CustomerBankAccountServiceEvent extends BaseEvent
{
	/** Contains the Customer BankAccount Object */
	@Nullable
	public final BankAccount bankAccount;

	/**
	 * Constructor
	 *
	 * @param trace   The trace
	 * @param customerBankAccount bankAccount
	 */
	public CustomerBankAccountServiceEvent(@Nonnull final Trace trace, @Nullable final BankAccount customerBankAccount)
	{
		super(trace);
		// The parameter customerBankAccount is stored under the field name bankAccount. It may be
		// null, so readers must check it before use.
		this.bankAccount = customerBankAccount;
	}
}
