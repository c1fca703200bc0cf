package de.prinorel.android.data.dto.order;

import de.prinorel.android.data.dto.Price;
import de.prinorel.android.data.dto.customer.BankAccount;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * Typed checkout detail with code, name and related data.
 */
@SuppressWarnings({"PublicField"})
@SuppressFBWarnings(value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class CheckoutDetailsType {
    /**
     * The code.
     */
    public String code;

    /**
     * The name.
     */
    public String name;

    /**
     * The prices.
     */
    public List<Price> prices;

    /**
     * Whether addressee is B2B or not.
     */
    public boolean isB2B;

    /**
     * Additional information, if any.
     */
    public String additionalInformation;

    /**
     * The bank information.
     */
    public BankAccount bankAccount;
}
