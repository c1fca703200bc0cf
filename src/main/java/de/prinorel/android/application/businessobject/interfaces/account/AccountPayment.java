/*
 * Account item for the payment part of the account: a headline, one payment option, and label-path
 * pairs for creating, updating and deleting it. The nested PaymentOption holds the option's label,
 * value, description, info page links and image, and its PaymentType carries name, code, bank
 * account and a list of prices. Every getter at each level may return null.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import de.prinorel.android.application.businessobject.interfaces.Price;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Account Synchronisation. This is the business object that represents the payment part of an 'Account'.
 *
 */
@SuppressFBWarnings(
        value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write"
)
public interface AccountPayment extends AccountItem {

    @Nullable
    String getHeadLine();

    // May be null; callers walk from here to PaymentOption and then to PaymentType, checking for
    // null at each step.
    @Nullable
    PaymentOption getPaymentOption();

    @Nullable
    String getNewLabel();

    @Nullable
    String getNewPath();

    @Nullable
    String getUpdateLabel();

    @Nullable
    String getUpdatePath();

    @Nullable
    String getDeleteLabel();

    @Nullable
    String getDeletePath();

    @SuppressFBWarnings(
            value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
            justification = "ModelMapper is used to read the values and Jackson to write"
    )
    interface PaymentOption {
        @Nullable
        String getLabel();

        @Nullable
        String getValue();

        @Nullable
        String getDescription();

        // The info page is given both as a path and as a full URL, either of which may be null.
        @Nullable
        String getInfoPageLabel();

        @Nullable
        String getInfoPagePath();

        @Nullable
        String getInfoPageUrl();

        @Nullable
        String getImageUrl();

        // The nested type below, which may be null even when the option itself is present.
        @Nullable
        PaymentType getPaymentType();


        @SuppressFBWarnings(
                value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
                justification = "ModelMapper is used to read the values and Jackson to write"
        )
        interface PaymentType {
            @Nullable
            String getName();

            @Nullable
            String getCode();

            /**
             * @return the bank account for the payment
             */
            @Nullable
            String getBankAccount();

            /**
             * Some prices.
             */
            @Nullable
            List<? extends Price> getPrices();
        }
    }
}
