/*
 * Read-only payment type value holding a code, a name, a bank account and a list of prices,
 * exposed through the PaymentType interface. Its protected fields have no setters here; the
 * Parcelable wrapper in this package assigns them directly.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.account.PaymentType;
import de.prinorel.android.application.businessobject.interfaces.customer.BankAccount;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The suppressed warning covers fields that only code outside this class writes, such as the
 * parcel wrapper's read method.
 */
@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class PaymentTypeImpl implements PaymentType {
	
	protected String code;
	
	protected String name;
	
	/**
	 * May stay null; getPrices hides that from callers.
	 */
	protected List<PriceImpl> prices;
	
	protected BankAccountImpl bankAccount;
	
	@Override
	@Nullable
	public String getCode() {
		return code;
	}
	
	@Override
	@Nullable
	public String getName() {
		return name;
	}
	
	@Override
	@Nonnull
	public List<? extends Price> getPrices() {
		// Gives an empty list for null and otherwise a read-only view. Callers can iterate without
		// a null check but cannot change the stored list through the view, while changes made to
		// the field's list still show through.
		return null == prices ? Collections.emptyList() : Collections.unmodifiableList(prices);
	}
	
	@Override
	@Nullable
	public BankAccount getBankAccount() {
		return bankAccount;
	}
	
}
