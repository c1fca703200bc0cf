/*
 * A cart that also carries a title, exposed through the WishList interface, with all other cart
 * state inherited from CartImpl. The title has no setter here; the parcel wrapper in this package
 * assigns it directly.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.immutable.cart.CartImpl;
import de.prinorel.android.application.businessobject.interfaces.account.WishList;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

/**
 * equals is not overridden here, so comparisons use whatever CartImpl provides and do not take the
 * title into account.
 */
@SuppressFBWarnings(value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "EQ_DOESNT_OVERRIDE_EQUALS"}, justification = "ModelMapper is used to read the values and Jackson to write")
public class WishListImpl extends CartImpl implements WishList {
	
	protected String title;
	
	@Nullable
	@Override
	public String getTitle() {
		return title;
	}
	
}
